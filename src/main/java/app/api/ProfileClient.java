/*
 * Facade for profile, state and city lookups and for profile updates. It owns one ProfileApiClient
 * and sends each request through the typed enqueue method that matches its reply type. Only the
 * listener is null-checked; the token, ids and profile pass straight to Retrofit.
 */
package app.api;

import com.lantenor.blupay.blupayconsumer.model.CustomerProfile;
import com.lantenor.blupay.blupayconsumer.model.CustomerProfileResponse;
import com.lantenor.blupay.blupayconsumer.model.GenericResponse;
import com.lantenor.blupay.blupayconsumer.model.response.ProfileCitiesResponse;
import com.lantenor.blupay.blupayconsumer.model.response.ProfileStatesResponse;

import java.util.Objects;

public class ProfileClient {
    public ProfileApiClient client;

    public ProfileClient(int connectTimeout, int readTimeout, boolean retryOnFailure, String baseUrl) {
        this.client = new ProfileApiClient(connectTimeout, readTimeout, baseUrl, retryOnFailure);
    }

    public void getProfile(String token, final ResponseListener<CustomerProfileResponse> listener) {
        Objects.requireNonNull(listener, "ResponseListener should not be null");
        // getProfileService creates a fresh proxy on each call, but the Retrofit and OkHttp
        // instances behind it are built once and then cached.
        client.enqueueProfile(client.getProfileService().getProfile(token), listener);
    }

    public void getStates(String token, final ResponseListener<ProfileStatesResponse> listener) {
        Objects.requireNonNull(listener, "ResponseListener should not be null");
        client.enqueueStates(client.getProfileService().getStates(token), listener);
    }

    public void getCities(String stId, String token, final ResponseListener<ProfileCitiesResponse> listener) {
        Objects.requireNonNull(listener, "ResponseListener should not be null");
        // stId fills the {stateId} path segment of the cities endpoint.
        client.enqueueCities(client.getProfileService().getCities(stId, token), listener);
    }

    public void updateProfile(String token, CustomerProfile profile, final ResponseListener<GenericResponse> listener) {
        Objects.requireNonNull(listener, "ResponseListener should not be null");
        // The profile is not checked here. Retrofit serializes it with the lenient Gson configured
        // in ApiClient.
        client.enqueueUpdate(client.getProfileService().updateProfile(token, profile), listener);
    }
}
