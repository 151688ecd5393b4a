/*
 * Exercises the profile screen from the drawer against the backend. It loads the user's record,
 * switches to edit mode, picks a state and city from spinners filled by the server, chooses a
 * birth date, saves, and reads the result back on a fresh visit. A second test walks the checks
 * that stop a save. A third places orders directly through post, so the bills screen has rows to
 * list.
 */
package app.profile;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.AppTestBase;
import app.common.PrefsStore;
import app.databinding.AbstractItemCustomerBillsBinding;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.ui.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The profile and bills screens (drawer items Profile and Bills) against the backend stand-in. */
public class ProfileTest extends AppTestBase {

    /** Taps Edit and waits for the states; returns the state spinner. */
    static Spinner edit(HomeActivity home) {
        // The same button reads Edit or Save, so this click enters edit mode and starts loading
        // the states.
        home.findViewById(R.id.buttonSave).performClick();
        Spinner states = home.findViewById(R.id.spinnerAddressState);
        // More than one entry is needed because position 0 is a placeholder prompt; a count of 1
        // means the states have not arrived yet.
        waitFor("states", () -> states.getAdapter() != null && states.getCount() > 1);
        return states;
    }

    static void pick(Spinner spinner, String item) {
        // Every position is compared, so with duplicate labels the last match wins, and with no
        // match the selection stays as it was.
        for (int i = 0; i < spinner.getCount(); i++) if (spinner.getItemAtPosition(i).equals(item)) spinner.setSelection(i);
        // Idling lets the selection listener run; for the state spinner, the tests then wait for
        // the city list it fills.
        idle();
    }

    @Test
    public void profileLoadsEditsSavesAndReloads() throws Exception {
        HomeActivity home = signIn("9811111111", "secret1");
        drawer(home, R.id.nav_profile);
        // The form fills asynchronously, and the first name arriving marks the load as done.
        waitFor("profile", () -> text(home, R.id.editTextFirstName).equals("Asha"));
        assertEquals("Rao", text(home, R.id.editTextLastName));
        assertEquals("asha@mail.example", text(home, R.id.textViewEmail));
        // The phone is shown with the +91 prefix, though sign-in used the ten digits alone.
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
        // Five entries come back for Maharashtra, with Pune at position 2.
        waitFor("cities", () -> cities.getAdapter() != null && cities.getCount() == 5);
        assertEquals("Pune", cities.getItemAtPosition(2));
        pick(cities, "Pune");

        home.findViewById(R.id.editTextDob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so month 2 is March and the chosen date shows
        // as 1990-03-05.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1990-03-05", text(home, R.id.editTextDob));

        ((EditText) home.findViewById(R.id.editTextAddress1)).setText("12 FC Road");
        ((EditText) home.findViewById(R.id.editTextAddressPincode)).setText("411004");
        ((EditText) home.findViewById(R.id.editTextLastName)).setText("Kulkarni");
        home.findViewById(R.id.radioButtonMale).performClick();
        home.findViewById(R.id.buttonSave).performClick();
        // The success toast comes from the asynchronous save, hence the wait.
        waitForToast("Profile updated");
        // Once saved, the button reads Edit again and the read-only city field shows the spinner's
        // choice.
        waitFor("read-only again", () -> text(home, R.id.buttonSave).equals("Edit") && text(home, R.id.editTextAddressCity).equals("Pune"));
        assertEquals(View.GONE, home.findViewById(R.id.tableRow3).getVisibility());

        // a new visit loads what the server kept
        drawer(home, R.id.nav_home);
        drawer(home, R.id.nav_profile);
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
        drawer(home, R.id.nav_profile);
        waitFor("profile", () -> text(home, R.id.editTextFirstName).equals("Asha"));
        Spinner states = edit(home);
        Button save = home.findViewById(R.id.buttonSave);
        save.performClick();
        // A missing state is caught on the device, so its toast is there at once with no wait.
        assertEquals("Please Select Your State", toast());
        pick(states, "Karnataka");
        Spinner cities = home.findViewById(R.id.spinnerAddressCity);
        waitFor("cities", () -> cities.getAdapter() != null && cities.getCount() == 5);
        save.performClick();
        assertEquals("Please Select Your City", toast());
        pick(cities, "Mysuru");

        // the server refuses a profile without a first name: its message, and the form stays open
        ((EditText) home.findViewById(R.id.editTextFirstName)).setText("");
        save.performClick();
        waitForToast("First name is required");
        // After the refusal the form stays in edit mode with the user's input.
        assertEquals("Save", text(save));

        // With the network reported off, save ends with the no-network message.
        online(false);
        save.performClick();
        assertEquals(home.getString(R.string.no_network), toast());
    }

    @Test
    public void billsListTheCustomersOrdersWithHeaderAmountCountAndStatusColour() throws Exception {
        HomeActivity home = signIn("9822222222", "secret1");
        String token = new PrefsStore(home).getToken();
        // Orders go straight to the backend API with the user's token, one at organisation 1 and
        // one at organisation 2, so the bills screen has two entries without using the cart.
        post("placeOrder", token, "{\"organization_id\":1,\"cartItem\":[{\"sku\":\"8901000000011\",\"quantity\":2}]}");
        post("placeOrder", token, "{\"organization_id\":2,\"cartItem\":[{\"sku\":\"8901000000103\",\"quantity\":1},{\"sku\":\"8901000000011\",\"quantity\":3}]}");

        drawer(home, R.id.nav_bills);
        RecyclerView list = home.findViewById(R.id.customer_bills);
        waitFor("bills", () -> list.getChildCount() == 2);
        // newest first: the second order, 1 + 3 items at store GB002
        AbstractItemCustomerBillsBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertTrue(text(row.billText), text(row.billText).startsWith("Green Basket Express, Andheri West\nOrder "));
        assertEquals("₹521.0", text(row.billAmountText));
        // The item count sums quantities across lines: 1 + 3 = 4 here, and the older order's
        // single line of 2 gives 2.
        assertEquals("4", text(row.itemCountText));
        assertEquals("SUCCESS", text(row.actionButton));
        // getCurrent takes the drawable the background is showing in its present state; its fill
        // colour is the one asserted for SUCCESS.
        assertEquals(0xFF2E7D32, ((GradientDrawable) row.actionButton.getBackground().getCurrent()).getColor().getDefaultColor());
        AbstractItemCustomerBillsBinding older = DataBindingUtil.getBinding(list.getChildAt(1));
        assertTrue(text(older.billText).startsWith("Green Basket Supermarket, MG Road\nOrder "));
        assertEquals("₹281.2", text(older.billAmountText));
        assertEquals("2", text(older.itemCountText));
    }
}
