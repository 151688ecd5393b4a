/*
 * Drives the sign-in flow: login, registration, OTP sending and validation, and password reset.
 * Every method except register checks connectivity first. When online, it calls an API client with
 * a callback built on the shared AppRepository. When offline, it posts the no-network error to the
 * repository's resultLiveData. register hands the request straight to the repository, and
 * getResult exposes that same LiveData.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.api.ApiConfig;
import app.api.LoginClient;
import app.cart.callbacks.AppRepository;
import app.cart.callbacks.LoginCallback;
import app.cart.callbacks.GenericCallback;
import app.cart.callbacks.PlainResponseCallback;
import app.cart.callbacks.OtpCallback;
import app.common.AppUtils;

import com.lantenor.blupay.blupayconsumer.AppData;
import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.Request;
import com.lantenor.blupay.blupayconsumer.model.Result;

public class TransactionViewModel extends AndroidViewModel {


    public AppRepository repository;
    public LiveData<Result> result;

    public TransactionViewModel(Application application) {
        super(application);
        // Requires an AppData application; the result LiveData is shared with the other view
        // models that read the same repository.
        repository = ((AppData) application).getRepository();
        result = repository.resultLiveData;
    }


    public LiveData<Result> getResult() {
        return result;
    }

    public void login(Request request) {
        if (AppUtils.isNetworkConnected(repository.application)) {
            ApiConfig api = repository.apiClient;
            // The client is created on first use
            if (api.loginClient == null) {
                // Created once with the ApiConfig timeouts, retry flag and base URL, then reused
                // by later logins.
                api.loginClient = new LoginClient(api.connectTimeout, api.readTimeout, api.retryOnConnectionFailure, api.baseUrl);
            }
            // The request is passed through unchanged, and LoginCallback receives the repository.
            api.loginClient.login(request, new LoginCallback(repository));
        } else {
            repository.resultLiveData.postValue(new Result.Error(repository.getString(R.string._no_network_connectivity)));
        }
    }

    public void register(Request request) {
        // There is no connectivity check here, so any offline handling is left to the repository.
        repository.register(request);
    }

    /**
     * sendOtp, resetPassword and validateOtp each pass a different callback type, and each callback posts into
     * the same repository result.
     */
    public void sendOtp(Request request) {
        if (AppUtils.isNetworkConnected(repository.application)) {
            // Uses the same Request type as login; the auth client is fetched from ApiConfig on
            // each call.
            repository.apiClient.getAuthClient().sendOtp(request, new GenericCallback(repository));
        } else {
            repository.resultLiveData.postValue(new Result.Error(repository.getString(R.string._no_network_connectivity)));
        }
    }

    public void resetPassword(Request request) {
        if (AppUtils.isNetworkConnected(repository.application)) {
            repository.apiClient.getAuthClient().resetPassword(request, new PlainResponseCallback(repository));
        } else {
            repository.resultLiveData.postValue(new Result.Error(repository.getString(R.string._no_network_connectivity)));
        }
    }

    public void validateOtp(Request request) {
        if (AppUtils.isNetworkConnected(repository.application)) {
            repository.apiClient.getAuthClient().validateOtp(request, new OtpCallback(repository));
        } else {
            repository.resultLiveData.postValue(new Result.Error(repository.getString(R.string._no_network_connectivity)));
        }
    }

}
