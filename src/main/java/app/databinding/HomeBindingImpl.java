/*
 * Connects the home layout's two buttons to one click handler. The constructor maps the views into
 * slots and calls invalidateAll, whose rebind attaches a listener to each button. Clicks then come
 * back through onItemClick by source id and go to the handler stored when the click happens.
 * mDirtyFlags, changed only under this object's lock, tells executeBindings what to redo.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.common.ClickListener;
import app.ui.listener.ItemClickListener;

import com.lantenor.blupay.blupayconsumer.R;

public class HomeBindingImpl extends HomeBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 3 to 6 to the banner image and the three text views, which carry ids but no
     * binding expression. Slots 0 to 2 hold the root and the two buttons.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Binding slots of views that carry an id but no binding expression
    static {
        sViewsWithIds.put(R.id.imageViewBanner, 3);
        sViewsWithIds.put(R.id.textViewTagLine, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.textViewStoreInfo, 6);
    }

    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;
    public final View.OnClickListener callback5;

    public final View.OnClickListener callback6;

    public HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots, 0 to 6, cover the root, the two buttons and the four views listed in
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[1], (Button) bindings[2], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4]);
        super.shopAtStoreButton.setTag(null);
        super.storesButton.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field names do not follow source ids. callback5 carries id 2 and goes on storesButton;
        // callback6 carries id 1 and goes on shopAtStoreButton.
        callback5 = new ItemClickListener(this, 2);
        callback6 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setHandler(ClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 1 marks a new handler. executeBindings never tests it, because onItemClick reads
            // the handler field at click time, so the listeners need not be reattached.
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
            // Assigns instead of ORing, so the all-ones start value and any pending handler bit
            // collapse to just the listener bit 2.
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
            super.shopAtStoreButton.setOnClickListener(callback6);
            super.storesButton.setOnClickListener(callback5);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
