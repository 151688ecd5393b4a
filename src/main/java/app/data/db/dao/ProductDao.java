/*
 * Declares the product-row operations keyed by sku or store id: a single insert, an update, two
 * counted deletes, entity lookups and two store totals, all implemented by ProductDaoImpl.
 */
package app.data.db.dao;

import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;

import java.util.List;

public interface ProductDao {

    void insert(ProductEntity product);

    int updateProduct(ProductEntity product);

    int deleteBySku(String sku);

    int clearCart(String storeId);

    ProductEntity getProductBySku(String sku);

    List<ProductEntity> getProductsByStore(String storeId);

    double getTotalAmountByStore(String storeId);

    int getTotalQuantityByStore(String storeId);

    List<ProductEntity> getProductsByStatusAndStore(String status, String storeId);

    List<ProductEntity> getPendingOrFailedByStore(String storeId);
}
