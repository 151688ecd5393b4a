/*
 * Turns a place-order reply into a result on the repository's resultLiveData, posting the order id
 * on success and an error message otherwise, without using the executor.
 */
package app.cart.callbacks;

import app.api.ResponseListener;

import com.google.gson.JsonObject;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.Result;

public class PlaceOrderCallback implements ResponseListener {

    public final AppRepository repository;

    public PlaceOrderCallback(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(Object result) {
        JsonObject response = (JsonObject) result;

        // The status is read from the literal "status" key and compared ignoring case. order_id is
        // read only on success, and a failed reply without status_message falls back to the
        // generic failure resource text.
        if (response.get("status").getAsString().equalsIgnoreCase(repository.getString(R.string._success))) {
            repository.resultLiveData.postValue(new Result.Success<>(response.get("order_id").getAsString(), repository.getString(R.string._type_place_order_qr)));
        } else {
            repository.resultLiveData.postValue(new Result.Error(response.has("status_message") ? response.get("status_message").getAsString() : repository.getString(R.string._place_order_failed_msg)));
        }
    }

    @Override
    public void onError(String message) {
        repository.resultLiveData.postValue(new Result.Error(message));
    }
}
