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

    public AuthenticationHomeBinding(Object object, View view, int localFieldCount, Button button, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(object, view, localFieldCount);
        this.button = button;
        this.textView = textView2;
    }

    public static AuthenticationHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (AuthenticationHomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_authentication_home, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHandler(ClickListener handler);

    public final Button button;

    public ClickListener handler;

    public final TextView textView;
}
