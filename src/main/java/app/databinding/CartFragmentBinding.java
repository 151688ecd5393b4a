package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantenor.blupay.blupayconsumer.R;

/**
 * Base binding for cart_fragment. It holds the views the cart screen uses and a click model; the
 * implementation wires the clicks in executeBindings.
 */
public abstract class CartFragmentBinding extends ViewDataBinding {

    public final android.widget.Button buttonFifth;
    public final android.widget.Button buttonFirst;
    public final android.widget.Button buttonFourth;
    public final android.widget.Button buttonSecond;
    public final android.widget.Button buttonSeventh;
    public final android.widget.Button buttonSixth;
    public final android.widget.Button buttonThird;
    public final android.widget.CheckBox loyaltyCheckBox;
    public final androidx.recyclerview.widget.RecyclerView productsRecyclerView;

    public final android.widget.ImageView logoImage;
    public final android.widget.LinearLayout finalTotalLayout;
    public final android.widget.LinearLayout itemsLayout;
    public final android.widget.LinearLayout sideMenuLayout;
    public final android.widget.RelativeLayout noItemsLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.widget.TextView couponText;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView discountText;
    public final android.widget.TextView extraText;
    public final android.widget.TextView footerText;

    public final android.widget.TextView itemCountText;
    public final android.widget.TextView netBillText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView qrHeaderText;
    public final android.widget.TextView savingsLabelText;
    public final android.widget.TextView savingsText;
    public final android.widget.TextView subtotalText;
    public final android.widget.TextView taxAmountText;
    public final android.widget.TextView taxText;
    public final android.widget.TextView totalBillText;
    public final android.widget.TextView totalPriceText;

    public app.common.ClickListener model;

    /**
     * Arguments are positional. CartFragmentBindingImpl passes mapped slots in exactly this order,
     * so reordering parameters binds the wrong views or fails the casts.
     */
    public CartFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button buttonFifth, android.widget.Button buttonFirst, android.widget.Button buttonFourth, android.widget.Button buttonSecond, android.widget.Button buttonSeventh, android.widget.Button buttonSixth, android.widget.Button buttonThird, android.widget.CheckBox checkBoxUseLoyalty, android.widget.ImageView imageView1, android.widget.ImageView logoImage, android.widget.LinearLayout linearLayoutBase, android.widget.LinearLayout finalTotalLayout, android.widget.LinearLayout itemsLayout, android.widget.LinearLayout linearLayoutSideMenu, androidx.recyclerview.widget.RecyclerView recyclerViewScannedProducts, android.widget.RelativeLayout noItemsLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, android.widget.TableRow tableRow3, android.widget.TextView textView2, android.widget.TextView textView3, android.widget.TextView textViewAOTCondition, android.widget.TextView subtotalText, android.widget.TextView discountText, android.widget.TextView taxText, android.widget.TextView textViewFinalDiscDesc, android.widget.TextView textViewFinalNetBill, android.widget.TextView textViewFinalSavings, android.widget.TextView textViewFinalTax, android.widget.TextView textViewFinalTotalBill, android.widget.TextView couponText, android.widget.TextView priceText, android.widget.TextView textViewItemCount, android.widget.TextView taxAmountText, android.widget.TextView textViewPriceCondition, android.widget.TextView textViewQRHeader, android.widget.TextView savingsLabelText, android.widget.TextView extraText, android.widget.TextView descriptionText, android.widget.TextView footerText, android.widget.TextView textViewTotalItems, android.widget.TextView textViewTotalPrice) {
        super(bindingComponent, root, localFieldCount);
        this.buttonFifth = buttonFifth;
        this.buttonFirst = buttonFirst;
        this.buttonFourth = buttonFourth;
        this.buttonSecond = buttonSecond;
        this.buttonSeventh = buttonSeventh;
        this.buttonSixth = buttonSixth;
        this.buttonThird = buttonThird;
        // Field and parameter names differ here. For example, loyaltyCheckBox comes from
        // checkBoxUseLoyalty (slot 38), and totalPriceText comes from textViewTotalPrice (slot
        // 22).
        this.loyaltyCheckBox = checkBoxUseLoyalty;
        this.logoImage = logoImage;
        this.finalTotalLayout = finalTotalLayout;
        this.itemsLayout = itemsLayout;
        this.sideMenuLayout = linearLayoutSideMenu;
        this.productsRecyclerView = recyclerViewScannedProducts;
        this.noItemsLayout = noItemsLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.subtotalText = subtotalText;
        this.discountText = discountText;
        this.taxText = taxText;
        this.netBillText = textViewFinalNetBill;
        this.savingsText = textViewFinalSavings;
        this.totalBillText = textViewFinalTotalBill;
        this.couponText = couponText;
        this.priceText = priceText;
        this.itemCountText = textViewItemCount;
        this.taxAmountText = taxAmountText;
        this.qrHeaderText = textViewQRHeader;
        this.savingsLabelText = savingsLabelText;
        this.extraText = extraText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.totalPriceText = textViewTotalPrice;
    }

    /**
     * Inflates cart_fragment with the default component. The cast assumes that layout resolves to
     * a CartFragmentBinding. With attachToParent true, the root is added to container.
     */
    public static CartFragmentBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return (CartFragmentBinding) inflateInternal(inflater, R.layout.cart_fragment, container, attachToParent, DataBindingUtil.sDefaultComponent);
    }

    /**
     * A null model removes click handling from every wired view on the next pass.
     */
    public abstract void setModel(app.common.ClickListener model);

}
