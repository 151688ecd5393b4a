package app.home;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.AppTestBase;
import app.auth.screens.AuthenticationFragment;
import app.auth.screens.LoginFragment;
import app.auth.screens.PromoBannerFragment;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.ui.AuthenticationActivity;
import com.lantenor.blupay.blupayconsumer.ui.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    static void register(String phone, String name, String email, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "customer/register").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"phoneNo\":\"" + phone + "\",\"name\":\"" + name + "\",\"emailId\":\"" + email
                    + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** Signs in through the launcher's welcome and sign-in screens; returns the started home. */
    static ActivityController<HomeActivity> signIn() throws Exception {
        register("9876543210", "Asha Rao", "asha@mail.example", "secret1");
        AuthenticationActivity start = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((AuthenticationFragment) start.getSupportFragmentManager().findFragmentById(R.id.container)).binding.textView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment login = (LoginFragment) start.getSupportFragmentManager().findFragmentById(R.id.container);
        login.binding.mobileEditText.setText("9876543210");
        login.binding.passwordEditText.setText("secret1");
        login.binding.secondButton.performClick();
        waitFor("home to start", () -> shadowOf(start).peekNextStartedActivity() != null);
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    @Test
    public void explore() throws Exception {
        ActivityController<HomeActivity> c = signIn();
        HomeActivity home = c.get();
        waitFor("header", () -> ((TextView) home.findViewById(R.id.textViewName)).getText().length() > 0);
        System.out.println("NAME " + ((TextView) home.findViewById(R.id.textViewName)).getText());
        for (Fragment f : home.getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f);
        waitFor("banner", () -> backend.log().stream().anyMatch(l -> l.contains("/images/")));
        System.out.println(backend.log());
        c.pause().stop().destroy();
    }
}
