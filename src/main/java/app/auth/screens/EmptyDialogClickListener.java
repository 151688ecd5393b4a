/*
 * Dialog button handler with an empty click body; neither the activity argument nor the pressed
 * button index is used.
 */
package app.auth.screens;

import android.content.DialogInterface;

import com.lantenor.blupay.blupayconsumer.ui.HomeActivity;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener(HomeActivity homeActivity) {
        //empty constructor
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        //empty method body
    }
}
