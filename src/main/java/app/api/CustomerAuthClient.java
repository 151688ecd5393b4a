/*
 * Wraps the four customer account endpoints: register, send OTP, validate OTP and reset password.
 * Each method checks both arguments for null, throwing NullPointerException before anything is
 * queued, then sends the call through ApiClient.enqueue.
 */
package app.api;

import com.lantenor.blupay.blupayconsumer.model.Request;
import com.lantenor.blupay.blupayconsumer.model.Response;

import java.util.Objects;

public class CustomerAuthClient {
    public ApiClient client;

    public CustomerAuthClient(int connectTimeout, int readTimeout, boolean retryOnFailure, String baseUrl) {
        this.client = new ApiClient(connectTimeout, readTimeout, baseUrl, retryOnFailure);
    }

    public void register(Request request, final ResponseListener<Response> listener) {
        Objects.requireNonNull(request, "Request shoud not  be null");
        Objects.requireNonNull(listener, "ResponseListener should not be null");
        // Unlike LoginClient, these calls go through ResponseCallback, so any Authorization header
        // in the reply is not copied into the body.
        client.enqueue(client.getService().register(request), listener);
    }

    public void sendOtp(Request request, final ResponseListener<Response> listener) {
        Objects.requireNonNull(request, "Request shoud not  be null");
        Objects.requireNonNull(listener, "ResponseListener should not be null");
        // Once queued, failures never reach the caller as exceptions. They arrive as onError text
        // on the listener.
        client.enqueue(client.getService().sendOtp(request), listener);
    }

    public void resetPassword(Request request, final ResponseListener<Response> listener) {
        Objects.requireNonNull(request, "Request shoud not  be null");
        Objects.requireNonNull(listener, "ResponseListener should not be null");
        client.enqueue(client.getService().resetPassword(request), listener);
    }

    public void validateOtp(Request request, ResponseListener<Response> listener) {
        Objects.requireNonNull(request, "Request shoud not  be null");
        Objects.requireNonNull(listener, "ResponseListener should not be null");
        client.enqueue(client.getService().validateOtp(request), listener);
    }
}
