/*
 * Declares the HTTP endpoints as a Retrofit interface. Each method returns an unexecuted Call
 * whose relative path is resolved against the base URL of the Retrofit instance that created the
 * proxy. The wrapper clients get the proxy from ApiClient.getService or
 * ProfileApiClient.getProfileService and pass each Call to a matching enqueue method, which picks
 * the callback. Every request sends JSON headers and Connection: close, so the connection is
 * closed after each exchange instead of being kept for reuse.
 */
package app.api;

import com.google.gson.JsonObject;

import com.lantenor.blupay.blupayconsumer.model.CustomerFeedback;
import com.lantenor.blupay.blupayconsumer.model.CustomerProfile;
import com.lantenor.blupay.blupayconsumer.model.CustomerProfileResponse;
import com.lantenor.blupay.blupayconsumer.model.GenericResponse;
import com.lantenor.blupay.blupayconsumer.model.Request;
import com.lantenor.blupay.blupayconsumer.model.Response;
import com.lantenor.blupay.blupayconsumer.model.bills.CustomerBillResponse;
import com.lantenor.blupay.blupayconsumer.model.response.ProfileCitiesResponse;
import com.lantenor.blupay.blupayconsumer.model.response.ProfileStatesResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Authorization values go into the header exactly as given, so the caller supplies the full value,
 * including any scheme prefix.
 */
public interface ApiService {
    /**
     * Login sends no Authorization header. LoginClient routes it through TokenResponseCallback,
     * which reads the token from the reply headers instead.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "Connection:close"
    })
    @POST("login")
    Call<Response> login(@Body Request request);

    /**
     * Feedback replies are parsed into the shared Response model and delivered through
     * ResponseCallback.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "Connection:close"
    })
    @POST("customerFeedback")
    Call<Response> sendFeedback(@Header("Authorization") String token, @Body CustomerFeedback feedback);

    /**
     * Order and cart bodies travel as raw JsonObject in both directions, so no model class
     * constrains their fields.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "Connection:close"
    })
    @POST("placeOrder")
    Call<JsonObject> placeOrder(@Header("Authorization") String token, @Body JsonObject order);

    /**
     * sId fills the {sId} segment and Retrofit URL-encodes it, so a value such as a/b is sent as
     * a%2Fb.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "Connection:close"
    })
    @POST("refreshCart/{sId}")
    Call<JsonObject> refreshCart(@Path("sId") String sId, @Header("Authorization") String token, @Body JsonObject cart);

    //profile related endpoints
    @GET("profile/getProfile")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "Connection:close"
    })
    Call<CustomerProfileResponse> getProfile(@Header("Authorization") String bearerToken);

    /**
     * The path is fixed, so this call takes no parameter besides the Authorization value.
     */
    @GET("address/getStates/ind")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "Connection:close"
    })
    Call<ProfileStatesResponse> getStates(@Header("Authorization") String bearerToken);

    /**
     * stateId fills the last path segment, so each call fetches the cities of one state.
     */
    @GET("address/getCities/{stateId}")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "Connection:close"
    })
    Call<ProfileCitiesResponse> getCities(@Path("stateId") String stateId, @Header("Authorization") String bearerToken);

    /**
     * The reply is a GenericResponse rather than the updated profile.
     */
    @PUT("profile/updateProfile")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "Connection:close"
    })
    Call<GenericResponse> updateProfile(@Header("Authorization") String bearerToken, @Body CustomerProfile profile);

    //bills
    @GET("customerBills/{pageId}")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "Connection:close"
    })
    Call<CustomerBillResponse> getBills(@Header("Authorization") String bearerToken, @Path("pageId")String pageId);

    /**
     * Unlike the profile calls, the path parameter comes before the Authorization value here. The
     * reply is parsed into the shared Response model.
     */
    @GET("storeInfo/{sId}")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "Connection:close"
    })
    Call<Response> getStoreInfo(@Path("sId") String storeId, @Header("Authorization") String bearerToken);

    //customer authentication related apis
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "Connection:close"
    })
    @POST("customer/register")
    Call<Response> register(@Body Request request);

    /**
     * sendOtp, resetPassword and validateOtp post the same Request type with no Authorization
     * header, so one Request class carries the fields for every step.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "Connection:close"
    })
    @POST("customer/sendOTP")
    Call<Response> sendOtp(@Body Request request);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "Connection:close"
    })
    @POST("customer/resetPassword")
    Call<Response> resetPassword(@Body Request request);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "Connection:close"
    })
    @POST("customer/validateOTP")
    Call<Response> validateOtp(@Body Request request);
}
