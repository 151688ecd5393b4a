/*
 * Fetches store info for one store id using its own ApiClient. Only the listener is null-checked.
 */
package app.api;

import com.lantenor.blupay.blupayconsumer.model.Response;

import java.util.Objects;

public class StoreClient {
    public ApiClient client;

    public StoreClient(int connectTimeout, int readTimeout, boolean retryOnFailure, String baseUrl) {
        this.client = new ApiClient(connectTimeout, readTimeout, baseUrl, retryOnFailure);
    }

    public void getStoreInfo(String storeId, String token, final ResponseListener<Response> listener) {
        Objects.requireNonNull(listener, "ResponseListener should not be null");
        // Replies arrive as the shared Response model through ResponseCallback, with no token
        // handling.
        client.enqueue(client.getService().getStoreInfo(storeId, token), listener);
    }
}
