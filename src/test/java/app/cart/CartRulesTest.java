/*
 * Checks the cart's storage rules against the real Room database with the network switched off, so
 * every sync the repository queues fails at once and rows stay PENDING. Each test adds rows
 * through the add helper, which runs the repository call and a read-back on the worker. It then
 * inspects the DAO directly, or the Result the repository last posted to resultLiveData. Rows are
 * scoped by store id, and the tests check that merges, totals, status queries and deletes never
 * cross from one store to another.
 */
package app.cart;

import android.app.Application;

import app.AppTestBase;
import app.cart.callbacks.AppRepository;
import app.data.db.dao.ProductDao;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.db.AppDatabase;
import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;
import com.lantenor.blupay.blupayconsumer.model.Result;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The cart's rules on the real Room database, through AppRepository, offline (no sync reaches a server). */
public class CartRulesTest extends AppTestBase {

    private Application app;
    private AppRepository repo;
    private ProductDao dao;

    @Before
    public void offlineRepository() {
        app = RuntimeEnvironment.getApplication();
        // Switched off before the repository is built, so the sync each addProduct queues finds no
        // network; the first test's error check relies on this.
        online(false);
        repo = AppRepository.getInstance(app, AppDatabase.getDatabase(app));
        // All reads go through this DAO, so they see the same rows the repository writes.
        dao = repo.productDao;
    }

    private ProductEntity add(String sku, String store, double price, int qty) throws Exception {
        // The SKU is passed for the first four string arguments, and the row is built with status
        // PENDING and the given store, price and quantity.
        ProductEntity p = new ProductEntity(sku, sku, sku, sku, 0D, 0D, price, qty, null, null, 0D, null, null, 0F, 0D,
                null, null, store, null, null, "PENDING", null, null, null, 0L, 0D, 0D, 1, null, null, null, null, 0, 0, "SCAN");
        // Returns the stored row read back by SKU rather than p, so callers get its database id
        // and any quantity a merge added.
        return onWorker(() -> {
            repo.addProduct(p, store, "c1", 1, 0, 0);
            return dao.getProductBySku(sku);
        });
    }

    private void setStatus(ProductEntity p, String status) throws Exception {
        // The status is changed on the entity itself and written through the repository under its
        // own store id; the row's other fields stay as the entity holds them.
        p.setStatus(status);
        onWorker(() -> {
            repo.updateProduct(p, p.getStoreId());
            return null;
        });
    }

    @Test
    public void sameSkuMergesIntoOneRowThatStaysPendingOffline() throws Exception {
        ProductEntity first = add("8901000000011", "GB001", 148.0, 2);
        // Same SKU and store again, this time with price 0 and quantity 3.
        ProductEntity merged = add("8901000000011", "GB001", 0D, 3);
        List<ProductEntity> rows = onWorker(() -> dao.getProductsByStore("GB001"));
        assertEquals(1, rows.size());
        assertEquals(first.getId(), merged.getId());
        // 2 + 3 = 5: the incoming quantity is added to the stored one.
        assertEquals(5, merged.getQuantity());
        // the stored row's price wins over the incoming one
        assertEquals(148.0, merged.getPrice(), 0.001);
        assertEquals("PENDING", merged.getStatus());
        // the queued sync found no network
        assertEquals(app.getString(R.string._no_network_connectivity), ((Result.Error) repo.resultLiveData.getValue()).getError());

        // A different SKU in the same store makes a second row, so merging is by SKU, not by
        // store.
        add("8901000000028", "GB001", 92.0, 1);
        assertEquals(2, onWorker(() -> dao.getProductsByStore("GB001")).size());
    }

    @Test
    public void totalsAndStatusQueriesAreKeptPerStore() throws Exception {
        ProductEntity rice = add("8901000000011", "GB001", 10.5, 2);
        ProductEntity dal = add("8901000000028", "GB001", 3.0, 1);
        // GB001 holds 2 × 10.5 and 1 × 3.0; this GB002 row must never be counted in GB001's
        // figures.
        add("8901000000035", "GB002", 100.0, 4);

        onWorker(() -> {
            repo.loadTotalQty("GB001");
            return null;
        });
        // 3 = 2 + 1, the quantities of GB001 only.
        assertEquals(3, ((Result.Success) repo.resultLiveData.getValue()).getData());
        onWorker(() -> {
            repo.loadTotalPrice("GB001");
            return null;
        });
        // 24.0 = 10.5 × 2 + 3.0 × 1, so the total multiplies each price by its quantity.
        assertEquals(24.0, (double) ((Result.Success) repo.resultLiveData.getValue()).getData(), 0.001);
        // A store with no rows yields 0 and 0.0 rather than null.
        assertEquals(0, (int) onWorker(() -> dao.getTotalQuantityByStore("GB003")));
        assertEquals(0.0, onWorker(() -> dao.getTotalAmountByStore("GB003")), 0.001);

        setStatus(rice, "COMPLETED");
        setStatus(dal, "FAILED");
        // Only the FAILED dal row comes back; the COMPLETED rice row is left out.
        List<ProductEntity> open = onWorker(() -> dao.getPendingOrFailedByStore("GB001"));
        assertEquals(1, open.size());
        assertEquals("8901000000028", open.get(0).getSku());
        // The quantity total still counts both rows, whatever their status.
        assertEquals(3, onWorker(() -> dao.getTotalQuantityByStore("GB001")).intValue());
        assertTrue(onWorker(() -> dao.getProductsByStatusAndStore("PENDING", "GB001")).isEmpty());
        // GB002's row is never updated, so it is still PENDING there.
        assertEquals(1, onWorker(() -> dao.getProductsByStatusAndStore("PENDING", "GB002")).size());
    }

    @Test
    public void deleteBySkuAndClearCartRemoveOnlyTheirRows() throws Exception {
        add("8901000000011", "GB001", 10.5, 2);
        add("8901000000028", "GB001", 3.0, 1);
        add("8901000000035", "GB002", 100.0, 4);

        onWorker(() -> {
            repo.deleteProduct("8901000000011", "GB001");
            return null;
        });
        assertNull(onWorker(() -> dao.getProductBySku("8901000000011")));
        // After the delete the repository posts GB001's remaining rows, here only the dal row.
        assertEquals(1, ((List<?>) ((Result.Success) repo.resultLiveData.getValue()).getData()).size());

        onWorker(() -> {
            repo.clearCart("GB001");
            return null;
        });
        assertTrue(onWorker(() -> dao.getProductsByStore("GB001")).isEmpty());
        // clearCart empties only the given store; GB002 keeps its row.
        assertEquals(1, onWorker(() -> dao.getProductsByStore("GB002")).size());
    }
}
