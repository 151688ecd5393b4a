/*
 * Forwards a login reply to the repository's resultLiveData: the Response is posted as a success
 * tagged with the login type, and an error message is posted as an Error.
 */
package app.cart.callbacks;

import app.api.ResponseListener;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.Response;
import com.lantenor.blupay.blupayconsumer.model.Result;

public class LoginCallback implements ResponseListener {

    public final AppRepository repository;

    public LoginCallback(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(Object result) {
        Response response = (Response) result;
        repository.resultLiveData.postValue(new Result.Success<>(response, repository.getString(R.string._type_login)));
    }

    @Override
    public void onError(String message) {
        repository.resultLiveData.postValue(new Result.Error(message));
    }
}
