/*
 * Exposes as typed fields the fragment_login layout's buttons, mobile and password inputs,
 * password toggle, and forgot-password and terms texts, plus the click handler they report to.
 * inflate creates the concrete binding through the data binding library. The subclass implements
 * setHandler to store the handler and request listener setup.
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

public abstract class LoginBinding extends ViewDataBinding {

    /**
     * Arguments come in the layout's slot order. textView26, textView27 and textView50 are
     * accepted but not stored; every other view becomes a field.
     */
    public LoginBinding(Object bindingComponent, View root, int localFieldCount, Button backButton, Button signInButton, Button guestButton, Button otpSignInButton, EditText mobileEditText, EditText passwordEditText, ImageView passwordToggle, TextView textView26, TextView textView27, TextView textView50, TextView forgotPasswordText, TextView termsText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.signInButton = signInButton;
        this.guestButton = guestButton;
        this.otpSignInButton = otpSignInButton;
        this.mobileEditText = mobileEditText;
        this.passwordEditText = passwordEditText;
        this.passwordToggle = passwordToggle;
        this.forgotPasswordText = forgotPasswordText;
        this.termsText = termsText;
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // add the returned binding's root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHandler(ClickListener handler);

    public final Button backButton;

    public ClickListener handler;

    public final Button otpSignInButton;

    public final TextView termsText;

    public final EditText mobileEditText;

    public final EditText passwordEditText;

    public final ImageView passwordToggle;

    public final Button signInButton;

    public final TextView forgotPasswordText;

    public final Button guestButton;
}
