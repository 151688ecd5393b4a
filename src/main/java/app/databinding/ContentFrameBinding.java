/*
 * Abstract binding for a layout whose only mapped view is frameLayout. Subclasses implement
 * setModel, which a containing binding calls with its click handler.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentFrameBinding extends ViewDataBinding {

    public final android.widget.FrameLayout frameLayout;

    public ContentFrameBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }

    public abstract void setModel(app.common.ClickListener model);

}
