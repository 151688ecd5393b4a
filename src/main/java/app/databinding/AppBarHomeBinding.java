/*
 * Abstract binding for a layout with a toolbar and one included content binding. Subclasses
 * implement setModel, which receives the click handler stored in model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppBarHomeBinding extends ViewDataBinding {

    public final app.databinding.ContentFrameBinding contentBinding;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public app.common.ClickListener model;

    public AppBarHomeBinding(Object bindingComponent, View root, int localFieldCount, app.databinding.ContentFrameBinding contentBinding, androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.contentBinding = contentBinding;
        // A null contentBinding stays null and is not registered as contained, so its rebind
        // requests are not routed through this binding.
        if (this.contentBinding != null) {
            setContainedBinding(this.contentBinding);
        }
        this.toolbar = toolbar;
    }

    public abstract void setModel(app.common.ClickListener model);

}
