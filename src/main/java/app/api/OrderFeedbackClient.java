/*
 * Sends orders and feedback with a caller-supplied Authorization value. Each method checks its
 * payload and listener for null, throwing NullPointerException before anything is queued.
 */
package app.api;

import com.google.gson.JsonObject;

import com.lantenor.blupay.blupayconsumer.model.CustomerFeedback;
import com.lantenor.blupay.blupayconsumer.model.Response;

import java.util.Objects;

/**
 * Owns its own ApiClient. placeOrder returns the reply as JsonObject through JsonCallback, while
 * sendFeedback uses ResponseCallback.
 */
public class OrderFeedbackClient {
    public ApiClient client;

    public OrderFeedbackClient(int connectTimeout, int readTimeout, boolean retryOnFailure, String baseUrl) {
        this.client = new ApiClient(connectTimeout, readTimeout, baseUrl, retryOnFailure);
    }

    /**
     * The token is not checked. The order JsonObject is sent as-is, and the reply comes back
     * unparsed as a JsonObject.
     */
    public void placeOrder(String token, JsonObject order, final ResponseListener<JsonObject> listener) {
        Objects.requireNonNull(order, "Request shoud not  be null");
        Objects.requireNonNull(listener, "ResponseListener should not be null");
        client.enqueueJson(client.getService().placeOrder(token, order), listener);
    }

    /**
     * Feedback goes through ApiClient.enqueue, so no token is read from the response headers.
     */
    public void sendFeedback(String token, CustomerFeedback customerFeedback, final ResponseListener<Response> listener) {
        Objects.requireNonNull(customerFeedback, "Request shoud not  be null");
        Objects.requireNonNull(listener, "ResponseListener should not be null");
        client.enqueue(client.getService().sendFeedback(token, customerFeedback), listener);
    }
}
