/*
 * Exposes the fragment_home layout's two buttons, banner image and store info text as typed
 * fields, plus the click handler the buttons report to. inflate creates the concrete binding
 * through the data binding library, and the subclass implements setHandler.
 */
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

    /**
     * Views arrive in slot order. The textView and textViewTagLine arguments are accepted but not
     * stored.
     */
    public HomeBinding(Object bindingComponent, View root, int localFieldCount, Button shopAtStoreButton, Button storesButton, ImageView bannerImage, TextView textView, TextView storeInfoText, TextView textViewTagLine) {
        super(bindingComponent, root, localFieldCount);
        this.shopAtStoreButton = shopAtStoreButton;
        this.storesButton = storesButton;
        this.bannerImage = bannerImage;
        this.storeInfoText = storeInfoText;
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHandler(ClickListener handler);

    public final Button shopAtStoreButton;

    public final ImageView bannerImage;

    public ClickListener handler;

    public final Button storesButton;

    public final TextView storeInfoText;
}
