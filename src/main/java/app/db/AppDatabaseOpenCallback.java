package app.db;

import android.database.Cursor;

import b.r.s;
import b.s.a.b_2;

import com.lantenor.blupay.blupayconsumer.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Schema hooks for a database of three tables: product info, store info and reports. They create
 * and drop the tables, remove leftover FTS sync triggers and check the schema.
 */
public class AppDatabaseOpenCallback extends s.a_2 {

    public final AppDatabase_Impl database;
    /**
     * version is passed straight to the superclass.
     */
    public AppDatabaseOpenCallback(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    /**
     * Creates the three tables and their unique indexes, then writes the identity hash. The tables
     * use IF NOT EXISTS but the indexes do not, so this expects a database where those indexes are
     * absent. INSERT OR REPLACE keeps a single row at id 42 however often it runs.
     */
    @Override
    public void a(b_2 _db) {
        ((b.s.a.a.b_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `table_product_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` TEXT, `scannedId` TEXT, `sku` TEXT, `name` TEXT, `mrp` REAL NOT NULL, `baseAmount` REAL NOT NULL, `price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `quantityUnit` TEXT, `offerDesc` TEXT, `offerDiscAmount` REAL NOT NULL, `offerFullDetails` TEXT, `taxDetails` TEXT, `image` TEXT, `storeId` TEXT, `deptNo` TEXT, `deptName` TEXT, `status` TEXT, `addedDateTime` TEXT, `updatedDateTime` TEXT, `pluFlag` TEXT, `hsn` INTEGER NOT NULL, `skuCounter` REAL NOT NULL, `productGroupNo` REAL NOT NULL, `scanSequence` INTEGER NOT NULL, `vatBit` TEXT, `promoHeaderTierId` TEXT, `promoHeaderSequence` TEXT, `promoHeaderId` TEXT, `scFlag` INTEGER NOT NULL, `gstCtype` INTEGER NOT NULL, `taxName` TEXT, `taxPercentage` REAL NOT NULL, `taxPrice` REAL NOT NULL, `scanType` TEXT, `serverUpdatedTime` TEXT)");
        ((b.s.a.a.b_2) _db).b.execSQL("CREATE UNIQUE INDEX `index_table_product_info_sku` ON `table_product_info` (`sku`)");
        ((b.s.a.a.b_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `table_store_info` (`id` INTEGER NOT NULL, `code` TEXT, `url` TEXT, `location` TEXT, `city` TEXT, `district` TEXT, `state` TEXT, `country` TEXT, `pinCode` TEXT, `logo` TEXT, `latitude` TEXT, `longitude` TEXT, `radius` INTEGER NOT NULL, `phone` TEXT, `email` TEXT, `tagLine` TEXT, `status` TEXT, `updatedDateTime` TEXT, PRIMARY KEY(`id`))");
        ((b.s.a.a.b_2) _db).b.execSQL("CREATE UNIQUE INDEX `index_table_store_info_code` ON `table_store_info` (`code`)");
        ((b.s.a.a.b_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `table_reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `billNo` TEXT, `billPaidAmount` REAL NOT NULL, `billGrossAmount` REAL NOT NULL, `totalSavingsAmount` REAL NOT NULL, `loyaltyAmount` REAL NOT NULL, `loyaltyDetails` TEXT, `storeCode` TEXT, `bill` TEXT, `status` TEXT, `dateTime` TEXT)");
        ((b.s.a.a.b_2) _db).b.execSQL("CREATE UNIQUE INDEX `index_table_reports_billNo` ON `table_reports` (`billNo`)");
        ((b.s.a.a.b_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((b.s.a.a.b_2) _db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c920cc8a6e7a9ab621d66fa1c13a669')");
    }

    /**
     * Drops the three tables, and SQLite removes each table's indexes with it. room_master_table
     * is left in place.
     */
    @Override
    public void b(b_2 _db) {
        ((b.s.a.a.b_2) _db).b.execSQL("DROP TABLE IF EXISTS `table_product_info`");
        ((b.s.a.a.b_2) _db).b.execSQL("DROP TABLE IF EXISTS `table_store_info`");
        ((b.s.a.a.b_2) _db).b.execSQL("DROP TABLE IF EXISTS `table_reports`");
    }

    /**
     * Names are collected first and dropped only after the cursor closes, so sqlite_master is not
     * changed while it is being read. With no matching trigger, nothing is dropped.
     */
    @Override
    public void d(b_2 db) {
        // Drop leftover FTS content sync triggers
        List<String> triggerNames = new ArrayList<>();
        b.s.a.a.b_2 frameworkDb = (b.s.a.a.b_2) db;
        // Reads every trigger. The prefix filter is applied afterwards.
        Cursor cursor = frameworkDb.b("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursor.moveToNext()) {
                triggerNames.add(cursor.getString(0));
            }
        } finally {
            // Closed in finally, so a failure while reading still releases the cursor.
            cursor.close();
        }
        for (String triggerName : triggerNames) {
            if (triggerName.startsWith("room_fts_content_sync_")) {
                frameworkDb.b.execSQL("DROP TRIGGER IF EXISTS " + triggerName);
            }
        }
    }

    /**
     * Checks each table against the schema that a() creates, in order: products, stores, reports.
     * The first mismatch throws with both the expected and the found description.
     */
    @Override
    public void e(b_2 db) {
        // Capacity 37 equals the column count. Each entry mirrors a column in a(): its SQL type,
        // true where the column is NOT NULL, and 1 only on the primary key id.
        final HashMap<String, b.r.b.b_2.a_2> _columnsTableProductInfo = new HashMap<String, b.r.b.b_2.a_2>(37);
        _columnsTableProductInfo.put("id", new b.r.b.b_2.a_2("id", "INTEGER", true, 1));
        _columnsTableProductInfo.put("itemId", new b.r.b.b_2.a_2("itemId", "TEXT", false, 0));
        _columnsTableProductInfo.put("scannedId", new b.r.b.b_2.a_2("scannedId", "TEXT", false, 0));
        _columnsTableProductInfo.put("sku", new b.r.b.b_2.a_2("sku", "TEXT", false, 0));
        _columnsTableProductInfo.put("name", new b.r.b.b_2.a_2("name", "TEXT", false, 0));
        _columnsTableProductInfo.put("mrp", new b.r.b.b_2.a_2("mrp", "REAL", true, 0));
        _columnsTableProductInfo.put("baseAmount", new b.r.b.b_2.a_2("baseAmount", "REAL", true, 0));
        _columnsTableProductInfo.put("price", new b.r.b.b_2.a_2("price", "REAL", true, 0));
        _columnsTableProductInfo.put("quantity", new b.r.b.b_2.a_2("quantity", "INTEGER", true, 0));
        _columnsTableProductInfo.put("quantityUnit", new b.r.b.b_2.a_2("quantityUnit", "TEXT", false, 0));
        _columnsTableProductInfo.put("offerDesc", new b.r.b.b_2.a_2("offerDesc", "TEXT", false, 0));
        _columnsTableProductInfo.put("offerDiscAmount", new b.r.b.b_2.a_2("offerDiscAmount", "REAL", true, 0));
        _columnsTableProductInfo.put("offerFullDetails", new b.r.b.b_2.a_2("offerFullDetails", "TEXT", false, 0));
        _columnsTableProductInfo.put("taxDetails", new b.r.b.b_2.a_2("taxDetails", "TEXT", false, 0));
        _columnsTableProductInfo.put("image", new b.r.b.b_2.a_2("image", "TEXT", false, 0));
        _columnsTableProductInfo.put("storeId", new b.r.b.b_2.a_2("storeId", "TEXT", false, 0));
        _columnsTableProductInfo.put("deptNo", new b.r.b.b_2.a_2("deptNo", "TEXT", false, 0));
        _columnsTableProductInfo.put("deptName", new b.r.b.b_2.a_2("deptName", "TEXT", false, 0));
        _columnsTableProductInfo.put("status", new b.r.b.b_2.a_2("status", "TEXT", false, 0));
        _columnsTableProductInfo.put("addedDateTime", new b.r.b.b_2.a_2("addedDateTime", "TEXT", false, 0));
        _columnsTableProductInfo.put("updatedDateTime", new b.r.b.b_2.a_2("updatedDateTime", "TEXT", false, 0));
        _columnsTableProductInfo.put("pluFlag", new b.r.b.b_2.a_2("pluFlag", "TEXT", false, 0));
        _columnsTableProductInfo.put("hsn", new b.r.b.b_2.a_2("hsn", "INTEGER", true, 0));
        _columnsTableProductInfo.put("skuCounter", new b.r.b.b_2.a_2("skuCounter", "REAL", true, 0));
        _columnsTableProductInfo.put("productGroupNo", new b.r.b.b_2.a_2("productGroupNo", "REAL", true, 0));
        _columnsTableProductInfo.put("scanSequence", new b.r.b.b_2.a_2("scanSequence", "INTEGER", true, 0));
        _columnsTableProductInfo.put("vatBit", new b.r.b.b_2.a_2("vatBit", "TEXT", false, 0));
        _columnsTableProductInfo.put("promoHeaderTierId", new b.r.b.b_2.a_2("promoHeaderTierId", "TEXT", false, 0));
        _columnsTableProductInfo.put("promoHeaderSequence", new b.r.b.b_2.a_2("promoHeaderSequence", "TEXT", false, 0));
        _columnsTableProductInfo.put("promoHeaderId", new b.r.b.b_2.a_2("promoHeaderId", "TEXT", false, 0));
        _columnsTableProductInfo.put("scFlag", new b.r.b.b_2.a_2("scFlag", "INTEGER", true, 0));
        _columnsTableProductInfo.put("gstCtype", new b.r.b.b_2.a_2("gstCtype", "INTEGER", true, 0));
        _columnsTableProductInfo.put("taxName", new b.r.b.b_2.a_2("taxName", "TEXT", false, 0));
        _columnsTableProductInfo.put("taxPercentage", new b.r.b.b_2.a_2("taxPercentage", "REAL", true, 0));
        _columnsTableProductInfo.put("taxPrice", new b.r.b.b_2.a_2("taxPrice", "REAL", true, 0));
        _columnsTableProductInfo.put("scanType", new b.r.b.b_2.a_2("scanType", "TEXT", false, 0));
        _columnsTableProductInfo.put("serverUpdatedTime", new b.r.b.b_2.a_2("serverUpdatedTime", "TEXT", false, 0));
        // Empty, matching the CREATE statement, which declares no foreign keys.
        final HashSet<b.r.b.b_2.b_3> _foreignKeysTableProductInfo = new HashSet<b.r.b.b_2.b_3>(0);
        final HashSet<b.r.b.b_2.d_2> _indicesTableProductInfo = new HashSet<b.r.b.b_2.d_2>(1);
        // Must match the sku index in a() by name, uniqueness and column. Two rows cannot share a
        // non-null sku, though SQLite allows several NULLs.
        _indicesTableProductInfo.add(new b.r.b.b_2.d_2("index_table_product_info_sku", true, Arrays.asList("sku")));
        final b.r.b.b_2 _infoTableProductInfo = new b.r.b.b_2("table_product_info", _columnsTableProductInfo, _foreignKeysTableProductInfo, _indicesTableProductInfo);
        final b.r.b.b_2 _existingTableProductInfo = b.r.b.b_2.a(db, "table_product_info");
        // Any difference in columns, indexes or foreign keys fails here.
        if (!_infoTableProductInfo.equals(_existingTableProductInfo)) {
            throw new IllegalStateException("Migration didn't properly handle table_product_info(com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity).\n"
                    + " Expected:\n" + _infoTableProductInfo + "\n"
                    + " Found:\n" + _existingTableProductInfo);
        }
        // 18 columns. id here is a plain INTEGER primary key without AUTOINCREMENT, yet its entry
        // is the same as in the other tables.
        final HashMap<String, b.r.b.b_2.a_2> _columnsTableStoreInfo = new HashMap<String, b.r.b.b_2.a_2>(18);
        _columnsTableStoreInfo.put("id", new b.r.b.b_2.a_2("id", "INTEGER", true, 1));
        _columnsTableStoreInfo.put("code", new b.r.b.b_2.a_2("code", "TEXT", false, 0));
        _columnsTableStoreInfo.put("url", new b.r.b.b_2.a_2("url", "TEXT", false, 0));
        _columnsTableStoreInfo.put("location", new b.r.b.b_2.a_2("location", "TEXT", false, 0));
        _columnsTableStoreInfo.put("city", new b.r.b.b_2.a_2("city", "TEXT", false, 0));
        _columnsTableStoreInfo.put("district", new b.r.b.b_2.a_2("district", "TEXT", false, 0));
        _columnsTableStoreInfo.put("state", new b.r.b.b_2.a_2("state", "TEXT", false, 0));
        _columnsTableStoreInfo.put("country", new b.r.b.b_2.a_2("country", "TEXT", false, 0));
        _columnsTableStoreInfo.put("pinCode", new b.r.b.b_2.a_2("pinCode", "TEXT", false, 0));
        _columnsTableStoreInfo.put("logo", new b.r.b.b_2.a_2("logo", "TEXT", false, 0));
        _columnsTableStoreInfo.put("latitude", new b.r.b.b_2.a_2("latitude", "TEXT", false, 0));
        _columnsTableStoreInfo.put("longitude", new b.r.b.b_2.a_2("longitude", "TEXT", false, 0));
        _columnsTableStoreInfo.put("radius", new b.r.b.b_2.a_2("radius", "INTEGER", true, 0));
        _columnsTableStoreInfo.put("phone", new b.r.b.b_2.a_2("phone", "TEXT", false, 0));
        _columnsTableStoreInfo.put("email", new b.r.b.b_2.a_2("email", "TEXT", false, 0));
        _columnsTableStoreInfo.put("tagLine", new b.r.b.b_2.a_2("tagLine", "TEXT", false, 0));
        _columnsTableStoreInfo.put("status", new b.r.b.b_2.a_2("status", "TEXT", false, 0));
        _columnsTableStoreInfo.put("updatedDateTime", new b.r.b.b_2.a_2("updatedDateTime", "TEXT", false, 0));
        final HashSet<b.r.b.b_2.b_3> _foreignKeysTableStoreInfo = new HashSet<b.r.b.b_2.b_3>(0);
        final HashSet<b.r.b.b_2.d_2> _indicesTableStoreInfo = new HashSet<b.r.b.b_2.d_2>(1);
        _indicesTableStoreInfo.add(new b.r.b.b_2.d_2("index_table_store_info_code", true, Arrays.asList("code")));
        final b.r.b.b_2 _infoTableStoreInfo = new b.r.b.b_2("table_store_info", _columnsTableStoreInfo, _foreignKeysTableStoreInfo, _indicesTableStoreInfo);
        final b.r.b.b_2 _existingTableStoreInfo = b.r.b.b_2.a(db, "table_store_info");
        if (!_infoTableStoreInfo.equals(_existingTableStoreInfo)) {
            throw new IllegalStateException("Migration didn't properly handle table_store_info(com.lantenor.blupay.blupayconsumer.db.entity.StoreEntity).\n"
                    + " Expected:\n" + _infoTableStoreInfo + "\n"
                    + " Found:\n" + _existingTableStoreInfo);
        }
        // 11 columns.
        final HashMap<String, b.r.b.b_2.a_2> _columnsTableReports = new HashMap<String, b.r.b.b_2.a_2>(11);
        _columnsTableReports.put("id", new b.r.b.b_2.a_2("id", "INTEGER", true, 1));
        _columnsTableReports.put("billNo", new b.r.b.b_2.a_2("billNo", "TEXT", false, 0));
        _columnsTableReports.put("billPaidAmount", new b.r.b.b_2.a_2("billPaidAmount", "REAL", true, 0));
        _columnsTableReports.put("billGrossAmount", new b.r.b.b_2.a_2("billGrossAmount", "REAL", true, 0));
        _columnsTableReports.put("totalSavingsAmount", new b.r.b.b_2.a_2("totalSavingsAmount", "REAL", true, 0));
        _columnsTableReports.put("loyaltyAmount", new b.r.b.b_2.a_2("loyaltyAmount", "REAL", true, 0));
        _columnsTableReports.put("loyaltyDetails", new b.r.b.b_2.a_2("loyaltyDetails", "TEXT", false, 0));
        _columnsTableReports.put("storeCode", new b.r.b.b_2.a_2("storeCode", "TEXT", false, 0));
        _columnsTableReports.put("bill", new b.r.b.b_2.a_2("bill", "TEXT", false, 0));
        _columnsTableReports.put("status", new b.r.b.b_2.a_2("status", "TEXT", false, 0));
        _columnsTableReports.put("dateTime", new b.r.b.b_2.a_2("dateTime", "TEXT", false, 0));
        final HashSet<b.r.b.b_2.b_3> _foreignKeysTableReports = new HashSet<b.r.b.b_2.b_3>(0);
        final HashSet<b.r.b.b_2.d_2> _indicesTableReports = new HashSet<b.r.b.b_2.d_2>(1);
        // Unique on billNo, so two reports with the same non-null bill number cannot both be
        // stored.
        _indicesTableReports.add(new b.r.b.b_2.d_2("index_table_reports_billNo", true, Arrays.asList("billNo")));
        final b.r.b.b_2 _infoTableReports = new b.r.b.b_2("table_reports", _columnsTableReports, _foreignKeysTableReports, _indicesTableReports);
        final b.r.b.b_2 _existingTableReports = b.r.b.b_2.a(db, "table_reports");
        if (!_infoTableReports.equals(_existingTableReports)) {
            throw new IllegalStateException("Migration didn't properly handle table_reports(com.lantenor.blupay.blupayconsumer.db.entity.ReportEntity).\n"
                    + " Expected:\n" + _infoTableReports + "\n"
                    + " Found:\n" + _existingTableReports);
        }
    }

    @Override
    public void c(b_2 db) {
    }
}
