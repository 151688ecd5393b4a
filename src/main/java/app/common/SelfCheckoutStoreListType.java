/*
 * Gson TypeToken subclass capturing List<SelfCheckoutEnabledStore>, giving Gson the full generic
 * type when reading a JSON array of stores.
 */
package app.common;

import com.lantenor.blupay.blupayconsumer.model.SelfCheckoutEnabledStore;

import java.util.List;

public class SelfCheckoutStoreListType extends com.google.gson.reflect.TypeToken<List<SelfCheckoutEnabledStore>> {
    public SelfCheckoutStoreListType(PrefsStore prefsStore) {
    }
}
