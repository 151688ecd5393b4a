/*
 * Posts a customer bills reply to the repository's shared LiveData under the customer bills tag,
 * or posts the error message as Result.Error.
 */
package app.cart.callbacks;

import app.api.ResponseListener;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.Result;
import com.lantenor.blupay.blupayconsumer.model.bills.CustomerBillResponse;

public class CustomerBillsCallback implements ResponseListener {

    public final AppRepository repository;

    public CustomerBillsCallback(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(Object result) {

        // The listener must pass a CustomerBillResponse; any other type throws ClassCastException
        // here.
        CustomerBillResponse response = (CustomerBillResponse) result;
        repository.resultLiveData.postValue(new Result.Success(response, repository.getString(R.string._type_get_customer_bills)));

    }

    @Override
    public void onError(String message) {
        repository.resultLiveData.postValue(new Result.Error(message));
    }
}
