/*
 * Exposes cart operations for one store to the UI on top of the application's shared
 * AppRepository. Database work is handed to the repository's executor, so those methods return at
 * once. Store verification and feedback call network clients directly after a connectivity check.
 * Outcomes and offline errors alike are posted to the repository's resultLiveData, which getResult
 * exposes and which the other view models here also read.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.api.ApiConfig;
import app.api.StoreClient;
import app.cart.callbacks.AppRepository;
import app.cart.callbacks.FeedbackCallback;
import app.cart.callbacks.StoreVerifyCallback;
import app.common.AppUtils;

import com.lantenor.blupay.blupayconsumer.AppData;
import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;
import com.lantenor.blupay.blupayconsumer.model.CustomerFeedback;
import com.lantenor.blupay.blupayconsumer.model.Result;

public class CartViewModel extends AndroidViewModel {


    public AppRepository repository;
    public LiveData<Result> result;

    /**
     * The application must be an AppData, or the cast throws ClassCastException.
     */
    public CartViewModel(Application application) {
        super(application);
        repository = ((AppData) application).getRepository();
        result = repository.resultLiveData;
    }


    public void clearCart(String storeId) {
        // This runs on the executor, so callers must not expect the cart to be empty when this
        // method returns.
        repository.executor.execute(() -> repository.clearCart(storeId));
    }

    /**
     * The product is identified by its SKU within the given store.
     */
    public void deleteProduct(String sku, String storeId) {
        repository.executor.execute(() -> repository.deleteProduct(sku, storeId));
    }

    public void updateProduct(ProductEntity product, String storeId) {
        repository.executor.execute(() -> repository.updateProduct(product, storeId));
    }

    public LiveData<Result> getResult() {
        return result;
    }


    public void addProduct(ProductEntity product, String token, int userId, int deviceId, int organizationId, String storeId) {
        // Arguments are reordered for the repository: storeId moves to second place, ahead of
        // token.
        repository.executor.execute(() -> repository.addProduct(product, storeId, token, userId, deviceId, organizationId));
    }

    /**
     * Returns nothing; the repository call runs later on the executor thread.
     */
    public void loadTotalPrice(String storeId) {
        repository.executor.execute(() -> repository.loadTotalPrice(storeId));
    }

    /**
     * Same pattern as loadTotalPrice, applied to the quantity total.
     */
    public void loadTotalQty(String storeId) {
        repository.executor.execute(() -> repository.loadTotalQty(storeId));
    }

    /**
     * Calls the repository's loadProducts; the method name differs between the two layers.
     */
    public void fetchProducts(String storeId) {
        repository.executor.execute(() -> repository.loadProducts(storeId));
    }

    public void syncCart(String token, int userId, String storeId, int deviceId, int organizationId, boolean finalRefresh) {
        // organizationId is accepted here but not passed on. The repository receives storeId,
        // userId, deviceId, token and finalRefresh in that order.
        repository.executor.execute(() -> repository.syncCart(storeId, userId, deviceId, token, finalRefresh));
    }

    public void verifyStore(String storeId, String token) {
        if (AppUtils.isNetworkConnected(repository.application)) {
            ApiConfig api = repository.apiClient;
            // The client is created on first use
            if (api.storeClient == null) {
                // Built from the timeouts, retry flag and base URL held in ApiConfig, then kept
                // there for later calls.
                api.storeClient = new StoreClient(api.connectTimeout, api.readTimeout, api.retryOnConnectionFailure, api.baseUrl);
            }
            // The callback receives the repository, the same one whose resultLiveData getResult
            // exposes.
            api.storeClient.getStoreInfo(storeId, token, new StoreVerifyCallback(repository));
        } else {
            // postValue lets this error be set from any thread, and no request is made.
            repository.resultLiveData.postValue(new Result.Error(repository.getString(R.string._no_network_connectivity)));
        }
    }

    public void placeOrder(int organizationId, String storeId, String token) {
        // Argument order differs from the method signature: storeId comes before organizationId in
        // the repository call.
        repository.executor.execute(() -> repository.placeOrder(storeId, organizationId, token));
    }

    public void submitFeedback(CustomerFeedback feedback, String token) {
        if (AppUtils.isNetworkConnected(repository.application)) {
            // The token is passed first, ahead of the feedback body.
            repository.apiClient.getOrderFeedbackClient().sendFeedback(token, feedback, new FeedbackCallback(repository));
        } else {
            repository.resultLiveData.postValue(new Result.Error(repository.getString(R.string._no_network_connectivity)));
        }
    }
}
