/*
 * Concrete AppBarHomeBinding whose layout holds a coordinator root, a toolbar and an included
 * content_home binding. setModel stores the handler and marks bit 0x2, while invalidateAll marks
 * 0x4 and also invalidates the included binding. executeBindings passes model to
 * contentBinding.setModel when either bit is set, then executes the child's pending bindings, so
 * parent and child are rebound in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantenor.blupay.blupayconsumer.R;

public class ContentHomeBinding extends AppBarHomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * The initial -1 is overwritten with 4 by the constructor's invalidateAll.
     */
    public long pendingFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts includes = sIncludes;
        includes.layouts[0] = new String[] {"content_home"};
        // The include found inside view 0 goes to slot 1, so bindings[1] is the content_home
        // binding passed as contentBinding. With the toolbar at slot 2 by id, the array holds 3
        // entries.
        includes.indexes[0] = new int[] {1};
        includes.layoutIds[0] = new int[] {R.layout.content_home};
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public ContentHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed on to the super constructor.
    private ContentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (app.databinding.ContentFrameBinding) bindings[1],
                (androidx.appcompat.widget.Toolbar) bindings[2]);
        // Slot 0 is the root. The parent constructor has no parameter for it, so it is stored
        // here.
        coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setModel(app.common.ClickListener model) {
        this.model = model;
        synchronized (this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // below also executes it.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 (0x4) falls inside the 0x6 mask, so after a full invalidation the next pass
            // re-sends model to the child even if setModel was never called.
            pendingFlags = 4;
        }
        // The child is invalidated too, so it is rebound when executeBindingsOn runs it during
        // this binding's pass.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.contentBinding.setModel(this.model);
        }
        // Runs on every pass, whatever the dirty bits here, so the child's pending work is flushed
        // together with this binding's.
        ViewDataBinding.executeBindingsOn(contentBinding);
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
