package app.net;

import app.AppTestBase;
import app.common.AppSession;
import app.viewmodel.*;

import com.lantenor.blupay.blupayconsumer.AppData;
import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;
import com.lantenor.blupay.blupayconsumer.model.*;
import com.lantenor.blupay.blupayconsumer.model.bills.*;
import com.lantenor.blupay.blupayconsumer.model.response.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.*;

public class ChainsScratchTest extends AppTestBase {
    AppData app;

    Result last() { return app.getAppComponent().resultLiveData.getValue(); }

    Object waitType(int typeRes) {
        String type = typeRes == 0 ? null : app.getString(typeRes);
        waitFor("type " + type, () -> last() instanceof Result.Error || (last() instanceof Result.Success && java.util.Objects.equals(type, ((Result.Success) last()).getType())));
        if (last() instanceof Result.Error) fail("error: " + ((Result.Error) last()).getError());
        Object d = ((Result.Success) last()).getData();
        app.getAppComponent().resultLiveData.setValue(null);
        System.out.println("== " + type + ": " + new com.google.gson.Gson().toJson(d));
        return d;
    }

    String otp(String phone) {
        List<String> log = backend.log();
        for (int i = log.size() - 1; i >= 0; i--) if (log.get(i).startsWith("OTP for " + phone)) return log.get(i).substring(log.get(i).lastIndexOf(' ') + 1);
        throw new AssertionError("no otp");
    }

    @Test
    public void chains() {
        app = (AppData) RuntimeEnvironment.getApplication();
        TransactionViewModel tvm = new TransactionViewModel(app);
        Request r = new Request();
        r.phoneNo = "9876500002"; r.name = "Chain Tester"; r.emailId = "c@example.com"; r.password = "secret12";
        tvm.resendRequest(r);
        Response reg = (Response) waitType(0);
        assertEquals("SUCCESS", reg.getStatus());
        Request o = new Request(); o.phoneNo = r.phoneNo; o.otp = otp(r.phoneNo); o.action = "Registration";
        tvm.cancelRequest(o);
        assertEquals("SUCCESS", ((Response) waitType(R.string._type_validate_otp)).getStatus());
        Request f = new Request(); f.phoneNo = r.phoneNo; f.action = "Forgot Password"; f.otp = "";
        tvm.fetchRequestStatus(f);
        assertEquals("SUCCESS", ((Response) waitType(0)).getStatus());
        Request v = new Request(); v.phoneNo = r.phoneNo; v.otp = otp(r.phoneNo); v.action = "Forgot Password";
        tvm.cancelRequest(v);
        waitType(R.string._type_validate_otp);
        Request p = new Request(); p.phoneNo = r.phoneNo; p.password = "newpass12";
        tvm.fetchRequestHistory(p);
        assertEquals("SUCCESS", ((Response) waitType(0)).getStatus());
        r.password = "newpass12";
        tvm.sendRequest(r);
        Response login = (Response) waitType(R.string._type_login);
        String token = login.getToken();
        assertNotNull(token);
        assertEquals(2, login.getStoreList().size());
        assertNotNull(login.getPromoImagesList().get(0).getImageUrl());
        CartViewModel cvm = new CartViewModel(app);
        cvm.checkStatus("GB001", token);
        Response store = (Response) waitType(R.string._type_store_verify);
        AppSession.deviceId = store.getStoreCode();
        AppSession.pendingCount = store.getId();
        AppSession.refreshToken = store.getUrl();
        int uid = login.getCustomerId().intValue(), did = login.getDeviceId().intValue();
        app.getSharedPreferences(app.getString(R.string._preference_name), 0).edit()
                .putString(app.getString(R.string._user_id), "" + uid).putString(app.getString(R.string._deviceID), "" + did).commit();
        ProductEntity e = new ProductEntity("8901000000035", "8901000000035", "8901000000035", "x", 0D, 0D, 0D, 2, null, null, 0D, null, null, 0F, 0D,
                null, null, "GB001", null, null, "PENDING", null, null, null, 0L, 0D, 0D, 1, null, null, null, null, 0, 0, "M");
        cvm.addProduct(e, token, uid, did, store.getId(), "GB001");
        waitFor("synced", () -> last() instanceof Result.Success && ((Result.Success) last()).getData() instanceof List
                && !((List<ProductEntity>) ((Result.Success) last()).getData()).isEmpty()
                && "COMPLETED".equals(((List<ProductEntity>) ((Result.Success) last()).getData()).get(0).getStatus()));
        cvm.updateProduct(token, uid, "GB001", did, store.getId(), true);
        List<ProductEntity> fin = (List<ProductEntity>) waitType(R.string._type_final_refresh_cart);
        System.out.println("net " + app.getSharedPreferences(app.getString(R.string._preference_name), 0).getAll());
        cvm.updateQuantity(store.getId(), "GB001", token);
        String orderId = (String) waitType(R.string._type_place_order_qr);
        CustomerFeedback fb = new CustomerFeedback();
        fb.setFeedback("good"); fb.setOrderId(Long.valueOf(orderId)); fb.setRating(4L);
        cvm.submitFeedback(fb, token);
        Response fr = (Response) waitType(R.string._type_submit_feedback);
        assertEquals("SUCCESS", fr.getStatus());
        cvm.refreshCart("GB001");
        assertTrue(((List) waitType(R.string._type_get_products)).isEmpty());
        CustomerViewModel pvm = new CustomerViewModel(app);
        pvm.fetchCustomer(token);
        CustomerProfileResponse prof = (CustomerProfileResponse) waitType(R.string._type_get_profile);
        pvm.fetchCustomerOrders(token);
        ProfileStatesResponse st = (ProfileStatesResponse) waitType(R.string._type_get_profile_states);
        State s0 = st.getData().get(0);
        pvm.updateCustomerContact(s0.getCode(), token);
        ProfileCitiesResponse ci = (ProfileCitiesResponse) waitType(R.string._type_get_profile_cities);
        CustomerProfile cp = prof.getCustomerProfile();
        AddressBean a = new AddressBean(); a.setState(s0); a.setCity(ci.getData().get(0)); a.setAddressField1("1 Road"); a.setPincode("560001");
        cp.setAddress(a); cp.setGender("Male");
        pvm.updateCustomerProfile(cp, token);
        GenericResponse up = (GenericResponse) waitType(R.string._type_get_profile_update);
        assertEquals("SUCCESS", up.getStatus());
        pvm.fetchCustomer(token);
        prof = (CustomerProfileResponse) waitType(R.string._type_get_profile);
        assertEquals(ci.getData().get(0).getName(), prof.getCustomerProfile().getAddress().getCity().getName());
        new AuthViewModel(app).verifyCredentials("0", token);
        CustomerBillResponse bills = (CustomerBillResponse) waitType(R.string._type_get_customer_bills);
        assertEquals(1, bills.getCustomerBills().size());
        System.out.println("bill amount " + bills.getCustomerBills().get(0).getBillAmount());
    }
}
