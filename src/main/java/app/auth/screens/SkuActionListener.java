/*
 * Dialog button handler that removes one product from the current store's cart by its SKU, then
 * cancels the dialog.
 */
package app.auth.screens;

import android.content.DialogInterface;

import app.common.AppSession;

import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;

public class SkuActionListener implements DialogInterface.OnClickListener {

    public final CartFragment host;

    public final ProductEntity product;

    public SkuActionListener(final CartFragment host, final ProductEntity product) {
        this.host = host;
        this.product = product;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The store comes from the shared session, so the deletion targets whichever store is
        // active at click time.
        CartFragment.getCartViewModel(this.host).deleteProduct(this.product.getSku(), AppSession.storeId);
        dialog.cancel();
    }

}
