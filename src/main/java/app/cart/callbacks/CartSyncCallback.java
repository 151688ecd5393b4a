/*
 * Handles a cart sync reply on the repository's executor and reports the outcome to the
 * repository's resultLiveData. A successful reply first writes its start time, totals, discounts
 * and promo text to the private shared preferences file. It then writes each returned item over
 * the stored product with the same SKU. A failed reply still reconciles any items it carries. The
 * posted value is a final-refresh cart or pending warning, the store's product list, or an Error
 * built from a thrown exception's message.
 */
package app.cart.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.AppSession;
import app.common.ProductEntityMapper;
import app.api.ResponseListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;
import com.lantenor.blupay.blupayconsumer.model.Result;

import java.util.List;

/**
 * Handles a cart sync reply for one store. On success it stores totals, discounts and promo
 * messages in shared preferences before reconciling items. When finalRefresh is set, a successful
 * reply ends with either a pending-item warning or the final cart.
 */
public class CartSyncCallback implements ResponseListener {

    /**
     * Shared repository that supplies the executor, string resources, product DAO and the LiveData
     * that receives this callback's results.
     */
    public final AppRepository repository;
    public final String storeId;
    /**
     * When true, a successful reply ends in a final-refresh outcome instead of the plain product
     * list.
     */
    public final boolean finalRefresh;

    public CartSyncCallback(AppRepository repository, String storeId, boolean finalRefresh) {
        this.repository = repository;
        this.storeId = storeId;
        this.finalRefresh = finalRefresh;
    }

    @Override
    public void onSuccess(Object result) {
        JsonObject json = (JsonObject) result;
        // The work runs on the executor, so the DAO calls and synchronous commit() writes stay off
        // the thread that delivered the reply. For the same reason, results are sent with
        // postValue.
        repository.executor.execute(()->{
            try {
                // The reply status is matched against the success resource string ignoring case;
                // any other status goes to the else branch.
                if (json.get(repository.getString(R.string._status)).getAsString().equalsIgnoreCase(repository.getString(R.string._success))) {
                    // startTime is optional, but net_total and gross_total are read
                    // unconditionally, so a reply lacking either throws here and the catch posts
                    // an Error.
                    String startTime = (json.has("startTime"))?json.get("startTime").getAsString():null;
                    double netTotalVal = json.get("net_total").getAsDouble();
                    double grossTotalVal = json.get("gross_total").getAsDouble();

                    Context context = repository.application.getApplicationContext();
                    SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string._preference_name), Context.MODE_PRIVATE);

                    // Only the first start time is kept, and later replies leave a stored value
                    // alone. Putting a null startTime removes the key, so a later reply that
                    // carries one can still set it.
                    if (sharedPref.getString(context.getString(R.string._start_time), null) == null) {
                        sharedPref.edit().putString(context.getString(R.string._start_time), startTime).commit();
                    }

                    // Totals are stored as the text of the double, e.g. 12.5 becomes "12.5" and 10
                    // becomes "10.0".
                    String netTotal = String.valueOf(netTotalVal);
                    sharedPref.edit().putString(context.getString(R.string._net_total_key), netTotal).commit();

                    String grossTotal = String.valueOf(grossTotalVal);
                    sharedPref.edit().putString(context.getString(R.string._gross_total_key), grossTotal).commit();

                    if (json.has("discounts")) {
                        // The discounts value is saved as its raw JSON text, so readers of this
                        // key must parse it back.
                        String discounts = json.get("discounts").toString();
                        sharedPref.edit().putString(context.getString(R.string._final_discounts_key), discounts).commit();

                        JsonArray discountArray = json.get("discounts").getAsJsonArray();

                        for (int i = 0; i < discountArray.size(); i++) {
                            JsonObject discountObj = discountArray.get(i).getAsJsonObject();

                            if (discountObj.has("discAmount")) {
                                double discount = discountObj.get("discAmount").getAsDouble();
                                // Each discAmount found overwrites AppSession.totalSavings, so
                                // after the loop it holds the last one present.
                                AppSession.totalSavings = discount;
                            }
                        }
                    } else {
                        // Putting null removes the key, so discounts saved from an earlier reply
                        // do not linger when this reply has none.
                        sharedPref.edit().putString(context.getString(R.string._final_discounts_key), null).commit();
                    }

                    // Promo messages follow the same rule: raw JSON text when present, otherwise
                    // the key is removed.
                    String promoMessages = json.has("printPromo") ? json.get("printPromo").toString() : null;
                    sharedPref.edit().putString(context.getString(R.string._promo_msgs_key), promoMessages).commit();

                    JsonArray array = json.get("itemResult").getAsJsonArray();
                    for (int i = 0; i < array.size(); i++) {
                        JsonObject item = array.get(i).getAsJsonObject();
                        ProductEntity product = ProductEntityMapper.toProductEntity(item, storeId);
                        if (item.get(repository.getString(R.string._status)).getAsString().equalsIgnoreCase(repository.getString(R.string._success))) {
                            product.setStatus(repository.getString(R.string._status_completed));
                        } else {
                            product.setStatus(repository.getString(R.string._status_failed));
                        }

                        // The stored row with the same SKU supplies the id, so updateProduct
                        // overwrites that row with the mapped fields and new status.
                        product.setId(repository.productDao.getProductBySku(product.getSku()).getId());
                        repository.productDao.updateProduct(product);
                    }

                    // Only a successful response is checked for pending items on the final refresh
                    if (finalRefresh) {
                        // Any pending or failed product left for the store turns the final refresh
                        // into a warning error instead of a cart result.
                        if (repository.productDao.getPendingOrFailedByStore(storeId).size() > 0) {
                            repository.resultLiveData.postValue(new Result.Error(repository.getString(R.string._pending_item_warning)));
                            return;
                        }

                        // No pending or failed products remain, so the full store list is posted
                        // under the final-refresh type and the plain product-list post below is
                        // skipped.
                        List<ProductEntity> products = repository.productDao.getProductsByStore(storeId);
                        repository.resultLiveData.postValue(new Result.Success<>(products, repository.getString(R.string._type_final_refresh_cart)));
                        return;
                    }
                } else {
                    // A failed reply may still report per-item results. Without itemResult no
                    // product is touched, and the current list is posted unchanged.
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

                            // Items in a failed reply may lack a SKU or price. The item id is used
                            // as the SKU for the lookup, and a NaN price becomes 0.0 before the
                            // update.
                            if (product.getSku() == null) product.setSku(product.getItemId());

                            if (Double.isNaN(product.getPrice())) product.setPrice(0.0);

                            product.setId(repository.productDao.getProductBySku(product.getSku()).getId());
                            repository.productDao.updateProduct(product);
                        }
                    }
                }

                // Reached after a failed reply or a successful one without finalRefresh; both post
                // every product stored for the store under the get-products type.
                List<ProductEntity> products = repository.productDao.getProductsByStore(storeId);
                repository.resultLiveData.postValue(new Result.Success<>(products, repository.getString(R.string._type_get_products)));
            } catch (Exception e) {
                // Any exception from parsing, preferences or the DAO becomes an Error carrying its
                // message, which may be null.
                repository.resultLiveData.postValue(new Result.Error(e.getMessage()));
            }
        });
    }

    @Override
    public void onError(String message) {
        // Transport errors skip the executor and are posted directly as an Error.
        repository.resultLiveData.postValue(new Result.Error(message));
    }
}
