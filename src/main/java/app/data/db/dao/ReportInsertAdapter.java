/*
 * Writes a ReportEntity into table_reports. createQuery supplies the insert SQL, and bind fills
 * its eleven placeholders from the entity's getters in the same column order as the query.
 */
package app.data.db.dao;

import androidx.room.RoomDatabase;

import com.lantenor.blupay.blupayconsumer.db.entity.ReportEntity;

public class ReportInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public ReportInsertAdapter(final ReportDaoImpl dao, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // With OR REPLACE, a row that conflicts, such as one with the same id, is deleted and
    // replaced. nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is inserted
    // without a fixed id instead of at id 0.
    return "INSERT OR REPLACE INTO `table_reports`(`id`,`billNo`,`billPaidAmount`,`billGrossAmount`,`totalSavingsAmount`,`loyaltyAmount`,`loyaltyDetails`,`storeCode`,`bill`,`status`,`dateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Object object) {
    final ReportEntity value = (ReportEntity) object;
    stmt.bindLong(1, value.getId());
    // Each text field that is null is bound as SQL NULL, because bindString does not take null.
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
  }
}
