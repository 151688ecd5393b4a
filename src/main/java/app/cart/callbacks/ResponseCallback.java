/*
 * Handles the reply to AppRepository.register: it logs the Response at error level and posts it
 * untagged, or it posts the error message.
 */
package app.cart.callbacks;

import android.util.Log;

import app.api.ResponseListener;

import com.lantenor.blupay.blupayconsumer.model.Response;
import com.lantenor.blupay.blupayconsumer.model.Result;

public class ResponseCallback implements ResponseListener {

    public final AppRepository repository;

    public ResponseCallback(AppRepository repository) {
        this.repository = repository;
    }


    @Override
    public void onSuccess(Object result) {
        // The listener must pass a Response; any other type throws ClassCastException before
        // anything is logged.
        Response response = (Response) result;
        Log.e("Res ", "" + response);
        repository.resultLiveData.postValue(new Result.Success(response));
    }

    @Override
    public void onError(String message) {
        repository.resultLiveData.postValue(new Result.Error(message));
    }
}
