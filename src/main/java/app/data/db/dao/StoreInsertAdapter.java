package app.data.db.dao;

import b.r.r;

import com.lantenor.blupay.blupayconsumer.db.entity.StoreEntity;

public class StoreInsertAdapter extends b.r.c_2 {
  public StoreInsertAdapter(final StoreDaoImpl __db, r __db2) {
    super(__db2);
  }

  @Override
  public String c() {
    // Unlike the report insert, id is bound as given with no nullif, so an id of 0 is stored as 0
    // and not assigned. OR REPLACE first drops any existing row with a clashing key.
    return "INSERT OR REPLACE INTO `table_store_info`(`id`,`code`,`url`,`location`,`city`,`district`,`state`,`country`,`pinCode`,`logo`,`latitude`,`longitude`,`radius`,`phone`,`email`,`tagLine`,`status`,`updatedDateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void a(final b.s.a.f_2 stmt, final Object object) {
    final StoreEntity value = (StoreEntity) object;
    // Each index must match the column's place in the SQL string. There are 18 values, with id
    // first and updatedDateTime last.
    stmt.a(1, value.getId());
    if (value.getCode() == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.getCode());
    }
    if (value.getUrl() == null) {
      stmt.a(3);
    } else {
      stmt.a(3, value.getUrl());
    }
    if (value.getLocation() == null) {
      stmt.a(4);
    } else {
      stmt.a(4, value.getLocation());
    }
    if (value.getCity() == null) {
      stmt.a(5);
    } else {
      stmt.a(5, value.getCity());
    }
    if (value.getDistrict() == null) {
      stmt.a(6);
    } else {
      stmt.a(6, value.getDistrict());
    }
    if (value.getState() == null) {
      stmt.a(7);
    } else {
      stmt.a(7, value.getState());
    }
    if (value.getCountry() == null) {
      stmt.a(8);
    } else {
      stmt.a(8, value.getCountry());
    }
    if (value.getPinCode() == null) {
      stmt.a(9);
    } else {
      stmt.a(9, value.getPinCode());
    }
    if (value.getLogo() == null) {
      stmt.a(10);
    } else {
      stmt.a(10, value.getLogo());
    }
    if (value.getLatitude() == null) {
      stmt.a(11);
    } else {
      stmt.a(11, value.getLatitude());
    }
    if (value.getLongitude() == null) {
      stmt.a(12);
    } else {
      stmt.a(12, value.getLongitude());
    }
    // radius, at 13, and id are the only values written without a null branch.
    stmt.a(13, value.getRadius());
    if (value.getPhone() == null) {
      stmt.a(14);
    } else {
      stmt.a(14, value.getPhone());
    }
    if (value.getEmail() == null) {
      stmt.a(15);
    } else {
      stmt.a(15, value.getEmail());
    }
    if (value.getTagLine() == null) {
      stmt.a(16);
    } else {
      stmt.a(16, value.getTagLine());
    }
    if (value.getStatus() == null) {
      stmt.a(17);
    } else {
      stmt.a(17, value.getStatus());
    }
    if (value.getUpdatedDateTime() == null) {
      stmt.a(18);
    } else {
      stmt.a(18, value.getUpdatedDateTime());
    }
  }
}
