/*
 * Overwrites all eighteen columns of the table_store_info row whose id matches the StoreEntity's
 * id, using the same field order as the insert statement.
 */
package app.data.db.dao;

import androidx.room.RoomDatabase;

import com.lantenor.blupay.blupayconsumer.db.entity.StoreEntity;

public class StoreUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public StoreUpdateAdapter(final StoreDaoImpl dao, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // Placeholders 1 to 18 set the columns and placeholder 19 is the WHERE id. OR REPLACE lets the
    // update remove a different row whose unique key it would collide with, rather than abort.
    return "UPDATE OR REPLACE `table_store_info` SET `id` = ?,`code` = ?,`url` = ?,`location` = ?,`city` = ?,`district` = ?,`state` = ?,`country` = ?,`pinCode` = ?,`logo` = ?,`latitude` = ?,`longitude` = ?,`radius` = ?,`phone` = ?,`email` = ?,`tagLine` = ?,`status` = ?,`updatedDateTime` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Object object) {
    final StoreEntity value = (StoreEntity) object;
    // Position 1 rewrites the id with its current value, and the matching id is bound again at
    // position 19.
    stmt.bindLong(1, value.getId());
    // A null text field is bound as SQL NULL, which clears that column on update.
    if (value.getCode() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getCode());
    }
    if (value.getUrl() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getUrl());
    }
    if (value.getLocation() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getLocation());
    }
    if (value.getCity() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getCity());
    }
    if (value.getDistrict() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getDistrict());
    }
    if (value.getState() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getState());
    }
    if (value.getCountry() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getCountry());
    }
    if (value.getPinCode() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getPinCode());
    }
    if (value.getLogo() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getLogo());
    }
    // Coordinates are stored as text, as in the insert.
    if (value.getLatitude() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getLatitude());
    }
    if (value.getLongitude() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getLongitude());
    }
    // Radius is an integral value bound with bindLong, with no null case.
    stmt.bindLong(13, value.getRadius());
    if (value.getPhone() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getPhone());
    }
    if (value.getEmail() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getEmail());
    }
    if (value.getTagLine() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getTagLine());
    }
    if (value.getStatus() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getStatus());
    }
    if (value.getUpdatedDateTime() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getUpdatedDateTime());
    }
    // The row to update is chosen by this id. If no row has it, the statement changes nothing and
    // inserts nothing.
    stmt.bindLong(19, value.getId());
  }
}
