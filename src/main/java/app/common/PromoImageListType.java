package app.common;

import com.lantenor.blupay.blupayconsumer.model.PromoImage;

import java.util.List;

public class PromoImageListType extends c.d.b.c.a_2<List<PromoImage>> {
    /**
     * The prefsStore argument is not used; the class only fixes List<PromoImage> as the type
     * argument.
     */
    public PromoImageListType(PrefsStore prefsStore) {
    }
}
