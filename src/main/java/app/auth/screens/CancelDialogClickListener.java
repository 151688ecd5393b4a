/*
 * Dialog button handler that cancels the dialog it belongs to; the activity passed to the
 * constructor is not kept.
 */
package app.auth.screens;

import android.content.DialogInterface;

import com.lantenor.blupay.blupayconsumer.ui.HomeActivity;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public CancelDialogClickListener(HomeActivity homeActivity) {
        //empty constructor
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }

}
