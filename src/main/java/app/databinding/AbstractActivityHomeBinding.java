/*
 * Base binding that keeps the included app bar binding, the drawer layout and the navigation view,
 * all handed in by a subclass constructor, as public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.common.ClickListener;

import com.google.android.material.navigation.NavigationView;

public abstract class AbstractActivityHomeBinding extends ViewDataBinding {

    public ClickListener mHomeHandler;

    public final AppBarHomeBinding appBar;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    /**
     * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. appBar may be
     * null, in which case it is stored as null and not registered with this binding.
     */
    public AbstractActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarHomeBinding appBar, DrawerLayout drawerLayout, NavigationView navView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        // the included app bar binding is owned by this binding
        if (this.appBar != null) {
            setContainedBinding(this.appBar);
        }
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }
}
