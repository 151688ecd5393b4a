package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import b.j.d_2;

import com.lantenor.blupay.blupayconsumer.R;

/**
 * Binding for the navigation header. It has no data variables, so a() only clears the flags.
 */
public class NavHeaderHomeBinding extends AbstractNavHeaderBinding  {

    public static final ViewDataBinding.a_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewProfilePic, 1);
        sViewsWithIds.put(R.id.textViewName, 2);
        sViewsWithIds.put(R.id.textViewPhoneNo, 3);
        sViewsWithIds.put(R.id.textViewEmail, 4);
    }
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public NavHeaderHomeBinding(d_2 bindingComponent, View root) {
        // Five slots: slot 0 is the root LinearLayout and slots 1 to 4 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NavHeaderHomeBinding(d_2 bindingComponent, View root, Object[] bindings) {
        // The order follows the abstract constructor (image, email, name, phone), so the slots
        // read 1, 4, 2, 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // The root is kept here because the abstract class has no field for it.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(b.j.a.a_2.dataBinding, this);
        e();
    }

    @Override
    public void e() {
        synchronized(this) {
                // Replaces all bits, including the initial -1, with the single full-rebind flag.
                dirtyFlags = 0x2L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
