/*
 * Holds a reusable Room statement that deletes the product rows whose id equals the single value
 * bound to its placeholder.
 */
package app.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ProductDeleteByIdQuery extends SharedSQLiteStatement {
    public ProductDeleteByIdQuery(ProductDaoImpl dao, RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM table_product_info WHERE id = ?";
    }
}
