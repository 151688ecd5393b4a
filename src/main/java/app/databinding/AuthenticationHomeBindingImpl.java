/*
 * Connects the authentication home layout to a click handler. The constructor maps the inflated
 * views into numbered slots and requests a rebind. executeBindings then puts listeners on the
 * register button and the sign-in text. Each listener reaches onItemClick with its own source id,
 * and onItemClick passes the clicked view to whatever handler is set at that moment. mDirtyFlags,
 * changed under this object's lock, holds the work pending between setHandler or invalidateAll and
 * the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ClickListener;
import app.ui.listener.ItemClickListener;

import com.lantenor.blupay.blupayconsumer.R;

public class AuthenticationHomeBindingImpl extends AuthenticationHomeBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot in the mapped array for each view that has an id but no binding expression.
     * Slots 0 to 2 hold the root, the register button and the sign-in text.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Binding slots of views that carry an id but no binding expression
    static {
        sViewsWithIds.put(R.id.imageView4, 3);
        sViewsWithIds.put(R.id.textViewSplashDesc, 4);
        sViewsWithIds.put(R.id.textView13, 5);
    }

    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1L;
    public final View.OnClickListener callback1;

    public final View.OnClickListener callback2;

    public AuthenticationHomeBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private AuthenticationHomeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[1], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4]);
        // mapBindings locates bound views by the tags the layout gives them, so each tag is
        // cleared once its view sits in its slot.
        super.registerButton.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        super.signInText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 belongs to the register button and 2 to the sign-in text, as executeBindings
        // shows. These are the ids onItemClick switches on.
        callback1 = new ItemClickListener(this, 1);
        callback2 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setHandler(ClickListener handler) {
        this.handler = handler;
        synchronized (this) {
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a bit set on another thread from here on
            // waits for the next pass instead of being lost. Example: setHandler before the first
            // pass leaves 2 | 1 = 3, so bit 2 attaches both listeners. A later setHandler leaves
            // only 1, so the next pass attaches nothing, yet clicks still reach the new handler.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            super.registerButton.setOnClickListener(callback1);
            super.signInText.setOnClickListener(callback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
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
