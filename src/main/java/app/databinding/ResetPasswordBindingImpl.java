/*
 * Binds the reset-password layout to a ClickListener. The constructor maps the layout's views into
 * eight slots, creates four click listeners and calls invalidateAll(). The next executeBindings()
 * then attaches those listeners to the back button, the submit button and the two password
 * toggles. Every click runs through onItemClick() to whatever handler setHandler() or
 * setVariable() last stored. The only shared state is dirtyFlags, guarded by synchronized(this):
 * invalidateAll() sets bit 2, setHandler() sets bit 1, and executeBindings() takes and clears them
 * in one step.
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

public class ResetPasswordBindingImpl extends ResetPasswordBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps three view ids to binding slots 5, 6 and 7. Slot 0 is the root layout, and slots 1 to 4
     * hold views that mapBindings() places without an entry here.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * All bits start set, so hasPendingBindings() reports pending work until the first executeBindings() clears them.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final View.OnClickListener callback1;
    public final View.OnClickListener callback2;
    public final View.OnClickListener callback3;
    public final View.OnClickListener callback4;

    static {
        VIEWS_WITH_IDS.put(R.id.textViewReset26, 5);
        VIEWS_WITH_IDS.put(R.id.editTextPasswordReset, 6);
        VIEWS_WITH_IDS.put(R.id.editTextConfPasswordReset, 7);
    }

    public ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    // Receives the views already mapped from the layout
    private ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[3], (EditText) bindings[7], (EditText) bindings[6], (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[5]);
        // Once mapBindings() has placed each view, its layout tag is cleared.
        backButton.setTag(null);
        submitButton.setTag(null);
        confirmPasswordToggle.setTag(null);
        newPasswordToggle.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids 1 to 4 given here are the sourceId values that onItemClick() switches on.
        callback1 = new ItemClickListener(this, 1);
        callback2 = new ItemClickListener(this, 2);
        callback3 = new ItemClickListener(this, 3);
        callback4 = new ItemClickListener(this, 4);
        // Replaces the initial -1 with 2 before the constructor returns, so the first
        // executeBindings() attaches the listeners.
        invalidateAll();
    }

    @Override
    public void setHandler(ClickListener handler) {
        // Listeners read this field when a click fires, so a new handler takes effect without
        // rebinding. executeBindings() never acts on bit 1.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bit 1 from setHandler(), even though executeBindings()
            // does nothing for that bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is plain assignment, not OR, so a pending bit 1 is dropped. Nothing is lost,
            // since executeBindings() ignores that bit.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under one lock keeps a flag set by another thread during binding
            // for the next pass instead of wiping it. For example, invalidateAll() leaves 2, so
            // the listeners attach; a later setHandler() alone leaves 1, so nothing is reattached.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Listeners are attached only while bit 2 is pending, that is, after invalidateAll().
        if ((dirtyFlags & 0x2L) != 0L) {

            // Callback ids: backButton 4, submitButton 3, confirmPasswordToggle 2, newPasswordToggle 1.
            this.backButton.setOnClickListener(callback4);
            this.submitButton.setOnClickListener(callback3);
            this.confirmPasswordToggle.setOnClickListener(callback2);
            this.newPasswordToggle.setOnClickListener(callback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // All four cases forward the clicked view to the same handler, which must tell the buttons
        // apart by the view. With no handler set, or with an unknown sourceId, the click is
        // ignored.
        switch (sourceId) {
            case 1: {
                ClickListener handler = this.handler;
                if (handler != null) {
                    handler.onClick(view);
                }
                break;
            }
            case 2: {
                ClickListener handler = this.handler;
                if (handler != null) {
                    handler.onClick(view);
                }
                break;
            }
            case 3: {
                ClickListener handler = this.handler;
                if (handler != null) {
                    handler.onClick(view);
                }
                break;
            }
            case 4: {
                ClickListener handler = this.handler;
                if (handler != null) {
                    handler.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 3 is handled; any other id returns false as unapplied. A value that is not a
        // ClickListener makes the cast throw ClassCastException.
        if (variableId == 3) {
            setHandler((ClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields to the superclass, so no observed field exists
        // whose change could require a rebind.
        return false;
    }
}
