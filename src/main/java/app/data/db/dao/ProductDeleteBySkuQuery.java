package app.data.db.dao;

import b.r.r;
import b.r.u;

/**
 * Deletes every product row with the sku bound to slot 1.
 */
public class ProductDeleteBySkuQuery extends u {
    public ProductDeleteBySkuQuery(ProductDao2 this_, r __db) {
        super(__db);
    }

    @Override
    public String c() {
        return "DELETE FROM table_product_info WHERE sku = ?";
    }
}
