package app.net;


import app.AppTestBase;
import app.common.AppSession;
import app.viewmodel.CartViewModel;
import app.viewmodel.TransactionViewModel;

import com.lantenor.blupay.blupayconsumer.AppData;
import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;
import com.lantenor.blupay.blupayconsumer.model.Request;
import com.lantenor.blupay.blupayconsumer.model.Response;
import com.lantenor.blupay.blupayconsumer.model.Result;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The cart sync callbacks' rules: the row status each sync leaves behind. */
public class SyncRulesTest extends AppTestBase {

    AppData app;
    CartViewModel cart;
    String token;
    int userId;

    @Before
    public void signIn() {
        app = (AppData) RuntimeEnvironment.getApplication();
        Request request = new Request();
        request.phoneNo = "9876500001";
        request.name = "Sync Tester";
        request.emailId = "sync@example.com";
        request.password = "secret12";
        app.getAppComponent().sendRequest(request);
        waitFor("register", () -> last() instanceof Result.Success);
        new TransactionViewModel(app).sendRequest(request);
        waitFor("login", () -> last() instanceof Result.Success && app.getString(R.string._type_login).equals(((Result.Success) last()).getType()));
        Response login = (Response) ((Result.Success) last()).getData();
        token = login.getToken();
        userId = login.getCustomerId().intValue();
        AppSession.deviceId = "GB001";
        AppSession.refreshToken = backend.baseUrl() + "store/GB001/";
        cart = new CartViewModel(app);
    }

    @Test
    public void syncMarksKnownRowsCompletedAndUnknownFailed() {
        add("8901000000011");
        ProductEntity rice = rows(1).get(0);
        assertEquals("COMPLETED", rice.getStatus());
        assertEquals("Basmati Rice 1 kg", rice.getName());
        assertEquals(140.6, rice.getPrice(), 0.001);
        assertEquals("1", rice.getPromoHeaderTierId());
        assertEquals("P100", rice.getPromoHeaderId());

        add("4000000000000");
        List<ProductEntity> rows = rows(2);
        // Newest first.
        assertEquals("FAILED", rows.get(0).getStatus());
        assertEquals("Unknown item 4000000000000", rows.get(0).getName());
        assertEquals("COMPLETED", rows.get(1).getStatus());
    }

    Result last() {
        return app.getAppComponent().resultLiveData.getValue();
    }

    void add(String code) {
        ProductEntity entity = new ProductEntity(code, code, code, code, 0D, 0D, 0D, 1, null, null, 0D, null, null, 0F, 0D,
                null, null, "GB001", null, null, "PENDING", null, null, null, 0L, 0D, 0D, 1, null, null, null, null, 0, 0, "M");
        cart.addProduct(entity, token, userId, 0, 1, "GB001");
    }

    /** Waits for the store's list of n rows, none of them pending. */
    @SuppressWarnings("unchecked")
    List<ProductEntity> rows(int n) {
        String type = app.getString(R.string._type_get_products);
        waitFor(n + " rows", () -> {
            if (!(last() instanceof Result.Success) || !type.equals(((Result.Success) last()).getType())) return false;
            List<ProductEntity> rows = (List<ProductEntity>) ((Result.Success) last()).getData();
            return rows.size() == n && rows.stream().noneMatch(r -> "PENDING".equals(r.getStatus()));
        });
        return (List<ProductEntity>) ((Result.Success) last()).getData();
    }
}
