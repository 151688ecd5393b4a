/*
 * A concrete Room database. It builds the SQLite open helper from Room's configuration, clears its
 * three tables in one transaction, registers those same tables with the invalidation tracker, and
 * creates each DAO lazily. The three DAO getters share one double-checked pattern that locks on
 * this database instance, so each getter builds at most one DAO object per database.
 */
package com.lantenor.blupay.blupayconsumer.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.db.dao.ProductDao;
import app.data.db.dao.ProductDaoImpl;
import app.data.db.dao.ReportDao;
import app.data.db.dao.ReportDaoImpl;
import app.data.db.dao.StoreDao;
import app.data.db.dao.StoreDaoImpl;
import app.db.AppDatabaseOpenCallback;

import java.util.HashMap;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
	public volatile ProductDao _productDao;

	public volatile ReportDao _reportDao;

	public volatile StoreDao _storeDao;

	@Override
	public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
		// The open callback gets this database and the number 4, and two fixed hash strings go on
		// unchanged to Room's open helper.
		RoomOpenHelper _openHelper = new RoomOpenHelper(config,
				new AppDatabaseOpenCallback(this, 4),
				"3c920cc8a6e7a9ab621d66fa1c13a669",
				"96227d021c0d4f8e040619f3becb80ca");
		Context context = config.context;
		String name = config.name;
		// A null context throws IllegalArgumentException before any SQLite configuration is built.
		if (context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
				.builder(context).name(name)
				.callback(_openHelper).build();
		final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory
				.create(_sqliteConfig);
		return _helper;
	}

	public void onOpen(SupportSQLiteDatabase _db) {
		// Keeps the opened handle in Room's mDatabase field, then sets up invalidation tracking on
		// that same handle.
		mDatabase = _db;
		internalInitInvalidationTracker(_db);
	}

	@Override
	public void clearAllTables() {
		SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
		// All three deletes run in one transaction. If any of them throws, endTransaction runs
		// without the success mark, so none of the deletions is committed.
		beginTransaction();
		try {
			_db.execSQL("DELETE FROM `table_product_info`");
			_db.execSQL("DELETE FROM `table_store_info`");
			_db.execSQL("DELETE FROM `table_reports`");
			setTransactionSuccessful();
		} finally {
			endTransaction();
		}
	}

	@Override
	public InvalidationTracker createInvalidationTracker() {
		// Both maps are empty, meaning no shadow tables and no views. The tracker watches only the
		// three named tables.
		HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);

		return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
				"table_product_info", "table_store_info", "table_reports");
	}

	@Override
	public ProductDao productDao() {
		// The first read takes no lock. Only a null value leads to the lock and a second check, so
		// two threads racing here still share one ProductDaoImpl.
		if (_productDao != null) {
			return _productDao;
		} else {
			synchronized(this) {
				if(_productDao == null) {
					_productDao = new ProductDaoImpl(this);
				}
				return _productDao;
			}
		}
	}

	@Override
	public StoreDao storeDao() {
		// This follows the same double-checked pattern as productDao, so at most one StoreDaoImpl
		// exists per database.
		if (_storeDao != null) {
			return _storeDao;
		} else {
			synchronized(this) {
				if(_storeDao == null) {
					_storeDao = new StoreDaoImpl(this);
				}
				return _storeDao;
			}
		}
	}

	@Override
	public ReportDao reportDao() {
		// This follows the same double-checked pattern as productDao, so at most one ReportDaoImpl
		// exists per database.
		if (_reportDao != null) {
			return _reportDao;
		} else {
			synchronized(this) {
				if(_reportDao == null) {
					_reportDao = new ReportDaoImpl(this);
				}
				return _reportDao;
			}
		}
	}
}
