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

    public RegistrationBinding(Object object, View view, int localFieldCount, Button button, Button button2, EditText editText, EditText editText2, EditText editText3, EditText editText4, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(object, view, localFieldCount);
        this.firstButton = button;
        this.secondButton = button2;
        this.emailEditText = editText;
        this.mobileEditText = editText2;
        this.nameEditText = editText3;
        this.passwordEditText = editText4;
        this.logoImage = imageView;
        this.titleText = textView4;
    }

    public static RegistrationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (RegistrationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_registration, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHandler(ClickListener handler);

    public final Button firstButton;

    public ClickListener handler;

    public final TextView titleText;

    public final EditText emailEditText;

    public final EditText mobileEditText;

    public final EditText nameEditText;

    public final EditText passwordEditText;

    public final Button secondButton;

    public final ImageView logoImage;
}
