/*
 * Dialog show listener that recolors an AlertDialog's buttons to the dark gray text color once the
 * dialog is on screen, with buttonCount choosing how many buttons.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lantenor.blupay.blupayconsumer.R;

public final class ButtonColorOnShowListener implements DialogInterface.OnShowListener
{
    public final AlertDialog dialog;
    public final Activity activity;
    public final int buttonCount;

    public ButtonColorOnShowListener(AlertDialog dialog, Activity activity, int buttonCount) {
        this.dialog = dialog;
        this.activity = activity;
        this.buttonCount = buttonCount;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // This runs in onShow because the dialog's buttons are only created when it is first
        // shown. The positive button is always colored; 2 adds negative, 3 adds negative and
        // neutral, and any other count colors only positive.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.text_color_dark_gray));

        if (buttonCount == 2) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.text_color_dark_gray));
        } else if (buttonCount == 3) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.text_color_dark_gray));
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(activity.getResources().getColor(R.color.text_color_dark_gray));
        }
    }
}
