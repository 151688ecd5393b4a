/*
 * Process-wide static holders for the current organization, store, URLs, savings total and
 * self-checkout store list; fields start at 0, 0.0 or null until assigned.
 */
package app.common;

import com.lantenor.blupay.blupayconsumer.model.SelfCheckoutEnabledStore;

import java.util.List;

public
class AppSession {
    public static int organizationId;
    public static String storeId;
    public static String storeInfo;
    public static String baseUrl;
    public static String storeUrl;
    public static double totalSavings;
    public static List<SelfCheckoutEnabledStore> selfCheckoutStores;
}
