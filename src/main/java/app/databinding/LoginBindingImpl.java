/*
 * Connects the login layout's seven clickable views to one click handler. The constructor maps the
 * inflated views into 13 slots, clears their mapping tags, builds one listener per clickable view
 * and calls invalidateAll. executeBindings then attaches those listeners. Every listener comes
 * back through onItemClick with its own source id, and every id ends the same way, handing the
 * clicked view to the current handler. mDirtyFlags, changed under this object's lock, carries
 * pending work from setHandler and invalidateAll to executeBindings.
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

public class LoginBindingImpl extends LoginBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two text inputs and three labels have ids but no binding expression, so they get fixed
     * slots 8 to 12. The root and the seven clickable views fill slots 0 to 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Binding slots of views that carry an id but no binding expression
    static {
        sViewsWithIds.put(R.id.textView26, 8);
        sViewsWithIds.put(R.id.textView27, 9);
        sViewsWithIds.put(R.id.textView50, 10);
        sViewsWithIds.put(R.id.editTextMobileNo, 11);
        sViewsWithIds.put(R.id.editTextPassword, 12);
    }

    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;
    public final View.OnClickListener callback10;
    public final View.OnClickListener callback11;
    public final View.OnClickListener callback12;
    public final View.OnClickListener callback13;
    public final View.OnClickListener callback14;
    public final View.OnClickListener callback15;
    public final View.OnClickListener callback9;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot numbers come from the layout, not from argument order. For example, backButton is
        // slot 4, signInButton slot 3 and passwordToggle slot 1.
        super(bindingComponent, view, 0, (Button) bindings[4], (Button) bindings[3], (Button) bindings[7], (Button) bindings[6], (EditText) bindings[11], (EditText) bindings[12], (ImageView) bindings[1], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[2]);
        super.backButton.setTag(null);
        super.signInButton.setTag(null);
        super.guestButton.setTag(null);
        super.otpSignInButton.setTag(null);
        super.passwordToggle.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        super.forgotPasswordText.setTag(null);
        super.termsText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source ids map as passwordToggle 1, termsText 2, signInButton 3, backButton 4,
        // forgotPasswordText 5, otpSignInButton 6 and guestButton 7, as the attachments in
        // executeBindings show. The callback numbers do not match these ids.
        callback11 = new ItemClickListener(this, 2);
        callback12 = new ItemClickListener(this, 3);
        callback9 = new ItemClickListener(this, 1);
        callback15 = new ItemClickListener(this, 7);
        callback13 = new ItemClickListener(this, 4);
        callback14 = new ItemClickListener(this, 5);
        callback10 = new ItemClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void setHandler(ClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Id 3 is the same variable id setVariable accepts, so callbacks registered on this
        // binding learn that the handler changed.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed together under the lock, so a bit set by another thread
            // after this point waits for the next pass instead of being lost.
            mDirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 2. Listeners are therefore attached on the first pass and
        // after any later invalidateAll, never just because the handler changed.
        if ((dirtyFlags & 2L) != 0L) {
            super.backButton.setOnClickListener(callback13);
            super.signInButton.setOnClickListener(callback12);
            super.guestButton.setOnClickListener(callback15);
            super.otpSignInButton.setOnClickListener(callback10);
            super.passwordToggle.setOnClickListener(callback9);
            super.forgotPasswordText.setOnClickListener(callback14);
            super.termsText.setOnClickListener(callback11);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                // Copying the field to a local and checking it once lets a click with no handler
                // pass silently. The handler has to tell the seven views apart by the view it is
                // given.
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
            case 4:
                handler = this.handler;
                if (handler != null) {
                    handler.onClick(callbackArg_0);
                }
                break;
            case 5:
                handler = this.handler;
                if (handler != null) {
                    handler.onClick(callbackArg_0);
                }
                break;
            case 6:
                handler = this.handler;
                if (handler != null) {
                    handler.onClick(callbackArg_0);
                }
                break;
            case 7:
                handler = this.handler;
                if (handler != null) {
                    handler.onClick(callbackArg_0);
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any value that is not a ClickListener fails the cast with an exception. Other ids return
        // false, so the caller can tell the variable was not taken.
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
