package app.common;

import com.lantenor.blupay.blupayconsumer.model.SelfCheckoutEnabledStore;

import java.util.List;

/**
 * Process-wide static state; values are lost when the process is killed.
 */
public
class AppSession {
    public static int pendingCount;
    public static String deviceId;
    public static String merchantName;
    public static String accessToken;
    public static String refreshToken;
    public static double walletBalance;
    public static List<SelfCheckoutEnabledStore> selfCheckoutStores;
}
