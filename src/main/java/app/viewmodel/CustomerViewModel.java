/*
 * Fetches and updates the customer profile and loads the state and city lists for it, each through
 * the profile client from the shared ApiConfig. Every method checks connectivity first. When
 * online, it sends the request with a callback built on the repository. When offline, it posts the
 * no-network error to the repository's resultLiveData, which getResult exposes.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.cart.callbacks.AppRepository;
import app.cart.callbacks.ProfileCallback;
import app.cart.callbacks.ProfileStatesCallback;
import app.cart.callbacks.ProfileCitiesCallback;
import app.cart.callbacks.ProfileUpdateCallback;
import app.common.AppUtils;

import com.lantenor.blupay.blupayconsumer.AppData;
import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.CustomerProfile;
import com.lantenor.blupay.blupayconsumer.model.Result;

public class CustomerViewModel extends AndroidViewModel {


    public AppRepository repository;
    public LiveData<Result> result;

    /**
     * Requires the application to be an AppData; the result field is the repository's own
     * LiveData, not a copy.
     */
    public CustomerViewModel(Application application) {
        super(application);
        repository = ((AppData) application).getRepository();
        result = repository.resultLiveData;
    }

    public void fetchProfile(String token) {
        if (AppUtils.isNetworkConnected(repository.application)) {
            // The profile client is obtained from ApiConfig on each call rather than created here.
            repository.apiClient.getProfileClient().getProfile(token, new ProfileCallback(repository));
        } else {
            repository.resultLiveData.postValue(new Result.Error(repository.getString(R.string._no_network_connectivity)));
        }
    }

    public LiveData<Result> getResult() {
        return result;
    }

    public void fetchStates(String token) {
        if (AppUtils.isNetworkConnected(repository.application)) {
            // Takes only the token, unlike fetchCities, which also needs a state code.
            repository.apiClient.getProfileClient().getStates(token, new ProfileStatesCallback(repository));
        } else {
            repository.resultLiveData.postValue(new Result.Error(repository.getString(R.string._no_network_connectivity)));
        }
    }

    public void fetchCities(String stateCode, String token) {
        if (AppUtils.isNetworkConnected(repository.application)) {
            // The state code comes before the token here. updateCustomerProfile passes the token first,
            // so the client methods take these arguments in different orders.
            repository.apiClient.getProfileClient().getCities(stateCode, token, new ProfileCitiesCallback(repository));
        } else {
            repository.resultLiveData.postValue(new Result.Error(repository.getString(R.string._no_network_connectivity)));
        }
    }

    public void updateCustomerProfile(CustomerProfile customerProfile, String token) {
        if (AppUtils.isNetworkConnected(repository.application)) {
            // The whole CustomerProfile object is sent as the update body, with the token ahead of
            // it.
            repository.apiClient.getProfileClient().updateProfile(token, customerProfile, new ProfileUpdateCallback(repository));
        } else {
            // Nothing is queued for later, so the caller must retry once connectivity returns.
            repository.resultLiveData.postValue(new Result.Error(repository.getString(R.string._no_network_connectivity)));
        }
    }
}
