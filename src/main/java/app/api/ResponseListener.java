/*
 * Receives one outcome of a queued call: either the parsed body or an error text.
 */
package app.api;

public interface ResponseListener<T> {
    void onSuccess(T response);

    void onError(String errorMessage);
}
