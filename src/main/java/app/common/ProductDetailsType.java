/*
 * Subclassing TypeToken captures ProductDetails as a reusable Gson Type.
 */
package app.common;

import com.lantenor.blupay.blupayconsumer.model.ProductDetails;
import com.google.gson.reflect.TypeToken;

public final class ProductDetailsType extends TypeToken<ProductDetails> {
}
