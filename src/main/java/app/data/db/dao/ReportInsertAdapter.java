package app.data.db.dao;

import b.r.r;

import com.lantenor.blupay.blupayconsumer.db.entity.ReportEntity;

public class ReportInsertAdapter extends b.r.c_2 {
  public ReportInsertAdapter(final ReportDaoImpl __db, r __db2) {
    super(__db2);
  }

  @Override
  public String c() {
    // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid. An id of 5 instead
    // replaces any existing row 5.
    return "INSERT OR REPLACE INTO `table_reports`(`id`,`billNo`,`billPaidAmount`,`billGrossAmount`,`totalSavingsAmount`,`loyaltyAmount`,`loyaltyDetails`,`storeCode`,`bill`,`status`,`dateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void a(final b.s.a.f_2 stmt, final Object object) {
    final ReportEntity value = (ReportEntity) object;
    // Each index must match the column's place in the SQL string. Index 1 is the id that nullif
    // checks.
    stmt.a(1, value.getId());
    if (value.getBillNo() == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.getBillNo());
    }
    stmt.a(3, value.getBillPaidAmount());
    stmt.a(4, value.getBillGrossAmount());
    stmt.a(5, value.getTotalSavingsAmount());
    stmt.a(6, value.getLoyaltyAmount());
    if (value.getLoyaltyDetails() == null) {
      stmt.a(7);
    } else {
      stmt.a(7, value.getLoyaltyDetails());
    }
    if (value.getStoreCode() == null) {
      stmt.a(8);
    } else {
      stmt.a(8, value.getStoreCode());
    }
    if (value.getBill() == null) {
      stmt.a(9);
    } else {
      stmt.a(9, value.getBill());
    }
    if (value.getStatus() == null) {
      stmt.a(10);
    } else {
      stmt.a(10, value.getStatus());
    }
    if (value.getDateTime() == null) {
      stmt.a(11);
    } else {
      stmt.a(11, value.getDateTime());
    }
  }
}
