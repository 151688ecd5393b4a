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

    public ResetPasswordBinding(Object object, View view, int localFieldCount, Button button, Button button2, EditText editText, EditText editText2, ImageView imageView, ImageView imageView2, TextView textView) {
        super(object, view, localFieldCount);
        this.firstButton = button;
        this.secondButton = button2;
        this.firstEditText = editText;
        this.secondEditText = editText2;
        this.firstImage = imageView;
        this.secondImage = imageView2;
    }

    public static ResetPasswordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (ResetPasswordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_reset_password, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHandler(ClickListener handler);

    public final Button firstButton;

    public final EditText firstEditText;

    public final ImageView firstImage;

    public ClickListener handler;

    public final Button secondButton;

    public final EditText secondEditText;

    public final ImageView secondImage;
}
