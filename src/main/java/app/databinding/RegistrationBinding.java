/*
 * Exposes as typed fields the fragment_registration layout's back and register buttons, name,
 * mobile, email and password inputs, password toggle and terms text, plus the click handler they
 * report to. inflate creates the concrete binding through the data binding library, and the
 * subclass implements setHandler.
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

public abstract class RegistrationBinding extends ViewDataBinding {

    /**
     * Arguments follow the layout's slot order rather than field order. textView26, textView27 and
     * textView50 are accepted but not stored.
     */
    public RegistrationBinding(Object bindingComponent, View root, int localFieldCount, Button backButton, Button registerButton, EditText emailEditText, EditText mobileEditText, EditText nameEditText, EditText passwordEditText, ImageView passwordToggle, TextView textView26, TextView textView27, TextView textView50, TextView termsText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.registerButton = registerButton;
        this.emailEditText = emailEditText;
        this.mobileEditText = mobileEditText;
        this.nameEditText = nameEditText;
        this.passwordEditText = passwordEditText;
        this.passwordToggle = passwordToggle;
        this.termsText = termsText;
    }

    public static RegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller adds
        // the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_registration, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHandler(ClickListener handler);

    public final Button backButton;

    public ClickListener handler;

    public final TextView termsText;

    public final EditText emailEditText;

    public final EditText mobileEditText;

    public final EditText nameEditText;

    public final EditText passwordEditText;

    public final Button registerButton;

    public final ImageView passwordToggle;
}
