/*
 * Runnable that asks the scanner activity's camera to autofocus, but only while a camera exists
 * and the preview is active; otherwise each run does nothing.
 */
package app.auth.screens;

import com.lantenor.blupay.blupayconsumer.ui.ZScannerActivity;

public class AutoFocusRunnable implements Runnable {
    public final ZScannerActivity scannerActivity;

    public AutoFocusRunnable(ZScannerActivity scannerActivity) {
        this.scannerActivity = scannerActivity;
    }

    @Override
    public void run() {
        if ((scannerActivity.camera != null) && (scannerActivity.previewActive)) {
            scannerActivity.camera.autoFocus(scannerActivity.autoFocusCallback);
        }
    }
}
