package app.data.db.dao;

import b.r.r;

import com.lantenor.blupay.blupayconsumer.db.entity.ReportEntity;

public class ReportUpdateAdapter extends b.r.b_2 {
  public ReportUpdateAdapter(final ReportDaoImpl __db, r __db2) {
    super(__db2);
  }

  @Override
  public String c() {
    // id is both set and matched in WHERE, so a row keeps its id. OR REPLACE deletes any other row
    // the new values would clash with on a unique constraint.
    return "UPDATE OR REPLACE `table_reports` SET `id` = ?,`billNo` = ?,`billPaidAmount` = ?,`billGrossAmount` = ?,`totalSavingsAmount` = ?,`loyaltyAmount` = ?,`loyaltyDetails` = ?,`storeCode` = ?,`bill` = ?,`status` = ?,`dateTime` = ? WHERE `id` = ?";
  }

  @Override
  public void a(final b.s.a.f_2 stmt, final Object object) {
    final ReportEntity value = (ReportEntity) object;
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
    // The twelfth value feeds the WHERE id and is bound after the eleven SET values.
    stmt.a(12, value.getId());
  }
}
