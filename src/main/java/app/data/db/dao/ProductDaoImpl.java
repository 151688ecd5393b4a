/*
 * Reads and writes ProductEntity rows in table_product_info through the one RoomDatabase handed to
 * the constructor. Writes go through adapters and shared statements created once per instance, and
 * each write runs inside a beginTransaction, setTransactionSuccessful, endTransaction bracket, so
 * a thrown error leaves the change uncommitted. Reads acquire a fresh RoomSQLiteQuery, bind the
 * string key or NULL, open a Cursor, map each row to a ProductEntity by column name, and close the
 * cursor and release the query in finally. The two aggregate reads return a single SUM column
 * instead of entities.
 */
package app.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for table_product_info. Every read builds its own query object and releases it in a
 * finally block, while updateProduct reuses the adapter created once in the constructor.
 */
public final class ProductDaoImpl implements ProductDao {
   /**
    * Every method runs its SQL on this database, and the adapters and statements below were built
    * against it, so all of them share one connection source.
    */
   public final RoomDatabase __db;
   /**
    * Used only by insert, which wraps each call in its own transaction.
    */
   public final EntityInsertionAdapter __insertionAdapterOfProductEntity;
   /**
    * Used only by updateProduct; its handle method binds the entity, executes the statement and
    * reports how many rows were affected.
    */
   public final EntityDeletionOrUpdateAdapter __updateAdapterOfProductEntity;
   /**
    * Reused across deleteBySku calls through execute, which acquires it, binds the sku at index 1
    * and releases it after the transaction ends.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteBySku;
   /**
    * Same life cycle as the sku statement, driven by clearCart with the store id bound at index 1.
    */
   public final SharedSQLiteStatement __preparedStmtOfClearCart;

   /**
    * All adapters and statements are bound to the same __db passed in here and built once, so an
    * instance works against one database for its whole life.
    */
   public ProductDaoImpl(RoomDatabase __db) {
      // Assigned before any adapter is built, so the field already holds the database when this
      // instance is passed to their constructors.
      this.__db = __db;
      // None of the four objects is created lazily; every later write reuses the object made here
      // instead of preparing its own statement.
      this.__insertionAdapterOfProductEntity = new ProductInsertAdapter(this, __db);
      this.__updateAdapterOfProductEntity = new ProductUpdateAdapter(this, __db);
      this.__preparedStmtOfDeleteBySku = new ProductDeleteBySkuQuery(this, __db);
      this.__preparedStmtOfClearCart = new ProductDeleteByStoreIdQuery(this, __db);
   }

   /**
    * Returns the count from one execution of the update adapter's statement, bound with the
    * given entity.
    */
   public int updateProduct(ProductEntity product) {
      // Room check that throws IllegalStateException when this thread carries a suspending
      // transaction it is not actually inside; placed first so no transaction is open if it
      // throws.
      this.__db.assertNotSuspendingTransaction();
      // beginTransaction() is paired with endTransaction() in the finally block below. It sits before the try so that endTransaction() runs
      // only once beginTransaction() has returned.
      this.__db.beginTransaction();

      // Declared before the try so the count can be returned after finally has ended the
      // transaction.
      int _total;
      try {
         // acquire the shared statement, bind the entity, run it and release the statement again
         _total = this.__updateAdapterOfProductEntity.handle(product);

         // setTransactionSuccessful() is reached only when binding and execution both completed without throwing. Any
         // exception skips it and goes straight to endTransaction() in the finally block.
         this.__db.setTransactionSuccessful();
      } finally {
         // Runs on every exit path, including after a rethrown bind or execute error.
         this.__db.endTransaction();
      }

      // By this point endTransaction has committed the update; a count of 0 is returned like any
      // other value and is not raised as an error.
      return _total;
   }

