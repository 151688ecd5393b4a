/*
 * Callback used for login. On a 2xx reply it reads the Authorization response header and, when the
 * header is present, stores it on the parsed Response through setToken before passing the body to
 * onSuccess. Other codes and failures become error text, as in ResponseCallback.
 */
package app.api;

import com.lantenor.blupay.blupayconsumer.model.Response;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;

public class TokenResponseCallback implements Callback<Response> {
    public final ApiClient client;
    public final ResponseListener<Response> listener;

    public TokenResponseCallback(ApiClient client, ResponseListener<Response> listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
        if (!response.isSuccessful()) {
            listener.onError("Error Code: " + response.raw().code() + " -  " + client.getErrorMessage(response.raw().code(), response.raw().message()));
        } else {
            //storing authorization token
            // OkHttp matches header names case-insensitively and returns the last value if the
            // header is repeated.
            final String token = response.raw().headers().get("Authorization");
            final Response body = response.body();
            // Without the header, the body is passed on unchanged and keeps whatever Gson parsed
            // into it.
            if (Objects.nonNull(token)) {
                body.setToken(token);
            }
            listener.onSuccess(body);
        }
    }

    @Override
    public void onFailure(Call<Response> call, Throwable t) {
        listener.onError(t.toString());
    }
}
