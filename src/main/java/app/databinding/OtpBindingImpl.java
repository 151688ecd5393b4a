/*
 * Connects the OTP layout's verify button, clear image and resend text to a single click handler.
 * The constructor maps the views into seven slots and calls invalidateAll. The rebind attaches a
 * listener to each of the three views, and each listener returns through onItemClick with its own
 * source id to the handler current at click time. mDirtyFlags, changed under this object's lock,
 * tracks what executeBindings still has to do.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ClickListener;
import app.ui.listener.ItemClickListener;

import com.lantenor.blupay.blupayconsumer.R;

public class OtpBindingImpl extends OtpBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The code input and two labels sit in slots 4 to 6. The root and the three clickable views
     * fill slots 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Binding slots of views that carry an id but no binding expression
    static {
        sViewsWithIds.put(R.id.textView26, 4);
        sViewsWithIds.put(R.id.textView27, 5);
        sViewsWithIds.put(R.id.editTextOTP, 6);
    }

    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1L;
    public final View.OnClickListener callback27;

    public final View.OnClickListener callback28;

    public final View.OnClickListener callback29;

    public OtpBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private OtpBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[3], (EditText) bindings[6], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
        // Tags that mapBindings used to find bound views are cleared now that each view is in its
        // slot. The code input has no binding expression and is left alone.
        super.verifyButton.setTag(null);
        super.clearOtpImage.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        super.resendOtpText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source ids: clearOtpImage is 1 through callback28, resendOtpText is 2 through
        // callback27, and verifyButton is 3 through callback29.
        callback28 = new ItemClickListener(this, 1);
        callback29 = new ItemClickListener(this, 3);
        callback27 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setHandler(ClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            // Only bit 1 is set here, and executeBindings does not test it. A handler swap after
            // the first rebind therefore changes what clicks reach without touching the listeners.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Example: right after construction the flags are 2, so this pass attaches the three
        // listeners and leaves 0. hasPendingBindings then reports false until another setHandler
        // or invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            super.verifyButton.setOnClickListener(callback29);
            super.clearOtpImage.setOnClickListener(callback28);
            super.resendOtpText.setOnClickListener(callback27);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                // With no handler set the click is dropped. An unknown source id also does
                // nothing.
                ClickListener handler = this.handler;
                if (handler != null) {
                    handler.onClick(callbackArg_0);
                }
                break;
            case 2:
                handler = this.handler;
                if (handler != null) {
                    handler.onClick(callbackArg_0);
                }
                break;
            case 3:
                handler = this.handler;
                if (handler != null) {
                    handler.onClick(callbackArg_0);
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            setHandler((ClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
