/*
 * Abstract binding for the send-OTP layout. inflate() builds it from fragment_send_otp with the
 * default binding component, and the concrete subclass stores the handler through
 * setActionHandler(). The constructor keeps the two buttons and the mobile-number field as public
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common.ClickListener;

import com.lantenor.blupay.blupayconsumer.R;

public abstract class SendOtpBinding extends ViewDataBinding {

    public final Button backButton;

    public final Button sendOtpButton;

    public final EditText mobileNumberField;

    /**
     * The subclass reads this each time a button is clicked; while it is null, clicks do nothing.
     */
    public ClickListener actionHandler;

    public SendOtpBinding(Object bindingComponent, View root, int localFieldCount, Button backButton, Button sendOtpButton, EditText mobileNumberField, TextView sendOtpText, TextView sendOtp50Text, TextView sendOtpHeadingText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.sendOtpButton = sendOtpButton;
        this.mobileNumberField = mobileNumberField;
    }

    public static SendOtpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // returned view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_otp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setActionHandler(ClickListener actionHandler);
}
