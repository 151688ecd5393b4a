package app.profile;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.AppTestBase;
import app.auth.screens.AuthenticationFragment;
import app.auth.screens.LoginFragment;

import com.google.android.material.navigation.NavigationView;
import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.ui.AuthenticationActivity;
import com.lantenor.blupay.blupayconsumer.ui.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 17: the profile screen (drawer item Profile) against the backend stand-in. */
public class ProfileTest extends AppTestBase {

    static String post(String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Registers at the stand-in, then signs in from the launcher's welcome and sign-in screens; returns home. */
    static HomeActivity signIn(String phone, String name, String email) throws Exception {
        post("customer/register", null, "{\"phoneNo\":\"" + phone + "\",\"name\":\"" + name + "\",\"emailId\":\"" + email
                + "\",\"password\":\"secret1\"}");
        AuthenticationActivity start = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((AuthenticationFragment) start.getSupportFragmentManager().findFragmentById(R.id.container)).binding.textView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment login = (LoginFragment) start.getSupportFragmentManager().findFragmentById(R.id.container);
        login.binding.mobileEditText.setText(phone);
        login.binding.passwordEditText.setText("secret1");
        login.binding.secondButton.performClick();
        waitFor("home to start", () -> shadowOf(start).peekNextStartedActivity() != null);
        Intent intent = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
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
        HomeActivity home = signIn("9811111111", "Ravi Kumar", "ravi@mail.example");
        open(home, R.id.nav_profile);
        waitFor("profile", () -> text(home, R.id.editTextFirstName).equals("Ravi"));
        assertEquals("Kumar", text(home, R.id.editTextLastName));
        assertEquals("ravi@mail.example", text(home, R.id.textViewEmail));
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
        assertTrue(((android.widget.RadioButton) home.findViewById(R.id.radioButtonMale)).isChecked());
        assertEquals("+919811111111", text(home, R.id.textViewPhone));
    }
}
