/*
 * View click handler that dismisses the AlertDialog given at construction; only the dialog is
 * stored, and the activity argument is ignored.
 */
package app.auth.screens;

import android.app.AlertDialog;
import android.view.View;

import com.lantenor.blupay.blupayconsumer.ui.HomeActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener(HomeActivity homeActivity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
