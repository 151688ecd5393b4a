/*
 * Typed view holder for the cart_fragment layout. The constructor receives the mapped views in a
 * fixed parameter order and assigns them to public final fields, often under names that differ
 * from the parameter names. inflate builds the concrete subclass through the default binding
 * component, and that subclass implements setModel to attach the model's click handling to the
 * clickable views. The parameter order must match the order in which the subclass casts its mapped
 * array, because each cast relies on the type expected at that position.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantenor.blupay.blupayconsumer.R;

public abstract class CartFragmentBinding extends ViewDataBinding {

    /**
     * In the subclass, the shared click listener goes to the seven buttons, imageViewQrCode,
     * cartTitleText, buttonComingSoon, imageViewPanelToggle, imageViewScan, imageViewManualEntry
     * and the five comingSoonOption views, 18 in all. No other field gets it.
     */
    public final android.widget.Button buttonManualEntry;
    public final android.widget.Button buttonRefresh;
    public final android.widget.Button buttonPlaceOrder;
    public final android.widget.Button buttonCheckout;
    public final android.widget.Button buttonBackToCart;
    public final android.widget.Button buttonFeedback;
    public final android.widget.Button buttonScan;
    public final android.widget.CheckBox loyaltyCheckBox;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewProducts;

    public final android.widget.ImageView imageViewQrCode;
    public final android.widget.LinearLayout layoutBillSummary;
    public final android.widget.LinearLayout layoutProducts;
    public final android.widget.LinearLayout layoutSidePanel;
    public final android.widget.RelativeLayout layoutEmptyCart;
    public final android.widget.TableRow layoutOrderActions;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.widget.TextView cartTitleText;
    public final android.widget.TextView comingSoonOptionTwo;
    /**
     * imageViewScan and imageViewManualEntry are TextViews, at slots 1 and 2, so code that treats
     * them as ImageViews would fail the cast.
     */
    public final android.widget.TextView imageViewScan;
    public final android.widget.TextView comingSoonOptionOne;
    public final android.widget.TextView imageViewManualEntry;

    /**
     * textViewTotalQuantity holds the view with id textViewItemCount (slot 21), not the one with
     * id textViewTotalItems (slot 20).
     */
    public final android.widget.TextView textViewTotalQuantity;
    public final android.widget.TextView textViewAmountToPay;
    public final android.widget.TextView comingSoonOptionThree;
    public final android.widget.TextView qrHeaderText;
    public final android.widget.TextView comingSoonOptionFive;
    public final android.widget.TextView textViewTotalSavings;
    /**
     * buttonComingSoon is a TextView, not a Button. It sits at slot 12 and is clickable through
     * the shared listener.
     */
    public final android.widget.TextView buttonComingSoon;
    public final android.widget.TextView imageViewPanelToggle;
    public final android.widget.TextView comingSoonOptionFour;
    public final android.widget.TextView textViewTotalBill;
    public final android.widget.TextView textViewTotalPrice;

    /**
     * Click handler last passed to setModel. The subclass reads it on each rebind and forwards
     * every click on the 18 listed views to it.
     */
    public app.common.ClickListener model;

    /**
     * Arguments arrive in the order the subclass casts them from its mapped array. For example,
     * the eighth view argument is bindings[38], the checkbox. Inserting or reordering a parameter
     * shifts every later cast.
     */
    public CartFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button buttonManualEntry, android.widget.Button buttonRefresh, android.widget.Button buttonPlaceOrder, android.widget.Button buttonCheckout, android.widget.Button buttonBackToCart, android.widget.Button buttonFeedback, android.widget.Button buttonScan, android.widget.CheckBox checkBoxUseLoyalty, android.widget.ImageView imageView1, android.widget.ImageView imageViewQrCode, android.widget.LinearLayout linearLayoutBase, android.widget.LinearLayout layoutBillSummary, android.widget.LinearLayout layoutProducts, android.widget.LinearLayout linearLayoutSideMenu, androidx.recyclerview.widget.RecyclerView recyclerViewScannedProducts, android.widget.RelativeLayout layoutEmptyCart, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, android.widget.TableRow tableRow3, android.widget.TextView textView2, android.widget.TextView textView3, android.widget.TextView textViewAOTCondition, android.widget.TextView buttonComingSoon, android.widget.TextView imageViewScan, android.widget.TextView comingSoonOptionFour, android.widget.TextView textViewFinalDiscDesc, android.widget.TextView textViewFinalNetBill, android.widget.TextView textViewFinalSavings, android.widget.TextView textViewFinalTax, android.widget.TextView textViewFinalTotalBill, android.widget.TextView cartTitleText, android.widget.TextView comingSoonOptionThree, android.widget.TextView textViewItemCount, android.widget.TextView imageViewPanelToggle, android.widget.TextView textViewPriceCondition, android.widget.TextView textViewQRHeader, android.widget.TextView comingSoonOptionFive, android.widget.TextView comingSoonOptionOne, android.widget.TextView comingSoonOptionTwo, android.widget.TextView imageViewManualEntry, android.widget.TextView textViewTotalItems, android.widget.TextView textViewTotalPrice) {
        super(bindingComponent, root, localFieldCount);
        this.buttonManualEntry = buttonManualEntry;
        this.buttonRefresh = buttonRefresh;
        this.buttonPlaceOrder = buttonPlaceOrder;
        this.buttonCheckout = buttonCheckout;
        this.buttonBackToCart = buttonBackToCart;
        this.buttonFeedback = buttonFeedback;
        this.buttonScan = buttonScan;
        // Field and parameter names differ here. For example, loyaltyCheckBox comes from
        // checkBoxUseLoyalty (slot 38), and textViewAmountToPay comes from textViewFinalNetBill (slot
        // 34).
        this.loyaltyCheckBox = checkBoxUseLoyalty;
        // layoutOrderActions is the TableRow with id tableRow3 (slot 40). layoutSidePanel comes
        // from the view with id linearLayoutSideMenu (slot 41).
        this.layoutOrderActions = tableRow3;
        this.imageViewQrCode = imageViewQrCode;
        // layoutBillSummary is the view with id linearLayoutFinalTotalShow (slot 30), and
        // layoutProducts the one with id linearLayoutItemsShow (slot 27).
        this.layoutBillSummary = layoutBillSummary;
        this.layoutProducts = layoutProducts;
        this.layoutSidePanel = linearLayoutSideMenu;
        // recyclerViewProducts is the RecyclerView with id recyclerViewScannedProducts (slot 29).
        // layoutEmptyCart is the RelativeLayout with id relativeLayoutNoItems (slot 23).
        this.recyclerViewProducts = recyclerViewScannedProducts;
        this.layoutEmptyCart = layoutEmptyCart;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.buttonComingSoon = buttonComingSoon;
        this.imageViewScan = imageViewScan;
        this.comingSoonOptionFour = comingSoonOptionFour;
        this.textViewAmountToPay = textViewFinalNetBill;
        // textViewTotalSavings and textViewTotalBill come from the views with ids
        // textViewFinalSavings (slot 35) and textViewFinalTotalBill (slot 32).
        this.textViewTotalSavings = textViewFinalSavings;
        this.textViewTotalBill = textViewFinalTotalBill;
        this.cartTitleText = cartTitleText;
        this.comingSoonOptionThree = comingSoonOptionThree;
        this.textViewTotalQuantity = textViewItemCount;
        this.imageViewPanelToggle = imageViewPanelToggle;
        // qrHeaderText is the view with id textViewQRHeader (slot 31).
        this.qrHeaderText = textViewQRHeader;
        this.comingSoonOptionFive = comingSoonOptionFive;
        this.comingSoonOptionOne = comingSoonOptionOne;
        this.comingSoonOptionTwo = comingSoonOptionTwo;
        this.imageViewManualEntry = imageViewManualEntry;
        this.textViewTotalPrice = textViewTotalPrice;
    }

    /**
     * Inflates cart_fragment with the default component. That layout must resolve to a
     * CartFragmentBinding. With attachToParent true, the root is added to container.
     */
    public static CartFragmentBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.cart_fragment, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass stores model, marks it dirty and requests a rebind. The new handler reaches the
     * views only when bindings next execute.
     */
    public abstract void setModel(app.common.ClickListener model);

}
