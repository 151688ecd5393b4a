/*
 * Keeps a per-store product cart in a local DAO and exchanges it with remote services, reporting
 * results through one LiveData. Cart edits (add, update, delete, clear) write through the DAO and
 * then repost the store's full product list under the products type tag, while the load methods
 * post a list or a total. addProduct may also push pending items to the store's cart service on a
 * single background thread. syncCart pushes all items on the calling thread, and placeOrder builds
 * an order from the cart plus totals saved in shared preferences. Network replies come back
 * through callback objects that hold this repository and post to the same LiveData.
 */
package app.cart.callbacks;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiConfig;
import app.common.AppSession;
import app.common.AppUtils;
import app.data.db.dao.ProductDao;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.db.AppDatabase;
import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;
import com.lantenor.blupay.blupayconsumer.model.Request;
import com.lantenor.blupay.blupayconsumer.model.Result;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Single repository for cart, order and profile work. Every outcome, success or error, goes
 * through resultLiveData.postValue, so observers get all results from one source.
 */
public class AppRepository {

    /**
     * Read without a lock in getInstance; volatile makes a fully built repository visible to every
     * thread once it is assigned.
     */
    public static volatile AppRepository instance;
    public Application application;
    public ProductDao productDao;
    /**
     * Built from AppSession.baseUrl in the constructor; register and placeOrder send through it.
     */
    public ApiConfig apiClient;
    /**
     * Built from AppSession.storeUrl by the first cart sync that needs it and reused after that.
     */
    public ApiConfig cartClient;
    /**
     * Single worker thread, so the background syncs queued by addProduct run one at a time, in the
     * order they were queued.
     */
    public Executor executor;
    /**
     * Each Success carries a type string from resources that marks which operation produced it; an
     * Error carries only a message.
     */
    public MutableLiveData<Result> resultLiveData;

