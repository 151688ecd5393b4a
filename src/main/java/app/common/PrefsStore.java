/*
 * Persists the user's session and profile values, plus two cached lists, in one private
 * SharedPreferences file whose name comes from a string resource. Scalar values use keys read from
 * string resources on each call. The store and banner lists use fixed literal keys and are stored
 * as Gson JSON text. Every setter writes with commit(), so it blocks the calling thread until the
 * write finishes. Every getter returns null when nothing was saved under its key.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.PromoImage;
import com.lantenor.blupay.blupayconsumer.model.SelfCheckoutEnabledStore;

import java.lang.reflect.Type;
import java.util.List;

public class PrefsStore {


    public SharedPreferences prefs;
    public Context context;

    public PrefsStore(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(context.getString(R.string._preference_name), Context.MODE_PRIVATE);
    }


    public String getName() {
        return prefs.getString(context.getString(R.string._name), null);
    }


    public String getPhoneNo() {
        return prefs.getString(context.getString(R.string._phone_no), null);
    }

    /**
     * commit() returns whether the write succeeded; that result is dropped here, as in every other
     * setter.
     */
    public void setEmail(String email) {
        prefs.edit().putString(context.getString(R.string._email), email).commit();
    }


    public String getRegStatus() {
        return prefs.getString(context.getString(R.string._reg_status), null);
    }

    public void setPhoneNo(String phone) {
        prefs.edit().putString(context.getString(R.string._phone_no), phone).commit();
    }

    public void setRegStatus(String status) {
        prefs.edit().putString(context.getString(R.string._reg_status), status).commit();
    }

    public void setToken(String token) {
        prefs.edit().putString(context.getString(R.string._token), token).commit();
    }

    public void setUserId(String userId) {
        prefs.edit().putString(context.getString(R.string._user_id), userId).commit();
    }

    public void setDeviceId(String deviceId) {
        prefs.edit().putString(context.getString(R.string._deviceID), deviceId).commit();
    }


    public void setStoresList(List<SelfCheckoutEnabledStore> storesList) {
        Gson gson = new Gson();
        String json = gson.toJson(storesList);
        // The literal key must match the one read in getStoresList; a null list is saved as the
        // JSON text null.
        prefs.edit().putString("storeslist", json).commit();
    }

    public void setBannersList(List<PromoImage> bannersList) {
        Gson gson = new Gson();
        String json = gson.toJson(bannersList);
        prefs.edit().putString("bannerslist", json).commit();
    }

    public List<PromoImage> getBannersList() {
        Gson gson = new Gson();
        String json = prefs.getString("bannerslist", null);
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // PromoImage objects rather than maps.
        Type type = new TypeToken<List<PromoImage>>() {
        }.getType();
        // When no JSON was saved, fromJson gets null and returns null, so callers must handle a
        // null list.
        List<PromoImage> list = gson.fromJson(json, type);
        return list;
    }


    public void setName(String name) {
        prefs.edit().putString(context.getString(R.string._name), name).commit();
    }

    public List<SelfCheckoutEnabledStore> getStoresList() {
        Gson gson = new Gson();
        String json = prefs.getString("storeslist", null);
        Type type = new TypeToken<List<SelfCheckoutEnabledStore>>() {
        }.getType();
        List<SelfCheckoutEnabledStore> storesList = gson.fromJson(json, type);
        return storesList;
    }


    public String getToken() {
        return prefs.getString(context.getString(R.string._token), null);
    }


    public void setScnSeq(int scn) {
        // Stored as an int, unlike every other value in this class, which is a string or JSON
        // text.
        prefs.edit().putInt(context.getString(R.string.scn_seq), scn).commit();
    }

}
