/*
 * Base binding for one customer bill card: it holds the order to show, plus the button, card and
 * three text views that ItemCustomerBillsBinding fills in from it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantenor.blupay.blupayconsumer.model.bills.CustomerOrder;

public abstract class AbstractItemCustomerBillsBinding extends ViewDataBinding {

    /**
     * Set this through setCustomerOrder, which also raises the dirty flag and requests a rebind.
     * Assigning the field directly does neither, so the views would keep the old order until some
     * other change.
     */
    public CustomerOrder mCustomerOrder;

    public final Button actionButton;
    public final CardView cardView;
    public final TextView billAmountText;
    public final TextView itemCountText;
    public final TextView billText;

    /**
     * Views arrive in the order the subclass casts them from its bindings array. Only the button,
     * the card and the amount, count and bill text views are kept as fields.
     */
    public AbstractItemCustomerBillsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton, ConstraintLayout custBillParent, CardView cardView, ImageView imageView5, TextView textView4, TextView billAmountText, TextView textView6, TextView itemCountText, TextView textView8, TextView billText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.billAmountText = billAmountText;
        this.itemCountText = itemCountText;
        this.billText = billText;
    }

    public abstract void setCustomerOrder(CustomerOrder customerOrder);
}