    /**
     * Wires the DAO, the overridden LiveData, the base URL client and the executor; if building
     * apiClient throws, the stack trace is printed and construction still completes.
     */
    public AppRepository(Application application, AppDatabase appDatabase) {
        this.application = application;
        productDao = appDatabase.productDao();
        appDatabase.storeDao();
        appDatabase.reportDao();
        // Each posted result is handed to the main thread on its own, in the order posted, so none
        // is lost when several are posted before the main thread runs.
        resultLiveData = new MutableLiveData<Result>() {
            @Override
            public void postValue(Result value) {
                new Handler(Looper.getMainLooper()).post(() -> setValue(value));
            }
        };
        try {
            apiClient = new ApiConfig(AppSession.baseUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Reads the store's products on the calling thread and posts them under the products tag, the
     * same tag the cart edits below use when they repost.
     */
    public void loadProducts(String storeId) {
        List<ProductEntity> products = productDao.getProductsByStore(storeId);
        resultLiveData.postValue(new Result.Success(products, getString(R.string._type_get_products)));
    }


    /**
     * Posts the DAO's total for the store as a double under its own tag; which rows count toward
     * it is decided by the DAO query.
     */
    public void loadTotalPrice(String storeId) {
        double totalPrice = productDao.getTotalAmountByStore(storeId);
        resultLiveData.postValue(new Result.Success(totalPrice, getString(R.string._type_get_total_price)));
    }

    /**
     * Same pattern as loadTotalPrice, with the quantity sum posted as an int.
     */
    public void loadTotalQty(String storeId) {
        int qty = productDao.getTotalQuantityByStore(storeId);
        resultLiveData.postValue(new Result.Success(qty, getString(R.string._type_get_total_qty)));
    }

    /**
     * The first check skips the lock once an instance exists; the second check stops two threads
     * that both saw null from each building a repository. The arguments matter only on the first
     * call, and later calls return the existing instance and ignore them.
     */
    public static AppRepository getInstance(Application application, AppDatabase appDatabase) {

        if (instance == null) {

            synchronized (AppRepository.class) {

                if (instance == null) {

                    instance = new AppRepository(application, appDatabase);

                }
            }
        }

        return instance;

    }

    /**
     * Logs the request and sends it through apiClient's auth client when a network is available,
     * with ResponseCallback posting the reply. Without a network, only the connectivity error is
     * posted.
     */
    public void register(Request request) {
        Log.e("Req ", "" + request);
        if (AppUtils.isNetworkConnected(application)) {
            apiClient.getAuthClient().register(request, new ResponseCallback(this));
        } else {
            resultLiveData.postValue(new Result.Error(getString(R.string._no_network_connectivity)));
        }
    }

    /**
     * Merges a scanned product into the local cart, reposts the store list and may then start a
     * background sync. Example: a stored row for the SKU with quantity 2 and an incoming quantity
     * of 3 is saved as 5, keeping the stored name, scan sequence, id, MRP, price and HSN. The
     * lookup is by SKU alone, not by store.
     */
    public void addProduct(ProductEntity product, String storeId, String token, int userId, int deviceId, int organizationId) {

        ProductEntity productEntity = productDao.getProductBySku(product.getSku());
        // Stays true for new rows and for stored rows whose status is null or the pending string;
        // a stored row with any other status turns it off, and then no sync starts.
        boolean isPendingProduct = true;
        if (productEntity == null) {
            // A new row starts pending, so the pending query below includes it.
            product.setStatus(getString(R.string._status_pending));
            // Insert the new product inside a database transaction
            productDao.insert(product);
        } else {
            int currentQty = productEntity.getQuantity();
            // Quantities add up, and the fields below are filled from the stored row so the update
            // keeps its identity and pricing.
            product.setQuantity(currentQty + product.getQuantity());
            product.setName(productEntity.getName());
            product.setScanSequence(productEntity.getScanSequence());
            product.setId(productEntity.getId());
            product.setMrp(productEntity.getMrp());
            product.setPrice(productEntity.getPrice());
            product.setHsn(productEntity.getHsn());
            product.setId(productDao.getProductBySku(product.getSku()).getId());
            // The merged entity, carrying the stored row's id, is passed to the DAO's updateProduct.
            // updateProduct makes the same call.
            productDao.updateProduct(product);
            if (productEntity.getStatus() != null && !productEntity.getStatus().equals(getString(R.string._status_pending)))
                isPendingProduct = false;
        }
        // The list is posted before any sync, so it reaches observers even when there is no
        // network.
        List<ProductEntity> products = productDao.getProductsByStore(storeId);
        resultLiveData.postValue(new Result.Success(products, getString(R.string._type_get_products)));
        if (isPendingProduct) {
            // Read on the calling thread before the task is queued, so the sync sends this
            // snapshot and not rows changed later.
            List<ProductEntity> productList = productDao.getProductsByStatusAndStore(getString(R.string._status_pending), storeId);
            if (productList.size() > 0)
                // Sync the pending cart items with the server in the background
                executor.execute(() -> {

                    if (AppUtils.isNetworkConnected(application.getApplicationContext())) {

                        JsonObject requestBody = new JsonObject();

                        JsonArray productsArray = new JsonArray();

                        for (ProductEntity productEntity1 : productList) {
                            JsonObject item = new JsonObject();
                            // A null getter value goes in as JsonNull instead of being wrapped in
                            // JsonPrimitive. The same rule applies to every field below.
                            item.addProperty("gstctype", productEntity1.getGstCtype());
                            // The id field carries the SKU, the same value as the sku field;
                            // syncCart builds items of the same shape.
                            item.addProperty("id", productEntity1.getSku());
                            item.addProperty("itemHSN", productEntity1.getHsn());
                            item.addProperty("productgrpnmbr", productEntity1.getProductGroupNo());
                            item.addProperty("quantity", productEntity1.getQuantity());
                            item.addProperty("scanSequence", productEntity1.getScanSequence());
                            item.addProperty("scantype", productEntity1.getScanType());
                            item.addProperty("scflag", productEntity1.getScFlag());
                            item.addProperty("sku", productEntity1.getSku());
                            item.addProperty("skucounter", productEntity1.getSkuCounter());
                            productsArray.add(item);
                        }

                        requestBody.add("cartItem", productsArray);
                        requestBody.addProperty("task", "REFRESH_CART");
                        // The user id is sent twice, under both userid and customerId.
                        requestBody.addProperty("userid", userId);
                        requestBody.addProperty("customerId", userId);
                        requestBody.addProperty("merchantDeviceId", deviceId);
                        // cartClient is built from the store URL on first use and reused
                        // afterwards. Orders and plain requests use apiClient, which is built from
                        // the base URL.
                        if (cartClient == null) {
                            cartClient = new ApiConfig(AppSession.storeUrl);
                        }

                        // ProductSyncCallback is given the store id along with the repository.
                        cartClient.getCartClient().refreshCart(storeId, token, requestBody, new ProductSyncCallback(this, storeId));
                    } else {
                        // Posted from the worker thread; the overridden postValue still delivers
                        // it on the main thread.
                        resultLiveData.postValue(new Result.Error(getString(R.string._no_network_connectivity)));
                    }

                });

        }

    }

    /**
     * Sends every item of the store, whatever its status, with task REFRESH_CART. The finalRefresh
     * flag is passed through to CartSyncCallback.
     */
    public void syncCart(String storeId, int userId, int deviceId, String token, boolean finalRefresh) {
        // Reads and sends on the calling thread, unlike addProduct's queued sync.
        List<ProductEntity> productList = productDao.getProductsByStore(storeId);

        // An empty cart posts the no-item warning and sends nothing.
        if (productList.size() > 0) {

            if (AppUtils.isNetworkConnected(application.getApplicationContext())) {

                JsonObject requestBody = new JsonObject();

                JsonArray productsArray = new JsonArray();

                for (ProductEntity productEntity1 : productList) {

                    JsonObject product = new JsonObject();
                    product.addProperty("gstctype", productEntity1.getGstCtype());
                    product.addProperty("id", productEntity1.getSku());
                    product.addProperty("itemHSN", productEntity1.getHsn());
                    product.addProperty("productgrpnmbr", productEntity1.getProductGroupNo());
                    product.addProperty("quantity", productEntity1.getQuantity());
                    product.addProperty("scanSequence", productEntity1.getScanSequence());
                    product.addProperty("scantype", productEntity1.getScanType());
                    product.addProperty("scflag", productEntity1.getScFlag());
                    product.addProperty("sku", productEntity1.getSku());
                    product.addProperty("skucounter", productEntity1.getSkuCounter());

                    productsArray.add(product);

                }

                requestBody.add("cartItem", productsArray);
                requestBody.addProperty("task", "REFRESH_CART");
                requestBody.addProperty("userid", userId);
                requestBody.addProperty("customerId", userId);
                requestBody.addProperty("merchantDeviceId", deviceId);

                // Same lazy creation as in addProduct; whichever path runs first builds
                // cartClient.
                if (cartClient == null) {
                    cartClient = new ApiConfig(AppSession.storeUrl);
                }

                cartClient.getCartClient().refreshCart(storeId, token, requestBody, new CartSyncCallback(this, storeId, finalRefresh));
            } else {
                resultLiveData.postValue(new Result.Error( getString(R.string._no_network_connectivity)));
            }
        } else {
            resultLiveData.postValue(new Result.Error(getString(R.string.no_item_warning)));
        }
    }

    /**
     * Builds a PLACE_ORDER body from every cart row of the store plus the user, device and totals
     * saved in shared preferences. It sends the body through apiClient's order client with
     * PlaceOrderCallback. An empty cart or a missing network posts an error and sends nothing.
     */
    public void placeOrder(String storeId, int organizationId, String token) {

        List<ProductEntity> productList = productDao.getProductsByStore(storeId);

        if (productList.size() > 0) {

            if (AppUtils.isNetworkConnected(application.getApplicationContext())) {

                JsonObject requestBody = new JsonObject();
                JsonArray productsArray = new JsonArray();
                JsonParser gson = new JsonParser();
                for (ProductEntity productEntity1 : productList) {

                    JsonObject product = new JsonObject();

                    // Unlike the sync bodies, id here is the item id and the SKU goes only under
                    // sku.
                    product.addProperty("id", productEntity1.getItemId());
                    product.addProperty("sku", productEntity1.getSku());
                    product.addProperty("name", productEntity1.getName());
                    product.addProperty("quantity", productEntity1.getQuantity());
                    // A line total, not a unit price: a unit price of 12.5 with quantity 3 is sent
                    // as 37.5.
                    Double price = productEntity1.getPrice() * productEntity1.getQuantity();
                    product.addProperty("price", price);
                    product.addProperty("baseAmnt", productEntity1.getBaseAmount());
                    product.addProperty("MRP", productEntity1.getMrp());
                    product.addProperty("unit", productEntity1.getQuantityUnit());
                    product.addProperty("deptNmbr", productEntity1.getDeptNo());
                    product.addProperty("deptName", productEntity1.getDeptName());
                    product.addProperty("scantype", productEntity1.getScanType());
                    product.addProperty("pluFlag", productEntity1.getPluFlag());
                    product.addProperty("itemHSN", productEntity1.getHsn());
                    product.addProperty("skucounter", productEntity1.getSkuCounter());
                    product.addProperty("productgrpnmbr", productEntity1.getProductGroupNo());
                    product.addProperty("scanSequence", productEntity1.getScanSequence());
                    product.addProperty("vatbit", productEntity1.getVatBit());
                    product.addProperty("scflag", productEntity1.getScFlag());
                    product.addProperty("gstctype", productEntity1.getGstCtype());
                    // Taxes and discounts go through gson.parse(...).getAsJsonArray() and are not wrapped field by
                    // field.
                    product.add("taxes", gson.parse(productEntity1.getTaxDetails()).getAsJsonArray());
                    // Both stored strings must parse to JSON arrays; otherwise Gson's
                    // getAsJsonArray throws IllegalStateException and the order is not sent.
                    product.add("discounts", gson.parse(productEntity1.getOfferFullDetails()).getAsJsonArray());

                    productsArray.add(product);

                }

                Context context = application.getApplicationContext();
                // Every preference below is read by a key held in string resources.
                SharedPreferences pref = context.getSharedPreferences(context.getString(R.string._preference_name), Context.MODE_PRIVATE);

                requestBody.add("cartItem", productsArray);

                // Both ids are stored as strings and parsed in order. If the user id parses but
                // the device id does not, the user id is kept and the device id stays 0. A bad
                // user id leaves both at 0.
                int userId = 0;
                int deviceId = 0;
                try {
                    userId = Integer.parseInt(pref.getString(context.getString(R.string._user_id), "0"));
                    deviceId = Integer.parseInt(pref.getString(context.getString(R.string._deviceID), "0"));
                } catch (Exception ignored) {
                }

                requestBody.addProperty("task", "PLACE_ORDER");
                // Each id is zero-padded to five digits and followed by the current time in
                // milliseconds: device 42 and user 7 give 0004200007 followed by the millis. An id
                // longer than five digits is kept whole, so the prefix length can vary.
                String sessionId = String.format("%05d", deviceId) + String.format("%05d", userId) + System.currentTimeMillis();
                requestBody.addProperty("sessionId", sessionId);
                requestBody.addProperty("organization_id", organizationId);
                requestBody.addProperty("startTime", pref.getString(context.getString(R.string._start_time), null));
                // Both totals must already be saved as numeric strings; parseDouble throws on a
                // missing (null) or non-numeric value before anything is sent.
                Double netTotal = Double.parseDouble(pref.getString(context.getString(R.string._net_total_key), null));
                requestBody.addProperty("netTotal", netTotal);
                Double grossTotal = Double.parseDouble(pref.getString(context.getString(R.string._gross_total_key), null));
                requestBody.addProperty("grossTotal", grossTotal);
                // When no order-level discounts are saved, the default "[]" gives an empty array.
                requestBody.add("discounts", gson.parse(pref.getString(context.getString(R.string._final_discounts_key), "[]")).getAsJsonArray());

                apiClient.getOrderFeedbackClient().placeOrder(token, requestBody, new PlaceOrderCallback(this));
            } else {
                resultLiveData.postValue(new Result.Error( getString(R.string._no_network_connectivity)));
            }
        } else {
            resultLiveData.postValue(new Result.Error(getString(R.string.no_item_warning)));
        }
    }

    /**
     * Deletes by SKU alone; the store id only chooses which list is reposted. When no row matched,
     * nothing is posted.
     */
    public void deleteProduct(String sku, String storeId) {

        // Delete the product by SKU inside a database transaction
        int deleted = productDao.deleteBySku(sku);
        if (deleted > 0) {
            List<ProductEntity> products = productDao.getProductsByStore(storeId);
            resultLiveData.postValue(new Result.Success(products, getString(R.string._type_get_products)));
        }
    }

    /**
     * When the DAO's updateProduct reports zero rows, nothing is delivered.
     */
    public void updateProduct(ProductEntity productEntity, String storeId) {
        int update = productDao.updateProduct(productEntity);
        if (update > 0) {
            List<ProductEntity> products = productDao.getProductsByStore(storeId);
            resultLiveData.postValue(new Result.Success(products, getString(R.string._type_get_products)));
        }
    }

    /**
     * Posts only when the DAO reports at least one row cleared, so clearing an already empty cart
     * posts nothing.
     */
    public void clearCart(String storeId) {

        // Run the store's cart clearing statement inside a database transaction
        int cleared = productDao.clearCart(storeId);
        if (cleared > 0) {
            List<ProductEntity> products = productDao.getProductsByStore(storeId);
            resultLiveData.postValue(new Result.Success(products, getString(R.string._type_get_products)));
        }

    }

    /**
     * Resolves a string resource through the Application; result tags, status values and error
     * messages here and in the callbacks come from it.
     */
    public final String getString(int stringId) {
        return application.getString(stringId);
    }
}
