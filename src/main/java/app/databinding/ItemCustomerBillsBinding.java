/*
 * Shows one CustomerOrder on a bill card. setCustomerOrder stores the order, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings then takes and clears the
 * flags, derives the status, item count, rupee-prefixed amount and button background, and writes
 * them to the views. dirtyFlags is the state shared between the setters and the binding pass, and
 * every access to it is synchronized on this.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.bills.CustomerOrder;

import java.math.BigDecimal;

public class ItemCustomerBillsBinding extends AbstractItemCustomerBillsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression take slots 5 to 9, after the five bound views in
     * slots 0 to 4. That is why mapBindings is asked for 10 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cust_bill_parent, 5);
        sViewsWithIds.put(R.id.textView4, 6);
        sViewsWithIds.put(R.id.textView6, 7);
        sViewsWithIds.put(R.id.imageView5, 8);
        sViewsWithIds.put(R.id.textView8, 9);
    }

    // 0x1: customer order changed, 0x2: full rebind pending
    public long dirtyFlags = -1L;

    public ItemCustomerBillsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects, in its parameter order. Slot 0 is
     * the CardView root, slot 1 the action button, and slots 2 to 4 the amount, count and bill
     * text views.
     */
    private ItemCustomerBillsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (CardView) bindings[0]
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            );
        // Clears the tags mapBindings used to locate these views. The root instead stores this
        // binding under the dataBinding key, where the framework looks it up later.
        this.actionButton.setTag(null);
        this.cardView.setTag(null);
        this.billAmountText.setTag(null);
        this.itemCountText.setTag(null);
        this.billText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets 0x2 so the first binding pass fills the views even if setCustomerOrder is never
        // called. With no order, the count shows "0" and the button gets the default background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops any pending 0x1. That does no harm,
                // because executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including the initial -1 and the 0x2 set
            // by invalidateAll().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCustomerOrder(CustomerOrder customerOrder) {
        this.mCustomerOrder = customerOrder;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 2 is the same id that setVariable accepts for the order, so property callbacks for id
        // 2 hear of the change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs while the views
            // are being written sets a fresh bit and asks for another pass, so its change is not
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean statusSuccess = false;
        CustomerOrder customerOrder = mCustomerOrder;
        String customerOrderStatus = null;
        String textBill = null;
        String itemCountString = null;
        String billAmountString = null;
        Drawable buttonBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {
            long itemCount = 0;
            BigDecimal billAmount = null;

            if (customerOrder != null) {
                customerOrderStatus = customerOrder.getCustomerOrderStatus();
                itemCount = customerOrder.getItemCount();
                textBill = customerOrder.getTextBill();
                billAmount = customerOrder.getBillAmount();
            }

            // A null status, from a null order or an order without one, leaves statusSuccess
            // false. Only the exact, case-sensitive string "SUCCESS" picks the green background;
            // "success" or any other value gets button_bg_filled.
            if (customerOrderStatus != null) {
                statusSuccess = customerOrderStatus.equals("SUCCESS");
            }

            // Example: an order with 3 items gives "3".
            itemCountString = ("" + itemCount);
            // The rupee symbol string resource is joined to the BigDecimal's string form, so a
            // bill of 250.50 shows the symbol followed by 250.50.
            billAmountString = this.billAmountText.getResources().getString(R.string.rupee_symbol) + billAmount;

            // paid bills get the green button background
            if(statusSuccess) {
                buttonBackground = ViewDataBinding.getDrawableFromResource(this.actionButton, R.drawable.button_bg_filled_green);
            }
            else {
                buttonBackground = ViewDataBinding.getDrawableFromResource(this.actionButton, R.drawable.button_bg_filled);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setBackground(buttonBackground);
            TextViewBindingAdapter.setText(this.actionButton, customerOrderStatus);
            TextViewBindingAdapter.setText(this.billAmountText, billAmountString);
            TextViewBindingAdapter.setText(this.itemCountText, itemCountString);
            TextViewBindingAdapter.setText(this.billText, textBill);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2, the customer order, is known, and any other id returns false. A value that is
        // not a CustomerOrder fails the cast with ClassCastException.
        if (variableId == 2) {
            setCustomerOrder((CustomerOrder) variable);
            return true;
        }
        return false;
    }

    /**
     * The order is a plain field and the base was built with 0 local fields, so there are no
     * observed fields to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
