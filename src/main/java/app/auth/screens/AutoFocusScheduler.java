/*
 * Camera autofocus callback that, whatever the focus result, posts the activity's resumeTask on
 * its main handler after focusDelay milliseconds; the success flag is never read.
 */
package app.auth.screens;

import android.hardware.Camera;

import com.lantenor.blupay.blupayconsumer.ui.ZScannerActivity;

public class AutoFocusScheduler implements Camera.AutoFocusCallback {
    public final ZScannerActivity scannerActivity;

    public AutoFocusScheduler(ZScannerActivity scannerActivity) {
        this.scannerActivity = scannerActivity;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        scannerActivity.mainHandler.postDelayed(scannerActivity.resumeTask, scannerActivity.focusDelay);
    }
}
