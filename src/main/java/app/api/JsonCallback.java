package app.api;

import c.d.b.x;

import retrofit2.Call;
import retrofit2.Callback;
import com.lantenor.blupay.blupayconsumer.model.Response;

/**
 * Callback for calls whose body type is x. Like the other callbacks, it delivers either the body
 * or an error string, never both.
 */
public class JsonCallback implements Callback<x> {
    public final ApiClient client;
    public final ResponseListener<x> listener;

    public JsonCallback(ApiClient client, ResponseListener<x> listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<x> call, Response<x> response) {
        if (!response.isSuccessful()) {
            listener.onError("Error Code: " + response.raw().code() + " -  " + client.getErrorMessage(response.raw().code(), response.raw().message()));
        } else {
            // A 2xx reply with no content, such as 204, passes null to onSuccess.
            listener.onSuccess(response.body());
        }
    }

    @Override
    public void onFailure(Call<x> call, Throwable t) {
        listener.onError(t.toString());
    }
}
