/*
 * Binds the send-OTP layout to a ClickListener. The constructor maps seven view slots, creates two
 * click listeners and calls invalidateAll(), after which the next executeBindings() attaches them
 * to the back and send-OTP buttons. Each click runs through onItemClick() to the handler last
 * given to setActionHandler() or setVariable(). dirtyFlags, guarded by synchronized(this), carries
 * the pending work between these calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ClickListener;
import app.ui.listener.ItemClickListener;

import com.lantenor.blupay.blupayconsumer.R;

public class SendOtpBindingImpl extends SendOtpBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Assigns four view ids to slots 3 to 6. Slot 0 is the root layout, and slots 1 and 2 are the
     * two buttons.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * All bits start set, so work stays pending until the first executeBindings() clears them.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final View.OnClickListener callback1;
    public final View.OnClickListener callback2;

    static {
        VIEWS_WITH_IDS.put(R.id.textViewSendOtpHeading, 3);
        VIEWS_WITH_IDS.put(R.id.textViewSendOtp, 4);
        VIEWS_WITH_IDS.put(R.id.textViewSendOtp50, 5);
        VIEWS_WITH_IDS.put(R.id.editTextMobileNoSendOtp, 6);
    }

    public SendOtpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count, covering indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    // Receives the views already mapped from the layout
    private SendOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes backButton, slot 1 sendOtpButton, slot 6 the mobile-number field,
        // and slots 4, 5 and 3 the text views.
        super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[1], (EditText) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
        backButton.setTag(null);
        sendOtpButton.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Records this binding on the root view under the data-binding tag id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 1 and 2 come back to onItemClick() as sourceId.
        callback1 = new ItemClickListener(this, 1);
        callback2 = new ItemClickListener(this, 2);
        // Replaces the initial -1 with 2, so the first executeBindings() attaches the listeners.
        invalidateAll();
    }

    @Override
    public void setActionHandler(ClickListener actionHandler) {
        // Clicks read this field when they fire, so no rebinding is needed. executeBindings() never acts on bit
        // 1.
        this.actionHandler = actionHandler;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 3 matches the variable id handled in setVariable().
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true after setActionHandler() alone, although the pass that follows only
            // clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only bit 2 pending, which executeBindings() uses to attach the click listeners.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under one lock keeps a flag set during binding for the
            // next pass. After invalidateAll() the copy is 2, so the listeners attach; after
            // setActionHandler() alone it is 1, and nothing happens.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0L) {

            // backButton gets callback id 2 and sendOtpButton id 1.
            this.backButton.setOnClickListener(callback2);
            this.sendOtpButton.setOnClickListener(callback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both ids forward the clicked view to one handler, which tells the buttons apart by the
        // view. A null handler, or any other id, ignores the click.
        switch (sourceId) {
            case 1: {
                ClickListener actionHandler = this.actionHandler;
                if (actionHandler != null) {
                    actionHandler.onClick(view);
                }
                break;
            }
            case 2: {
                ClickListener actionHandler = this.actionHandler;
                if (actionHandler != null) {
                    actionHandler.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false as unhandled. A value that is not a ClickListener throws
        // ClassCastException at the cast.
        if (variableId == 3) {
            setActionHandler((ClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no field change asks for a rebind.
        return false;
    }
}
