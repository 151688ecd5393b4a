/*
 * Builds one BillClient from the given settings and queues a bill page request for the caller's
 * listener.
 */
package app.api;

import com.lantenor.blupay.blupayconsumer.model.bills.CustomerBillResponse;

import java.util.Objects;

public class BillPageClient {
    public BillClient client;

    public BillPageClient(int connectTimeout, int readTimeout, boolean retryOnFailure, String baseUrl) {
        this.client = new BillClient(connectTimeout, readTimeout, baseUrl, retryOnFailure);
    }

    public void getBills(String pageId, String token, final ResponseListener<CustomerBillResponse> listener) {
        Objects.requireNonNull(listener, "ResponseListener should not be null");
        // The argument order differs: this method takes pageId then token, but ApiService.getBills
        // takes token then pageId.
        client.enqueueBills(client.getRetrofit().create(ApiService.class).getBills(token, pageId), listener);
    }
}
