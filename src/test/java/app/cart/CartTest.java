/*
 * Drives the real HomeActivity and CartFragment under Robolectric against the test backend from
 * AppTestBase, from sign-in and a store check-in through entering codes, changing quantities,
 * refreshing, checkout, the order's QR code and feedback. openCart signs in, slows the backend's
 * replies, feeds HomeActivity the result of a store QR scan and returns the cart once its first
 * loads have settled. The tests then act through the fragment's binding and dialogs. They wait by
 * polling, either on the adapter's data (row) or on the laid-out row views (rowView) and the
 * totals' text. Each test signs in with its own phone number, and lastOrder reads bills with that
 * customer's stored token.
 */
package app.cart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.AppTestBase;
import app.auth.screens.CartFragment;
import app.cart.callbacks.AppRepository;
import app.common.AppSession;
import app.common.PrefsStore;
import app.databinding.AbstractProductItemBinding;
import app.scanner.adapter.ProductAdapter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lantenor.blupay.blupayconsumer.AppData;
import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;
import com.lantenor.blupay.blupayconsumer.ui.HomeActivity;
import com.lantenor.blupay.blupayconsumer.ui.ImageShowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart of a signed-in customer checked in at GB001 by a store QR scan, priced by the
 * stand-in. Its waits step the clock 1 ms, as AppTestBase.waitFor explains.
 */
@Config(qualifiers = "w400dp-h2000dp")
public class CartTest extends AppTestBase {

    /**
     * Barcodes the backend prices; RICE and DAL are used together in the bill test, and COOKIES
     * carries a quantity offer.
     */
    static final String RICE = "8901000000011", DAL = "8901000000028", COOKIES = "8901000000059";

    /** Lets the cart's chain of loads (list, then quantity, then price) run out. */
    static void settle() throws Exception {
        // Four empty round trips on the worker, one more than the three loads in the chain.
        for (int i = 0; i < 4; i++) onWorker(() -> null);
    }

    static CartFragment openCart(String phone) throws Exception {
        HomeActivity home = signIn(phone, "secret1");
        // Store replies come as late as over a real network, after the cart's own chain of loads.
        backend.delayMillis = 300;
        checkIn(home);
        settle();
        return cart(home);
    }

    /** What HomeActivity gets back from the scanner after a store's QR code. */
    static void checkIn(HomeActivity home) {
        // 3333 is passed as the request code of a store scan, and the extra holds the scanned
        // text, a URL whose StoreCode query names GB001.
        home.onActivityResult(3333, Activity.RESULT_OK,
                new Intent().putExtra(home.getString(R.string._scan_result), "https://shop.example/in?StoreCode=GB001"));
        waitFor("the cart", 1, () -> cart(home) != null);
        // Check-in leaves an alert dialog showing over the cart, and its positive button is
        // pressed before the cart is used.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static CartFragment cart(HomeActivity home) {
        Object screen = home.getSupportFragmentManager().findFragmentById(R.id.content_container);
        // Null until the fragment in content_container is the cart and has a view, so waits can
        // poll it, and leaving the cart makes it null again.
        return screen instanceof CartFragment && ((CartFragment) screen).getView() != null ? (CartFragment) screen : null;
    }

    static List<ProductEntity> rows(CartFragment cart) {
        // Reads the adapter's own list, the data last handed to it, which can be null before the
        // first load.
        return ((ProductAdapter) cart.binding.recyclerViewProducts.getAdapter()).products;
    }

    static ProductEntity row(CartFragment cart, String sku) {
        // Linear search by SKU; returns null when the list is null, empty or lacks the SKU.
        if (rows(cart) != null) for (ProductEntity p : rows(cart)) if (p.getSku().equals(sku)) return p;
        return null;
    }

    static void waitForRow(CartFragment cart, String sku, String status, int quantity) {
        // A null status accepts any status; the row view is also required, so text checks that
        // follow find a bound view.
        waitFor(sku + " " + status + " x" + quantity, 1, () -> row(cart, sku) != null && (status == null || status.equals(row(cart, sku).getStatus()))
                && row(cart, sku).getQuantity() == quantity && rowView(cart, sku) != null);
    }

