/*
 * Connects the registration layout's back button, register button, password toggle and terms text
 * to one click handler. The constructor maps the views into twelve slots, clears their tags and
 * calls invalidateAll. executeBindings then attaches the four listeners. Each click comes back
 * through onItemClick by source id and goes to whichever handler is set at that moment.
 * mDirtyFlags, changed under this object's lock, holds pending work between setHandler or
 * invalidateAll and executeBindings.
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

public class RegistrationBindingImpl extends RegistrationBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three labels and four inputs have ids but no binding expression and take slots 5 to 11.
     * Slots 0 to 4 hold the root and the four clickable views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Binding slots of views that carry an id but no binding expression
    static {
        sViewsWithIds.put(R.id.textView26, 5);
        sViewsWithIds.put(R.id.textView27, 6);
        sViewsWithIds.put(R.id.textView50, 7);
        sViewsWithIds.put(R.id.editTextMobileNo, 8);
        sViewsWithIds.put(R.id.editTextEmailId, 9);
        sViewsWithIds.put(R.id.editTextName, 10);
        sViewsWithIds.put(R.id.editTextPassword, 11);
    }

    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1L;
    public final View.OnClickListener callback22;

    public final View.OnClickListener callback23;

    public final View.OnClickListener callback24;

    public final View.OnClickListener callback25;

    public RegistrationBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private RegistrationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Inputs are taken by slot, not by their order in sViewsWithIds: email is slot 9, mobile
        // 8, name 10 and password 11.
        super(bindingComponent, view, 0, (Button) bindings[4], (Button) bindings[3], (EditText) bindings[9], (EditText) bindings[8], (EditText) bindings[10], (EditText) bindings[11], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[2]);
        super.backButton.setTag(null);
        super.registerButton.setTag(null);
        super.passwordToggle.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        super.termsText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source ids: passwordToggle is 1, termsText 2, registerButton 3 and backButton 4, reached
        // through callback25, callback23, callback24 and callback22 respectively.
        callback22 = new ItemClickListener(this, 4);
        callback23 = new ItemClickListener(this, 2);
        callback24 = new ItemClickListener(this, 3);
        callback25 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setHandler(ClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings rather than running it, so several calls before
        // the next frame lead to one pass.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                // Any set bit counts as pending, including bit 1 alone after setHandler, even
                // though executeBindings would attach nothing for it.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            super.backButton.setOnClickListener(callback22);
            super.registerButton.setOnClickListener(callback24);
            super.passwordToggle.setOnClickListener(callback25);
            super.termsText.setOnClickListener(callback23);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Case 1 comes last and needs no break because it ends the switch. Every case hands the
        // clicked view to the current handler, or drops the click when none is set.
        switch (sourceId) {
            case 2:
                ClickListener handler = this.handler;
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
            case 4:
                handler = this.handler;
                if (handler != null) {
                    handler.onClick(callbackArg_0);
                }
                break;
            case 1:
                handler = this.handler;
                if (handler != null) {
                    handler.onClick(callbackArg_0);
                }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            // The handler variable is id 3. A value of another type fails the cast, and other ids
            // return false.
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