   /**
    * Returns the first row whose sku equals the argument, or null when no row matches. Only one
    * ProductEntity is built even if several rows share a sku.
    */
   public ProductEntity getProductBySku(String sku) {
      // The 1 passed with the SQL matches its single '?' placeholder, and the value is bound at
      // index 1.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_product_info WHERE sku = ?", 1);
      // Null and non-null keys take separate calls, so the String overload is only ever reached
      // with a non-null value.
      if (sku == null) {
         // SQL equality with NULL is never true, so a null sku matches no row and the method ends
         // up returning null.
         _statement.bindNull(1);
      } else {
         // Bound as a parameter instead of pasted into the SQL, so a sku containing a quote, such
         // as ab'c, needs no escaping.
         _statement.bindString(1, sku);
      }

      // Checked before the query opens, so a failing check leaves no cursor behind.
      this.__db.assertNotSuspendingTransaction();
      // Stays null unless a first row is found below.
      ProductEntity _result = null;
      // Reads open no explicit transaction, unlike the writes; the cursor returned here and the
      // acquired statement are the two resources the finally block gives back.
      Cursor _cursor = this.__db.query(_statement);

      try {
         // Column positions are looked up by name once, before any row is read, so the mapping
         // below does not depend on the column order that SELECT * returns.
         int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
         int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
         int _cursorIndexOfScannedId = _cursor.getColumnIndexOrThrow("scannedId");
         int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
         int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
         int _cursorIndexOfMrp = _cursor.getColumnIndexOrThrow("mrp");
         int _cursorIndexOfBaseAmount = _cursor.getColumnIndexOrThrow("baseAmount");
         int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
         int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
         int _cursorIndexOfQuantityUnit = _cursor.getColumnIndexOrThrow("quantityUnit");
         int _cursorIndexOfOfferDesc = _cursor.getColumnIndexOrThrow("offerDesc");
         int _cursorIndexOfOfferDiscAmount = _cursor.getColumnIndexOrThrow("offerDiscAmount");
         int _cursorIndexOfOfferFullDetails = _cursor.getColumnIndexOrThrow("offerFullDetails");
         int _cursorIndexOfTaxDetails = _cursor.getColumnIndexOrThrow("taxDetails");
         int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
         int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("storeId");
         int _cursorIndexOfDeptNo = _cursor.getColumnIndexOrThrow("deptNo");
         int _cursorIndexOfDeptName = _cursor.getColumnIndexOrThrow("deptName");
         int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
         int _cursorIndexOfAddedDateTime = _cursor.getColumnIndexOrThrow("addedDateTime");
         int _cursorIndexOfUpdatedDateTime = _cursor.getColumnIndexOrThrow("updatedDateTime");
         int _cursorIndexOfPluFlag = _cursor.getColumnIndexOrThrow("pluFlag");
         int _cursorIndexOfHsn = _cursor.getColumnIndexOrThrow("hsn");
         int _cursorIndexOfSkuCounter = _cursor.getColumnIndexOrThrow("skuCounter");
         int _cursorIndexOfProductGroupNo = _cursor.getColumnIndexOrThrow("productGroupNo");
         int _cursorIndexOfScanSequence = _cursor.getColumnIndexOrThrow("scanSequence");
         int _cursorIndexOfVatBit = _cursor.getColumnIndexOrThrow("vatBit");
         int _cursorIndexOfPromoHeaderTierId = _cursor.getColumnIndexOrThrow("promoHeaderTierId");
         int _cursorIndexOfPromoHeaderSequence = _cursor.getColumnIndexOrThrow("promoHeaderSequence");
         int _cursorIndexOfPromoHeaderId = _cursor.getColumnIndexOrThrow("promoHeaderId");
         int _cursorIndexOfScFlag = _cursor.getColumnIndexOrThrow("scFlag");
         int _cursorIndexOfGstCtype = _cursor.getColumnIndexOrThrow("gstCtype");
         int _cursorIndexOfTaxName = _cursor.getColumnIndexOrThrow("taxName");
         int _cursorIndexOfTaxPercentage = _cursor.getColumnIndexOrThrow("taxPercentage");
         int _cursorIndexOfTaxPrice = _cursor.getColumnIndexOrThrow("taxPrice");
         int _cursorIndexOfScanType = _cursor.getColumnIndexOrThrow("scanType");
         // Looked up with the rest, though this column is read only after the constructor call,
         // through a setter.
         int _cursorIndexOfServerUpdatedTime = _cursor.getColumnIndexOrThrow("serverUpdatedTime");
         // Only the first row is read. With no row this block is skipped and _result keeps its
         // null.
         if (_cursor.moveToFirst()) {
            // Text columns go into String locals and numeric ones into primitives, so a NULL in a
            // numeric column can never reach the entity as a null reference.
            String _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            String _tmpScannedId = _cursor.getString(_cursorIndexOfScannedId);
            String _tmpSku = _cursor.getString(_cursorIndexOfSku);
            String _tmpName = _cursor.getString(_cursorIndexOfName);
            // mrp, baseAmount and price are read as doubles; price is also the column multiplied
            // by quantity in getTotalAmountByStore.
            double _tmpMrp = _cursor.getDouble(_cursorIndexOfMrp);
            double _tmpBaseAmount = _cursor.getDouble(_cursorIndexOfBaseAmount);
            double _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            // quantity is read as an int, the same column getTotalQuantityByStore sums.
            int _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            String _tmpQuantityUnit = _cursor.getString(_cursorIndexOfQuantityUnit);
            String _tmpOfferDesc = _cursor.getString(_cursorIndexOfOfferDesc);
            double _tmpOfferDiscAmount = _cursor.getDouble(_cursorIndexOfOfferDiscAmount);
            String _tmpOfferFullDetails = _cursor.getString(_cursorIndexOfOfferFullDetails);
            String _tmpTaxDetails = _cursor.getString(_cursorIndexOfTaxDetails);
            String _tmpImage = _cursor.getString(_cursorIndexOfImage);
            String _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            String _tmpDeptNo = _cursor.getString(_cursorIndexOfDeptNo);
            String _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
            String _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            String _tmpAddedDateTime = _cursor.getString(_cursorIndexOfAddedDateTime);
            String _tmpUpdatedDateTime = _cursor.getString(_cursorIndexOfUpdatedDateTime);
            String _tmpPluFlag = _cursor.getString(_cursorIndexOfPluFlag);
            // Read with getLong, so stored values beyond the int range are kept whole.
            long _tmpHsn = _cursor.getLong(_cursorIndexOfHsn);
            // skuCounter and productGroupNo go through getDouble, matching the double parameters
            // they fill in the ProductEntity constructor.
            double _tmpSkuCounter = _cursor.getDouble(_cursorIndexOfSkuCounter);
            double _tmpProductGroupNo = _cursor.getDouble(_cursorIndexOfProductGroupNo);
            int _tmpScanSequence = _cursor.getInt(_cursorIndexOfScanSequence);
            String _tmpVatBit = _cursor.getString(_cursorIndexOfVatBit);
            String _tmpPromoHeaderTierId = _cursor.getString(_cursorIndexOfPromoHeaderTierId);
            String _tmpPromoHeaderSequence = _cursor.getString(_cursorIndexOfPromoHeaderSequence);
            String _tmpPromoHeaderId = _cursor.getString(_cursorIndexOfPromoHeaderId);
            // scFlag and gstCtype are read as plain ints and pass to the entity without any range
            // check.
            int _tmpScFlag = _cursor.getInt(_cursorIndexOfScFlag);
            int _tmpGstCtype = _cursor.getInt(_cursorIndexOfGstCtype);
            String _tmpTaxName = _cursor.getString(_cursorIndexOfTaxName);
            // taxPercentage is the only float read, so it keeps about 7 significant digits where
            // the neighbouring double columns keep about 15 to 16.
            float _tmpTaxPercentage = _cursor.getFloat(_cursorIndexOfTaxPercentage);
            double _tmpTaxPrice = _cursor.getDouble(_cursorIndexOfTaxPrice);
            String _tmpScanType = _cursor.getString(_cursorIndexOfScanType);
            // The constructor takes taxName, taxPercentage and taxPrice right after
            // offerFullDetails and before taxDetails, not in the order they are read above. Many
            // neighbouring parameters are Strings, so a swap would still compile; check positions
            // against the ProductEntity constructor when editing.
            _result = new ProductEntity(_tmpItemId, _tmpScannedId, _tmpSku, _tmpName, _tmpMrp, _tmpBaseAmount, _tmpPrice, _tmpQuantity, _tmpQuantityUnit, _tmpOfferDesc, _tmpOfferDiscAmount, _tmpOfferFullDetails, _tmpTaxName, _tmpTaxPercentage, _tmpTaxPrice, _tmpTaxDetails, _tmpImage, _tmpStoreId, _tmpDeptNo, _tmpDeptName, _tmpStatus, _tmpAddedDateTime, _tmpUpdatedDateTime, _tmpPluFlag, _tmpHsn, _tmpSkuCounter, _tmpProductGroupNo, _tmpScanSequence, _tmpVatBit, _tmpPromoHeaderTierId, _tmpPromoHeaderSequence, _tmpPromoHeaderId, _tmpScFlag, _tmpGstCtype, _tmpScanType);
            // id and serverUpdatedTime are not constructor arguments and are filled in through
            // setters after construction.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setServerUpdatedTime(_cursor.getString(_cursorIndexOfServerUpdatedTime));
         }

         // The finally block still runs before this return, so the cursor is closed and the
         // statement released on every path, including when a column read throws.
         return _result;
      } finally {
         // Closed before the statement is released, the reverse of the order in which the two were
         // obtained.
         _cursor.close();
         // Returns the query object to RoomSQLiteQuery's shared pool; it must not be used after
         // this call.
         _statement.release();
      }
   }

