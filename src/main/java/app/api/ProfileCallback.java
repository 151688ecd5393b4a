/*
 * Reports the outcome of a profile fetch to its listener, calling exactly one of onSuccess or
 * onError for each reply or failure.
 */
package app.api;

import com.lantenor.blupay.blupayconsumer.model.CustomerProfileResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileCallback implements Callback<CustomerProfileResponse> {
    public final ProfileApiClient client;
    public final ResponseListener<CustomerProfileResponse> listener;

    public ProfileCallback(ProfileApiClient client, ResponseListener<CustomerProfileResponse> listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<CustomerProfileResponse> call, Response<CustomerProfileResponse> response) {
        if (!response.isSuccessful()) {
            // Any non-2xx code ends here. For example, 401 maps to the "Unauthorized Access" text
            // from getErrorMessage.
            listener.onError("Error Code: " + response.raw().code() + " -  " + client.getErrorMessage(response.raw().code(), response.raw().message()));
        } else {
            // The body is not checked, so a successful reply with no content hands null to
            // onSuccess.
            listener.onSuccess(response.body());
        }
    }

    @Override
    public void onFailure(Call<CustomerProfileResponse> call, Throwable t) {
        listener.onError(t.toString());
    }
}
