package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.api.ApiConfig;
import app.api.BillPageClient;
import app.cart.callbacks.AppRepository;
import app.cart.callbacks.CustomerBillsCallback;
import app.common.AppUtils;

import com.lantenor.blupay.blupayconsumer.AppData;
import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.Result;

/**
 * Offers a single network call, a bills page request, whose outcome arrives through the shared
 * result LiveData.
 */
public class AuthViewModel extends AndroidViewModel {


    public AppRepository repository;
    public LiveData<Result> result;

    public AuthViewModel(Application application) {
        super(application);
        repository = ((AppData) application).getRepository();
        result = repository.resultLiveData;
    }


    /**
     * When offline, no request is sent, and only the no-network error is posted.
     */
    public void fetchBills(String pageId, String token) {
        if (AppUtils.isNetworkConnected(repository.application)) {
            ApiConfig api = repository.apiClient;
            // The client is created on first use
            if (api.billPageClient == null) {
                // Stored back on the shared ApiConfig, so the client is built only once across
                // callers.
                api.billPageClient = new BillPageClient(api.connectTimeout, api.readTimeout, api.retryOnConnectionFailure, api.baseUrl);
            }
            api.billPageClient.getBills(pageId, token, new CustomerBillsCallback(repository));
        } else {
            repository.resultLiveData.postValue(new Result.Error(repository.getString(R.string._no_network_connectivity)));
        }
    }


    public LiveData<Result> getResult() {
        return result;
    }


}