    static AbstractProductItemBinding rowView(CartFragment cart, String sku) {
        RecyclerView list = cart.binding.recyclerViewProducts;
        // Only attached children are searched, so a row must be laid out; the tall screen in the
        // Config gives the few rows these tests add room for that.
        for (int i = 0; i < list.getChildCount(); i++) {
            AbstractProductItemBinding b = DataBindingUtil.getBinding(list.getChildAt(i));
            // Children without a data binding are skipped, and rows are matched by the SKU text
            // they show.
            if (b != null && text(b.skuText).equals(sku)) return b;
        }
        return null;
    }

    static void waitForTotals(CartFragment cart, String quantity, String price) {
        // Matches the exact text, rupee sign and two decimals included, so both totals must have
        // been reloaded.
        waitFor("totals " + quantity + " " + price, 1, () -> text(cart.binding.textViewTotalQuantity).equals(quantity)
                && text(cart.binding.textViewTotalPrice).equals(price));
    }

    static AlertDialog typeCode(CartFragment cart, String code) {
        // Opens the manual entry dialog, types the code and presses the positive button; the
        // dialog is returned so callers can see whether it stayed open.
        cart.binding.buttonManualEntry.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editTextAlphaNumeric)).setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    static String decode(ImageView image) throws Exception {
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // ZXing reads the QR symbol from the pixels' luminance and throws NotFoundException when
        // none is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    /** The customer's last order as the stand-in keeps it (its bill list, newest first). */
    static JsonObject lastOrder(CartFragment cart) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + "customerBills/0").openConnection();
        // The token is the one sign-in stored in PrefsStore, sent as the Authorization header.
        http.setRequestProperty("Authorization", new PrefsStore(cart.getActivity()).getToken());
        return JsonParser.parseReader(new InputStreamReader(http.getInputStream())).getAsJsonObject()
                .getAsJsonArray("customerBills").get(0).getAsJsonObject();
    }

    static void checkoutAndPlaceOrder(CartFragment cart) {
        // Checkout first shows the bill summary; only then is Place order pressed, and the order
        // counts as placed once its QR code is visible.
        cart.binding.buttonCheckout.performClick();
        waitFor("the bill", 1, () -> cart.binding.layoutBillSummary.getVisibility() == View.VISIBLE);
        cart.binding.buttonPlaceOrder.performClick();
        waitFor("the order's QR code", 1, () -> cart.binding.imageViewQrCode.getVisibility() == View.VISIBLE);
    }

    @Test
    public void codesTypedOrScannedArePricedByTheStoreAndMergeBySku() throws Exception {
        CartFragment cart = openCart("9810000011");
        typeCode(cart, RICE);
        // The store's reply turns the new row COMPLETED with its name and prices.
        waitForRow(cart, RICE, "COMPLETED", 1);
        AbstractProductItemBinding rice = rowView(cart, RICE);
        assertEquals("Basmati Rice 1 kg", text(rice.nameText));
        assertEquals("MRP: 160.00", text(rice.mrpText));
        assertEquals("₹140.60", text(rice.priceText));
        assertEquals("GST 4.0%: 5.40", text(rice.gstText));
        assertEquals("5% off rice", text(rice.offerText));
        // The store's promo tier and header each land in their own field.
        assertEquals("1", row(cart, RICE).getPromoHeaderTierId());
        assertEquals("P100", row(cart, RICE).getPromoHeaderId());
        // One row at quantity 1, so the total equals that row's price.
        waitForTotals(cart, "1", "₹140.60");

        // A camera scan arrives as an activity result with request code 111; the trailing newline
        // is dropped, since the row is found under DAL alone.
        cart.onActivityResult(111, Activity.RESULT_OK, new Intent().putExtra(cart.getString(R.string._scan_result), DAL + "\n"));
        waitForRow(cart, DAL, "COMPLETED", 1);
        assertEquals("₹92.00", text(rowView(cart, DAL).priceText));
        assertEquals(DAL, rows(cart).get(0).getSku()); // newest first
        // Two items; 140.60 + 92.00 = 232.60.
        waitForTotals(cart, "2", "₹232.60");

        // The same code again: the row's quantity goes up (a merge is not sent to the store).
        typeCode(cart, RICE);
        waitForRow(cart, RICE, null, 2);
        // Still two rows, because the RICE row took the extra quantity.
        assertEquals(2, rows(cart).size());
        // The row shows its line amount, 2 × 140.60 = 281.20.
        assertEquals("₹281.20", text(rowView(cart, RICE).priceText));
        // Three items; 281.20 + 92.00 = 373.20.
        waitForTotals(cart, "3", "₹373.20");
    }

    /** Runs work on the repository's worker and waits for it with the main looper left still. */
    static <T> T onWorkerOnly(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        ((AppData) RuntimeEnvironment.getApplication()).getRepository().executor.execute(task);
        // Blocks this thread until the worker has run the work, and rethrows any failure wrapped
        // in an ExecutionException.
        return task.get();
    }

    @Test
    public void aSyncedListPostedTogetherWithATotalLoadStillReachesTheRow() throws Exception {
        CartFragment cart = openCart("9810000019");
        typeCode(cart, RICE);
        // Still PENDING here because openCart delays the store's replies by 300 ms and the waits
        // step the clock 1 ms at a time.
        waitForRow(cart, RICE, "PENDING", 1);
        AppRepository repo = ((AppData) RuntimeEnvironment.getApplication()).getRepository();
        // The worker is held while the main looper runs, so the synced list that the store's reply
        // queues is posted only once the main looper has stopped; a total load posts behind it.
        long end = System.currentTimeMillis() + 15000;
        // Each pass blocks the worker with a latch, lets the main looper run 1 ms, then frees the
        // worker, until the database row is COMPLETED or 15 seconds of real time pass.
        do {
            CountDownLatch hold = new CountDownLatch(1);
            repo.executor.execute(() -> {
                try {
                    hold.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            });
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            hold.countDown();
        } while (!"COMPLETED".equals(onWorkerOnly(() -> repo.productDao.getProductBySku(RICE).getStatus()))
                && System.currentTimeMillis() < end);
        // Queues the total load right behind the list the sync posted, so both wait on the main
        // looper, which is still not running.
        onWorkerOnly(() -> {
            repo.loadTotalQty(AppSession.storeId);
            return null;
        });
        // Runs the main looper once, so both posts land together.
        idle();
        // Checked before any further waiting: the row must already be COMPLETED after that single
        // idle.
        assertEquals("COMPLETED", row(cart, RICE).getStatus());
        waitForRow(cart, RICE, "COMPLETED", 1);
        assertEquals("Basmati Rice 1 kg", text(rowView(cart, RICE).nameText));
        assertEquals("₹140.60", text(rowView(cart, RICE).priceText));
    }

    @Test
    public void plusMinusAndRemoveAfterConfirming() throws Exception {
        CartFragment cart = openCart("9810000012");
        typeCode(cart, DAL);
        waitForRow(cart, DAL, "COMPLETED", 1);
        // The list's chain of loads (quantity, then price) ends before the next tap, as a person's would.
        waitForTotals(cart, "1", "₹92.00");
        rowView(cart, DAL).increaseButton.performClick();
        waitForRow(cart, DAL, "COMPLETED", 2);
        // 2 × 92.00 = 184.00.
        waitForTotals(cart, "2", "₹184.00");
        rowView(cart, DAL).decreaseButton.performClick();
        waitForRow(cart, DAL, "COMPLETED", 1);
        // A decrease at quantity 1 leaves the row at 1, and the totals stay as they were.
        rowView(cart, DAL).decreaseButton.performClick();
        waitForTotals(cart, "1", "₹92.00");
        assertEquals(1, row(cart, DAL).getQuantity());

        rowView(cart, DAL).deleteButton.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Remove ?", shadowOf(confirm).getMessage().toString());
        // The delete button asks first, and the negative button keeps the row.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor("the dialog to close", 1, () -> !confirm.isShowing());
        assertEquals(1, rows(cart).size());
        rowView(cart, DAL).deleteButton.performClick();
        // Confirming removes the only row, which swaps the product list for the empty-cart layout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the empty cart", 1, () -> cart.binding.layoutEmptyCart.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.binding.layoutProducts.getVisibility());
    }

    @Test
    public void offlineTheRowStaysPendingAndIsStillThereAfterLeavingTheCart() throws Exception {
        CartFragment cart = openCart("9810000013");
        // The network goes off after check-in, so the entry's sync fails and the row stays
        // PENDING.
        online(false);
        typeCode(cart, RICE);
        settle();
        // Leaving the cart for the store list and coming back reloads the rows from the database.
        HomeActivity home = (HomeActivity) cart.getActivity();
        drawer(home, R.id.nav_stores);
        // The store list replaces the cart, which cart() then reports as null.
        waitFor("the store list", 1, () -> cart(home) == null);
        home.onBackPressed();
        waitFor("the cart again", 1, () -> cart(home) != null);
        // A new fragment instance, whose rows come from the database.
        CartFragment back = cart(home);
        waitForRow(back, RICE, "PENDING", 1);
        ShadowToast.reset();
        // An offline refresh shows a toast and stops the spinner without changing the row.
        back.binding.buttonRefresh.performClick();
        waitForToast("No network connection");
        assertFalse(back.binding.swipeRefreshLayout.isRefreshing());
        assertEquals("PENDING", row(back, RICE).getStatus());

        online(true);
        // Back online, the same refresh syncs the pending row with the store.
        back.binding.buttonRefresh.performClick();
        waitForRow(back, RICE, "COMPLETED", 1);
        assertEquals("Basmati Rice 1 kg", text(rowView(back, RICE).nameText));
    }

    @Test
    public void refreshByButtonOrPullRepricesChangedQuantities() throws Exception {
        CartFragment cart = openCart("9810000018");
        typeCode(cart, COOKIES);
        waitForRow(cart, COOKIES, "COMPLETED", 1);
        waitForTotals(cart, "1", "₹60.00");
        rowView(cart, COOKIES).increaseButton.performClick();
        waitForRow(cart, COOKIES, null, 2);
        waitForTotals(cart, "2", "₹120.00");
        rowView(cart, COOKIES).increaseButton.performClick();
        waitForRow(cart, COOKIES, null, 3);
        // 3 × 60.00 = 180.00 before the store is asked again.
        waitForTotals(cart, "3", "₹180.00");
        // The store's offer (Rs 60 off every 3) comes with the refresh.
        cart.binding.buttonRefresh.performClick();
        // 180.00 − 60.00 = 120.00 once the offer covers the three packs.
        waitForTotals(cart, "3", "₹120.00");
        assertEquals("Buy 3 get Rs 60 off", text(rowView(cart, COOKIES).offerText));
        assertEquals("₹120.00", text(rowView(cart, COOKIES).priceText));

        rowView(cart, COOKIES).increaseButton.performClick();
        // Between refreshes, the fourth pack is added at the row's current rate: 120.00 / 3 × 4 =
        // 160.00.
        waitForTotals(cart, "4", "₹160.00");
        // A pull ends in the listener the cart registered (the spinner's own animation does not run here).
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The listener sits in SwipeRefreshLayout's private mListener field; it is read by
        // reflection and called directly, as a finished pull would call it.
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(cart.binding.swipeRefreshLayout)).onRefresh();
        // Set as soon as the refresh starts.
        assertTrue(cart.binding.swipeRefreshLayout.isRefreshing());
        // 4 × 60.00 − 60.00 = 180.00, since the offer covers one group of three.
        waitForTotals(cart, "4", "₹180.00");
        // Cleared once the refresh's results arrive.
        assertFalse(cart.binding.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void unknownCodeIsMarkedFailedAndAnEmptyEntryIsRefused() throws Exception {
        CartFragment cart = openCart("9810000014");
        // An empty code is refused with a toast, and the dialog stays open for another try.
        AlertDialog dialog = typeCode(cart, "");
        waitForToast("Enter the barcode");
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.editTextAlphaNumeric)).setText("12345");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A non-empty code closes the dialog.
        assertFalse(dialog.isShowing());
        waitForRow(cart, "12345", "FAILED", 1);
        // The name the store gave the code; the row is tinted as failed.
        assertEquals("Unknown item 12345", text(rowView(cart, "12345").nameText));
        assertEquals(cart.getResources().getColor(R.color.error_color),
                ((ColorDrawable) rowView(cart, "12345").getRoot().getBackground()).getColor());
    }

    @Test
    public void checkoutShowsTheBillAndBackToCartRestoresTheCart() throws Exception {
        CartFragment cart = openCart("9810000015");
        cart.binding.buttonCheckout.performClick();
        // With no rows, checkout shows only a toast and no bill.
        waitForToast("Your cart is empty");
        assertEquals(View.GONE, cart.binding.layoutBillSummary.getVisibility());

        typeCode(cart, RICE);
        waitForRow(cart, RICE, "COMPLETED", 1);
        typeCode(cart, DAL);
        waitForRow(cart, DAL, "COMPLETED", 1);
        cart.binding.buttonCheckout.performClick();
        waitFor("the bill", 1, () -> cart.binding.layoutBillSummary.getVisibility() == View.VISIBLE);
        // 140.60 + 92.00 = 232.60 to pay, and the savings below are 240.00 − 232.60 = 7.40.
        assertEquals("Amount to pay: ₹232.60", text(cart.binding.textViewAmountToPay));
        assertEquals("Total bill: ₹240.00", text(cart.binding.textViewTotalBill));
        assertEquals("You saved: ₹7.40", text(cart.binding.textViewTotalSavings));
        assertEquals(View.VISIBLE, cart.binding.buttonPlaceOrder.getVisibility());
        assertEquals(View.GONE, cart.binding.buttonCheckout.getVisibility());
        // Refresh is disabled while the bill is shown.
        assertFalse(cart.binding.buttonRefresh.isEnabled());

        // Back to cart undoes each of these changes and keeps both rows.
        cart.binding.buttonBackToCart.performClick();
        assertEquals(View.GONE, cart.binding.layoutBillSummary.getVisibility());
        assertEquals(View.GONE, cart.binding.buttonPlaceOrder.getVisibility());
        assertEquals(View.VISIBLE, cart.binding.buttonCheckout.getVisibility());
        assertTrue(cart.binding.buttonRefresh.isEnabled());
        assertEquals(2, rows(cart).size());
    }

    @Test
    public void placedOrdersQrCodeHoldsTheOrderIdAlsoFullScreen() throws Exception {
        CartFragment cart = openCart("9810000016");
        typeCode(cart, RICE);
        waitForRow(cart, RICE, "COMPLETED", 1);
        checkoutAndPlaceOrder(cart);
        JsonObject order = lastOrder(cart);
        // The bill for a single rice item equals its price, 140.60.
        assertEquals(140.6, order.get("billAmount").getAsDouble(), 0.001);
        String orderId = order.get("orderId").getAsString();
        // The QR code holds exactly the order id.
        assertEquals(orderId, decode(cart.binding.imageViewQrCode));
        assertEquals(View.VISIBLE, cart.binding.buttonFeedback.getVisibility());

        // Tapping the code starts ImageShowActivity, which is then built from that same intent to
        // check its own copy of the code.
        cart.binding.imageViewQrCode.performClick();
        Intent show = shadowOf(cart.getActivity()).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), show.getComponent().getClassName());
        ImageShowActivity full = Robolectric.buildActivity(ImageShowActivity.class, show).setup().get();
        assertEquals(orderId, decode(full.qrCodeImage));
    }

    @Test
    public void feedbackWithARatingIsSentAndClearsTheCartWithoutOneNothingIsSent() throws Exception {
        CartFragment cart = openCart("9810000017");
        typeCode(cart, DAL);
        waitForRow(cart, DAL, "COMPLETED", 1);
        checkoutAndPlaceOrder(cart);
        cart.binding.buttonFeedback.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RatingBar rating = dialog.findViewById(R.id.ratingBarFeedback);
        // Submitting with no rating shows only a toast; the dialog stays open and the backend log
        // shows no successful feedback POST.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("Please select a rating !");
        assertTrue(dialog.isShowing());
        assertFalse(backend.log().contains("POST /customerFeedback -> 200"));

        rating.setRating(4);
        // Rating 4 is labelled Good as soon as it is set.
        assertEquals("Good", text(dialog.findViewById(R.id.textViewFeedback)));
        ((EditText) dialog.findViewById(R.id.editTextFeedbackComments)).setText("Quick checkout");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("Thank you for your feedback");
        assertFalse(dialog.isShowing());
        // The order the backend stores now carries the rating and comment.
        JsonObject order = lastOrder(cart);
        assertEquals(4, order.get("rating").getAsInt());
        assertEquals("Quick checkout", order.get("feedback").getAsString());
        // Sending feedback empties the cart and hides the QR code.
        waitFor("the empty cart", 1, () -> cart.binding.layoutEmptyCart.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.binding.imageViewQrCode.getVisibility());
    }
}
