/*
 * Exposes the fragment_authentication_home layout's register button and sign-in text as typed
 * fields, along with the click handler those views report to. inflate has the data binding library
 * inflate that layout and return the concrete binding. The subclass supplies setHandler, which
 * stores the handler and schedules listener setup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common.ClickListener;

import com.lantenor.blupay.blupayconsumer.R;

public abstract class AuthenticationHomeBinding extends ViewDataBinding {

    /**
     * Views arrive in the layout's slot order. Only the register button and sign-in text become
     * fields; the other view arguments are not stored.
     */
    public AuthenticationHomeBinding(Object bindingComponent, View root, int localFieldCount, Button registerButton, ImageView imageView4, TextView textView13, TextView signInText, TextView textViewSplashDesc) {
        super(bindingComponent, root, localFieldCount);
        this.registerButton = registerButton;
        this.signInText = signInText;
    }

    public static AuthenticationHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_authentication_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHandler(ClickListener handler);

    public final Button registerButton;

    public ClickListener handler;

    public final TextView signInText;
}
