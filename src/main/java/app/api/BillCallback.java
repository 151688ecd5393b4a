/*
 * Turns the outcome of a bill-page call into exactly one listener call. A 2xx reply passes its
 * parsed body to onSuccess, and anything else becomes an error text built by the owning
 * BillClient.
 */
package app.api;

import com.lantenor.blupay.blupayconsumer.model.bills.CustomerBillResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillCallback implements Callback<CustomerBillResponse> {
    public final BillClient client;
    public final ResponseListener<CustomerBillResponse> listener;

    public BillCallback(BillClient client, ResponseListener<CustomerBillResponse> listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<CustomerBillResponse> call, Response<CustomerBillResponse> response) {
        if (!response.isSuccessful()) {
            // A 404 gives "Error Code: 404 -  Resource Not Found- The requested method is not
            // available". An unmapped code such as 403 falls back to the raw reason phrase.
            listener.onError("Error Code: " + response.raw().code() + " -  " + client.getErrorMessage(response.raw().code(), response.raw().message()));
        } else {
            listener.onSuccess(response.body());
        }
    }

    @Override
    public void onFailure(Call<CustomerBillResponse> call, Throwable t) {
        listener.onError(t.toString());
    }
}
