/*
 * Hands out one process-wide Room database, built on the first request under a class lock, and
 * declares the abstract accessors for the product, store and report DAOs that AppDatabase_Impl
 * implements.
 */
package com.lantenor.blupay.blupayconsumer.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.db.dao.ProductDao;
import app.data.db.dao.ReportDao;
import app.data.db.dao.StoreDao;

import com.lantenor.blupay.blupayconsumer.R;

public abstract class AppDatabase extends RoomDatabase {

    public static volatile AppDatabase INSTANCE;

    public static AppDatabase getDatabase(final Context context) {
        // The first check runs without the lock so later calls skip it once INSTANCE is set. The
        // volatile field makes the built instance visible to other threads.
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Only the application context goes to the builder, so the singleton does not
                    // keep the caller's context.
                    Context applicationContext = context
                            .getApplicationContext();
                    String dbName = context.getString(R.string._db_name);
                    // A name that is null, empty or only whitespace throws before any database is
                    // built.
                    if (dbName == null || dbName.trim().length() == 0)
                        throw new IllegalArgumentException(
                                "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    INSTANCE = Room.databaseBuilder(applicationContext,
                            AppDatabase.class, dbName).build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract ProductDao productDao();

    public abstract StoreDao storeDao();

    public abstract ReportDao reportDao();
}
