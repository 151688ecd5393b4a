/*
 * Drives HomeActivity under Robolectric after signing in through AppTestBase. It checks what home
 * shows, where each button and drawer item leads, how back behaves, and how sign-out empties the
 * stored session. Conditions that fill in asynchronously are polled with waitFor. Timed behaviour
 * is advanced with the main looper's idleFor, which moves the scheduler clock forward and runs
 * whatever falls due; this covers the drawer slide, the two-second back window and the delayed
 * sign-out step.
 */
package app.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.Lifecycle;

import app.AppTestBase;
import app.auth.screens.CustomerBillsFragment;
import app.auth.screens.LoginFragment;
import app.auth.screens.ProfileFragment;
import app.auth.screens.PromoBannerFragment;
import app.auth.screens.StoreFragment;
import app.auth.screens.SupportFragment;
import app.common.AppSession;
import app.common.PrefsStore;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.ui.AuthenticationActivity;
import com.lantenor.blupay.blupayconsumer.ui.HomeActivity;
import com.lantenor.blupay.blupayconsumer.ui.ShowTermsPolicyActivity;
import com.lantenor.blupay.blupayconsumer.ui.ZScannerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home with its drawer and banners, the support page, sign-out. */
public class HomeTest extends AppTestBase {

    /** Runs the drawer's closing slide to its end (the host draws no frames, which would step it). */
    static boolean closed(HomeActivity home) {
        // Twenty steps of 50 ms give the slide one second of scheduler time. Each computeScroll
        // lets the drawer move its panel for the time that has passed, which a drawn frame would
        // otherwise do.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            home.binding.drawerLayout.computeScroll();
        }
        // True once the start-edge drawer reports closed; a drawer still open after the full
        // second makes the callers' assertTrue fail.
        return !home.binding.drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void homeShowsTheSignedInUserAndRotatesTheSavedBanners() throws Exception {
        HomeActivity home = signIn("9876543210", "secret1");
        assertTrue(screen(home) instanceof PromoBannerFragment);
        // The header is filled only after the user's data arrives, so the test waits for a
        // non-empty name before checking the three header lines.
        waitFor("the drawer header", () -> text(home, R.id.textViewName).length() > 0);
        assertEquals("Asha Rao", text(home, R.id.textViewName));
        assertEquals("9876543210", text(home, R.id.textViewPhoneNo));
        assertEquals("asha@mail.example", text(home, R.id.textViewEmail));
        // The banners saved at sign-in load from the stand-in one after another, 8 s apart.
        ImageView banner = home.findViewById(R.id.imageViewBanner);
        // Both loads are checked in the backend's request log, so the second check shows the
        // rotation moved on and did not just repeat the first image.
        waitFor("the first banner", () -> backend.log().contains("GET /images/banner1.png -> 200"));
        waitFor("the banner in its view", () -> banner.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        waitFor("the second banner", () -> backend.log().contains("GET /images/banner2.png -> 200"));

        // A pause and a quick resume end the sleeping thread, and one new thread rotates.
        PromoBannerFragment promo = (PromoBannerFragment) screen(home);
        // The running thread is kept before the pause so it can be compared after resuming with
        // whatever thread the fragment holds then.
        Thread first = promo.bannerThread;
        // Capping the fragment at STARTED takes it through onPause, and raising the cap back to
        // RESUMED runs onResume; commitNow applies each change before the next line runs.
        home.getSupportFragmentManager().beginTransaction().setMaxLifecycle(promo, Lifecycle.State.STARTED).commitNow();
        home.getSupportFragmentManager().beginTransaction().setMaxLifecycle(promo, Lifecycle.State.RESUMED).commitNow();
        // 100 ms of scheduler time lets work posted by the pause and resume run before the threads
        // are inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor("the first thread to end", () -> !first.isAlive());
        // A different, live thread shows the resume started a fresh rotation instead of keeping
        // the old one.
        assertTrue(promo.bannerThread != first && promo.bannerThread.isAlive());
    }

    @Test
    public void homeButtonsOpenTheScannerAndTheStoreList() throws Exception {
        HomeActivity home = signIn("9876543211", "secret1");
        PromoBannerFragment promo = (PromoBannerFragment) screen(home);
        // Without the camera permission the scan asks for it and starts nothing.
        promo.binding.shopAtStoreButton.performClick();
        assertEquals(home.getString(R.string._scan_store_qr_msg), toast());
        // Right after the click, the activity has asked for the camera permission with request
        // code 3334.
        assertEquals(3334, shadowOf(home).getLastRequestedPermission().requestCode);
        // The framework sends a permission request out as an activity start with this action,
        // which is how it shows up here.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        // Granting the permission on the application makes the same click go straight to the
        // scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        promo.binding.shopAtStoreButton.performClick();
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ZScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(3333, scan.requestCode);
        assertTrue(scan.intent.getBooleanExtra(home.getString(R.string.hide_multi_scan), false));
        // The store list opens in place of the banner screen, inside the same activity.
        promo.binding.storesButton.performClick();
        assertTrue(screen(home) instanceof StoreFragment);
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        HomeActivity home = signIn("9876543212", "secret1");
        // The two arrays are read pairwise by index, so an item added to one needs its screen at
        // the same position in the other. Home comes last, so the loop ends back on the banner
        // screen.
        int[] items = {R.id.nav_profile, R.id.nav_bills, R.id.nav_support, R.id.nav_stores, R.id.nav_home};
        Class<?>[] screens = {ProfileFragment.class, CustomerBillsFragment.class, SupportFragment.class, StoreFragment.class,
                PromoBannerFragment.class};
        for (int i = 0; i < items.length; i++) {
            // Opening without animation makes the drawer open at once, so each pass starts from an
            // open drawer whatever the last item left behind.
            home.binding.drawerLayout.openDrawer(GravityCompat.START, false);
            drawer(home, items[i]);
            assertEquals(screens[i], screen(home).getClass());
            // Every item that swaps the screen also has to close the drawer again.
            assertTrue(closed(home));
        }
        // These items change no screen and only show the coming-soon toast.
        for (int item : new int[]{R.id.nav_shop_online, R.id.nav_payment, R.id.nav_settings}) {
            // Clearing the recorded toasts first means each assertion is about a toast raised by
            // this item, not one with the same text left from the previous pass.
            ShadowToast.reset();
            drawer(home, item);
            assertEquals(home.getString(R.string._coming_soon), toast());
        }
        drawer(home, R.id.nav_termconditions);
        Intent terms = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowTermsPolicyActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("TRMS_CNDTNS", terms.getStringExtra("SHW_TYP"));
        // The camera permission is not granted in this test, so the drawer's shop-at-store entry
        // meets the same permission message as the home button.
        drawer(home, R.id.nav_shop_at_store);
        assertEquals(home.getString(R.string._scan_store_qr_msg), toast());
    }

    @Test
    public void backClosesTheDrawerPopsScreensAndLeavesOnlyOnASecondPressWithinTwoSeconds() throws Exception {
        HomeActivity home = signIn("9876543213", "secret1");
        // A store name is put in the session first, so the test can show that leaving home clears
        // it.
        AppSession.storeInfo = "Green Basket";
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it.
        home.onBackPressed();
        assertTrue(closed(home));
        drawer(home, R.id.nav_support);
        // On another screen, back pops to home rather than leaving.
        home.onBackPressed();
        assertTrue(screen(home) instanceof PromoBannerFragment);
        // On home: the first press only warns; the warning expires after two seconds.
        home.onBackPressed();
        assertEquals(home.getString(R.string._click_again_msg), toast());
        assertFalse(home.isFinishing());
        // 2100 ms is just past the two-second window, so the earlier warning no longer counts and
        // the next press starts a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // Toasts are cleared so the next check sees a fresh warning rather than the first one.
        ShadowToast.reset();
        home.onBackPressed();
        assertEquals(home.getString(R.string._click_again_msg), toast());
        assertFalse(home.isFinishing());
        // This press comes within two seconds of the last, so the activity finishes and the
        // session's store info is emptied.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertNull(AppSession.storeInfo);
    }

    @Test
    public void supportShowsTheVersionAndItsAddressOpensAMailChooser() throws Exception {
        HomeActivity home = signIn("9876543214", "secret1");
        drawer(home, R.id.nav_support);
        // The support screen shows its version line as soon as it opens, with no wait.
        assertEquals("Version : 1.0", text(home, R.id.textviewVersion));
        // Tapping the address does not send mail directly; it wraps an ACTION_SEND in a chooser so
        // the user picks the mail app.
        home.findViewById(R.id.textViewSupportEmail).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The recipient is the first entry of the address array, and the body names the signed-in
        // user.
        assertEquals("support@helpdesk.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("I am Asha Rao @ "));
    }

    @Test
    public void signOutAsksClearsTheSessionAndTheNextStartShowsSignIn() throws Exception {
        HomeActivity home = signIn("9876543215", "secret1");
        // PrefsStore is built on home's context, so it reflects each step of sign-out as it
        // happens.
        PrefsStore prefs = new PrefsStore(home);
        drawer(home, R.id.nav_logout);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Sign Out ?", shadowOf(ask).getMessage().toString());
        // Cancelling the question leaves the session untouched, as the kept token shows.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertNotNull(prefs.getToken());
        drawer(home, R.id.nav_logout);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Right after confirming, the status turns to logged out and the token goes, yet the name
        // is still present, so the rest of the cleanup runs later.
        assertEquals(home.getString(R.string._reg_status_logout), prefs.getRegStatus());
        assertNull(prefs.getToken());
        assertEquals("Asha Rao", prefs.getName());
        // 600 ms of scheduler time lets the delayed step run. It clears the name, phone, email,
        // user id and device id, finishes home and kills the process.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(prefs.getName());
        assertNull(prefs.getPhoneNo());
        assertNull(prefs.prefs.getString(home.getString(R.string._email), null));
        assertNull(prefs.prefs.getString(home.getString(R.string._user_id), null));
        assertNull(prefs.prefs.getString(home.getString(R.string._deviceID), null));
        assertTrue(home.isFinishing());
        // ShadowProcess records the pid passed to killProcess instead of ending the test run.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // A fresh sign-in activity built after all this opens on the login screen, so the next
        // start of the app begins at sign-in.
        AuthenticationActivity next = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        assertTrue(screen(next) instanceof LoginFragment);
    }
}
