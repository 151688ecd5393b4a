/*
 * Builds the insert, update and delete statement objects for table_store_info on the given Room
 * database.
 */
package app.data.db.dao;

import androidx.room.RoomDatabase;

public final class StoreDaoImpl implements StoreDao {
  public StoreDaoImpl(RoomDatabase __db) {
    new StoreInsertAdapter(this, __db);
    new StoreUpdateAdapter(this, __db);
    new StoreDeleteAdapter(this, __db);
  }
}
