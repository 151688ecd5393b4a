/*
 * Posts an OTP validation reply to the repository's shared LiveData under the validate-OTP tag, or
 * posts the error message as Result.Error.
 */
package app.cart.callbacks;

import app.api.ResponseListener;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.Response;
import com.lantenor.blupay.blupayconsumer.model.Result;

public class OtpCallback implements ResponseListener {

    public final AppRepository repository;

    public OtpCallback(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(Object result) {
        // The listener must pass a Response; any other type throws ClassCastException here.
        Response response = (Response) result;
        repository.resultLiveData.postValue(new Result.Success(response,  repository.getString(R.string._type_validate_otp)));
    }

    @Override
    public void onError(String message) {
        repository.resultLiveData.postValue(new Result.Error(message));
    }
}
