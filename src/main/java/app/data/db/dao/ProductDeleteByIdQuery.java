package app.data.db.dao;

import b.r.r;
import b.r.u;

/**
 * Deletes the product row whose id is bound to slot 1.
 */
public class ProductDeleteByIdQuery extends u {
    public ProductDeleteByIdQuery(ProductDao2 this_, r __db) {
        super(__db);
    }

    @Override
    public String c() {
        return "DELETE FROM table_product_info WHERE id = ?";
    }
}
