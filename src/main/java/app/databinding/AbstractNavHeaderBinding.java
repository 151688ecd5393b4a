/*
 * Base binding for a header layout that keeps its email, name and phone text views as public final
 * fields; the subclass supplies them from its mapped views, and the profile image view is accepted
 * but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractNavHeaderBinding extends ViewDataBinding {

    public final TextView emailText;
    public final TextView nameText;
    public final TextView phoneText;

    public AbstractNavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView profilePic, TextView emailText, TextView nameText, TextView phoneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailText = emailText;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }

}
