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

    public LoginBinding(Object object, View view, int localFieldCount, Button button, Button button2, Button button3, Button button4, EditText editText, EditText editText2, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(object, view, localFieldCount);
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.fourthButton = button4;
        this.mobileEditText = editText;
        this.passwordEditText = editText2;
        this.logoImage = imageView;
        this.titleText = textView4;
        this.descriptionText = textView5;
    }

    public static LoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (LoginBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_login, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHandler(ClickListener handler);

    public final Button firstButton;

    public ClickListener handler;

    public final Button fourthButton;

    public final TextView descriptionText;

    public final EditText mobileEditText;

    public final EditText passwordEditText;

    public final ImageView logoImage;

    public final Button secondButton;

    public final TextView titleText;

    public final Button thirdButton;
}
