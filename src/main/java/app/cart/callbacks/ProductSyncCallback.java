package app.cart.callbacks;

import android.util.Log;

import app.common.ProductEntityMapper;
import app.api.ResponseListener;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;
import com.lantenor.blupay.blupayconsumer.model.Result;

import java.util.List;

/**
 * Handles a product sync reply for one order. Each returned item is marked completed or failed and
 * passed to deleteProduct, and then the order's remaining products are posted.
 */
public class ProductSyncCallback implements ResponseListener {

    public final AppRepository repository;
    public final String orderId;

    public ProductSyncCallback(AppRepository repository, String orderId) {
        this.repository = repository;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess(Object result) {
        c.d.b.x json = (c.d.b.x) result;
        // Parsing and database work run on the repository executor, and the result is posted from
        // there.
        repository.getExecutor().execute(()-> {
            Log.e("Debug ",""+json);

            if (json.a(repository.getString(R.string._status)).e().equalsIgnoreCase(repository.getString(R.string._success))) {
                c.d.b.r array = json.a("itemResult").b();
                for (int i = 0; i < array.size(); i++) {
                    c.d.b.x order = array.get(i).c();
                    ProductEntity product = ProductEntityMapper.toProductEntity(order, orderId);
                    // The item's own status decides whether it is completed or failed, whatever
                    // the overall reply status was.
                    if (order.a(repository.getString(R.string._status)).e().equalsIgnoreCase(repository.getString(R.string._success))) {
                        product.setStatus(repository.getString(R.string._status_completed));
                    } else {
                        product.setStatus(repository.getString(R.string._status_failed));
                    }

                    // The id is copied from the stored row with the same SKU, so deleteProduct
                    // targets that row rather than the newly mapped entity.
                    product.setId(repository.productDao.getProductBySku(product.getSku()).getId());
                    repository.productDao.deleteProduct(product);
                }
            } else {
                // A failed reply may omit itemResult. In that case no rows change and only the
                // current list is posted.
                c.d.b.r array = json.a.containsKey("itemResult") ? json.a("itemResult").b() : null;
                if (array != null) {
                    for (int i = 0; i < array.size(); i++) {
                        c.d.b.x order = array.get(i).c();
                        ProductEntity product = ProductEntityMapper.toProductEntity(order, orderId);
                        if (order.a(repository.getString(R.string._status)).e().equalsIgnoreCase(repository.getString(R.string._success))) {
                            product.setStatus(repository.getString(R.string._status_completed));
                        } else {
                            product.setStatus(repository.getString(R.string._status_failed));
                        }

                        // Items in a failed reply may lack a SKU or a price, so the item id
                        // becomes the lookup key and the price defaults to 0.0.
                        if (product.getSku() == null) product.setSku(product.getItemId());

                        if (Double.isNaN(product.getPrice())) product.setPrice(0.0);

                        product.setId(repository.productDao.getProductBySku(product.getSku()).getId());
                        repository.productDao.deleteProduct(product);
                    }
                }
            }

            // This is posted after either reply outcome, tagged as a get-products result.
            List<ProductEntity> products;
            products = repository.productDao.getProductsByStore(orderId);
            repository.resultLiveData.a(new Result.Success<>(products, repository.getString(R.string._type_get_products)));
        });
    }

    @Override
    public void onError(String message) {
        repository.resultLiveData.a(new Result.Error(message));
    }
}
