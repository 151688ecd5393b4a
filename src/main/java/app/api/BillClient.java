/*
 * Adds a bill-specific enqueue to ApiClient so bill pages reach a typed listener through
 * BillCallback, reusing the inherited Retrofit and error-text mapping.
 */
package app.api;

import com.lantenor.blupay.blupayconsumer.model.bills.CustomerBillResponse;

import retrofit2.Call;

public class BillClient extends ApiClient {
    public BillClient(int connectTimeout, int readTimeout, String baseUrl, boolean retryOnFailure) {
        super(connectTimeout, readTimeout, baseUrl, retryOnFailure);
    }

    public void enqueueBills(Call<CustomerBillResponse> call, ResponseListener<CustomerBillResponse> listener) {
        call.enqueue(new BillCallback(this, listener));
    }
}
