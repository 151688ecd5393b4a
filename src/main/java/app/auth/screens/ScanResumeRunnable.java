/*
 * Runnable that clears the scanner activity's scanPaused flag when run; it does nothing else and
 * touches no camera state.
 */
package app.auth.screens;

import com.lantenor.blupay.blupayconsumer.ui.ZScannerActivity;

public class ScanResumeRunnable implements Runnable{
    public final ZScannerActivity scannerActivity;

    public ScanResumeRunnable(ZScannerActivity scannerActivity){
        this.scannerActivity=scannerActivity;
    }

    @Override
    public void run() {
        scannerActivity.scanPaused = false;
    }
}