   /**
    * Returns all rows for the store, highest id first. The result is an empty list, never null,
    * when none match.
    */
   public List<ProductEntity> getProductsByStore(String storeId) {
      // ORDER BY id DESC puts the highest id first; with ids 3, 7 and 5 the list comes back as 7,
      // 5, 3.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_product_info WHERE storeId = ? ORDER BY id DESC", 1);
      // A null storeId is bound as NULL, and storeId = NULL never holds, so the result is then an
      // empty list.
      if (storeId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, storeId);
      }

      // Same check as in getProductBySku, made before the cursor opens.
      this.__db.assertNotSuspendingTransaction();
      // A fresh cursor on every call, so two calls return independent lists with separate entity
      // objects.
      Cursor _cursor = this.__db.query(_statement);

      // Raw ArrayList that holds only ProductEntity objects; it is returned as List<ProductEntity>
      // through an unchecked conversion.
      ArrayList _result;
      try {
         // Same name-based lookups as getProductBySku; a column missing from the table makes
         // getColumnIndexOrThrow throw IllegalArgumentException before any row is read, and the
         // finally still closes the cursor.
         int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
         int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
         int _cursorIndexOfScannedId = _cursor.getColumnIndexOrThrow("scannedId");
         int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
         int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
         int _cursorIndexOfMrp = _cursor.getColumnIndexOrThrow("mrp");
         int _cursorIndexOfBaseAmount = _cursor.getColumnIndexOrThrow("baseAmount");
         int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
         int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
         int _cursorIndexOfQuantityUnit = _cursor.getColumnIndexOrThrow("quantityUnit");
         int _cursorIndexOfOfferDesc = _cursor.getColumnIndexOrThrow("offerDesc");
         int _cursorIndexOfOfferDiscAmount = _cursor.getColumnIndexOrThrow("offerDiscAmount");
         int _cursorIndexOfOfferFullDetails = _cursor.getColumnIndexOrThrow("offerFullDetails");
         int _cursorIndexOfTaxDetails = _cursor.getColumnIndexOrThrow("taxDetails");
         int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
         int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("storeId");
         int _cursorIndexOfDeptNo = _cursor.getColumnIndexOrThrow("deptNo");
         int _cursorIndexOfDeptName = _cursor.getColumnIndexOrThrow("deptName");
         int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
         int _cursorIndexOfAddedDateTime = _cursor.getColumnIndexOrThrow("addedDateTime");
         int _cursorIndexOfUpdatedDateTime = _cursor.getColumnIndexOrThrow("updatedDateTime");
         int _cursorIndexOfPluFlag = _cursor.getColumnIndexOrThrow("pluFlag");
         int _cursorIndexOfHsn = _cursor.getColumnIndexOrThrow("hsn");
         int _cursorIndexOfSkuCounter = _cursor.getColumnIndexOrThrow("skuCounter");
         int _cursorIndexOfProductGroupNo = _cursor.getColumnIndexOrThrow("productGroupNo");
         int _cursorIndexOfScanSequence = _cursor.getColumnIndexOrThrow("scanSequence");
         int _cursorIndexOfVatBit = _cursor.getColumnIndexOrThrow("vatBit");
         int _cursorIndexOfPromoHeaderTierId = _cursor.getColumnIndexOrThrow("promoHeaderTierId");
         int _cursorIndexOfPromoHeaderSequence = _cursor.getColumnIndexOrThrow("promoHeaderSequence");
         int _cursorIndexOfPromoHeaderId = _cursor.getColumnIndexOrThrow("promoHeaderId");
         int _cursorIndexOfScFlag = _cursor.getColumnIndexOrThrow("scFlag");
         int _cursorIndexOfGstCtype = _cursor.getColumnIndexOrThrow("gstCtype");
         int _cursorIndexOfTaxName = _cursor.getColumnIndexOrThrow("taxName");
         int _cursorIndexOfTaxPercentage = _cursor.getColumnIndexOrThrow("taxPercentage");
         int _cursorIndexOfTaxPrice = _cursor.getColumnIndexOrThrow("taxPrice");
         int _cursorIndexOfScanType = _cursor.getColumnIndexOrThrow("scanType");
         int _cursorIndexOfServerUpdatedTime = _cursor.getColumnIndexOrThrow("serverUpdatedTime");
         // getCount only presizes the list. The loop below still decides how many items are added.
         _result = new ArrayList(_cursor.getCount());

         // The cursor starts before the first row, so the first moveToNext lands on row one and an
         // empty cursor ends the loop at once.
         while(_cursor.moveToNext()) {
            // Each pass builds a new entity from the current row only; nothing carries over
            // between rows, so list order is exactly the cursor order from ORDER BY id DESC.
            String _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            String _tmpScannedId = _cursor.getString(_cursorIndexOfScannedId);
            String _tmpSku = _cursor.getString(_cursorIndexOfSku);
            String _tmpName = _cursor.getString(_cursorIndexOfName);
            double _tmpMrp = _cursor.getDouble(_cursorIndexOfMrp);
            double _tmpBaseAmount = _cursor.getDouble(_cursorIndexOfBaseAmount);
            double _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            int _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            String _tmpQuantityUnit = _cursor.getString(_cursorIndexOfQuantityUnit);
            String _tmpOfferDesc = _cursor.getString(_cursorIndexOfOfferDesc);
            double _tmpOfferDiscAmount = _cursor.getDouble(_cursorIndexOfOfferDiscAmount);
            String _tmpOfferFullDetails = _cursor.getString(_cursorIndexOfOfferFullDetails);
            String _tmpTaxDetails = _cursor.getString(_cursorIndexOfTaxDetails);
            String _tmpImage = _cursor.getString(_cursorIndexOfImage);
            String _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            String _tmpDeptNo = _cursor.getString(_cursorIndexOfDeptNo);
            String _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
            String _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            String _tmpAddedDateTime = _cursor.getString(_cursorIndexOfAddedDateTime);
            String _tmpUpdatedDateTime = _cursor.getString(_cursorIndexOfUpdatedDateTime);
            String _tmpPluFlag = _cursor.getString(_cursorIndexOfPluFlag);
            long _tmpHsn = _cursor.getLong(_cursorIndexOfHsn);
            double _tmpSkuCounter = _cursor.getDouble(_cursorIndexOfSkuCounter);
            double _tmpProductGroupNo = _cursor.getDouble(_cursorIndexOfProductGroupNo);
            int _tmpScanSequence = _cursor.getInt(_cursorIndexOfScanSequence);
            String _tmpVatBit = _cursor.getString(_cursorIndexOfVatBit);
            String _tmpPromoHeaderTierId = _cursor.getString(_cursorIndexOfPromoHeaderTierId);
            String _tmpPromoHeaderSequence = _cursor.getString(_cursorIndexOfPromoHeaderSequence);
            String _tmpPromoHeaderId = _cursor.getString(_cursorIndexOfPromoHeaderId);
            int _tmpScFlag = _cursor.getInt(_cursorIndexOfScFlag);
            int _tmpGstCtype = _cursor.getInt(_cursorIndexOfGstCtype);
            String _tmpTaxName = _cursor.getString(_cursorIndexOfTaxName);
            float _tmpTaxPercentage = _cursor.getFloat(_cursorIndexOfTaxPercentage);
            double _tmpTaxPrice = _cursor.getDouble(_cursorIndexOfTaxPrice);
            String _tmpScanType = _cursor.getString(_cursorIndexOfScanType);
            // Same argument order as in getProductBySku; keep the two in step with each other.
            ProductEntity _item = new ProductEntity(_tmpItemId, _tmpScannedId, _tmpSku, _tmpName, _tmpMrp, _tmpBaseAmount, _tmpPrice, _tmpQuantity, _tmpQuantityUnit, _tmpOfferDesc, _tmpOfferDiscAmount, _tmpOfferFullDetails, _tmpTaxName, _tmpTaxPercentage, _tmpTaxPrice, _tmpTaxDetails, _tmpImage, _tmpStoreId, _tmpDeptNo, _tmpDeptName, _tmpStatus, _tmpAddedDateTime, _tmpUpdatedDateTime, _tmpPluFlag, _tmpHsn, _tmpSkuCounter, _tmpProductGroupNo, _tmpScanSequence, _tmpVatBit, _tmpPromoHeaderTierId, _tmpPromoHeaderSequence, _tmpPromoHeaderId, _tmpScFlag, _tmpGstCtype, _tmpScanType);
            // id comes from the same row as the constructor values, read before moveToNext
            // advances the cursor.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setServerUpdatedTime(_cursor.getString(_cursorIndexOfServerUpdatedTime));
            // Appended in cursor order, so index 0 holds the row with the highest id.
            _result.add(_item);
         }
      } finally {
         // Runs even if a row throws midway; the partly filled list is then dropped and the
         // exception reaches the caller.
         _cursor.close();
         _statement.release();
      }

