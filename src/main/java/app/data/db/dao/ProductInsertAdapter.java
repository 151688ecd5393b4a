/*
 * Turns a ProductEntity into one row of table_product_info through Room's insertion adapter. Room
 * compiles the statement from createQuery and calls bind for each entity before running it. The
 * query names 37 columns and bind fills the 37 placeholders in the same order, so the column list
 * and the bind indices must change together. Inserting a row whose key already exists replaces the
 * stored row instead of failing.
 */
package app.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;

/**
 * Raw EntityInsertionAdapter type, so bind receives Object and casts it; passing anything other
 * than a ProductEntity fails with a ClassCastException.
 */
public class ProductInsertAdapter extends EntityInsertionAdapter {
    /**
     * Only the database is handed to the superclass, which uses it to compile and reuse the insert
     * statement.
     */
    public ProductInsertAdapter(ProductDaoImpl dao, RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL: an entity with id 0 inserts NULL for id, while
        // id 5 inserts 5. When id is an integer primary key, that NULL lets SQLite choose the key.
        // OR REPLACE deletes any row that clashes on a unique key before inserting.
        return "INSERT OR REPLACE INTO `table_product_info`(`id`,`itemId`,`scannedId`,`sku`,`name`,`mrp`,`baseAmount`,`price`,`quantity`,`quantityUnit`,`offerDesc`,`offerDiscAmount`,`offerFullDetails`,`taxDetails`,`image`,`storeId`,`deptNo`,`deptName`,`status`,`addedDateTime`,`updatedDateTime`,`pluFlag`,`hsn`,`skuCounter`,`productGroupNo`,`scanSequence`,`vatBit`,`promoHeaderTierId`,`promoHeaderSequence`,`promoHeaderId`,`scFlag`,`gstCtype`,`taxName`,`taxPercentage`,`taxPrice`,`scanType`,`serverUpdatedTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object object) {
        ProductEntity value = (ProductEntity) object;
        // Placeholder 1 feeds the nullif above, so the id is bound as a long even when it is 0.
        stmt.bindLong(1, value.getId());
        // Each nullable text field is bound with bindNull when null, which stores SQL NULL in its
        // column; otherwise its string is bound at its position.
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
        // Amount fields are bound as doubles with no null branch; each value is written as
        // returned by its getter.
        stmt.bindDouble(6, value.getMrp());
        stmt.bindDouble(7, value.getBaseAmount());
        stmt.bindDouble(8, value.getPrice());
        // quantity is bound as an integer at position 9, matching the ninth column name in the
        // query.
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
        // Positions 23 to 26 follow the column order hsn, skuCounter, productGroupNo,
        // scanSequence; reordering either side stores values in the wrong columns.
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
        // Placeholder 37 is the last one. A new column needs a column name, a placeholder and a
        // bind call added together.
        if (value.getServerUpdatedTime() == null) {
            stmt.bindNull(37);
        } else {
            stmt.bindString(37, value.getServerUpdatedTime());
        }
    }
}
