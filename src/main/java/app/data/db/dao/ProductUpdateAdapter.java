/*
 * Writes a changed ProductEntity back over its existing row in table_product_info through Room's
 * update adapter, matching the row by id. Room compiles createQuery once, then calls bind for each
 * entity and runs the statement, counting the rows changed. The SET list repeats the 37 insert
 * columns in the same order, and a 38th placeholder carries the id for the WHERE clause.
 */
package app.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;

/**
 * Raw adapter type: bind takes Object and casts it to ProductEntity, so any other object fails
 * with a ClassCastException.
 */
public class ProductUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public ProductUpdateAdapter(ProductDaoImpl dao, RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // Every column is rewritten, including id, which is set to the same value it is matched
        // on, so the key stays the same. An entity whose id matches no row updates nothing. Under
        // OR REPLACE, if the new values clash with another row on a unique constraint, that other
        // row is deleted and the update goes ahead.
        return "UPDATE OR REPLACE `table_product_info` SET `id` = ?,`itemId` = ?,`scannedId` = ?,`sku` = ?,`name` = ?,`mrp` = ?,`baseAmount` = ?,`price` = ?,`quantity` = ?,`quantityUnit` = ?,`offerDesc` = ?,`offerDiscAmount` = ?,`offerFullDetails` = ?,`taxDetails` = ?,`image` = ?,`storeId` = ?,`deptNo` = ?,`deptName` = ?,`status` = ?,`addedDateTime` = ?,`updatedDateTime` = ?,`pluFlag` = ?,`hsn` = ?,`skuCounter` = ?,`productGroupNo` = ?,`scanSequence` = ?,`vatBit` = ?,`promoHeaderTierId` = ?,`promoHeaderSequence` = ?,`promoHeaderId` = ?,`scFlag` = ?,`gstCtype` = ?,`taxName` = ?,`taxPercentage` = ?,`taxPrice` = ?,`scanType` = ?,`serverUpdatedTime` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object object) {
        ProductEntity value = (ProductEntity) object;
        // Unlike the insert adapter, id is bound directly with no nullif, so an entity with id 0
        // targets only a row whose id is 0.
        stmt.bindLong(1, value.getId());
        // Nullable text fields become SQL NULL through bindNull; non-null values are bound as
        // strings at the same index the insert adapter uses.
        if (value.getItemId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getItemId());
        }
        if (value.getScannedId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getScannedId());
        }
        if (value.getSku() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getSku());
        }
        if (value.getName() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getName());
        }
        // Numeric fields are bound without null checks, filling positions 6 to 9 of the SET list
        // in order.
        stmt.bindDouble(6, value.getMrp());
        stmt.bindDouble(7, value.getBaseAmount());
        stmt.bindDouble(8, value.getPrice());
        stmt.bindLong(9, value.getQuantity());
        if (value.getQuantityUnit() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getQuantityUnit());
        }
        if (value.getOfferDesc() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getOfferDesc());
        }
        stmt.bindDouble(12, value.getOfferDiscAmount());
        if (value.getOfferFullDetails() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.getOfferFullDetails());
        }
        if (value.getTaxDetails() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getTaxDetails());
        }
        if (value.getImage() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getImage());
        }
        if (value.getStoreId() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.getStoreId());
        }
        if (value.getDeptNo() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, value.getDeptNo());
        }
        if (value.getDeptName() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, value.getDeptName());
        }
        if (value.getStatus() == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, value.getStatus());
        }
        if (value.getAddedDateTime() == null) {
            stmt.bindNull(20);
        } else {
            stmt.bindString(20, value.getAddedDateTime());
        }
        if (value.getUpdatedDateTime() == null) {
            stmt.bindNull(21);
        } else {
            stmt.bindString(21, value.getUpdatedDateTime());
        }
        if (value.getPluFlag() == null) {
            stmt.bindNull(22);
        } else {
            stmt.bindString(22, value.getPluFlag());
        }
        // Positions 23 to 26 must line up with hsn, skuCounter, productGroupNo and scanSequence in
        // the SET list, as in the insert adapter.
        stmt.bindLong(23, value.getHsn());
        stmt.bindDouble(24, value.getSkuCounter());
        stmt.bindDouble(25, value.getProductGroupNo());
        stmt.bindLong(26, value.getScanSequence());
        if (value.getVatBit() == null) {
            stmt.bindNull(27);
        } else {
            stmt.bindString(27, value.getVatBit());
        }
        if (value.getPromoHeaderTierId() == null) {
            stmt.bindNull(28);
        } else {
            stmt.bindString(28, value.getPromoHeaderTierId());
        }
        if (value.getPromoHeaderSequence() == null) {
            stmt.bindNull(29);
        } else {
            stmt.bindString(29, value.getPromoHeaderSequence());
        }
        if (value.getPromoHeaderId() == null) {
            stmt.bindNull(30);
        } else {
            stmt.bindString(30, value.getPromoHeaderId());
        }
        // scFlag and gstCtype are bound as longs at positions 31 and 32.
        stmt.bindLong(31, value.getScFlag());
        stmt.bindLong(32, value.getGstCtype());
        if (value.getTaxName() == null) {
            stmt.bindNull(33);
        } else {
            stmt.bindString(33, value.getTaxName());
        }
        stmt.bindDouble(34, value.getTaxPercentage());
        stmt.bindDouble(35, value.getTaxPrice());
        if (value.getScanType() == null) {
            stmt.bindNull(36);
        } else {
            stmt.bindString(36, value.getScanType());
        }
        // Placeholder 37 is the last SET value; the only parameter after it is the WHERE id.
        if (value.getServerUpdatedTime() == null) {
            stmt.bindNull(37);
        } else {
            stmt.bindString(37, value.getServerUpdatedTime());
        }
        // Placeholder 38 is the WHERE id. Binding the same id here and at position 1 keeps the
        // row's key: for id 7 the statement sets id = 7 WHERE id = 7.
        stmt.bindLong(38, value.getId());
    }
}
