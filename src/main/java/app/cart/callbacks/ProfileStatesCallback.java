/*
 * Posts a profile states reply to the repository's shared LiveData under the profile-states tag,
 * or posts the error message as Result.Error.
 */
package app.cart.callbacks;

import app.api.ResponseListener;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.Result;
import com.lantenor.blupay.blupayconsumer.model.response.ProfileStatesResponse;

public class ProfileStatesCallback implements ResponseListener {

    public final AppRepository repository;

    public ProfileStatesCallback(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(Object result) {

        // The listener must pass a ProfileStatesResponse; any other type throws ClassCastException
        // here.
        ProfileStatesResponse response = (ProfileStatesResponse) result;
        repository.resultLiveData.postValue(new Result.Success(response,  repository.getString(R.string._type_get_profile_states) ));

    }

    @Override
    public void onError(String message) {
        repository.resultLiveData.postValue(new Result.Error(message));
    }
}
