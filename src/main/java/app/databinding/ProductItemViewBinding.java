/*
 * Shows one ProductEntity in a product row and forwards the row's five button clicks to a
 * ProductClickHandler. setProduct raises bit 0x1, setClickHandler raises 0x2 and invalidateAll
 * raises 0x4, and each requests a rebind. executeBindings then takes and clears the flags under
 * the lock, formats the product's prices, tax and codes through string resources and writes them
 * to the views; on a full rebind it also attaches the click listeners. Clicks come back through
 * onItemClick, which reads the current product and handler at click time, so changing either needs
 * no listener update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.ProductClickHandler;
import app.ui.listener.ItemClickListener;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;

/**
 * Binds one product row. All five buttons route their clicks through onItemClick to the same
 * click handler.
 */
public class ProductItemViewBinding extends AbstractProductItemBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tableRow1 has an id but no binding, so it takes slot 17, after the bound views in slots
        // 0 to 16. That is why mapBindings is asked for 18 slots.
        sViewsWithIds.put(R.id.tableRow1, 17);
    }

    // 0x1: product changed, 0x2: click handler changed, 0x4: full rebind pending
    public long dirtyFlags = -1L;
    /**
     * Created once in the constructor with source ids 1 to 5. executeBindings attaches them as
     * follows: 1 add favourite, 2 similar product, 3 decrease, 4 increase, 5 delete.
     */
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback1;

    public ProductItemViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ProductItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the base constructor expects. Slot 0 is the LinearLayout
        // root and slot 17 is the table row found by id.
        super(bindingComponent, root, 0
            , (EditText) bindings[13]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[14]
            , (ImageView) bindings[1]
            , (ImageView) bindings[16]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[0]
            , (TableRow) bindings[17]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find the bound views; the table row, found by id, is
        // left as it is.
        this.quantityField.setTag(null);
        this.addFavouriteButton.setTag(null);
        this.decreaseButton.setTag(null);
        this.increaseButton.setTag(null);
        this.productImage.setTag(null);
        this.deleteButton.setTag(null);
        this.similarProductButton.setTag(null);
        this.productLayout.setTag(null);
        this.skuText.setTag(null);
        this.baseAmountText.setTag(null);
        this.offerText.setTag(null);
        this.hsnText.setTag(null);
        this.mrpText.setTag(null);
        this.priceText.setTag(null);
        this.quantityUnitText.setTag(null);
        this.gstText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener carries its source id, 1 to 5, back to onItemClick.
        mCallback4 = new ItemClickListener(this, 4);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback2 = new ItemClickListener(this, 2);
        mCallback5 = new ItemClickListener(this, 5);
        mCallback1 = new ItemClickListener(this, 1);
        // Must run after the listeners are created. The 0x4 flag it sets is what makes executeBindings() attach
        // them.
        invalidateAll();
    }

    @Override
    public void setProduct(ProductEntity product) {
        this.mProduct = product;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 1 stands for the product here, while the click handler uses 3.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This full-rebind flag is also the only trigger for attaching the click listeners
                // in executeBindings().
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(ProductClickHandler clickHandler) {
        // Only bit 0x2 is set, and executeBindings() acts on 0x1 and 0x4, so no view changes. The listeners read
        // the handler when the click happens instead.
        this.mClickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared in one locked step, so a setter that runs during this pass sets a
            // fresh bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductEntity product = mProduct;
        String productItemId = null;
        String productQuantityUnit = null;
        String quantityString = null;
        String hsnString = null;
        String mrpString = null;
        String gstString = null;
        String productName = null;
        String productOfferDesc = null;
        String productImageUrl = null;
        String priceString = null;
        String baseAmountString = null;
        String productSku = null;

        // 0x5 covers a product change (0x1) or a full rebind (0x4). A handler-only change (0x2)
        // skips all the text work.
        if ((dirtyFlags & 0x5L) != 0) {
            double productBaseAmount = 0.0;
            float productTaxPercentage = 0.0f;
            double productMrp = 0.0;
            double productPrice = 0.0;
            long productHsn = 0L;
            double productTaxPrice = 0.0;
            int productQuantity = 0;

            // With no product, every number stays 0 and every string stays null.
            if (product != null) {
                productOfferDesc = product.getOfferDesc();
                productBaseAmount = product.getBaseAmount();
                productTaxPercentage = product.getTaxPercentage();
                productName = product.getName();
                productQuantityUnit = product.getQuantityUnit();
                productMrp = product.getMrp();
                productQuantity = product.getQuantity();
                productPrice = product.getPrice();
                productHsn = product.getHsn();
                productSku = product.getSku();
                productImageUrl = product.getImage();
                productItemId = product.getItemId();
                productTaxPrice = product.getTaxPrice();
            }

            // Each template is read from the text view's own resources and filled by
            // String.format, which formats numbers for the default locale.
            baseAmountString = String.format(baseAmountText.getResources().getString(R.string.base_amount), Double.valueOf(productBaseAmount));
            quantityString = String.valueOf(productQuantity);
            // Widened to double so the MRP division below is floating point. For example, an MRP
            // of 100.0 with quantity 4 formats 25.0, and a price of 12.5 formats 50.0.
            double quantity = productQuantity;
            hsnString = String.format(hsnText.getResources().getString(R.string.hsn), Long.valueOf(productHsn));
            // The GST template takes two values in this order: the tax percentage as a float, then
            // the tax price.
            gstString = String.format(gstText.getResources().getString(R.string.gst_amt), Float.valueOf(productTaxPercentage), Double.valueOf(productTaxPrice));
            // the MRP is shown per unit, the price for the whole quantity
            mrpString = String.format(mrpText.getResources().getString(R.string.mrp), Double.valueOf(productMrp / quantity));
            priceString = String.format(priceText.getResources().getString(R.string._price_value), Double.valueOf(productPrice * quantity));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.quantityField, quantityString);
            // The item id goes on the add-favourite button's plain tag and replaces the null set in the
            // constructor.
            this.addFavouriteButton.setTag(productItemId);
            // Called on every product bind, with a null URL when there is no product.
            ProductEntity.loadImage(this.productImage, productImageUrl);
            TextViewBindingAdapter.setText(this.skuText, productSku);
            TextViewBindingAdapter.setText(this.baseAmountText, baseAmountString);
            TextViewBindingAdapter.setText(this.offerText, productOfferDesc);
            TextViewBindingAdapter.setText(this.hsnText, hsnString);
            TextViewBindingAdapter.setText(this.mrpText, mrpString);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            TextViewBindingAdapter.setText(this.quantityUnitText, productQuantityUnit);
            TextViewBindingAdapter.setText(this.gstText, gstString);
            TextViewBindingAdapter.setText(this.nameText, productName);
        }
        // Only the 0x4 bit reaches this branch, so listeners are attached in the first pass after
        // the constructor and after each invalidateAll, never on a product or handler change. That
        // is enough, because the listeners look up the product and handler when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addFavouriteButton.setOnClickListener(mCallback1);
            this.decreaseButton.setOnClickListener(mCallback3);
            this.increaseButton.setOnClickListener(mCallback4);
            this.deleteButton.setOnClickListener(mCallback5);
            this.similarProductButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the product and handler cannot be set through
        // setVariable; use setProduct and setClickHandler instead.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with 0 local fields, so no observed field changes arrive here.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                ProductEntity product = mProduct;
                ProductClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onItemClick(product, callbackArg_0);
                }
                break;
            }
            case 2: {
                ProductEntity product = mProduct;
                ProductClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onItemClick(product, callbackArg_0);
                }
                break;
            }
            case 3: {
                ProductEntity product = mProduct;
                ProductClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onItemClick(product, callbackArg_0);
                }
                break;
            }
            case 4: {
                ProductEntity product = mProduct;
                ProductClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onItemClick(product, callbackArg_0);
                }
                break;
            }
            case 5: {
                ProductEntity product = mProduct;
                ProductClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onItemClick(product, callbackArg_0);
                }
                break;
            }
        }
    }
}
