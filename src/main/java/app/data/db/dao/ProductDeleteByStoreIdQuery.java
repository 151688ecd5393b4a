package app.data.db.dao;

import b.r.r;
import b.r.u;

/**
 * Removes all product rows of one store; storeId goes in slot 1.
 */
public class ProductDeleteByStoreIdQuery extends u {
    public ProductDeleteByStoreIdQuery(ProductDao2 this_, r __db) {
        super(__db);
    }

    @Override
    public String c() {
        return "DELETE FROM table_product_info WHERE storeId = ?";
    }
}
