package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.common.ClickListener;

import com.lantenor.blupay.blupayconsumer.R;

public abstract class HomeBinding extends ViewDataBinding {

    public HomeBinding(Object object, View view, int localFieldCount, Button button, Button button2, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(object, view, localFieldCount);
        this.firstButton = button;
        this.secondButton = button2;
        this.imageView = imageView;
        this.textView = textView2;
    }

    public static HomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (HomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHandler(ClickListener handler);

    public final Button firstButton;

    public final ImageView imageView;

    public ClickListener handler;

    public final Button secondButton;

    public final TextView textView;
}
