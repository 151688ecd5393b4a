package app.data.db.dao;

import b.r.r;
import b.r.u;

public class ReportDeleteAdapter extends u {
  public ReportDeleteAdapter(final ReportDaoImpl __db, r __db2) {
    super(__db2);
  }

  @Override
  public String c() {
    // Deletes rows whose id equals the single bound value.
    return "DELETE FROM table_reports WHERE id = ?";
  }
}
