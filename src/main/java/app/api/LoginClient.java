/*
 * Logs a customer in through its own ApiClient, checking the request and listener for null before
 * queueing.
 */
package app.api;

import com.lantenor.blupay.blupayconsumer.model.Request;
import com.lantenor.blupay.blupayconsumer.model.Response;

import java.util.Objects;

public class LoginClient {
    public ApiClient client;

    public LoginClient(int connectTimeout, int readTimeout, boolean retryOnFailure, String baseUrl) {
        this.client = new ApiClient(connectTimeout, readTimeout, baseUrl, retryOnFailure);
    }

    public void login(Request request, final ResponseListener<Response> listener) {
        Objects.requireNonNull(request, "Request shoud not  be null");
        Objects.requireNonNull(listener, "ResponseListener should not be null");
        // enqueueWithToken is used so that TokenResponseCallback copies the Authorization reply
        // header into the Response body.
        client.enqueueWithToken(client.getService().login(request), listener);
    }
}
