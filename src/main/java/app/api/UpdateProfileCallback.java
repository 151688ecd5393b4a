/*
 * Reports the outcome of a profile update to its listener. A 2xx reply passes the GenericResponse
 * body on, and any other code becomes an error text from the owning ProfileApiClient.
 */
package app.api;

import com.lantenor.blupay.blupayconsumer.model.GenericResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProfileCallback implements Callback<GenericResponse> {
    public final ProfileApiClient client;
    public final ResponseListener<GenericResponse> listener;

    public UpdateProfileCallback(ProfileApiClient client, ResponseListener<GenericResponse> listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
        if (!response.isSuccessful()) {
            // Only the HTTP status decides the branch here. Any status field inside a 2xx
            // GenericResponse body is left for the listener to inspect.
            listener.onError("Error Code: " + response.raw().code() + " -  " + client.getErrorMessage(response.raw().code(), response.raw().message()));
        } else {
            listener.onSuccess(response.body());
        }
    }

    @Override
    public void onFailure(Call<GenericResponse> call, Throwable t) {
        // The exception's toString becomes the error text, so the listener sees its class name and
        // message.
        listener.onError(t.toString());
    }
}
