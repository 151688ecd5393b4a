/*
 * Exposes the fragment_otp layout's verify button, code input, clear image and resend text as
 * typed fields, with the click handler they report to. inflate builds the concrete binding through
 * the data binding library, and the subclass implements setHandler.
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

public abstract class OtpBinding extends ViewDataBinding {

    /**
     * Views arrive in slot order. textView26 and textView27 are accepted but not stored.
     */
    public OtpBinding(Object bindingComponent, View root, int localFieldCount, Button verifyButton, EditText otpField, ImageView clearOtpImage, TextView textView26, TextView textView27, TextView resendOtpText) {
        super(bindingComponent, root, localFieldCount);
        this.verifyButton = verifyButton;
        this.otpField = otpField;
        this.clearOtpImage = clearOtpImage;
        this.resendOtpText = resendOtpText;
    }

    public static OtpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default data binding component is passed, so no custom binding component takes part.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHandler(ClickListener handler);

    public final Button verifyButton;

    public final EditText otpField;

    public final ImageView clearOtpImage;

    public ClickListener handler;

    public final TextView resendOtpText;
}
