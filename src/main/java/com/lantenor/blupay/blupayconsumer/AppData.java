package com.lantenor.blupay.blupayconsumer;

import android.app.Application;
import android.content.Context;

import app.cart.callbacks.AppRepository;
import app.common.AppSession;

import com.lantenor.blupay.blupayconsumer.db.AppDatabase;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

/**
 * Crash reports are mailed to the listed recipients once ACRA is initialised.
 */
@ReportsCrashes(mailTo = "reports.one@mail.example,reports.two@mail.example")
public class AppData extends Application {

    /**
     * Returns the shared repository, built on the first call from this application and the shared
     * database, so an activity context is never passed down.
     */
    public AppRepository getRepository() {
        return AppRepository
                .getInstance(this, AppDatabase.getDatabase(this));
    }

    @Override
    public void attachBaseContext(Context base) {
        // ACRA starts here rather than in onCreate, so crashes during the rest of application
        // startup are also reported.
        super.attachBaseContext(base);

        // The following line triggers the initialization of ACRA
        ACRA.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppSession.baseUrl = getString(R.string.base_url);
    }

}
