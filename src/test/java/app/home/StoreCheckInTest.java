/*
 * Checks the store list reached from the drawer. Its rows come from the backend, and tapping one
 * checks that store in: this fills the session, saves the store's banners, opens the cart behind a
 * welcome dialog and changes home's welcome line.
 */
package app.home;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import app.AppTestBase;
import app.auth.screens.CartFragment;
import app.auth.screens.PromoBannerFragment;
import app.common.AppSession;
import app.common.PrefsStore;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.ui.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The store list. */
public class StoreCheckInTest extends AppTestBase {

    /** The welcome dialog once the store check has answered. */
    static AlertDialog welcome() {
        // The welcome dialog is told apart from other shown dialogs by its textViewMsg view; the
        // wait covers the store check answering asynchronously.
        waitFor("the welcome dialog", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.textViewMsg) != null));
        return (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.textViewMsg) != null).findFirst().get();
    }

    @Test
    public void aTapOnASavedStoreChecksItInAndHomeThenNamesIt() throws Exception {
        HomeActivity home = signIn("9876543220", "secret1");
        drawer(home, R.id.nav_stores);
        RecyclerView list = home.findViewById(R.id.storerecyclerview);
        // The backend lists two stores, so a count of two rows marks the list as loaded.
        waitFor("the store rows", () -> list.getChildCount() == 2);
        assertEquals("Green Basket Supermarket", text(list.getChildAt(0).findViewById(R.id.storename)));
        assertEquals("GB002", text(list.getChildAt(1).findViewById(R.id.storecode)));
        list.getChildAt(0).performClick();
        AlertDialog dialog = welcome();
        assertEquals("Green Basket Supermarket, MG Road,\nBengaluru", text(dialog.findViewById(R.id.textViewMsg)));
        // The session fields come from the check-in answer. The store URL is the backend base URL
        // plus "store/", the store code and a slash, giving base + "store/GB001/" here.
        assertEquals("GB001", AppSession.storeId);
        assertEquals(1, AppSession.organizationId);
        assertEquals(backend.baseUrl() + "store/GB001/", AppSession.storeUrl);
        assertEquals(2, new PrefsStore(home).getBannersList().size());
        // The cart is already the current screen while the dialog is up, so dismissing the dialog
        // changes nothing else.
        assertTrue(screen(home) instanceof CartFragment);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // Back from the cart goes home, whose welcome line now names the user and the store.
        home.onBackPressed();
        assertTrue(screen(home) instanceof PromoBannerFragment);
        assertEquals("Hello Asha Rao, welcome to Green Basket Supermarket, MG Road,\nBengaluru", text(home, R.id.textViewStoreInfo));
    }
}
