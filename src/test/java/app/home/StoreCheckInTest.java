package app.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppTestBase;
import app.auth.screens.CartFragment;
import app.auth.screens.PromoBannerFragment;
import app.common.AppSession;
import app.common.PrefsStore;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.ui.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static app.home.HomeTest.drawer;
import static app.home.HomeTest.lastToast;
import static app.home.HomeTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9 (the store list) and job 8's handling of the scanned store code. */
public class StoreCheckInTest extends AppTestBase {

    /** The welcome dialog once the store check has answered. */
    static AlertDialog welcome() {
        waitFor("the welcome dialog", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.textViewMsg) != null));
        return (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.textViewMsg) != null).findFirst().get();
    }

    @Test
    public void aTapOnASavedStoreChecksItInAndHomeThenNamesIt() throws Exception {
        HomeActivity home = signIn("9876543220", "secret1");
        drawer(home, R.id.nav_stores);
        RecyclerView list = home.findViewById(R.id.storerecyclerview);
        waitFor("the store rows", () -> list.getChildCount() == 2);
        TextView name = list.getChildAt(0).findViewById(R.id.storename);
        assertEquals("Green Basket Supermarket", name.getText().toString());
        assertEquals("GB002", ((TextView) list.getChildAt(1).findViewById(R.id.storecode)).getText().toString());
        list.getChildAt(0).performClick();
        AlertDialog dialog = welcome();
        assertEquals("Green Basket Supermarket, MG Road,\nBengaluru", ((TextView) dialog.findViewById(R.id.textViewMsg)).getText().toString());
        assertEquals("GB001", AppSession.deviceId);
        assertEquals(1, AppSession.pendingCount);
        assertEquals(backend.baseUrl() + "store/GB001/", AppSession.refreshToken);
        assertEquals(2, new PrefsStore(home).getBannersList().size());
        assertTrue(screen(home) instanceof CartFragment);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // Back from the cart goes home, whose welcome line now names the user and the store.
        home.onBackPressed();
        assertTrue(screen(home) instanceof PromoBannerFragment);
        assertEquals("Hello Asha Rao, welcome to Green Basket Supermarket, MG Road,\nBengaluru",
                ((TextView) home.findViewById(R.id.textViewStoreInfo)).getText().toString());
    }

    @Test
    public void aScannedStoreCodeChecksInAndFailuresShowTheirMessage() throws Exception {
        HomeActivity home = signIn("9876543221", "secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ((PromoBannerFragment) screen(home)).binding.firstButton.performClick();
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        String result = home.getString(R.string._scan_result);
        // A code the server does not know: its message, and home stays.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(result, "https://shop.example/in?StoreCode=ZZ9"));
        waitFor("the server's answer", () -> ShadowToast.getLatestToast() != null && lastToast().equals("Unknown store ZZ9"));
        assertFalse(home.progressDialog.isShowing());
        assertTrue(screen(home) instanceof PromoBannerFragment);
        assertNull(AppSession.deviceId);
        // The scanner's own failure is shown as it came.
        shadowOf(home).receiveResult(scan, Activity.RESULT_CANCELED, new Intent().putExtra(home.getString(R.string._scan_error_info), "Camera unavailable"));
        assertEquals("Camera unavailable", lastToast());
        // A known code, with the line break a scanned text may end in.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(result, "https://shop.example/in?StoreCode=GB002\n"));
        AlertDialog dialog = welcome();
        assertEquals("Green Basket Express, Andheri West,\nMumbai", ((TextView) dialog.findViewById(R.id.textViewMsg)).getText().toString());
        assertEquals("GB002", AppSession.deviceId);
        assertTrue(screen(home) instanceof CartFragment);
    }
}
