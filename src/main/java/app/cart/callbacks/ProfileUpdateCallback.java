/*
 * Posts a profile update reply to the repository's shared LiveData under the profile-update tag,
 * or posts the error message as Result.Error.
 */
package app.cart.callbacks;

import app.api.ResponseListener;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.GenericResponse;
import com.lantenor.blupay.blupayconsumer.model.Result;

public class ProfileUpdateCallback implements ResponseListener {

    public final AppRepository repository;

    public ProfileUpdateCallback(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(Object result) {
        // The listener must pass a GenericResponse; any other type throws ClassCastException here.
        GenericResponse response = (GenericResponse) result;
        repository.resultLiveData.postValue(new Result.Success(response, repository.getString(R.string._type_get_profile_update)));
    }

    @Override
    public void onError(String message) {
        repository.resultLiveData.postValue(new Result.Error(message));
    }
}
