/*
 * A reusable shared SQL statement that deletes a single table_reports row by id. The caller binds
 * the id to its one placeholder.
 */
package app.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ReportDeleteAdapter extends SharedSQLiteStatement {
  public ReportDeleteAdapter(final ReportDaoImpl dao, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM table_reports WHERE id = ?";
  }
}
