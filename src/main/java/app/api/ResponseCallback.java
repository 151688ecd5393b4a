/*
 * Generic callback for calls typed with the shared Response model, used by ApiClient.enqueue for
 * feedback, store info and the customer auth endpoints.
 */
package app.api;

import com.lantenor.blupay.blupayconsumer.model.Response;

import retrofit2.Call;
import retrofit2.Callback;

public class ResponseCallback implements Callback<Response> {
    public final ApiClient client;
    public final ResponseListener<Response> listener;

    public ResponseCallback(ApiClient client, ResponseListener<Response> listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
        if (!response.isSuccessful()) {
            listener.onError("Error Code: " + response.raw().code() + " -  " + client.getErrorMessage(response.raw().code(), response.raw().message()));
        } else {
            listener.onSuccess(response.body());
        }
    }

    @Override
    public void onFailure(Call<Response> call, Throwable t) {
        listener.onError(t.toString());
    }
}
