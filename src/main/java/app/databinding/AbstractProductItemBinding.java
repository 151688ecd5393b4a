/*
 * Abstract data-binding base for one product row. The generated subclass passes every view of the
 * row to the constructor, and each view is stored in a public final field that callers read
 * directly. The product and the click handler are not passed in. They arrive later through the two
 * abstract setters, and the subclass decides how those values reach the views. A row shows no data
 * and reacts to no taps until both setters have been called.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.common.ProductClickHandler;

import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;

/**
 * Base for the product row binding. It holds the bound product, the click handler and the row's
 * views; tableRow1 is accepted but not kept.
 */
public abstract class AbstractProductItemBinding extends ViewDataBinding {

    /**
     * Bound product. The base constructor leaves it null, and nothing here assigns it.
     */
    public ProductEntity mProduct;
    /**
     * Handler for the row's taps. It is also left null by the constructor.
     */
    public ProductClickHandler mClickHandler;

    /**
     * Each view reference is fixed for the life of the binding, so a row always keeps the same
     * widgets.
     */
    public final EditText quantityField;
    public final ImageView addFavouriteButton;
    public final ImageView decreaseButton;
    public final ImageView increaseButton;
    public final ImageView productImage;
    public final ImageView deleteButton;
    public final ImageView similarProductButton;
    public final LinearLayout productLayout;
    public final TextView skuText;
    public final TextView baseAmountText;
    public final TextView offerText;
    public final TextView hsnText;
    public final TextView mrpText;
    public final TextView priceText;
    public final TextView quantityUnitText;
    public final TextView gstText;
    public final TextView nameText;

    /**
     * The views arrive in a fixed order matching the parameter list. Swapping two arguments of the
     * same type compiles but binds the wrong widget.
     */
    public AbstractProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText quantityField, ImageView addFavouriteButton, ImageView decreaseButton, ImageView increaseButton, ImageView productImage, ImageView deleteButton, ImageView similarProductButton, LinearLayout rootLayout, TableRow tableRow1, TextView skuText, TextView baseAmountText, TextView offerText, TextView hsnText, TextView mrpText, TextView priceText, TextView quantityUnitText, TextView gstText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quantityField = quantityField;
        this.addFavouriteButton = addFavouriteButton;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.productImage = productImage;
        this.deleteButton = deleteButton;
        this.similarProductButton = similarProductButton;
        // The parameter is named rootLayout but is stored as productLayout.
        this.productLayout = rootLayout;
        this.skuText = skuText;
        this.baseAmountText = baseAmountText;
        this.offerText = offerText;
        this.hsnText = hsnText;
        this.mrpText = mrpText;
        this.priceText = priceText;
        this.quantityUnitText = quantityUnitText;
        this.gstText = gstText;
        this.nameText = nameText;
    }

    /**
     * Receives the row's product. How it is shown is left to the subclass.
     */
    public abstract void setProduct(ProductEntity product);

    /**
     * Receives the handler for the row's buttons. Wiring the handler to the views is the
     * subclass's job.
     */
    public abstract void setClickHandler(ProductClickHandler clickHandler);
}
