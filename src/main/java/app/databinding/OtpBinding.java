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

    public OtpBinding(Object object, View view, int localFieldCount, Button button, EditText editText, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(object, view, localFieldCount);
        this.button = button;
        this.editText = editText;
        this.imageView = imageView;
        this.textView = textView3;
    }

    public static OtpBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (OtpBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_otp, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHandler(ClickListener handler);

    public final Button button;

    public final EditText editText;

    public final ImageView imageView;

    public ClickListener handler;

    public final TextView textView;
}
