/*
 * Concrete AbstractActivityHomeBinding for a drawer layout. Slot 0 is the DrawerLayout root, slot
 * 1 an included app_bar_home binding, and slot 2 the view with id nav_view. invalidateAll sets bit
 * 4 and also invalidates appBar. executeBindings then passes mHomeHandler to appBar.setModel and
 * executes appBar's pending bindings in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantenor.blupay.blupayconsumer.R;

public class HomeDrawerBinding extends AbstractActivityHomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    public long pendingFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts includes = sIncludes;
        includes.layouts[0] = new String[] {"app_bar_home"};
        includes.indexes[0] = new int[] {1};
        includes.layoutIds[0] = new int[] {R.layout.app_bar_home};
        sViewsWithIds = new SparseIntArray();
        // The include inside view 0 becomes slot 1 and nav_view becomes slot 2, for 3 slots in
        // all.
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    public HomeDrawerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed on to the super constructor.
    private HomeDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the included AppBarHomeBinding (slot 1), the DrawerLayout root (slot
        // 0), then the NavigationView (slot 2).
        super(bindingComponent, root, 1,
                (app.databinding.AppBarHomeBinding) bindings[1],
                (androidx.drawerlayout.widget.DrawerLayout) bindings[0],
                (com.google.android.material.navigation.NavigationView) bindings[2]);
        drawerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Bit 4 from invalidateAll lies inside the 0x6 mask, so every full invalidation re-sends
        // mHomeHandler to the app bar, even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.appBar.setModel(this.mHomeHandler);
        }
        // Always runs, so appBar's own pending work is flushed in the same pass as this binding's.
        ViewDataBinding.executeBindingsOn(appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Work pending in the included app bar also counts, matching the cascade in
        // executeBindings.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 4;
        }
        // The included binding is invalidated as well, so both are rebound together.
        appBar.invalidateAll();
        requestRebind();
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
