/*
 * Turns a store verification reply into a Result posted on the repository's live data. Success
 * carries the response and a type string, and failure carries the error message.
 */
package app.cart.callbacks;

import app.api.ResponseListener;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.Response;
import com.lantenor.blupay.blupayconsumer.model.Result;

public class StoreVerifyCallback implements ResponseListener {

    public final AppRepository repository;

    public StoreVerifyCallback(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast throws ClassCastException if the listener is handed anything other than a
        // Response.
        Response receivedResponse = (Response) response;
        repository.resultLiveData.postValue(new Result.Success(receivedResponse,
                repository.getString(R.string._type_store_verify)));
    }

    @Override
    public void onError(String errorMessage) {
        repository.resultLiveData.postValue(new Result.Error(errorMessage));
    }
}
