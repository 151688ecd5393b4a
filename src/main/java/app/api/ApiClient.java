package app.api;

import com.google.gson.JsonObject;

import com.lantenor.blupay.blupayconsumer.model.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * Base for all clients. It holds the connection settings and lazily builds one Retrofit per
 * instance. Each client object creates its own ApiClient, so each has its own OkHttpClient and
 * connection pool.
 */
public class ApiClient {
    public Retrofit retrofit = null;
    public int connectTimeout;
    public int readTimeout;
    public String baseUrl;
    public boolean retryOnConnectionFailure;

    public ApiClient(int connectTimeout, int readTimeout, String baseUrl, boolean retryOnConnectionFailure) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.baseUrl = baseUrl;
        this.retryOnConnectionFailure = retryOnConnectionFailure;
    }

    /**
     * The Retrofit is built on the first call and cached. Changing the timeout, URL or retry
     * fields after that has no effect.
     */
    public Retrofit getRetrofit() {
        if (retrofit == null) {
            // Lenient Gson accepts slightly malformed JSON, such as unquoted names or
            // single-quoted strings, instead of throwing.
            final Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            // Timeouts are in seconds, so ApiConfig's 25 allows 25 s to connect and 25 s between
            // reads. In OkHttp, 0 means no timeout.
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(retryOnConnectionFailure)
                    .build();

            // Retrofit requires a base URL with a path to end in "/", or build() throws. Relative
            // endpoints such as "login" are resolved against it.
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }

    /**
     * create() returns a new proxy on every call, while the Retrofit instance is shared.
     */
    public ApiService getService() {
        //creating an api service from retrofit to create a call to server
        return getRetrofit().create(ApiService.class);
    }

    /**
     * Only this variant copies the Authorization response header into the body.
     */
    public void enqueueWithToken(Call<Response> call, ResponseListener<Response> listener) {
        call.enqueue(new TokenResponseCallback(this, listener));
    }

    public void enqueue(Call<Response> call, ResponseListener<Response> listener) {
        call.enqueue(new ResponseCallback(this, listener));
    }

    public void enqueueJson(Call<JsonObject> call, ResponseListener<JsonObject> listener) {
        call.enqueue(new JsonCallback(this, listener));
    }

    //http status codes
    public String getErrorMessage(int code, String message) {
        String errMessage = message;
        switch (code) {

            /**
             * The server cannot or will not process the request due to something that is perceived to be a client error (e.g., malformed request syntax,
             * invalid request message framing, or deceptive request routing).
             */
            case 400:
                errMessage = "Bad Request - The server did not understand the request";
                break;

            case 402:
                errMessage = "Payment Required - The request cannot be served until payment is made";
                break;

            /**
             * Similar to 403 Forbidden, but specifically for use when authentication is required and has failed or has not yet been provided.
             * The response MUST include a WWW-Authenticate header field containing a challenge applicable to the requested resource.
             */
            case 401:
                errMessage = "Unauthorized Access - The request resource needs authentication";
                break;

            case 404:
                errMessage = "Resource Not Found- The requested method is not available";
                break;

            /**
             * The method received in the request-line is known by the origin server but not supported by the target resource.
             */
            case 405:
                errMessage = "Method Not Allowed - The method specified in the request is not allowed";
                break;

            /**
             * Similar to 401 Unauthorized, but it indicates that the client needs to authenticate itself in order to use a proxy.
             */
            case 407:
                errMessage = "Proxy Authentication Required - Proxy Server must be authenticated";
                break;

            /**
             * This response is sent on an idle connection by some servers, even without any previous request by the client.
             * It means that the server would like to shut down this unused connection.
             */
            case 408:
                errMessage = "Request Timeout - The request took longer than the server was prepared to wait";
                break;

            /**
             * The server encountered an unexpected condition that prevented it from fulfilling the request.
             */
            case 500:
                errMessage = "Internal Server Error - The request was not completed since something went wrong in the server";
                break;

            /**
             * The server, while acting as a gateway or proxy, received an invalid response from the
             * upstream server it accessed in attempting to fulfill the request.
             */
            case 502:
                errMessage = "Bad Gateway - The request was not completed. The server received an invalid response from the upstream server";
                break;

            /**
             * The server is currently unable to handle the request due to a temporary overloading or maintenance of the server.
             */
            case 503:
                errMessage = "Service Unavailable - The request was not completed. The server is temporarily overloading or down";
                break;

            /**
             * The server was acting as a gateway or proxy and did not receive a timely response from the upstream server.
             */
            case 504:
                errMessage = "Gateway Timeout - The gateway has timed out";
                break;

            /**
             * The server does not support the HTTP protocol version used in the request
             */
            case 505:
                errMessage = "HTTP Version Not Supported - The server does not support the HTTP protocol version";
                break;
        }
        return errMessage;
    }
}
