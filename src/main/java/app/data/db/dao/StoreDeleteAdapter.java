package app.data.db.dao;

import b.r.r;
import b.r.u;

public class StoreDeleteAdapter extends u {
  public StoreDeleteAdapter(final StoreDaoImpl __db, r __db2) {
    super(__db2);
  }

  @Override
  public String c() {
    // Deletes rows whose id equals the single bound value.
    return "DELETE FROM table_store_info WHERE id = ?";
  }
}
