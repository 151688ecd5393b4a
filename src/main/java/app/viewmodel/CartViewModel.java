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

/**
 * Cart operations run as lambdas on repository.executor rather than on the calling thread. Network
 * calls are gated by a connectivity check first.
 */
public class CartViewModel extends AndroidViewModel {


    public AppRepository repository;
    public LiveData<Result> result;

    public CartViewModel(Application application) {
        super(application);
        repository = ((AppData) application).getAppComponent();
        result = repository.resultLiveData;
    }


    /**
     * The calling thread returns at once. Any outcome has to be observed through repository state,
     * not a return value.
     */
    public void refreshCart(String cartId) {
        repository.executor.execute(() -> repository.clearCart(cartId));
    }

    public void applyCoupon(String couponCode, String token) {
        repository.executor.execute(() -> repository.deleteProduct(couponCode, token));
    }

    public void addProductSimple(ProductEntity orderProductEntity, String customerId) {
        repository.executor.execute(() -> repository.updateProduct(orderProductEntity, customerId));
    }

    public LiveData<Result> getResult() {
        return result;
    }


    public void addProduct(ProductEntity cartEntity, String customerId, int noOfEntries, int numberOfProducts, int promoPoints, String productId) {
        // Arguments are reordered for the repository: productId moves to second place, ahead of
        // customerId.
        repository.executor.execute(() -> repository.addProduct(cartEntity, productId, customerId, noOfEntries, numberOfProducts, promoPoints));
    }

    public void removeProduct(String tokenId) {
        repository.executor.execute(() -> repository.loadTotalPrice(tokenId));
    }

    public void deleteProduct(String tokenId) {
        repository.executor.execute(() -> repository.loadTotalQty(tokenId));
    }

    public void fetchProducts(String customerId) {
        repository.executor.execute(() -> repository.loadProducts(customerId));
    }

    public void updateProduct(String customerId, int qty, String id, int parentPoints, int promoPoints, boolean stdPromo) {
        // promoPoints is accepted here but not passed on. The repository receives id, qty,
        // parentPoints, customerId and stdPromo in that order.
        repository.executor.execute(() -> repository.syncCart(id, qty, parentPoints, customerId, stdPromo));
    }

    /**
     * Unlike the cart methods above, this runs on the caller's thread and reports only through the
     * shared result.
     */
    public void checkStatus(String customerID, String phone) {
        if (AppUtils.isNetworkConnected(repository.application)) {
            ApiConfig api = repository.apiClient;
            // The client is created on first use
            if (api.storeClient == null) {
                // Stored back on the shared ApiConfig, so every later call reuses this one
                // StoreClient.
                api.storeClient = new StoreClient(api.connectTimeout, api.readTimeout, api.retryOnConnectionFailure, api.baseUrl);
            }
            api.storeClient.getStoreInfo(customerID, phone, new StoreVerifyCallback(repository));
        } else {
            repository.resultLiveData.postValue(new Result.Error(repository.getString(R.string._no_network_connectivity)));
        }
    }

    public void updateQuantity(int scnSeq, String scanType, String productId) {
        // Argument order differs from the method signature: scanType comes before scnSeq in the
        // repository call.
        repository.executor.execute(() -> repository.placeOrder(scanType, scnSeq, productId));
    }

    public void submitFeedback(CustomerFeedback feedback, String orderCode) {
        if (AppUtils.isNetworkConnected(repository.application)) {
            // The order code is passed first, ahead of the feedback body.
            repository.apiClient.getOrderFeedbackClient().sendFeedback(orderCode, feedback, new FeedbackCallback(repository));
        } else {
            repository.resultLiveData.postValue(new Result.Error(repository.getString(R.string._no_network_connectivity)));
        }
    }
}
