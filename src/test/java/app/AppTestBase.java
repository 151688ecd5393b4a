package app;

import android.os.Looper;

import app.cart.callbacks.AppRepository;
import app.common.AppSession;

import com.lantenor.blupay.blupayconsumer.db.AppDatabase;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in in-process and points a fresh app at it before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0, Paths.get("stubs/backend/data"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void freshApp() {
        // Robolectric keeps static state between tests: drop the singletons of the last test.
        AppRepository.instance = null;
        AppDatabase.INSTANCE = null;
        AppSession.selfCheckoutStores = null;
        AppSession.deviceId = null;
        AppSession.merchantName = null;
        AppSession.refreshToken = null;
        AppSession.pendingCount = 0;
        // The app sets its base URL from R.string.base_url at start; the stand-in runs on a free port.
        AppSession.accessToken = backend.baseUrl();
    }

    /** Runs the main looper until the condition holds; background threads and HTTP get the time they need. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            // Advances the paused main looper's clock too, so posted delays come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
