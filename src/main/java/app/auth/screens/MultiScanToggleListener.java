/*
 * Click listener that flips the scanner activity's singleScan flag between two modes and keeps the
 * mode icon, the multi-mode button's enabled state and a short toast in step with the new value.
 */
package app.auth.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.ui.ZScannerActivity;

public class MultiScanToggleListener implements View.OnClickListener{
    public final ZScannerActivity scannerActivity;
    public final ImageView modeIcon;
    public final ImageView multiModeButton;

    public MultiScanToggleListener(ZScannerActivity scannerActivity, ImageView modeIcon, ImageView multiModeButton) {
        this.scannerActivity = scannerActivity;
        this.modeIcon = modeIcon;
        this.multiModeButton = multiModeButton;
    }

    @Override
    public void onClick(View view) {
        // The branch is chosen on the flag's value before it changes: true switches to multi mode
        // with the button enabled, false goes back to single mode with it disabled, so repeated
        // clicks alternate.
        if (scannerActivity.singleScan) {
            scannerActivity.singleScan = false;
            modeIcon.setImageResource(R.drawable.ic_collections_48dp);
            multiModeButton.setEnabled(true);
            scannerActivity.messageHelper.showToast(scannerActivity.getString(R.string.multi_scan_mode), Toast.LENGTH_SHORT);
        } else {
            scannerActivity.singleScan = true;
            modeIcon.setImageResource(R.drawable.ic_collections_white);
            multiModeButton.setEnabled(false);
            scannerActivity.messageHelper.showToast(scannerActivity.getString(R.string.single_scan_mode), Toast.LENGTH_SHORT);
        }
    }
}
