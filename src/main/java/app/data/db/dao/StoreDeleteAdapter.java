/*
 * A reusable shared SQL statement that deletes a single table_store_info row by id. The caller
 * binds the id to its one placeholder.
 */
package app.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class StoreDeleteAdapter extends SharedSQLiteStatement {
  public StoreDeleteAdapter(final StoreDaoImpl dao, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM table_store_info WHERE id = ?";
  }
}
