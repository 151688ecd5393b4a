/*
 * Binds the navigation header layout. It maps the root LinearLayout and four views that carry ids,
 * hands the profile image and the three text views to the base class, and registers itself on the
 * root view. Its dirty flags are guarded by the same lock as in the other bindings, but they only
 * record whether a pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.lantenor.blupay.blupayconsumer.R;

/**
 * Binding for the navigation header. It has no data variables, so executeBindings() only clears the flags.
 */
public class NavHeaderHomeBinding extends AbstractNavHeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and these ids fill slots 1 to 4, which is why mapBindings is asked
        // for 5 slots.
        sViewsWithIds.put(R.id.imageViewProfilePic, 1);
        sViewsWithIds.put(R.id.textViewName, 2);
        sViewsWithIds.put(R.id.textViewPhoneNo, 3);
        sViewsWithIds.put(R.id.textViewEmail, 4);
    }
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public NavHeaderHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NavHeaderHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by the numbers above, not by parameter order: slot 4 (textViewEmail)
        // goes to emailText, slot 2 (textViewName) to nameText and slot 3 (textViewPhoneNo) to
        // phoneText.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // The root is kept here rather than in the base class, and its mapping tag is cleared like
        // those of the other bound views.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the flags, so after the first pass hasPendingBindings reports false until
     * invalidateAll is called again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
