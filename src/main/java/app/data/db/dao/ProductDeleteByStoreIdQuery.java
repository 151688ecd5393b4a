/*
 * Supplies a shared Room delete statement that removes all product rows for one storeId, bound as
 * the statement's only parameter.
 */
package app.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ProductDeleteByStoreIdQuery extends SharedSQLiteStatement {
    public ProductDeleteByStoreIdQuery(ProductDaoImpl dao, RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM table_product_info WHERE storeId = ?";
    }
}
