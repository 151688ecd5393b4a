/*
 * Rewrites every column of an existing table_reports row from a ReportEntity, matching the row by
 * the entity's id.
 */
package app.data.db.dao;

import androidx.room.RoomDatabase;

import com.lantenor.blupay.blupayconsumer.db.entity.ReportEntity;

public class ReportUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public ReportUpdateAdapter(final ReportDaoImpl dao, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // Placeholders 1 to 11 set the columns and placeholder 12 selects the row, so the id is bound
    // twice. OR REPLACE removes any other row whose unique key the new values would collide with,
    // instead of failing.
    return "UPDATE OR REPLACE `table_reports` SET `id` = ?,`billNo` = ?,`billPaidAmount` = ?,`billGrossAmount` = ?,`totalSavingsAmount` = ?,`loyaltyAmount` = ?,`loyaltyDetails` = ?,`storeCode` = ?,`bill` = ?,`status` = ?,`dateTime` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Object object) {
    final ReportEntity value = (ReportEntity) object;
    stmt.bindLong(1, value.getId());
    if (value.getBillNo() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getBillNo());
    }
    stmt.bindDouble(3, value.getBillPaidAmount());
    stmt.bindDouble(4, value.getBillGrossAmount());
    stmt.bindDouble(5, value.getTotalSavingsAmount());
    stmt.bindDouble(6, value.getLoyaltyAmount());
    if (value.getLoyaltyDetails() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getLoyaltyDetails());
    }
    if (value.getStoreCode() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getStoreCode());
    }
    if (value.getBill() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getBill());
    }
    if (value.getStatus() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getStatus());
    }
    if (value.getDateTime() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getDateTime());
    }
    // Binding the same id to the WHERE slot keeps the row's id unchanged. An entity with id 5
    // updates only row 5, and an id with no row updates nothing.
    stmt.bindLong(12, value.getId());
  }
}
