/*
 * Shared harness for the Robolectric app tests. One BackendServer runs per test class on a free
 * port. Before each test, the static singletons the app keeps are reset and AppSession is pointed
 * at that server. Subclasses drive real screens through the helpers here: register and post talk
 * to the server over HTTP, signIn walks the login screens to a HomeActivity, and the waitFor
 * family steps the paused main looper until a condition holds or 15 seconds pass. After each test,
 * any HomeActivity left running is paused and the server's delay is cleared.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.auth.screens.AuthenticationFragment;
import app.auth.screens.LoginFragment;

import app.cart.callbacks.AppRepository;
import app.common.AppSession;

import com.lantenor.blupay.blupayconsumer.AppData;
import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.db.AppDatabase;
import com.lantenor.blupay.blupayconsumer.ui.AuthenticationActivity;
import com.lantenor.blupay.blupayconsumer.ui.HomeActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in in-process and points a fresh app at it before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * One server per test class, created before the first test and stopped after the last.
     */
    protected static BackendServer backend;
    /** The HomeActivity that signIn started; pause it when a test ends (its banner thread runs until then). */
    protected static ActivityController<HomeActivity> homeController;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the system pick a free port. baseUrl then reports the port actually chosen.
        backend = BackendServer.start(0, Paths.get("stubs/backend/data"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void pauseHome() {
        // Pausing happens before the next test resets the singletons. The controller is then
        // cleared so a later test that never signs in does not pause it a second time.
        if (homeController != null) homeController.pause();
        homeController = null;
        // Clears any response delay a test set on the server so it does not slow the next test.
        backend.delayMillis = 0;
    }

    @Before
    public void freshApp() throws Exception {
        // The view-model factory keeps the first test's Application in a static.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // The field is private, so access has to be opened first.
        factory.setAccessible(true);
        // Setting a static field needs no instance. The next getInstance call then builds a
        // factory around this test's Application.
        factory.set(null, null);
        // Robolectric keeps static state between tests: drop the singletons of the last test.
        AppRepository.instance = null;
        AppDatabase.INSTANCE = null;
        AppSession.selfCheckoutStores = null;
        AppSession.storeId = null;
        AppSession.storeInfo = null;
        AppSession.storeUrl = null;
        AppSession.organizationId = 0;
        // The app sets its base URL from R.string.base_url at start; the stand-in runs on a free port.
        AppSession.baseUrl = backend.baseUrl();
    }

    /** POSTs json to the stand-in (with the session token, if any) and expects 200. */
    protected static void post(String path, String token, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        // With doOutput on, HttpURLConnection sends a POST once the body stream is used.
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        // The token is sent as the whole Authorization value, with no scheme prefix.
        if (token != null) http.setRequestProperty("Authorization", token);
        http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request and blocks for the reply. Any status other than 200
        // fails the test.
        assertEquals(200, http.getResponseCode());
    }

    /** Registers Asha Rao under phone at the stand-in over HTTP, as the register screen would. */
    protected static void register(String phone, String password) throws Exception {
        // The JSON is built by string concatenation, so phone and password must contain no quotes
        // or backslashes. The email and name are fixed.
        post("customer/register", null, "{\"phoneNo\":\"" + phone + "\",\"emailId\":\"asha@mail.example\",\"name\":\"Asha Rao\",\"password\":\""
                + password + "\"}");
    }

    /**
     * A customer known to the stand-in (registered over HTTP), signed in through the app's own
     * welcome and sign-in screens; returns the HomeActivity that starts.
     */
    protected static HomeActivity signIn(String phone, String password) throws Exception {
        // Creating the account over HTTP first lets sign-in succeed without walking the
        // registration screens.
        register(phone, password);
        // setup runs create, start, resume and visible, so the welcome screen is ready for the
        // tap.
        ActivityController<AuthenticationActivity> launcher = Robolectric.buildActivity(AuthenticationActivity.class).setup();
        ((AuthenticationFragment) screen(launcher.get())).binding.signInText.performClick();
        // Hands off to the overload below on the sign-in screen that the tap opened.
        Intent home = signIn(launcher.get(), phone, password);
        // A finished activity is destroyed on a device; its screens' observers go with it.
        launcher.pause().stop().destroy();
        // HomeActivity is built from the intent the launcher actually started, so it gets the same
        // extras. The controller is kept in the static so pauseHome can reach it.
        homeController = Robolectric.buildActivity(HomeActivity.class, home).setup();
        return homeController.get();
    }

    /** Fills in the sign-in screen act shows and submits it; returns the HomeActivity intent act finishes with. */
    protected static Intent signIn(AuthenticationActivity act, String phone, String password) {
        // The cast fails unless act is already showing LoginFragment, so the caller must navigate
        // there first.
        LoginFragment login = (LoginFragment) screen(act);
        login.binding.mobileEditText.setText(phone);
        login.binding.passwordEditText.setText(password);
        login.binding.signInButton.performClick();
        // The launcher finishes itself after a successful sign-in. Waiting on that covers the HTTP
        // round trip.
        waitFor("sign-in", act::isFinishing);
        Intent home = started(act);
        // Confirms that the first real activity started is HomeActivity.
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    /** The next activity act started, skipping the permission request. */
    protected static Intent started(Activity act) {
        Intent next;
        do {
            // Pops started intents in order and skips those with no component, like the permission
            // request's.
            next = shadowOf(act).getNextStartedActivity();
        } while (next.getComponent() == null);
        return next;
    }

    protected static void idle() {
        // Runs everything already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen shown in the activity's fragment container. */
    protected static Fragment screen(FragmentActivity activity) {
        // Idling first lets pending fragment transactions commit, so the lookup sees the current
        // screen.
        idle();
        // HomeActivity hosts its screens in content_container. Any other activity, such as
        // AuthenticationActivity, uses container.
        return activity.getSupportFragmentManager().findFragmentById(
                activity instanceof HomeActivity ? R.id.content_container : R.id.container);
    }

    /** Taps a drawer item. */
    protected static void drawer(HomeActivity home, int item) {
        // Runs the item's action as if it were chosen from the navigation drawer. The idle
        // afterwards lets the fragment switch complete.
        home.binding.navView.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    protected static String text(TextView view) {
        return view.getText().toString();
    }

    protected static String text(Activity activity, int id) {
        // The id must name a TextView in the activity, or the cast throws.
        return text((TextView) activity.findViewById(id));
    }

    /** The text of the last toast shown, or null. */
    protected static String toast() {
        idle();
        // Reads the toast's own view as a TextView. The latest toast stays recorded, so an earlier
        // toast's text is returned if no newer one was shown.
        return ShadowToast.getLatestToast() == null ? null : text((TextView) ShadowToast.getLatestToast().getView());
    }

    /** Waits for a toast with this text, on the 1 ms tick (see waitFor). */
    protected static void waitForToast(String text) {
        // Compares with equals, so the whole toast text must match exactly.
        waitFor("toast " + text, 1, () -> text.equals(toast()));
    }

    /** Sets every network CONNECTED or DISCONNECTED, the state the app's network check reads. */
    protected static void online(boolean on) {
        // getAllNetworkInfo lists every known network.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each network's shadow status is changed, so whichever network the app queries reports
        // the chosen state.
        for (NetworkInfo info : cm.getAllNetworkInfo())
            shadowOf(info).setConnectionStatus(on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /** Runs work on the app repository's worker after what it has queued (Room refuses the main thread). */
    protected static <T> T onWorker(Callable<T> work) throws Exception {
        // A FutureTask lets the test block on the result and surface any exception the work
        // throws.
        FutureTask<T> task = new FutureTask<>(work);
        ((AppData) RuntimeEnvironment.getApplication()).getRepository().executor.execute(task);
        // The 1 ms tick keeps main-looper callbacks flowing while the worker runs, in case the
        // work posts back to the main thread.
        waitFor("the repository", 1, task::isDone);
        // get rethrows a failure of the work wrapped in ExecutionException.
        return task.get();
    }

    /** Runs the main looper until the condition holds; background threads and HTTP get the time they need. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The default 50 ms tick, with a 20 ms sleep each round, suits waits on HTTP and worker
        // threads.
        waitFor(what, 50, condition);
    }

    /**
     * The same, stepping the main looper's clock tickMillis at a time. A 1 ms tick runs the looper
     * as soon as anything is posted, as on a device.
     */
    protected static void waitFor(String what, int tickMillis, BooleanSupplier condition) {
        // The 15-second limit is wall-clock time, not looper time. With the default tick, each
        // round advances the looper 50 ms for about 20 ms of real time, so a full wait covers
        // roughly 750 rounds and about 37 seconds of looper time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // fail throws AssertionError, which ends the loop and the test.
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            // Advances the paused main looper's clock too, so posted delays come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(tickMillis));
            // A wider tick also gives background threads and HTTP real time to run.
            if (tickMillis > 1) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // A last idle runs whatever became due during the final step.
        idle();
    }
}
