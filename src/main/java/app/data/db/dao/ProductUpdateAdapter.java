package app.data.db.dao;

import b.r.b_2;
import b.r.r;
import b.s.a.f_2;

import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;

/**
 * Rewrites every column of one product row, found by its id. The slot order must follow the SET
 * list.
 */
public class ProductUpdateAdapter extends b_2 {
    public ProductUpdateAdapter(ProductDao2 this_, r __db) {
        super(__db);
    }

    @Override
    public String c() {
        // Slots 1 to 37 follow the SET list and slot 38 is the WHERE id. OR REPLACE means that if
        // a new value clashes on a unique key with another row, that other row is removed.
        return "UPDATE OR REPLACE `table_product_info` SET `id` = ?,`itemId` = ?,`scannedId` = ?,`sku` = ?,`name` = ?,`mrp` = ?,`baseAmount` = ?,`price` = ?,`quantity` = ?,`quantityUnit` = ?,`offerDesc` = ?,`offerDiscAmount` = ?,`offerFullDetails` = ?,`taxDetails` = ?,`image` = ?,`storeId` = ?,`deptNo` = ?,`deptName` = ?,`status` = ?,`addedDateTime` = ?,`updatedDateTime` = ?,`pluFlag` = ?,`hsn` = ?,`skuCounter` = ?,`productGroupNo` = ?,`scanSequence` = ?,`vatBit` = ?,`promoHeaderTierId` = ?,`promoHeaderSequence` = ?,`promoHeaderId` = ?,`scFlag` = ?,`gstCtype` = ?,`taxName` = ?,`taxPercentage` = ?,`taxPrice` = ?,`scanType` = ?,`serverUpdatedTime` = ? WHERE `id` = ?";
    }

    @Override
    public void a(f_2 stmt, Object obj) {
        ProductEntity value = (ProductEntity) obj;
        // id is set to its own value from the same getter used in slot 38, so the row keeps its
        // key.
        stmt.a(1, value.getId());
        // A null field is bound with the index-only call.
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
        // No null branch here; these are bound straight from their getters.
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
        // Slot 38 fills WHERE `id` = ?. An id with no matching row changes nothing.
        stmt.a(38, value.getId());
    }
}
