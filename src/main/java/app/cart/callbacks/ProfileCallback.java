/*
 * Posts a customer profile reply to the repository's shared LiveData under the get-profile tag, or
 * posts the error message as Result.Error.
 */
package app.cart.callbacks;

import app.api.ResponseListener;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.CustomerProfileResponse;
import com.lantenor.blupay.blupayconsumer.model.Result;

public class ProfileCallback implements ResponseListener {

    public final AppRepository repository;

    public ProfileCallback(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(Object result) {
        // The listener must pass a CustomerProfileResponse; any other type throws
        // ClassCastException here.
        CustomerProfileResponse response = (CustomerProfileResponse) result;
        repository.resultLiveData.postValue(new Result.Success(response, repository.getString(R.string._type_get_profile)));
    }

    @Override
    public void onError(String message) {
        repository.resultLiveData.postValue(new Result.Error(message));
    }
}
