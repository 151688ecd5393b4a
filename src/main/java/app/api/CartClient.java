package app.api;

import com.google.gson.JsonObject;

import java.util.Objects;

public class CartClient {
    public ApiClient client;

    public CartClient(int connectTimeout, int readTimeout, boolean retryOnFailure, String baseUrl) {
        this.client = new ApiClient(connectTimeout, readTimeout, baseUrl, retryOnFailure);
    }

    /**
     * Only the listener is checked here. A null sId or cart is rejected by Retrofit when it
     * builds the request, not by this method.
     */
    public void refreshCart(String sId, String token, JsonObject cart, final ResponseListener<JsonObject> listener) {
        Objects.requireNonNull(listener, "ResponseListener should not be null");
        client.enqueueJson(client.getService().refreshCart(sId, token, cart), listener);
    }
}
