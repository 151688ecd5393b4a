/*
 * Runs ZScannerActivity on Robolectric's shadow camera and feeds it QR images drawn in memory, so
 * decoding works on real frame data. startScanner sets the device's camera and flash features
 * before creating the activity. surfaceReady plays the surface callbacks that start the preview,
 * and showQr hands frames to the camera's preview callback, so a frame reaches the decoder only
 * when the calls go in that order. The tests cover the two-read rule, manual entry, multi-scan, an
 * unavailable camera, the torch and cancel. scanAtHome runs the whole check-in from home's button
 * to the result delivered back to home.
 */
package app.scanner;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.AppTestBase;
import app.auth.screens.CartFragment;
import app.auth.screens.PromoBannerFragment;
import app.common.AppSession;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.ui.HomeActivity;
import com.lantenor.blupay.blupayconsumer.ui.ZScannerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scanner screen on Robolectric's shadow camera, and the store check-in by QR from home. */
public class ScannerTest extends AppTestBase {

    /** Starts the scanner on a device with or without a camera and a flash. */
    static ZScannerActivity startScanner(Intent intent, boolean camera, boolean flash) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The features are set before create, so the activity sees the device as it is from
        // start-up.
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, camera);
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
        // Only create runs at first; the rest of the lifecycle waits on the finishing check below.
        ActivityController<ZScannerActivity> controller = Robolectric.buildActivity(ZScannerActivity.class, intent).create();
        // As on a device, an activity that finishes in onCreate is not resumed.
        if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
        // Idling runs work the activity posted while starting.
        idle();
        return controller.get();
    }

    /**
     * This form always gives the device a camera. multi is inverted into the hide-multi-scan
     * extra, so multi true sends false.
     */
    static ZScannerActivity startScanner(boolean multi, boolean flash) {
        return startScanner(new Intent(RuntimeEnvironment.getApplication(), ZScannerActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.hide_multi_scan), !multi), true, flash);
    }

    /** What the device does once the preview surface exists: CameraPreview sets up and starts the preview. */
    static Camera surfaceReady(ZScannerActivity activity) {
        // The proxy answers getSurface with a new Surface and every other call with null. A method
        // with a primitive return type would throw on that null, so the proxy serves only as long
        // as CameraPreview calls nothing of that kind.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (p, m, a) -> m.getName().equals("getSurface") ? new Surface() : null);
        activity.cameraPreview.surfaceCreated(holder);
        // 480 and 640 are passed as the surface's width and height, with format 0.
        activity.cameraPreview.surfaceChanged(holder, 0, 480, 640);
        // The camera returned is the one the activity opened, which now holds the scanner's
        // preview callback.
        return activity.camera;
    }

    /** Feeds the camera a frame (NV21: luminance first) showing the QR code of text on white. */
    static void showQr(Camera camera, String text) throws Exception {
        // Taking the size from the camera's parameters keeps the frame the size the scanner
        // expects.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is drawn as a square as tall as the frame, so it fits in the left part of a
        // frame that is wider than it is tall.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        // NV21 holds a full luminance plane of width × height bytes followed by chroma of half
        // that again; a 640 × 480 preview needs 307200 + 153600 = 460800 bytes.
        byte[] data = new byte[size.width * size.height * 3 / 2];
        // Filling every byte with 255 makes the luminance plane white before the dark modules are
        // drawn.
        Arrays.fill(data, (byte) 255);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                // Luminance is stored row by row, so pixel (x, y) sits at y × width + x; dark
                // modules become 0.
                if (qr.get(x, y)) data[y * size.width + x] = 0;
            }
        }
        // The frame goes to the preview callback the scanner registered, so surfaceReady has to
        // have run first.
        shadowOf(camera).invokePreviewCallback(data);
    }

    /** The scanner's bottom bar is built in code: content = [preview, bar]; bar > row > [cancel group, mode group, keyboard group]. */
    static View bar(Activity activity, int group, int index) {
        // Child 1 of the content view is the bar; any change in the order of these views built in
        // code breaks the casts and indexes.
        ViewGroup bar = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        return ((ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(group)).getChildAt(index);
    }

    /** Opens the manual-entry dialog, types code and presses Submit. */
    static AlertDialog typeCode(ZScannerActivity activity, String code) {
        // Group 2, index 0 is the keyboard button, which opens the manual-entry dialog.
        bar(activity, 2, 0).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editTextAlphaNumeric)).setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    static String result(Activity activity) {
        // The single-code result travels as a string extra under the _scan_result key.
        return shadowOf(activity).getResultIntent().getStringExtra(activity.getString(R.string._scan_result));
    }

    @Test
    public void aCodeIsTakenAfterTwoEqualReads() throws Exception {
        ZScannerActivity activity = startScanner(false, false);
        Camera camera = surfaceReady(activity);
        // One read, then another code: neither is taken; the second code read again is.
        showQr(camera, "https://shop.example/in?StoreCode=GB001");
        showQr(camera, "https://shop.example/in?StoreCode=GB002");
        assertFalse(activity.isFinishing());
        // The second matching read in a row is accepted, and the scanner returns it.
        showQr(camera, "https://shop.example/in?StoreCode=GB002");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://shop.example/in?StoreCode=GB002", result(activity));
        // The preview has stopped by the time the scanner finishes.
        assertFalse(shadowOf(camera).isPreviewing());
    }

    @Test
    public void manualEntryReturnsTheTypedCodeAndAnEmptyOneShowsItsMessage() {
        ZScannerActivity activity = startScanner(false, false);
        // Submitting an empty code shows the enter-barcode message and leaves the dialog up.
        AlertDialog dialog = typeCode(activity, "");
        assertEquals(activity.getString(R.string.enter_barcode), toast());
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        ((EditText) dialog.findViewById(R.id.editTextAlphaNumeric)).setText("8901234567890");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("8901234567890", result(activity));
    }

    @Test
    public void multiScanCollectsEachCodeOnceAndFinishReturnsThem() throws Exception {
        ZScannerActivity activity = startScanner(true, false);
        // Group 1, index 1 is the finish button; it starts disabled until multi-scan mode is
        // switched on.
        View finish = bar(activity, 1, 1);
        assertFalse(finish.isEnabled());
        // A tap on the bar toggles the mode (MultiScanToggleListener).
        ((View) finish.getParent().getParent().getParent()).performClick();
        assertEquals(activity.getString(R.string.multi_scan_mode), toast());
        assertTrue(finish.isEnabled());
        // A code read twice by the camera is collected too, and the scanner stays open.
        Camera camera = surfaceReady(activity);
        // Two equal camera reads take C3 once, as in single mode, but the scanner does not finish.
        showQr(camera, "C3");
        showQr(camera, "C3");
        typeCode(activity, "A1");
        typeCode(activity, "B2");
        // A code already collected is not added again.
        typeCode(activity, "A1");
        assertFalse(activity.isFinishing());
        finish.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Codes come back in the order they were first collected.
        assertEquals(Arrays.asList("C3", "A1", "B2"), shadowOf(activity).getResultIntent()
                .getStringArrayListExtra(activity.getString(R.string._scan_result)));
    }

    /** A camera that another app holds: opening it throws, as on a device. */
    @Implements(Camera.class)
    public static class CameraInUse extends ShadowCamera {
        /**
         * Replacing the static open with one that throws gives the failure a held camera gives on
         * a device; the Config on the test applies this shadow to that test alone.
         */
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = CameraInUse.class)
    public void aCameraHeldElsewhereFinishesAsUnavailable() {
        ZScannerActivity activity = startScanner(false, false);
        // The scanner gives up at once, with a cancelled result carrying the error text under
        // _scan_error_info.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("Camera unavailable", shadowOf(activity).getResultIntent()
                .getStringExtra(activity.getString(R.string._scan_error_info)));
    }

    @Test
    public void torchTogglesTheFlashMode() {
        // The device reports a flash, so the torch button at group 1, index 2 is usable.
        ZScannerActivity activity = startScanner(false, true);
        View torch = bar(activity, 1, 2);
        torch.performClick();
        // The flash mode is read back from the camera's parameters after each tap, so it
        // alternates between torch and off.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.camera.getParameters().getFlashMode());
        torch.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, activity.camera.getParameters().getFlashMode());
    }

    @Test
    public void cancelReturnsNothing() {
        ZScannerActivity activity = startScanner(false, false);
        // Group 0, index 0 is the cancel button.
        bar(activity, 0, 0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Cancelling leaves no result intent at all, unlike the camera failure, which attaches its
        // error text.
        assertNull(shadowOf(activity).getResultIntent());
    }

    /** Home's "shop at store", the scanner started as home starts it, and its result back to home. */
    static void scanAtHome(HomeActivity home, boolean camera, String qr) throws Exception {
        ((PromoBannerFragment) screen(home)).binding.shopAtStoreButton.performClick();
        // The scanner is built from the exact intent home started, so its extras are as home set
        // them.
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        ZScannerActivity scanner = startScanner(scan.intent, camera, false);
        // A null qr sends no frames, as in the run without a camera, where the scanner finishes on
        // its own.
        if (qr != null) {
            Camera shown = surfaceReady(scanner);
            showQr(shown, qr);
            // Two equal reads are needed before the scanner takes the code.
            showQr(shown, qr);
        }
        assertTrue(scanner.isFinishing());
        // receiveResult matches the intent to home's pending request and hands home the scanner's
        // result code and data.
        shadowOf(home).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Idling runs what home does with the result.
        idle();
    }

    @Test
    public void aStoreQrScannedFromHomeChecksTheStoreIn() throws Exception {
        HomeActivity home = signIn("9123456780", "secret1");
        // Without the camera permission, the button would only request it and start no scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Failures are shown on home, which stays: no camera, then a store the server does not know.
        scanAtHome(home, false, null);
        assertEquals("Camera unavailable", toast());
        scanAtHome(home, true, "https://shop.example/checkin?StoreCode=GB999");
        // A store code the server rejects shows the server's own message.
        waitForToast("Unknown store GB999");
        // After the failure the progress dialog is gone, home stays on the banners and no store is
        // set in the session.
        assertFalse(home.progressDialog.isShowing());
        assertTrue(screen(home) instanceof PromoBannerFragment);
        assertNull(AppSession.storeId);
        // A store it knows, with the line break a scanned text may end in: the welcome dialog names it, and the cart opens.
        scanAtHome(home, true, "https://shop.example/checkin?StoreCode=GB001\n");
        // Checking in is asynchronous, so the test waits for the cart before reading the welcome
        // dialog.
        waitFor("the cart", () -> screen(home) instanceof CartFragment);
        AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(welcome.isShowing());
        assertEquals("Green Basket Supermarket, MG Road,\nBengaluru", text(welcome.findViewById(R.id.textViewMsg)));
    }
}
