package app;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import app.auth.screens.AuthenticationFragment;
import app.auth.screens.LoginFragment;

import app.cart.callbacks.AppRepository;
import app.common.AppSession;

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
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in in-process and points a fresh app at it before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer backend;
    /** The HomeActivity that signIn started; pause it when a test ends (its banner thread runs until then). */
    protected static ActivityController<HomeActivity> homeController;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0, Paths.get("stubs/backend/data"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void pauseHome() {
        if (homeController != null) homeController.pause();
        homeController = null;
        backend.delayMillis = 0;
    }

    @Before
    public void freshApp() throws Exception {
        // The view-model factory keeps the first test's Application in a static.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // Robolectric keeps static state between tests: drop the singletons of the last test.
        AppRepository.instance = null;
        AppDatabase.INSTANCE = null;
        AppSession.selfCheckoutStores = null;
        AppSession.deviceId = null;
        AppSession.merchantName = null;
        AppSession.refreshToken = null;
        AppSession.pendingCount = 0;
        // The app sets its base URL from R.string.base_url at start; the stand-in runs on a free port.
        AppSession.accessToken = backend.baseUrl();
    }

    /**
     * A customer known to the stand-in (registered over HTTP, as the register screen would), signed
     * in through the app's own welcome and sign-in screens; returns the HomeActivity that starts.
     */
    protected static HomeActivity signIn(String phone, String password) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + "customer/register").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write(("{\"phoneNo\":\"" + phone + "\",\"emailId\":\"asha@mail.example\",\"name\":\"Asha Rao\",\"password\":\"" + password + "\"}").getBytes("UTF-8"));
        assertEquals(200, http.getResponseCode());
        ActivityController<AuthenticationActivity> launcher = Robolectric.buildActivity(AuthenticationActivity.class).setup();
        AuthenticationActivity start = launcher.get();
        shadowOf(Looper.getMainLooper()).idle();
        AuthenticationFragment welcome = (AuthenticationFragment) start.getSupportFragmentManager().findFragmentById(R.id.container);
        welcome.binding.textView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment login = (LoginFragment) start.getSupportFragmentManager().findFragmentById(R.id.container);
        login.binding.mobileEditText.setText(phone);
        login.binding.passwordEditText.setText(password);
        login.binding.secondButton.performClick();
        waitFor("sign-in", start::isFinishing);
        // A finished activity is destroyed on a device; its screens' observers go with it.
        launcher.pause().stop().destroy();
        Intent home;
        do {
            home = shadowOf(start).getNextStartedActivity(); // the permission request comes first
        } while (home.getComponent() == null);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        homeController = Robolectric.buildActivity(HomeActivity.class, home).setup();
        return homeController.get();
    }

    /** Runs the main looper until the condition holds; background threads and HTTP get the time they need. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            // Advances the paused main looper's clock too, so posted delays come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
