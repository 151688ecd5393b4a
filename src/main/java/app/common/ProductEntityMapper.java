/*
 * Converts one product JSON element into a cart ProductEntity for a given store. The element is
 * parsed into ProductDetails with a shared Gson instance and Type. Its discount and tax lists are
 * flattened into joined text, summed totals and re-serialized JSON. These results fill the
 * entity's constructor along with the store ID and the current timestamp.
 */
package app.common;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;
import com.lantenor.blupay.blupayconsumer.model.DiscountsItem;
import com.lantenor.blupay.blupayconsumer.model.ProductDetails;
import com.lantenor.blupay.blupayconsumer.model.TaxesItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ProductEntityMapper {

    /**
     * Built once from ProductDetailsType and reused by every call.
     */
    public static Type productType = new ProductDetailsType().getType();


    public static Gson gson = new Gson();

    /**
     * Maps one product JSON element to a ProductEntity of the given store.
     */
    public static ProductEntity toProductEntity(JsonElement element, String storeId) {
        ProductDetails item = gson.fromJson(element, productType);
        ProductEntity entity;
        String json_disc = "";
        String disc_msg = "";
        double disc_amount = 0d;

        // The list is cast to ArrayList; when it is null, toJson on the next line yields the text
        // null.
        ArrayList<DiscountsItem> discounts = (ArrayList<DiscountsItem>) item.getDiscounts();
        json_disc = gson.toJson(discounts);
        if (discounts != null && discounts.size() > 0) {
            // Messages are joined with line breaks and amounts are summed: discounts A of 5 and B
            // of 3 give A, a line break, B (after the trim below) and a total of 8.
            for (DiscountsItem discount : discounts) {
                disc_msg += (discount.getDiscMsg() + "\n");
                disc_amount += discount.getDiscAmount();
            }
        }
        // Drop the trailing line break; an empty message makes substring throw and is left as is
        try {
            disc_msg = disc_msg.substring(0, disc_msg.length() - 1);
        } catch (Exception e) {
        }


        String tax_name = "";
        float tax_percentage = 0f;
        double tax_price = 0d;
        String json_tax = "";


        ArrayList<TaxesItem> taxes = (ArrayList<TaxesItem>) item.getTaxes();
        json_tax = gson.toJson(taxes);
        if (taxes != null && taxes.size() > 0) {
            // Tax names keep a line break after every name because no trim follows; percentages
            // and prices are summed, so two taxes of 9 percent give 18.
            for (TaxesItem tax : taxes) {
                tax_name += (tax.getTaxName() + "\n");
                tax_percentage += tax.getTaxPercentage();
                tax_price += tax.getTaxprice();
            }
        }

        // The SKU fills both the second and third arguments. The price after the base amount is
        // per unit: a net price of 100 over a quantity of 4 gives 25.
        entity = new ProductEntity(item.getId(), item.getSku(),
                item.getSku(),
                item.getName(),
                item.getMRP(),
                item.getBaseAmnt(),
                (item.getNetPrice() / item.getQuantity()),
                item.getQuantity(),
                item.getQtyunit(),
                disc_msg,
                disc_amount,
                json_disc,
                tax_name,
                tax_percentage,
                tax_price,
                json_tax,
                null, storeId,
                item.getDeptNmbr(),
                item.getDeptName(),
                item.getStatus(),
                null,
                AppUtils.getCurrentTimestamp(),
                item.getPluFlag(),
                item.getItemHSN(),
                item.getSkucounter(),
                item.getProductgrpnmbr(),
                0,
                item.getVatbit(),
                item.getPromoHeaderTierId(),
                item.getPromoHeaderSequence(),
                item.getPromoHeaderId(),
                item.getScflag(),
                item.getGstctype(),
                null);

        return entity;
    }


}
