/*
 * Forwards a reply to the repository's shared LiveData as an untagged Result.Success, or forwards
 * its message as Result.Error.
 */
package app.cart.callbacks;

import app.api.ResponseListener;

import com.lantenor.blupay.blupayconsumer.model.Response;
import com.lantenor.blupay.blupayconsumer.model.Result;

public class GenericCallback implements ResponseListener {

    public final AppRepository repository;

    public GenericCallback(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(Object result) {
        Response response = (Response) result;
        // Posted without a type tag, so the Success carries only the Response.
        repository.resultLiveData.postValue(new Result.Success(response));
    }

    @Override
    public void onError(String message) {
        repository.resultLiveData.postValue(new Result.Error(message));
    }
}
