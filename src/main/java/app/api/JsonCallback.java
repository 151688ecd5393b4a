package app.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for calls whose body type is JsonObject. Like the other callbacks, it delivers either the body
 * or an error string, never both.
 */
public class JsonCallback implements Callback<JsonObject> {
    public final ApiClient client;
    public final ResponseListener<JsonObject> listener;

    public JsonCallback(ApiClient client, ResponseListener<JsonObject> listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (!response.isSuccessful()) {
            listener.onError("Error Code: " + response.raw().code() + " -  " + client.getErrorMessage(response.raw().code(), response.raw().message()));
        } else {
            // A 2xx reply with no content, such as 204, passes null to onSuccess.
            listener.onSuccess(response.body());
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        listener.onError(t.toString());
    }
}
