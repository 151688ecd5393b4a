/*
 * Shows custom toasts for one Activity: each show method builds a Toast, sets its duration,
 * anchors it bottom-center 250 pixels up and gives it the rounded text view from createToastView.
 * The resource variants resolve a string ID first. Any exception while building or showing is
 * printed and swallowed, so callers never see a failure.
 */
package app.common;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.lantenor.blupay.blupayconsumer.R;

public class ToastHelper {

    public Activity activity;
    public ToastHelper(Activity activity){
        this.activity = activity;
    }

    public void showToast(String message, int length) {
        try {
            Toast toast = new Toast(activity);
            // Only LENGTH_SHORT gives a short toast; any other value, including a custom number,
            // shows for LENGTH_LONG.
            if (length == Toast.LENGTH_SHORT) {
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                toast.setDuration(Toast.LENGTH_LONG);
            }
            // The y offset is in pixels, so the gap above the bottom edge varies with screen
            // density.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,250);
            toast.setView(createToastView(message));
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLongToast(String message) {
        try {
            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,250);
            toast.setView(createToastView(message));
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToastResource(int resourceId, int length) {
        try {
            Toast toast = new Toast(activity);
            if (length == Toast.LENGTH_SHORT) {
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,250);
            // getString throws for an unknown ID; that is caught below like any other failure.
            toast.setView(createToastView(activity.getString(resourceId)));
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLongToastResource(int resourceId) {
        try {
            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,250);
            toast.setView(createToastView(activity.getString(resourceId)));
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final TextView createToastView(String message) {
        TextView layout = new TextView(activity);
        // Padding and corner radius are raw pixels, while the text size of 16 is in scaled sp.
        layout.setPadding(20,10,20,10);
        layout.setTextColor(activity.getResources().getColor(R.color.white));
        GradientDrawable backgroundDrawable = new GradientDrawable();
        final float cornerRadius = 8.0f;
        backgroundDrawable.setCornerRadius(cornerRadius);
        backgroundDrawable.setColor(activity.getResources().getColor(R.color.text_color_dark_gray));
        // setBackground needs API 16, so older devices get the toast text with no rounded
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            layout.setBackground(backgroundDrawable);
        }
        layout.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The message is parsed as HTML, so tags such as <b> render and a literal < or & in plain
        // text needs escaping.
        layout.setText(Html.fromHtml(message));
        return layout;
    }
}
