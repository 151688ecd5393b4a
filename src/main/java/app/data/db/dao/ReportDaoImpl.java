/*
 * Builds the insert, update and delete statement objects for table_reports on the given Room
 * database.
 */
package app.data.db.dao;

import androidx.room.RoomDatabase;

public final class ReportDaoImpl implements ReportDao {
  public ReportDaoImpl(RoomDatabase __db) {
    new ReportInsertAdapter(this, __db);
    new ReportUpdateAdapter(this, __db);
    new ReportDeleteAdapter(this, __db);
  }
}
