package app.profile;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.AppTestBase;
import app.common.PrefsStore;
import app.databinding.AbstractItemCustomerBillsBinding;

import com.google.android.material.navigation.NavigationView;
import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.ui.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17 and 18: the profile and bills screens (drawer items Profile and Bills) against the backend stand-in. */
public class ProfileTest extends AppTestBase {

    static void placeOrder(String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "placeOrder").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", token);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    /** Taps a drawer item. */
    static void open(HomeActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Taps Edit and waits for the states; returns the state spinner. */
    static Spinner edit(HomeActivity home) {
        home.findViewById(R.id.buttonSave).performClick();
        Spinner states = home.findViewById(R.id.spinnerAddressState);
        waitFor("states", () -> states.getAdapter() != null && states.getCount() > 1);
        return states;
    }

    static void pick(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) if (spinner.getItemAtPosition(i).equals(item)) spinner.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileLoadsEditsSavesAndReloads() throws Exception {
        HomeActivity home = signIn("9811111111", "secret1");
        open(home, R.id.nav_profile);
        waitFor("profile", () -> text(home, R.id.editTextFirstName).equals("Asha"));
        assertEquals("Rao", text(home, R.id.editTextLastName));
        assertEquals("asha@mail.example", text(home, R.id.textViewEmail));
        assertEquals("+919811111111", text(home, R.id.textViewPhone));
        assertEquals("India", text(home, R.id.editTextAddressCountry));

        Spinner states = edit(home);
        assertEquals("Save", text(home, R.id.buttonSave));
        // the spinners' row is the one shown while editing
        assertEquals(View.VISIBLE, home.findViewById(R.id.tableRow3).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tableRow8).getVisibility());
        assertEquals("Select a State", states.getItemAtPosition(0));
        pick(states, "Maharashtra");
        Spinner cities = home.findViewById(R.id.spinnerAddressCity);
        waitFor("cities", () -> cities.getAdapter() != null && cities.getCount() == 5);
        assertEquals("Pune", cities.getItemAtPosition(2));
        pick(cities, "Pune");

        home.findViewById(R.id.editTextDob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-03-05", text(home, R.id.editTextDob));

        ((EditText) home.findViewById(R.id.editTextAddress1)).setText("12 FC Road");
        ((EditText) home.findViewById(R.id.editTextAddressPincode)).setText("411004");
        ((EditText) home.findViewById(R.id.editTextLastName)).setText("Kulkarni");
        home.findViewById(R.id.radioButtonMale).performClick();
        home.findViewById(R.id.buttonSave).performClick();
        waitFor("saved", () -> ShadowToast.getLatestToast() != null && lastToast().equals("Profile updated"));
        waitFor("read-only again", () -> text(home, R.id.buttonSave).equals("Edit") && text(home, R.id.editTextAddressCity).equals("Pune"));
        assertEquals(View.GONE, home.findViewById(R.id.tableRow3).getVisibility());

        // a new visit loads what the server kept
        open(home, R.id.nav_home);
        open(home, R.id.nav_profile);
        waitFor("reloaded", () -> text(home, R.id.editTextAddressState).equals("Maharashtra"));
        assertEquals("Pune", text(home, R.id.editTextAddressCity));
        assertEquals("Kulkarni", text(home, R.id.editTextLastName));
        assertEquals("12 FC Road", text(home, R.id.editTextAddress1));
        assertEquals("411004", text(home, R.id.editTextAddressPincode));
        assertEquals("1990-03-05", text(home, R.id.editTextDob));
        assertTrue(((RadioButton) home.findViewById(R.id.radioButtonMale)).isChecked());
        assertEquals("+919811111111", text(home, R.id.textViewPhone));
    }

    @Test
    public void saveNeedsAStateACityAndANetworkAndKeepsTheFormOnARefusal() throws Exception {
        HomeActivity home = signIn("9833333333", "secret1");
        open(home, R.id.nav_profile);
        waitFor("profile", () -> text(home, R.id.editTextFirstName).equals("Asha"));
        Spinner states = edit(home);
        Button save = home.findViewById(R.id.buttonSave);
        save.performClick();
        assertEquals("Please Select Your State", lastToast());
        pick(states, "Karnataka");
        Spinner cities = home.findViewById(R.id.spinnerAddressCity);
        waitFor("cities", () -> cities.getAdapter() != null && cities.getCount() == 5);
        save.performClick();
        assertEquals("Please Select Your City", lastToast());
        pick(cities, "Mysuru");

        // the server refuses a profile without a first name: its message, and the form stays open
        ((EditText) home.findViewById(R.id.editTextFirstName)).setText("");
        save.performClick();
        waitFor("refusal", () -> lastToast().equals("First name is required"));
        assertEquals("Save", save.getText().toString());

        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        save.performClick();
        assertEquals(home.getString(R.string.no_network), lastToast());
    }

    @Test
    public void billsListTheCustomersOrdersWithHeaderAmountCountAndStatusColour() throws Exception {
        HomeActivity home = signIn("9822222222", "secret1");
        String token = new PrefsStore(home).getToken();
        placeOrder(token, "{\"organization_id\":1,\"cartItem\":[{\"sku\":\"8901000000011\",\"quantity\":2}]}");
        placeOrder(token, "{\"organization_id\":2,\"cartItem\":[{\"sku\":\"8901000000103\",\"quantity\":1},{\"sku\":\"8901000000011\",\"quantity\":3}]}");

        open(home, R.id.nav_bills);
        RecyclerView list = home.findViewById(R.id.customer_bills);
        waitFor("bills", () -> list.getChildCount() == 2);
        // newest first: the second order, 1 + 3 items at store GB002
        AbstractItemCustomerBillsBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertTrue(row.billText.getText().toString(), row.billText.getText().toString().startsWith("Green Basket Express, Andheri West\nOrder "));
        assertEquals("₹521.0", row.billAmountText.getText().toString());
        assertEquals("4", row.itemCountText.getText().toString());
        assertEquals("SUCCESS", row.actionButton.getText().toString());
        assertEquals(0xFF2E7D32, ((GradientDrawable) row.actionButton.getBackground().getCurrent()).getColor().getDefaultColor());
        AbstractItemCustomerBillsBinding older = DataBindingUtil.getBinding(list.getChildAt(1));
        assertTrue(older.billText.getText().toString().startsWith("Green Basket Supermarket, MG Road\nOrder "));
        assertEquals("₹281.2", older.billAmountText.getText().toString());
        assertEquals("2", older.itemCountText.getText().toString());
    }
}
