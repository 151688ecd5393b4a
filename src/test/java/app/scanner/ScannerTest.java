package app.scanner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.AppTestBase;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.ui.ZScannerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: the scanner screen, driven through Robolectric's shadow camera. */
@org.robolectric.annotation.Config(instrumentedPackages = "com.lantenor.blupay.blupayconsumer.ui.ZScannerActivity") // TEMP
public class ScannerTest extends AppTestBase {

    /** Starts the scanner with the device features given, the way HomeActivity starts it unless multi is on. */
    static ZScannerActivity startScanner(boolean camera, boolean flash, boolean multi) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, camera);
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZScannerActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.hide_multi_scan), !multi);
        ActivityController<ZScannerActivity> controller = Robolectric.buildActivity(ZScannerActivity.class, intent).create();
        // As on a device, an activity that finishes in onCreate is not resumed.
        if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** What the device does once the preview surface exists: CameraPreview sets up and starts the preview. */
    static void surfaceReady(ZScannerActivity activity) {
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (p, m, a) -> m.getName().equals("getSurface") ? new Surface() : null);
        activity.cameraPreview.surfaceCreated(holder);
        activity.cameraPreview.surfaceChanged(holder, 0, 480, 640);
    }

    /** A camera frame (NV21: luminance first) showing the QR code of text on white. */
    static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        byte[] data = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(data, (byte) 255);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) data[y * size.width + x] = 0;
            }
        }
        return data;
    }

    /** The scanner's bottom bar is built in code: content = [preview, bar]; bar > row > [cancel group, mode group, keyboard group]. */
    static View bar(Activity activity, int group, int index) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        return ((ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(group)).getChildAt(index);
    }

    static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Opens the manual-entry dialog, types code and presses Submit. */
    static AlertDialog typeCode(ZScannerActivity activity, String code) {
        bar(activity, 2, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editTextAlphaNumeric)).setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aCodeIsTakenAfterTwoEqualReads() throws Exception {
        ZScannerActivity activity = startScanner(true, false, false);
        surfaceReady(activity);
        Camera camera = activity.camera;
        // One read, then another code: neither is taken; the second code read again is.
        shadowOf(camera).invokePreviewCallback(frame(camera, "https://shop.example/in?StoreCode=GB001"));
        shadowOf(camera).invokePreviewCallback(frame(camera, "https://shop.example/in?StoreCode=GB002"));
        assertFalse(activity.isFinishing());
        shadowOf(camera).invokePreviewCallback(frame(camera, "https://shop.example/in?StoreCode=GB002"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://shop.example/in?StoreCode=GB002",
                shadowOf(activity).getResultIntent().getStringExtra(activity.getString(R.string._scan_result)));
        assertFalse(shadowOf(camera).isPreviewing());
    }

    @Test
    public void manualEntryReturnsTheTypedCodeAndAnEmptyOneShowsItsMessage() {
        ZScannerActivity activity = startScanner(true, false, false);
        AlertDialog dialog = typeCode(activity, "");
        assertEquals(activity.getString(R.string.enter_barcode), lastToast());
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        ((EditText) dialog.findViewById(R.id.editTextAlphaNumeric)).setText("8901234567890");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("8901234567890", shadowOf(activity).getResultIntent().getStringExtra(activity.getString(R.string._scan_result)));
    }

    @Test
    public void multiScanCollectsEachCodeOnceAndFinishReturnsThem() {
        ZScannerActivity activity = startScanner(true, false, true);
        View finish = bar(activity, 1, 1);
        assertFalse(finish.isEnabled());
        // A tap on the bar toggles the mode (MultiScanToggleListener).
        ((View) finish.getParent().getParent().getParent()).performClick();
        assertEquals(activity.getString(R.string.multi_scan_mode), lastToast());
        assertTrue(finish.isEnabled());
        typeCode(activity, "A1");
        typeCode(activity, "B2");
        typeCode(activity, "A1");
        assertFalse(activity.isFinishing());
        finish.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("A1", "B2"), shadowOf(activity).getResultIntent()
                .getStringArrayListExtra(activity.getString(R.string._scan_result)));
    }

    @Test
    public void torchTogglesTheFlashMode() {
        ZScannerActivity activity = startScanner(true, true, false);
        View torch = bar(activity, 1, 2);
        torch.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.camera.getParameters().getFlashMode());
        torch.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, activity.camera.getParameters().getFlashMode());
    }

    @Test
    public void cancelReturnsNothingAndNoCameraSaysSo() {
        ZScannerActivity activity = startScanner(true, false, false);
        bar(activity, 0, 0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());

        activity = startScanner(false, false, false);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("Camera unavailable",
                shadowOf(activity).getResultIntent().getStringExtra(activity.getString(R.string._scan_error_info)));
    }
}
