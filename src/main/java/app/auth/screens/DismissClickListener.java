/*
 * Closes the dialog on any button press by cancelling it, whatever button index is passed.
 */
package app.auth.screens;

import android.content.DialogInterface;

/*
 * Dialog dismiss event handler
 */
public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(final CartFragment host) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
