/*
 * Gson TypeToken subclass that captures List<PromoImage> so Gson can deserialize that generic list
 * type.
 */
package app.common;

import com.lantenor.blupay.blupayconsumer.model.PromoImage;

import java.util.List;

public class PromoImageListType extends com.google.gson.reflect.TypeToken<List<PromoImage>> {
    public PromoImageListType(PrefsStore prefsStore) {
    }
}
