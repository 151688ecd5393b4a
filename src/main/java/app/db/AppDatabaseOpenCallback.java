/*
 * Describes to Room the schema of three tables (products, stores and reports), each with a unique
 * index on one text column. Room calls createAllTables() to build a new database and record its
 * identity hash, and dropAllTables() to remove the three tables. Around a migration it calls
 * onPreMigrate() first and validateMigration() afterwards. validateMigration() rebuilds each
 * table's expected TableInfo by hand and compares it with the table read from the database, so its
 * column lists must stay in step with the CREATE statements. onOpen() passes the opened database
 * on to the AppDatabase_Impl given to the constructor.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lantenor.blupay.blupayconsumer.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class AppDatabaseOpenCallback extends RoomOpenHelper.Delegate {

    public final AppDatabase_Impl database;
    /**
     * version goes to RoomOpenHelper.Delegate as the schema version this delegate describes.
     */
    public AppDatabaseOpenCallback(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // Products and reports use AUTOINCREMENT, so SQLite never hands out the id of a deleted
        // row again; the stores table declares its id as a separate PRIMARY KEY without it. In all
        // three tables every numeric column is NOT NULL and every TEXT column may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_product_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` TEXT, `scannedId` TEXT, `sku` TEXT, `name` TEXT, `mrp` REAL NOT NULL, `baseAmount` REAL NOT NULL, `price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `quantityUnit` TEXT, `offerDesc` TEXT, `offerDiscAmount` REAL NOT NULL, `offerFullDetails` TEXT, `taxDetails` TEXT, `image` TEXT, `storeId` TEXT, `deptNo` TEXT, `deptName` TEXT, `status` TEXT, `addedDateTime` TEXT, `updatedDateTime` TEXT, `pluFlag` TEXT, `hsn` INTEGER NOT NULL, `skuCounter` REAL NOT NULL, `productGroupNo` REAL NOT NULL, `scanSequence` INTEGER NOT NULL, `vatBit` TEXT, `promoHeaderTierId` TEXT, `promoHeaderSequence` TEXT, `promoHeaderId` TEXT, `scFlag` INTEGER NOT NULL, `gstCtype` INTEGER NOT NULL, `taxName` TEXT, `taxPercentage` REAL NOT NULL, `taxPrice` REAL NOT NULL, `scanType` TEXT, `serverUpdatedTime` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_table_product_info_sku` ON `table_product_info` (`sku`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_store_info` (`id` INTEGER NOT NULL, `code` TEXT, `url` TEXT, `location` TEXT, `city` TEXT, `district` TEXT, `state` TEXT, `country` TEXT, `pinCode` TEXT, `logo` TEXT, `latitude` TEXT, `longitude` TEXT, `radius` INTEGER NOT NULL, `phone` TEXT, `email` TEXT, `tagLine` TEXT, `status` TEXT, `updatedDateTime` TEXT, PRIMARY KEY(`id`))");
        // Store codes are unique in the same way as product skus, and several rows may still have
        // a NULL code.
        _db.execSQL("CREATE UNIQUE INDEX `index_table_store_info_code` ON `table_store_info` (`code`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `billNo` TEXT, `billPaidAmount` REAL NOT NULL, `billGrossAmount` REAL NOT NULL, `totalSavingsAmount` REAL NOT NULL, `loyaltyAmount` REAL NOT NULL, `loyaltyDetails` TEXT, `storeCode` TEXT, `bill` TEXT, `status` TEXT, `dateTime` TEXT)");
        // Inserting a bill number that is already stored violates this index.
        _db.execSQL("CREATE UNIQUE INDEX `index_table_reports_billNo` ON `table_reports` (`billNo`)");
        // room_master_table is created in the same pass, so the hash below has a table to go into.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into one fixed row, replacing any earlier value. Room reads it
        // back on open to tell whether the schema it expects matches the one on disk.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c920cc8a6e7a9ab621d66fa1c13a669')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping a table also drops its index, so no DROP INDEX is needed. room_master_table
        // stays, and createAllTables() overwrites its row when it runs again.
        _db.execSQL("DROP TABLE IF EXISTS `table_product_info`");
        _db.execSQL("DROP TABLE IF EXISTS `table_store_info`");
        _db.execSQL("DROP TABLE IF EXISTS `table_reports`");
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drop leftover FTS content sync triggers
        List<String> triggerNames = new ArrayList<>();
        // All names are collected and the cursor is closed before any DROP, so sqlite_master is
        // not changed while it is being read.
        Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            // With no triggers in the database, the list stays empty and the loop below does
            // nothing.
            while (cursor.moveToNext()) {
                triggerNames.add(cursor.getString(0));
            }
        } finally {
            // The finally block closes the cursor even if reading a row throws.
            cursor.close();
        }
        for (String triggerName : triggerNames) {
            // A prefix test: a trigger named room_fts_content_sync_x is dropped, while one named
            // audit_insert stays.
            if (triggerName.startsWith("room_fts_content_sync_")) {
                db.execSQL("DROP TRIGGER IF EXISTS " + triggerName);
            }
        }
    }

    /**
     * Checks each table against the schema that createAllTables() creates, in order: products, stores, reports.
     * The first mismatch throws with both the expected and the found description.
     */
    @Override
    public void validateMigration(SupportSQLiteDatabase db) {
        // Capacity 37 equals the column count. Each entry mirrors a column in createAllTables(): its SQL type,
        // true where the column is NOT NULL, and 1 only on the primary key id.
        final HashMap<String, TableInfo.Column> _columnsTableProductInfo = new HashMap<String, TableInfo.Column>(37);
        // Every REAL and INTEGER column here is NOT NULL and every TEXT column is nullable,
        // matching createAllTables(). A migration that left mrp nullable would read back with
        // notNull false and fail the comparison.
        _columnsTableProductInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableProductInfo.put("itemId", new TableInfo.Column("itemId", "TEXT", false, 0));
        _columnsTableProductInfo.put("scannedId", new TableInfo.Column("scannedId", "TEXT", false, 0));
        _columnsTableProductInfo.put("sku", new TableInfo.Column("sku", "TEXT", false, 0));
        _columnsTableProductInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTableProductInfo.put("mrp", new TableInfo.Column("mrp", "REAL", true, 0));
        _columnsTableProductInfo.put("baseAmount", new TableInfo.Column("baseAmount", "REAL", true, 0));
        _columnsTableProductInfo.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsTableProductInfo.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        _columnsTableProductInfo.put("quantityUnit", new TableInfo.Column("quantityUnit", "TEXT", false, 0));
        _columnsTableProductInfo.put("offerDesc", new TableInfo.Column("offerDesc", "TEXT", false, 0));
        _columnsTableProductInfo.put("offerDiscAmount", new TableInfo.Column("offerDiscAmount", "REAL", true, 0));
        _columnsTableProductInfo.put("offerFullDetails", new TableInfo.Column("offerFullDetails", "TEXT", false, 0));
        _columnsTableProductInfo.put("taxDetails", new TableInfo.Column("taxDetails", "TEXT", false, 0));
        _columnsTableProductInfo.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsTableProductInfo.put("storeId", new TableInfo.Column("storeId", "TEXT", false, 0));
        _columnsTableProductInfo.put("deptNo", new TableInfo.Column("deptNo", "TEXT", false, 0));
        _columnsTableProductInfo.put("deptName", new TableInfo.Column("deptName", "TEXT", false, 0));
        _columnsTableProductInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsTableProductInfo.put("addedDateTime", new TableInfo.Column("addedDateTime", "TEXT", false, 0));
        _columnsTableProductInfo.put("updatedDateTime", new TableInfo.Column("updatedDateTime", "TEXT", false, 0));
        _columnsTableProductInfo.put("pluFlag", new TableInfo.Column("pluFlag", "TEXT", false, 0));
        _columnsTableProductInfo.put("hsn", new TableInfo.Column("hsn", "INTEGER", true, 0));
        _columnsTableProductInfo.put("skuCounter", new TableInfo.Column("skuCounter", "REAL", true, 0));
        _columnsTableProductInfo.put("productGroupNo", new TableInfo.Column("productGroupNo", "REAL", true, 0));
        _columnsTableProductInfo.put("scanSequence", new TableInfo.Column("scanSequence", "INTEGER", true, 0));
        _columnsTableProductInfo.put("vatBit", new TableInfo.Column("vatBit", "TEXT", false, 0));
        _columnsTableProductInfo.put("promoHeaderTierId", new TableInfo.Column("promoHeaderTierId", "TEXT", false, 0));
        _columnsTableProductInfo.put("promoHeaderSequence", new TableInfo.Column("promoHeaderSequence", "TEXT", false, 0));
        _columnsTableProductInfo.put("promoHeaderId", new TableInfo.Column("promoHeaderId", "TEXT", false, 0));
        _columnsTableProductInfo.put("scFlag", new TableInfo.Column("scFlag", "INTEGER", true, 0));
        _columnsTableProductInfo.put("gstCtype", new TableInfo.Column("gstCtype", "INTEGER", true, 0));
        _columnsTableProductInfo.put("taxName", new TableInfo.Column("taxName", "TEXT", false, 0));
        _columnsTableProductInfo.put("taxPercentage", new TableInfo.Column("taxPercentage", "REAL", true, 0));
        _columnsTableProductInfo.put("taxPrice", new TableInfo.Column("taxPrice", "REAL", true, 0));
        _columnsTableProductInfo.put("scanType", new TableInfo.Column("scanType", "TEXT", false, 0));
        _columnsTableProductInfo.put("serverUpdatedTime", new TableInfo.Column("serverUpdatedTime", "TEXT", false, 0));
        // An empty set means the table must have no foreign keys at all, so a migration that adds
        // one fails the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableProductInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableProductInfo = new HashSet<TableInfo.Index>(1);
        // Must match the sku index in createAllTables() by name, uniqueness and column. Two rows cannot share a
        // non-null sku, though SQLite allows several NULLs.
        _indicesTableProductInfo.add(new TableInfo.Index("index_table_product_info_sku", true, Arrays.asList("sku")));
        final TableInfo _infoTableProductInfo = new TableInfo("table_product_info", _columnsTableProductInfo, _foreignKeysTableProductInfo, _indicesTableProductInfo);
        // read() describes the table as it exists in db. If the table is absent, its columns
        // cannot match the expected 37, so the check throws as well.
        final TableInfo _existingTableProductInfo = TableInfo.read(db, "table_product_info");
        // equals() compares the name, columns, foreign keys and indices, so a dropped or
        // non-unique sku index fails here just as a wrong column does.
        if (!_infoTableProductInfo.equals(_existingTableProductInfo)) {
            throw new IllegalStateException("Migration didn't properly handle table_product_info(com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity).\n"
                    + " Expected:\n" + _infoTableProductInfo + "\n"
                    + " Found:\n" + _existingTableProductInfo);
        }
        // Capacity 18 here, and 11 for reports below, again equal the column counts in
        // createAllTables().
        final HashMap<String, TableInfo.Column> _columnsTableStoreInfo = new HashMap<String, TableInfo.Column>(18);
        // Only id and radius are numeric in this table, and only they are NOT NULL.
        _columnsTableStoreInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableStoreInfo.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTableStoreInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsTableStoreInfo.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsTableStoreInfo.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsTableStoreInfo.put("district", new TableInfo.Column("district", "TEXT", false, 0));
        _columnsTableStoreInfo.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsTableStoreInfo.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsTableStoreInfo.put("pinCode", new TableInfo.Column("pinCode", "TEXT", false, 0));
        _columnsTableStoreInfo.put("logo", new TableInfo.Column("logo", "TEXT", false, 0));
        _columnsTableStoreInfo.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsTableStoreInfo.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
        _columnsTableStoreInfo.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0));
        _columnsTableStoreInfo.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsTableStoreInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsTableStoreInfo.put("tagLine", new TableInfo.Column("tagLine", "TEXT", false, 0));
        _columnsTableStoreInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsTableStoreInfo.put("updatedDateTime", new TableInfo.Column("updatedDateTime", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableStoreInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableStoreInfo = new HashSet<TableInfo.Index>(1);
        // Expects the code index exactly as created: unique, named index_table_store_info_code,
        // and over code alone.
        _indicesTableStoreInfo.add(new TableInfo.Index("index_table_store_info_code", true, Arrays.asList("code")));
        final TableInfo _infoTableStoreInfo = new TableInfo("table_store_info", _columnsTableStoreInfo, _foreignKeysTableStoreInfo, _indicesTableStoreInfo);
        final TableInfo _existingTableStoreInfo = TableInfo.read(db, "table_store_info");
        if (!_infoTableStoreInfo.equals(_existingTableStoreInfo)) {
            throw new IllegalStateException("Migration didn't properly handle table_store_info(com.lantenor.blupay.blupayconsumer.db.entity.StoreEntity).\n"
                    + " Expected:\n" + _infoTableStoreInfo + "\n"
                    + " Found:\n" + _existingTableStoreInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsTableReports = new HashMap<String, TableInfo.Column>(11);
        // id and the four REAL amount columns are NOT NULL, while billNo, the column of the unique
        // index below, may be NULL.
        _columnsTableReports.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableReports.put("billNo", new TableInfo.Column("billNo", "TEXT", false, 0));
        _columnsTableReports.put("billPaidAmount", new TableInfo.Column("billPaidAmount", "REAL", true, 0));
        _columnsTableReports.put("billGrossAmount", new TableInfo.Column("billGrossAmount", "REAL", true, 0));
        _columnsTableReports.put("totalSavingsAmount", new TableInfo.Column("totalSavingsAmount", "REAL", true, 0));
        _columnsTableReports.put("loyaltyAmount", new TableInfo.Column("loyaltyAmount", "REAL", true, 0));
        _columnsTableReports.put("loyaltyDetails", new TableInfo.Column("loyaltyDetails", "TEXT", false, 0));
        _columnsTableReports.put("storeCode", new TableInfo.Column("storeCode", "TEXT", false, 0));
        _columnsTableReports.put("bill", new TableInfo.Column("bill", "TEXT", false, 0));
        _columnsTableReports.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsTableReports.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableReports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableReports = new HashSet<TableInfo.Index>(1);
        // A non-unique index of this name, or one that spans more columns, fails the comparison.
        _indicesTableReports.add(new TableInfo.Index("index_table_reports_billNo", true, Arrays.asList("billNo")));
        final TableInfo _infoTableReports = new TableInfo("table_reports", _columnsTableReports, _foreignKeysTableReports, _indicesTableReports);
        final TableInfo _existingTableReports = TableInfo.read(db, "table_reports");
        if (!_infoTableReports.equals(_existingTableReports)) {
            throw new IllegalStateException("Migration didn't properly handle table_reports(com.lantenor.blupay.blupayconsumer.db.entity.ReportEntity).\n"
                    + " Expected:\n" + _infoTableReports + "\n"
                    + " Found:\n" + _existingTableReports);
        }
    }

    /**
     * No work is needed after migration, because validateMigration() has already checked the
     * result.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Nothing extra happens on first creation, because createAllTables() already builds the tables
     * and writes the hash.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Lets the database object given to the constructor run its own open handling each time
        // Room opens the file.
        database.onOpen(db);
    }
}
