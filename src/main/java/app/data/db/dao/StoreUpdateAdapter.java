package app.data.db.dao;

import b.r.r;

import com.lantenor.blupay.blupayconsumer.db.entity.StoreEntity;

public class StoreUpdateAdapter extends b.r.b_2 {
  public StoreUpdateAdapter(final StoreDaoImpl __db, r __db2) {
    super(__db2);
  }

  @Override
  public String c() {
    // These are the same 18 columns in the same order as the store insert, plus the WHERE id as a
    // 19th value. Setting id to the value it is matched on leaves the key unchanged. OR REPLACE
    // removes another row the new values would clash with on a unique constraint.
    return "UPDATE OR REPLACE `table_store_info` SET `id` = ?,`code` = ?,`url` = ?,`location` = ?,`city` = ?,`district` = ?,`state` = ?,`country` = ?,`pinCode` = ?,`logo` = ?,`latitude` = ?,`longitude` = ?,`radius` = ?,`phone` = ?,`email` = ?,`tagLine` = ?,`status` = ?,`updatedDateTime` = ? WHERE `id` = ?";
  }

  @Override
  public void a(final b.s.a.f_2 stmt, final Object object) {
    final StoreEntity value = (StoreEntity) object;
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
    // Like id, radius has no null branch here.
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
    // Must be bound after the 18 SET values, because it feeds the WHERE clause and not a column.
    stmt.a(19, value.getId());
  }
}
