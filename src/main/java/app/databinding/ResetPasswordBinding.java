/*
 * Exposes the fragment_reset_password layout's back and submit buttons, new and confirm password
 * inputs and their two toggle images as typed fields, plus the click handler they report to.
 * inflate builds the concrete binding through the data binding library, and a subclass supplies
 * setHandler.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common.ClickListener;

import com.lantenor.blupay.blupayconsumer.R;

public abstract class ResetPasswordBinding extends ViewDataBinding {

    /**
     * Views arrive in the layout's slot order. textViewReset26 is accepted but not stored.
     */
    public ResetPasswordBinding(Object bindingComponent, View root, int localFieldCount, Button backButton, Button submitButton, EditText confirmPasswordField, EditText newPasswordField, ImageView confirmPasswordToggle, ImageView newPasswordToggle, TextView textViewReset26) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.confirmPasswordField = confirmPasswordField;
        this.newPasswordField = newPasswordField;
        this.confirmPasswordToggle = confirmPasswordToggle;
        this.newPasswordToggle = newPasswordToggle;
    }

    public static ResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default data binding component is passed in, so no custom component takes part in
        // this binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHandler(ClickListener handler);

    public final Button backButton;

    public final EditText confirmPasswordField;

    public final ImageView confirmPasswordToggle;

    public ClickListener handler;

    public final Button submitButton;

    public final EditText newPasswordField;

    public final ImageView newPasswordToggle;
}
