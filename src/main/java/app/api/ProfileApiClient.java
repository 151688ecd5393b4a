/*
 * Extends ApiClient with one enqueue method per profile reply type. Each method wraps the Call in
 * a callback typed for that body, so ProfileClient gets typed results while sharing ApiClient's
 * lazily built Retrofit and its error-text mapping.
 */
package app.api;

import com.lantenor.blupay.blupayconsumer.model.CustomerProfileResponse;
import com.lantenor.blupay.blupayconsumer.model.GenericResponse;
import com.lantenor.blupay.blupayconsumer.model.response.ProfileCitiesResponse;
import com.lantenor.blupay.blupayconsumer.model.response.ProfileStatesResponse;

import retrofit2.Call;

public class ProfileApiClient extends ApiClient {
    public ProfileApiClient(int connectTimeout, int readTimeout, String baseUrl, boolean retryOnFailure) {
        super(connectTimeout, readTimeout, baseUrl, retryOnFailure);
    }

    /**
     * Gives the same result as getService: a new proxy over the cached Retrofit instance.
     */
    public ApiService getProfileService() {
        return getRetrofit().create(ApiService.class);
    }

    /**
     * Each enqueue returns at once. The callback runs later, when the reply or failure arrives,
     * and receives this client so it can map error codes.
     */
    public void enqueueProfile(Call<CustomerProfileResponse> call, ResponseListener<CustomerProfileResponse> listener) {
        call.enqueue(new ProfileCallback(this, listener));
    }

    public void enqueueCities(Call<ProfileCitiesResponse> call, ResponseListener<ProfileCitiesResponse> listener) {
        call.enqueue(new CitiesCallback(this, listener));
    }

    public void enqueueStates(Call<ProfileStatesResponse> call, ResponseListener<ProfileStatesResponse> listener) {
        call.enqueue(new StatesCallback(this, listener));
    }

    public void enqueueUpdate(Call<GenericResponse> call, ResponseListener<GenericResponse> listener) {
        call.enqueue(new UpdateProfileCallback(this, listener));
    }
}
