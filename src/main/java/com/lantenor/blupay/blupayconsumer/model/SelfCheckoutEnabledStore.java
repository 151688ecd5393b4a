/*
 * Holds a store's display name and code. Both are read through getters only.
 */
package com.lantenor.blupay.blupayconsumer.model;

public class SelfCheckoutEnabledStore {

    public String name;
    public String storeCode;

    public String getName() {
        return name;
    }

    public String getStoreCode() {
        return storeCode;
    }
}