      // The cursor is already closed here; every value was copied into the entities, so the list
      // stays usable.
      return _result;
   }

   /**
    * Sum of price times quantity over all rows of the store. With rows (price 10.5, quantity 2)
    * and (price 3.0, quantity 1) the result is 10.5 * 2 + 3.0 * 1 = 24.0.
    */
   public double getTotalAmountByStore(String storeId) {
      // The multiplication happens per row inside SQLite before summing, so no entities are
      // loaded; amounts are floating-point, so price 0.1 with quantity 3 comes back as
      // 0.30000000000000004, not exactly 0.3, when price is stored as a real number.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(price * quantity) FROM table_product_info  WHERE storeId =?", 1);
      // With a null storeId no row matches, SUM yields NULL, and the method returns whatever
      // getDouble makes of that NULL.
      if (storeId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, storeId);
      }

      this.__db.assertNotSuspendingTransaction();
      // No column lookup by name is needed here, because the aggregate query returns a single
      // column at position 0.
      Cursor _cursor = this.__db.query(_statement);

      // Declared outside the try so it can be returned after the cursor is closed.
      double _sum;
      try {
         double _result;
         // An aggregate without GROUP BY yields exactly one row in SQLite even when no row matches
         // the WHERE clause, so the 0.0 branch is taken only for a cursor with no row at all.
         if (_cursor.moveToFirst()) {
            // Column 0 is the only column the query returns.
            _result = _cursor.getDouble(0);
         } else {
            _result = 0.0D;
         }

         _sum = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _sum;
   }

   /**
    * Sum of quantity over the store's rows, read as an int; quantities 2, 3 and 4 give 9.
    */
   public int getTotalQuantityByStore(String storeId) {
      // SUM runs in SQLite over the store's rows; only the single aggregate value is read back.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(quantity) FROM table_product_info WHERE storeId =?", 1);
      // As in getTotalAmountByStore, a null storeId matches nothing, and SUM over no rows yields
      // NULL rather than 0.
      if (storeId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, storeId);
      }

      this.__db.assertNotSuspendingTransaction();
      // As with the amount total, the cursor holds one aggregate column and needs no name lookup.
      Cursor _cursor = this.__db.query(_statement);

      int _sum;
      try {
         int _result;
         // Same single-row rule as in getTotalAmountByStore, so the 0 branch covers only a cursor
         // without rows.
         if (_cursor.moveToFirst()) {
            // Read with getInt, so the total arrives as a 32-bit int although SQLite sums integers
            // in 64 bits.
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }

         _sum = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _sum;
   }

   /**
    * Both filters must match. status is bound at index 1 and storeId at index 2, the order of the
    * placeholders in the SQL; swapping the two bind blocks would compare each value against the
    * other column without any error.
    */
   public List<ProductEntity> getProductsByStatusAndStore(String status, String storeId) {
      // The count 2 must equal the number of '?' marks; binding an index beyond the acquired size
      // would fail.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_product_info WHERE status = ? AND storeId= ?", 2);
      // A null status binds NULL, and status = NULL never holds, so the list comes back empty even
      // when storeId matches.
      if (status == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, status);
      }

      // The second placeholder takes storeId, and the same NULL rule applies to it.
      if (storeId == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, storeId);
      }

      this.__db.assertNotSuspendingTransaction();
      // There is no ORDER BY, so SQL does not define the order of the returned list.
      Cursor _cursor = this.__db.query(_statement);

      ArrayList _result;
      try {
         // Same column lookups as the other entity reads; when a column is added, this copy must
         // change together with getProductBySku.
         int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
         int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
         int _cursorIndexOfScannedId = _cursor.getColumnIndexOrThrow("scannedId");
         int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
         int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
         int _cursorIndexOfMrp = _cursor.getColumnIndexOrThrow("mrp");
         int _cursorIndexOfBaseAmount = _cursor.getColumnIndexOrThrow("baseAmount");
         int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
         int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
         int _cursorIndexOfQuantityUnit = _cursor.getColumnIndexOrThrow("quantityUnit");
         int _cursorIndexOfOfferDesc = _cursor.getColumnIndexOrThrow("offerDesc");
         int _cursorIndexOfOfferDiscAmount = _cursor.getColumnIndexOrThrow("offerDiscAmount");
         int _cursorIndexOfOfferFullDetails = _cursor.getColumnIndexOrThrow("offerFullDetails");
         int _cursorIndexOfTaxDetails = _cursor.getColumnIndexOrThrow("taxDetails");
         int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
         int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("storeId");
         int _cursorIndexOfDeptNo = _cursor.getColumnIndexOrThrow("deptNo");
         int _cursorIndexOfDeptName = _cursor.getColumnIndexOrThrow("deptName");
         int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
         int _cursorIndexOfAddedDateTime = _cursor.getColumnIndexOrThrow("addedDateTime");
         int _cursorIndexOfUpdatedDateTime = _cursor.getColumnIndexOrThrow("updatedDateTime");
         int _cursorIndexOfPluFlag = _cursor.getColumnIndexOrThrow("pluFlag");
         int _cursorIndexOfHsn = _cursor.getColumnIndexOrThrow("hsn");
         int _cursorIndexOfSkuCounter = _cursor.getColumnIndexOrThrow("skuCounter");
         int _cursorIndexOfProductGroupNo = _cursor.getColumnIndexOrThrow("productGroupNo");
         int _cursorIndexOfScanSequence = _cursor.getColumnIndexOrThrow("scanSequence");
         int _cursorIndexOfVatBit = _cursor.getColumnIndexOrThrow("vatBit");
         int _cursorIndexOfPromoHeaderTierId = _cursor.getColumnIndexOrThrow("promoHeaderTierId");
         int _cursorIndexOfPromoHeaderSequence = _cursor.getColumnIndexOrThrow("promoHeaderSequence");
         int _cursorIndexOfPromoHeaderId = _cursor.getColumnIndexOrThrow("promoHeaderId");
         int _cursorIndexOfScFlag = _cursor.getColumnIndexOrThrow("scFlag");
         int _cursorIndexOfGstCtype = _cursor.getColumnIndexOrThrow("gstCtype");
         int _cursorIndexOfTaxName = _cursor.getColumnIndexOrThrow("taxName");
         int _cursorIndexOfTaxPercentage = _cursor.getColumnIndexOrThrow("taxPercentage");
         int _cursorIndexOfTaxPrice = _cursor.getColumnIndexOrThrow("taxPrice");
         int _cursorIndexOfScanType = _cursor.getColumnIndexOrThrow("scanType");
         int _cursorIndexOfServerUpdatedTime = _cursor.getColumnIndexOrThrow("serverUpdatedTime");
         // Presized from the row count; an empty cursor gives an empty list, never null.
         _result = new ArrayList(_cursor.getCount());

         // Each row matching both filters adds one entity; with 4 rows for the store of which 1
         // has the given status, the list has 1 item.
         while(_cursor.moveToNext()) {
            String _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            String _tmpScannedId = _cursor.getString(_cursorIndexOfScannedId);
            String _tmpSku = _cursor.getString(_cursorIndexOfSku);
            String _tmpName = _cursor.getString(_cursorIndexOfName);
            double _tmpMrp = _cursor.getDouble(_cursorIndexOfMrp);
            double _tmpBaseAmount = _cursor.getDouble(_cursorIndexOfBaseAmount);
            double _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            int _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            String _tmpQuantityUnit = _cursor.getString(_cursorIndexOfQuantityUnit);
            String _tmpOfferDesc = _cursor.getString(_cursorIndexOfOfferDesc);
            double _tmpOfferDiscAmount = _cursor.getDouble(_cursorIndexOfOfferDiscAmount);
            String _tmpOfferFullDetails = _cursor.getString(_cursorIndexOfOfferFullDetails);
            String _tmpTaxDetails = _cursor.getString(_cursorIndexOfTaxDetails);
            String _tmpImage = _cursor.getString(_cursorIndexOfImage);
            String _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            String _tmpDeptNo = _cursor.getString(_cursorIndexOfDeptNo);
            String _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
            String _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            String _tmpAddedDateTime = _cursor.getString(_cursorIndexOfAddedDateTime);
            String _tmpUpdatedDateTime = _cursor.getString(_cursorIndexOfUpdatedDateTime);
            String _tmpPluFlag = _cursor.getString(_cursorIndexOfPluFlag);
            long _tmpHsn = _cursor.getLong(_cursorIndexOfHsn);
            double _tmpSkuCounter = _cursor.getDouble(_cursorIndexOfSkuCounter);
            double _tmpProductGroupNo = _cursor.getDouble(_cursorIndexOfProductGroupNo);
            int _tmpScanSequence = _cursor.getInt(_cursorIndexOfScanSequence);
            String _tmpVatBit = _cursor.getString(_cursorIndexOfVatBit);
            String _tmpPromoHeaderTierId = _cursor.getString(_cursorIndexOfPromoHeaderTierId);
            String _tmpPromoHeaderSequence = _cursor.getString(_cursorIndexOfPromoHeaderSequence);
            String _tmpPromoHeaderId = _cursor.getString(_cursorIndexOfPromoHeaderId);
            int _tmpScFlag = _cursor.getInt(_cursorIndexOfScFlag);
            int _tmpGstCtype = _cursor.getInt(_cursorIndexOfGstCtype);
            String _tmpTaxName = _cursor.getString(_cursorIndexOfTaxName);
            float _tmpTaxPercentage = _cursor.getFloat(_cursorIndexOfTaxPercentage);
            double _tmpTaxPrice = _cursor.getDouble(_cursorIndexOfTaxPrice);
            String _tmpScanType = _cursor.getString(_cursorIndexOfScanType);
            // Built with the same argument order as the other reads; a change to the ProductEntity
            // constructor must be made in all four copies.
            ProductEntity _item = new ProductEntity(_tmpItemId, _tmpScannedId, _tmpSku, _tmpName, _tmpMrp, _tmpBaseAmount, _tmpPrice, _tmpQuantity, _tmpQuantityUnit, _tmpOfferDesc, _tmpOfferDiscAmount, _tmpOfferFullDetails, _tmpTaxName, _tmpTaxPercentage, _tmpTaxPrice, _tmpTaxDetails, _tmpImage, _tmpStoreId, _tmpDeptNo, _tmpDeptName, _tmpStatus, _tmpAddedDateTime, _tmpUpdatedDateTime, _tmpPluFlag, _tmpHsn, _tmpSkuCounter, _tmpProductGroupNo, _tmpScanSequence, _tmpVatBit, _tmpPromoHeaderTierId, _tmpPromoHeaderSequence, _tmpPromoHeaderId, _tmpScFlag, _tmpGstCtype, _tmpScanType);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setServerUpdatedTime(_cursor.getString(_cursorIndexOfServerUpdatedTime));
            _result.add(_item);
         }
      } finally {
         // Closing and releasing here on every exit keeps a failed read from holding the cursor or
         // the pooled query.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   /**
    * Returns the store's rows whose status is exactly 'PENDING' or 'FAILED'. The result is an
    * empty list when none match.
    */
   public List<ProductEntity> getPendingOrFailedByStore(String storeId) {
      // The parentheses are needed because AND binds tighter than OR. Without them a 'PENDING' row
      // from any store would match as well.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_product_info WHERE (status = 'PENDING' OR status = 'FAILED') AND storeId= ?", 1);
      // Only storeId is bound; the two status values are fixed literals in the SQL, so there is
      // one placeholder and index 1 takes the store id.
      if (storeId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, storeId);
      }

      this.__db.assertNotSuspendingTransaction();
      // With no ORDER BY, the SQL does not fix the order of the rows in the returned list.
      Cursor _cursor = this.__db.query(_statement);

      ArrayList _result;
      try {
         int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
         int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
         int _cursorIndexOfScannedId = _cursor.getColumnIndexOrThrow("scannedId");
         int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
         int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
         int _cursorIndexOfMrp = _cursor.getColumnIndexOrThrow("mrp");
         int _cursorIndexOfBaseAmount = _cursor.getColumnIndexOrThrow("baseAmount");
         int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
         int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
         int _cursorIndexOfQuantityUnit = _cursor.getColumnIndexOrThrow("quantityUnit");
         int _cursorIndexOfOfferDesc = _cursor.getColumnIndexOrThrow("offerDesc");
         int _cursorIndexOfOfferDiscAmount = _cursor.getColumnIndexOrThrow("offerDiscAmount");
         int _cursorIndexOfOfferFullDetails = _cursor.getColumnIndexOrThrow("offerFullDetails");
         int _cursorIndexOfTaxDetails = _cursor.getColumnIndexOrThrow("taxDetails");
         int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
         int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("storeId");
         int _cursorIndexOfDeptNo = _cursor.getColumnIndexOrThrow("deptNo");
         int _cursorIndexOfDeptName = _cursor.getColumnIndexOrThrow("deptName");
         int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
         int _cursorIndexOfAddedDateTime = _cursor.getColumnIndexOrThrow("addedDateTime");
         int _cursorIndexOfUpdatedDateTime = _cursor.getColumnIndexOrThrow("updatedDateTime");
         int _cursorIndexOfPluFlag = _cursor.getColumnIndexOrThrow("pluFlag");
         int _cursorIndexOfHsn = _cursor.getColumnIndexOrThrow("hsn");
         int _cursorIndexOfSkuCounter = _cursor.getColumnIndexOrThrow("skuCounter");
         int _cursorIndexOfProductGroupNo = _cursor.getColumnIndexOrThrow("productGroupNo");
         int _cursorIndexOfScanSequence = _cursor.getColumnIndexOrThrow("scanSequence");
         int _cursorIndexOfVatBit = _cursor.getColumnIndexOrThrow("vatBit");
         int _cursorIndexOfPromoHeaderTierId = _cursor.getColumnIndexOrThrow("promoHeaderTierId");
         int _cursorIndexOfPromoHeaderSequence = _cursor.getColumnIndexOrThrow("promoHeaderSequence");
         int _cursorIndexOfPromoHeaderId = _cursor.getColumnIndexOrThrow("promoHeaderId");
         int _cursorIndexOfScFlag = _cursor.getColumnIndexOrThrow("scFlag");
         int _cursorIndexOfGstCtype = _cursor.getColumnIndexOrThrow("gstCtype");
         int _cursorIndexOfTaxName = _cursor.getColumnIndexOrThrow("taxName");
         int _cursorIndexOfTaxPercentage = _cursor.getColumnIndexOrThrow("taxPercentage");
         int _cursorIndexOfTaxPrice = _cursor.getColumnIndexOrThrow("taxPrice");
         int _cursorIndexOfScanType = _cursor.getColumnIndexOrThrow("scanType");
         int _cursorIndexOfServerUpdatedTime = _cursor.getColumnIndexOrThrow("serverUpdatedTime");
         // Empty, not null, when neither status occurs for the store.
         _result = new ArrayList(_cursor.getCount());

         // Reads every matching row; for a store with 3 PENDING, 2 FAILED and 4 rows of other
         // statuses, five entities are added.
         while(_cursor.moveToNext()) {
            String _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            String _tmpScannedId = _cursor.getString(_cursorIndexOfScannedId);
            String _tmpSku = _cursor.getString(_cursorIndexOfSku);
            String _tmpName = _cursor.getString(_cursorIndexOfName);
            double _tmpMrp = _cursor.getDouble(_cursorIndexOfMrp);
            double _tmpBaseAmount = _cursor.getDouble(_cursorIndexOfBaseAmount);
            double _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            int _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            String _tmpQuantityUnit = _cursor.getString(_cursorIndexOfQuantityUnit);
            String _tmpOfferDesc = _cursor.getString(_cursorIndexOfOfferDesc);
            double _tmpOfferDiscAmount = _cursor.getDouble(_cursorIndexOfOfferDiscAmount);
            String _tmpOfferFullDetails = _cursor.getString(_cursorIndexOfOfferFullDetails);
            String _tmpTaxDetails = _cursor.getString(_cursorIndexOfTaxDetails);
            String _tmpImage = _cursor.getString(_cursorIndexOfImage);
            String _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            String _tmpDeptNo = _cursor.getString(_cursorIndexOfDeptNo);
            String _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
            String _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            String _tmpAddedDateTime = _cursor.getString(_cursorIndexOfAddedDateTime);
            String _tmpUpdatedDateTime = _cursor.getString(_cursorIndexOfUpdatedDateTime);
            String _tmpPluFlag = _cursor.getString(_cursorIndexOfPluFlag);
            long _tmpHsn = _cursor.getLong(_cursorIndexOfHsn);
            double _tmpSkuCounter = _cursor.getDouble(_cursorIndexOfSkuCounter);
            double _tmpProductGroupNo = _cursor.getDouble(_cursorIndexOfProductGroupNo);
            int _tmpScanSequence = _cursor.getInt(_cursorIndexOfScanSequence);
            String _tmpVatBit = _cursor.getString(_cursorIndexOfVatBit);
            String _tmpPromoHeaderTierId = _cursor.getString(_cursorIndexOfPromoHeaderTierId);
            String _tmpPromoHeaderSequence = _cursor.getString(_cursorIndexOfPromoHeaderSequence);
            String _tmpPromoHeaderId = _cursor.getString(_cursorIndexOfPromoHeaderId);
            int _tmpScFlag = _cursor.getInt(_cursorIndexOfScFlag);
            int _tmpGstCtype = _cursor.getInt(_cursorIndexOfGstCtype);
            String _tmpTaxName = _cursor.getString(_cursorIndexOfTaxName);
            float _tmpTaxPercentage = _cursor.getFloat(_cursorIndexOfTaxPercentage);
            double _tmpTaxPrice = _cursor.getDouble(_cursorIndexOfTaxPrice);
            String _tmpScanType = _cursor.getString(_cursorIndexOfScanType);
            // Same constructor call as in the other three entity reads.
            ProductEntity _item = new ProductEntity(_tmpItemId, _tmpScannedId, _tmpSku, _tmpName, _tmpMrp, _tmpBaseAmount, _tmpPrice, _tmpQuantity, _tmpQuantityUnit, _tmpOfferDesc, _tmpOfferDiscAmount, _tmpOfferFullDetails, _tmpTaxName, _tmpTaxPercentage, _tmpTaxPrice, _tmpTaxDetails, _tmpImage, _tmpStoreId, _tmpDeptNo, _tmpDeptName, _tmpStatus, _tmpAddedDateTime, _tmpUpdatedDateTime, _tmpPluFlag, _tmpHsn, _tmpSkuCounter, _tmpProductGroupNo, _tmpScanSequence, _tmpVatBit, _tmpPromoHeaderTierId, _tmpPromoHeaderSequence, _tmpPromoHeaderId, _tmpScFlag, _tmpGstCtype, _tmpScanType);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setServerUpdatedTime(_cursor.getString(_cursorIndexOfServerUpdatedTime));
            _result.add(_item);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      // A row whose status is any other value, or NULL, is never in this list.
      return _result;
   }

   /**
    * Inserts one entity inside its own transaction; the method returns nothing, so the caller
    * learns no generated id from it.
    */
   public void insert(ProductEntity product) {
      // Checked before beginTransaction, so a failing check leaves no transaction open.
      this.__db.assertNotSuspendingTransaction();
      // Same begin-before-try bracket as updateProduct.
      this.__db.beginTransaction();
      try {
         // Any exception from the adapter skips the success mark, so endTransaction leaves the
         // insert uncommitted and the exception reaches the caller.
         this.__insertionAdapterOfProductEntity.insert(product);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Runs the statement held in __preparedStmtOfDeleteBySku with sku bound at index 1 and returns
    * the affected-row count from execute.
    */
   public int deleteBySku(String sku) {
      return execute(this.__preparedStmtOfDeleteBySku, sku);
   }

   /**
    * Same path as deleteBySku but with the store-id statement; the returned count is 0 when no row
    * was affected.
    */
   public int clearCart(String storeId) {
      return execute(this.__preparedStmtOfClearCart, storeId);
   }

   /**
    * Shared body for both single-argument writes: check, acquire, bind, run inside a transaction,
    * then release.
    */
   private int execute(SharedSQLiteStatement query, String arg) {
      this.__db.assertNotSuspendingTransaction();
      // acquire may hand out the statement cached inside SharedSQLiteStatement; release in finally
      // must receive this same object so the cache is freed for the next call.
      SupportSQLiteStatement _stmt = query.acquire();
      // Bound before beginTransaction; the binding stays on the statement and is what
      // executeUpdateDelete runs with.
      if (arg == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, arg);
      }
      // The transaction opens only after binding, so just the execution itself sits inside it.
      this.__db.beginTransaction();
      try {
         // executeUpdateDelete returns the number of rows changed, 0 when nothing matched.
         int _rows = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
         // The return value is fixed before finally runs; if endTransaction then throws, that
         // exception replaces the return.
         return _rows;
      } finally {
         // Ends the transaction first and frees the statement after it, so the statement is not
         // handed to another caller while this transaction is still open.
         this.__db.endTransaction();
         query.release(_stmt);
      }
   }

}
