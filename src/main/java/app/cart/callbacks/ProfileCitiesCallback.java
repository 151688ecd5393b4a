/*
 * Posts a profile cities reply to the repository's shared LiveData under the profile-cities tag,
 * or posts the error message as Result.Error.
 */
package app.cart.callbacks;

import app.api.ResponseListener;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.Result;
import com.lantenor.blupay.blupayconsumer.model.response.ProfileCitiesResponse;

public class ProfileCitiesCallback implements ResponseListener {

    public final AppRepository repository;

    public ProfileCitiesCallback(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(Object result) {

        // The listener must pass a ProfileCitiesResponse; any other type throws ClassCastException
        // here.
        ProfileCitiesResponse response = (ProfileCitiesResponse) result;
        repository.resultLiveData.postValue(new Result.Success(response,  repository.getString(R.string._type_get_profile_cities)));

    }

    @Override
    public void onError(String message) {
        repository.resultLiveData.postValue(new Result.Error(message));
    }
}
