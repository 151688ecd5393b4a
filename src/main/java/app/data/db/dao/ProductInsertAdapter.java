package app.data.db.dao;

import b.r.c_2;
import b.r.r;
import b.s.a.f_2;

import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;

/**
 * Binds one product to a 37-column insert. Each numbered slot has to line up with the column list
 * in the statement text.
 */
public class ProductInsertAdapter extends c_2 {
    public ProductInsertAdapter(ProductDao2 this_, r __db) {
        super(__db);
    }

    @Override
    public String c() {
        // An id of 0 is turned into NULL by nullif, so the row goes in without an explicit id. For
        // example, id 0 binds NULL and id 12 binds 12. OR REPLACE means a row that clashes on a
        // unique key is deleted and replaced by this one.
        return "INSERT OR REPLACE INTO `table_product_info`(`id`,`itemId`,`scannedId`,`sku`,`name`,`mrp`,`baseAmount`,`price`,`quantity`,`quantityUnit`,`offerDesc`,`offerDiscAmount`,`offerFullDetails`,`taxDetails`,`image`,`storeId`,`deptNo`,`deptName`,`status`,`addedDateTime`,`updatedDateTime`,`pluFlag`,`hsn`,`skuCounter`,`productGroupNo`,`scanSequence`,`vatBit`,`promoHeaderTierId`,`promoHeaderSequence`,`promoHeaderId`,`scFlag`,`gstCtype`,`taxName`,`taxPercentage`,`taxPrice`,`scanType`,`serverUpdatedTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void a(f_2 stmt, Object obj) {
        ProductEntity value = (ProductEntity) obj;
        stmt.a(1, value.getId());
        // A nullable field is checked first, and a null value is bound with the index-only call
        // rather than passed through.
        if (value.getItemId() == null) {
            stmt.a(2);
        } else {
            stmt.a(2, value.getItemId());
        }
        if (value.getScannedId() == null) {
            stmt.a(3);
        } else {
            stmt.a(3, value.getScannedId());
        }
        if (value.getSku() == null) {
            stmt.a(4);
        } else {
            stmt.a(4, value.getSku());
        }
        if (value.getName() == null) {
            stmt.a(5);
        } else {
            stmt.a(5, value.getName());
        }
        // These fields have no null branch, so they are bound straight from their getters. The
        // same holds for the other unchecked calls below.
        stmt.a(6, value.getMrp());
        stmt.a(7, value.getBaseAmount());
        stmt.a(8, value.getPrice());
        stmt.a(9, value.getQuantity());
        if (value.getQuantityUnit() == null) {
            stmt.a(10);
        } else {
            stmt.a(10, value.getQuantityUnit());
        }
        if (value.getOfferDesc() == null) {
            stmt.a(11);
        } else {
            stmt.a(11, value.getOfferDesc());
        }
        stmt.a(12, value.getOfferDiscAmount());
        if (value.getOfferFullDetails() == null) {
            stmt.a(13);
        } else {
            stmt.a(13, value.getOfferFullDetails());
        }
        if (value.getTaxDetails() == null) {
            stmt.a(14);
        } else {
            stmt.a(14, value.getTaxDetails());
        }
        if (value.getImage() == null) {
            stmt.a(15);
        } else {
            stmt.a(15, value.getImage());
        }
        if (value.getStoreId() == null) {
            stmt.a(16);
        } else {
            stmt.a(16, value.getStoreId());
        }
        if (value.getDeptNo() == null) {
            stmt.a(17);
        } else {
            stmt.a(17, value.getDeptNo());
        }
        if (value.getDeptName() == null) {
            stmt.a(18);
        } else {
            stmt.a(18, value.getDeptName());
        }
        if (value.getStatus() == null) {
            stmt.a(19);
        } else {
            stmt.a(19, value.getStatus());
        }
        if (value.getAddedDateTime() == null) {
            stmt.a(20);
        } else {
            stmt.a(20, value.getAddedDateTime());
        }
        if (value.getUpdatedDateTime() == null) {
            stmt.a(21);
        } else {
            stmt.a(21, value.getUpdatedDateTime());
        }
        if (value.getPluFlag() == null) {
            stmt.a(22);
        } else {
            stmt.a(22, value.getPluFlag());
        }
        stmt.a(23, value.getHsn());
        stmt.a(24, value.getSkuCounter());
        stmt.a(25, value.getProductGroupNo());
        stmt.a(26, value.getScanSequence());
        if (value.getVatBit() == null) {
            stmt.a(27);
        } else {
            stmt.a(27, value.getVatBit());
        }
        if (value.getPromoHeaderTierId() == null) {
            stmt.a(28);
        } else {
            stmt.a(28, value.getPromoHeaderTierId());
        }
        if (value.getPromoHeaderSequence() == null) {
            stmt.a(29);
        } else {
            stmt.a(29, value.getPromoHeaderSequence());
        }
        if (value.getPromoHeaderId() == null) {
            stmt.a(30);
        } else {
            stmt.a(30, value.getPromoHeaderId());
        }
        stmt.a(31, value.getScFlag());
        stmt.a(32, value.getGstCtype());
        if (value.getTaxName() == null) {
            stmt.a(33);
        } else {
            stmt.a(33, value.getTaxName());
        }
        stmt.a(34, value.getTaxPercentage());
        stmt.a(35, value.getTaxPrice());
        if (value.getScanType() == null) {
            stmt.a(36);
        } else {
            stmt.a(36, value.getScanType());
        }
        if (value.getServerUpdatedTime() == null) {
            stmt.a(37);
        } else {
            stmt.a(37, value.getServerUpdatedTime());
        }
    }
}
