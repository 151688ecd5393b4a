/*
 * Delivers the result of a states lookup to a listener. A 2xx reply hands over the parsed body,
 * and any other code produces an error text built by the owning ProfileApiClient.
 */
package app.api;

import com.lantenor.blupay.blupayconsumer.model.response.ProfileStatesResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatesCallback implements Callback<ProfileStatesResponse> {
    public final ProfileApiClient client;
    public final ResponseListener<ProfileStatesResponse> listener;

    public StatesCallback(ProfileApiClient client, ResponseListener<ProfileStatesResponse> listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ProfileStatesResponse> call, Response<ProfileStatesResponse> response) {
        if (!response.isSuccessful()) {
            // Codes outside the switch in getErrorMessage keep the server's reason phrase. For
            // example, 403 with "Forbidden" gives "Error Code: 403 -  Forbidden".
            listener.onError("Error Code: " + response.raw().code() + " -  " + client.getErrorMessage(response.raw().code(), response.raw().message()));
        } else {
            listener.onSuccess(response.body());
        }
    }

    @Override
    public void onFailure(Call<ProfileStatesResponse> call, Throwable t) {
        // Connection errors, timeouts and parse errors all arrive here as an exception, and its
        // toString becomes the error text.
        listener.onError(t.toString());
    }
}
