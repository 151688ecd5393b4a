package app.api;

import java.util.Objects;

/**
 * Holds the shared settings and builds the order/feedback, cart, profile and auth clients on first
 * request; the view models build the bill, login and store clients. Later calls through a getter
 * reuse that client and its connections.
 */
public class ApiConfig {
    public int connectTimeout;
    public int readTimeout;
    public String baseUrl;
    public boolean retryOnConnectionFailure;
    public OrderFeedbackClient orderFeedbackClient;
    public CartClient cartClient;
    public ProfileClient profileClient;
    public BillPageClient billPageClient;
    public CustomerAuthClient authClient;
    public LoginClient loginClient;
    public StoreClient storeClient;

    public ApiConfig(String baseUrl) {
        Objects.requireNonNull(baseUrl, "URL should not be null");
        // Timeouts are in seconds. Retries on connection failure are off, so a dropped connection
        // goes to onError instead of being retried.
        this.connectTimeout = 25;
        this.readTimeout = 25;
        this.retryOnConnectionFailure = false;
        this.baseUrl = baseUrl;
    }

    /**
     * The settings are read only when a client is first built; changing the fields later affects
     * only clients not yet created.
     */
    public OrderFeedbackClient getOrderFeedbackClient() {
        if (Objects.isNull(orderFeedbackClient)) {
            orderFeedbackClient = new OrderFeedbackClient(connectTimeout, readTimeout, retryOnConnectionFailure, baseUrl);
        }
        return orderFeedbackClient;
    }

    public CartClient getCartClient() {
        if (Objects.isNull(cartClient)) {
            cartClient = new CartClient(connectTimeout, readTimeout, retryOnConnectionFailure, baseUrl);
        }
        return cartClient;
    }

    public ProfileClient getProfileClient() {
        if (Objects.isNull(profileClient)) {
            profileClient = new ProfileClient(connectTimeout, readTimeout, retryOnConnectionFailure, baseUrl);
        }
        return profileClient;
    }

    public CustomerAuthClient getAuthClient() {
        if (Objects.isNull(authClient)) {
            authClient = new CustomerAuthClient(connectTimeout, readTimeout, retryOnConnectionFailure, baseUrl);
        }
        return authClient;
    }
}
