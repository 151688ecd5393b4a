/*
 * Supplies Room a shared, reusable delete statement that removes every product row whose sku
 * matches the one bound parameter.
 */
package app.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ProductDeleteBySkuQuery extends SharedSQLiteStatement {
    public ProductDeleteBySkuQuery(ProductDaoImpl dao, RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM table_product_info WHERE sku = ?";
    }
}
