/*
 * Reconciles a product sync reply with the stored products on the repository's executor, then
 * posts the store's product list. Both successful and failed replies update items from itemResult,
 * and each item is marked completed or failed by its own status. Only the failed path fills a
 * missing SKU from the item id and replaces a NaN price with 0.0. No totals or preferences are
 * touched.
 */
package app.cart.callbacks;

import android.util.Log;

import app.common.ProductEntityMapper;
import app.api.ResponseListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;
import com.lantenor.blupay.blupayconsumer.model.Result;

import java.util.List;

/**
 * Handles a product sync reply for one store. Each returned item is marked completed or failed and
 * passed to the DAO's updateProduct, and then the store's products are posted.
 */
public class ProductSyncCallback implements ResponseListener {

    public final AppRepository repository;
    public final String storeId;

    public ProductSyncCallback(AppRepository repository, String storeId) {
        this.repository = repository;
        this.storeId = storeId;
    }

    @Override
    public void onSuccess(Object result) {
        JsonObject json = (JsonObject) result;
        // Running on the executor keeps the DAO calls off the delivering thread, which is why the
        // result goes out through postValue.
        repository.executor.execute(()-> {
            // The whole reply is logged at error level under the tag "Debug ".
            Log.e("Debug ",""+json);

            // On a successful reply itemResult is read without a presence check, unlike the failed
            // branch below.
            if (json.get(repository.getString(R.string._status)).getAsString().equalsIgnoreCase(repository.getString(R.string._success))) {
                JsonArray array = json.get("itemResult").getAsJsonArray();
                for (int i = 0; i < array.size(); i++) {
                    JsonObject item = array.get(i).getAsJsonObject();
                    ProductEntity product = ProductEntityMapper.toProductEntity(item, storeId);
                    if (item.get(repository.getString(R.string._status)).getAsString().equalsIgnoreCase(repository.getString(R.string._success))) {
                        product.setStatus(repository.getString(R.string._status_completed));
                    } else {
                        product.setStatus(repository.getString(R.string._status_failed));
                    }

                    // The id is copied from the stored row with the same SKU, so updateProduct
                    // targets that row rather than the newly mapped entity.
                    product.setId(repository.productDao.getProductBySku(product.getSku()).getId());
                    repository.productDao.updateProduct(product);
                }
            } else {
                // A failed reply may omit itemResult. In that case nothing is updated and the
                // stored list is posted as it is.
                JsonArray array = json.has("itemResult") ? json.get("itemResult").getAsJsonArray() : null;
                if (array != null) {
                    for (int i = 0; i < array.size(); i++) {
                        JsonObject item = array.get(i).getAsJsonObject();
                        ProductEntity product = ProductEntityMapper.toProductEntity(item, storeId);
                        if (item.get(repository.getString(R.string._status)).getAsString().equalsIgnoreCase(repository.getString(R.string._success))) {
                            product.setStatus(repository.getString(R.string._status_completed));
                        } else {
                            product.setStatus(repository.getString(R.string._status_failed));
                        }

                        // Failed items may lack a SKU or price, so the item id serves as the SKU
                        // for the lookup and a NaN price is stored as 0.0.
                        if (product.getSku() == null) product.setSku(product.getItemId());

                        if (Double.isNaN(product.getPrice())) product.setPrice(0.0);

                        product.setId(repository.productDao.getProductBySku(product.getSku()).getId());
                        repository.productDao.updateProduct(product);
                    }
                }
            }

            // Both branches end here, posting every product stored for the store under the
            // get-products type.
            List<ProductEntity> products = repository.productDao.getProductsByStore(storeId);
            repository.resultLiveData.postValue(new Result.Success<>(products, repository.getString(R.string._type_get_products)));
        });
    }

    @Override
    public void onError(String message) {
        // Transport errors are posted directly as an Error without touching the DAO.
        repository.resultLiveData.postValue(new Result.Error(message));
    }
}
