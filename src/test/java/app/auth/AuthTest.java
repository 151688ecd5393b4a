/*
 * Robolectric tests of AuthenticationActivity's sign-up, OTP, sign-in, password reset and terms
 * screens, run against the shared BackendServer. Each test launches the activity and taps through
 * its fragments via their data bindings. It then checks the screen shown, toasts, stored
 * preferences and the server's request log. OTP codes are read back from that log rather than
 * typed from a fixed value. Each test instance draws a fresh phone number from a static counter.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.AppTestBase;
import app.auth.screens.AuthenticationFragment;
import app.auth.screens.ForgotPasswordFragment;
import app.auth.screens.LoginFragment;
import app.auth.screens.OtpVerificationFragment;
import app.auth.screens.PasswordSetupFragment;
import app.auth.screens.RegistrationFragment;
import app.common.AppUtils;
import app.common.PrefsStore;
import app.databinding.AuthenticationHomeBinding;
import app.databinding.LoginBinding;
import app.databinding.OtpBinding;
import app.databinding.RegistrationBinding;
import app.databinding.ResetPasswordBinding;
import app.databinding.SendOtpBinding;

import com.lantenor.blupay.blupayconsumer.AppData;
import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.ui.AuthenticationActivity;
import com.lantenor.blupay.blupayconsumer.ui.HomeActivity;
import com.lantenor.blupay.blupayconsumer.ui.ShowTermsPolicyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start's routing, register, OTP, sign-in, forgot password, terms. */
public class AuthTest extends AppTestBase {

    /**
     * These are the same literals that register in AppTestBase sends, so profile checks can
     * compare against either path.
     */
    static final String NAME = "Asha Rao", EMAIL = "asha@mail.example";
    /**
     * Static, so the count carries across test instances. With the prefix increment, the first
     * test gets 9876543211, the next 9876543212, and so on.
     */
    static long lastPhone = 9876543210L;

    /** The stand-in keeps its accounts for the whole class: each test signs up its own number. */
    final String PHONE = String.valueOf(++lastPhone);

    /**
     * JUnit makes a new instance for every test, so this picks up the current test's application.
     */
    Context context = RuntimeEnvironment.getApplication();

    static <T extends ViewDataBinding> T binding(AuthenticationActivity act) {
        // The binding type comes from the assignment target. A wrong type fails with
        // ClassCastException at the caller.
        return DataBindingUtil.getBinding(screen(act).getView());
    }

    String string(int id) {
        return context.getString(id);
    }

    /** The code the stand-in "sent" last to the phone, read from its log. */
    static String otp(String phone) {
        List<String> log = backend.log();
        // Scans the log from its end, so a resent code wins over an earlier one.
        for (int i = log.size() - 1; i >= 0; i--) {
            // The code is whatever follows the prefix on that log line.
            if (log.get(i).startsWith("OTP for " + phone + ": ")) return log.get(i).substring(("OTP for " + phone + ": ").length());
        }
        // Reached only when the server logged no code for that phone.
        throw new AssertionError("no OTP for " + phone);
    }

    static AuthenticationActivity launch() {
        // setup runs the whole start lifecycle, so routing and the permission request have
        // happened by the time this returns.
        return Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
    }

    static void waitForScreen(AuthenticationActivity act, Class<?> type) {
        // Uses the default 50 ms tick because the screen switch usually waits on an HTTP reply.
        waitFor(type.getSimpleName(), () -> type.isInstance(screen(act)));
    }

    @Test
    public void freshInstallShowsWelcomeAndAsksPermissions() {
        AuthenticationActivity act = launch();
        assertTrue(screen(act) instanceof AuthenticationFragment);
        AuthenticationHomeBinding welcome = binding(act);
        assertTrue(welcome.registerButton.isShown());
        assertTrue(welcome.signInText.isShown());
        // Both the request code, 1, and the exact permission array must match what the activity
        // asked for on start.
        assertEquals(1, shadowOf(act).getLastRequestedPermission().requestCode);
        assertArrayEquals(AppUtils.requiredPermissions, shadowOf(act).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void registerVerifyOtpAndSignIn() {
        AuthenticationActivity act = launch();
        ((AuthenticationHomeBinding) binding(act)).registerButton.performClick();
        assertTrue(screen(act) instanceof RegistrationFragment);
        RegistrationBinding reg = binding(act);
        // All four fields hold input that passes the local checks, so the click reaches the
        // server.
        reg.mobileEditText.setText(PHONE);
        reg.emailEditText.setText(EMAIL);
        reg.nameEditText.setText(NAME);
        reg.passwordEditText.setText("secret1");
        reg.registerButton.performClick();
        waitForScreen(act, OtpVerificationFragment.class);
        PrefsStore prefs = new PrefsStore(context);
        // After registering, the stored status is pending and the profile fields are cached in
        // preferences.
        assertEquals(string(R.string._reg_status_pending), prefs.getRegStatus());
        assertEquals(PHONE, prefs.getPhoneNo());
        assertEquals(NAME, prefs.getName());
        assertEquals(EMAIL, prefs.prefs.getString(string(R.string._email), null));
        // The default string null doubles as the missing marker, so the check fails both when no
        // id is stored and when the stored id is that string.
        assertFalse("null".equals(prefs.prefs.getString(string(R.string._user_id), "null")));

        OtpBinding otp = binding(act);
        otp.resendOtpText.performClick();
        waitForToast("OTP sent to " + PHONE);
        // Two log entries are expected: one from registration and one from the resend tap.
        assertEquals(2, backend.log().stream().filter(l -> l.startsWith("OTP for " + PHONE)).count());
        // otp returns the newest code, which is the resent one.
        otp.otpField.setText(otp(PHONE));
        otp.verifyButton.performClick();
        waitForScreen(act, LoginFragment.class);
        // Successful verification moves the stored status to done.
        assertEquals(string(R.string._reg_status_done), prefs.getRegStatus());

        signIn(act, PHONE, "secret1");
        // The finishing launcher's screens no longer listen to the shared result.
        assertFalse(((AppData) context).getRepository().resultLiveData.hasObservers());
        // Sign-in stores a token and caches the store and banner lists in preferences.
        assertNotNull(prefs.getToken());
        assertEquals(NAME, prefs.getName());
        assertFalse(prefs.getStoresList().isEmpty());
        assertFalse(prefs.getBannersList().isEmpty());
    }

    @Test
    public void forgotPasswordSetsNewPasswordForSignIn() throws Exception {
        // The account exists before the screens open, so only the forgot-password path runs here.
        register(PHONE, "secret1");
        AuthenticationActivity act = launch();
        ((AuthenticationHomeBinding) binding(act)).signInText.performClick();
        ((LoginBinding) binding(act)).forgotPasswordText.performClick();
        assertTrue(screen(act) instanceof ForgotPasswordFragment);
        SendOtpBinding send = binding(act);
        send.mobileNumberField.setText(PHONE);
        send.sendOtpButton.performClick();
        waitForScreen(act, OtpVerificationFragment.class);
        // Again two codes: one logged at registration and one from the send button.
        assertEquals(2, backend.log().stream().filter(l -> l.startsWith("OTP for " + PHONE)).count());

        OtpBinding otp = binding(act);
        otp.otpField.setText(otp(PHONE));
        otp.verifyButton.performClick();
        // A correct code on the forgot-password path leads to the new-password screen, not to
        // sign-in.
        waitForScreen(act, PasswordSetupFragment.class);

        ResetPasswordBinding reset = binding(act);
        reset.newPasswordField.setText("newpass1");
        reset.confirmPasswordField.setText("newpass1");
        reset.submitButton.performClick();
        waitForScreen(act, LoginFragment.class);
        // Signing in with the new password shows that the reset reached the server.
        signIn(act, PHONE, "newpass1");
    }

    @Test
    public void termsLinkLoadsPageAndClosesOffline() {
        AuthenticationActivity act = launch();
        ((AuthenticationHomeBinding) binding(act)).signInText.performClick();
        ((LoginBinding) binding(act)).termsText.performClick();
        // started skips the permission intent, so this is the terms page launch.
        Intent terms = started(act);
        assertEquals(ShowTermsPolicyActivity.class.getName(), terms.getComponent().getClassName());

        // The page is built from the captured intent, as the system would build it.
        ShowTermsPolicyActivity page = Robolectric.buildActivity(ShowTermsPolicyActivity.class, terms).setup().get();
        WebView web = page.findViewById(R.id.webVeiewTerms);
        // While online, the WebView loads an http or https URL and the page stays open.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http"));
        assertFalse(page.isFinishing());

        // With every network marked disconnected, a second copy of the page shows the no-network
        // toast and finishes itself.
        online(false);
        ShowTermsPolicyActivity offline = Robolectric.buildActivity(ShowTermsPolicyActivity.class, terms).setup().get();
        assertEquals(string(R.string.no_network), toast());
        assertTrue(offline.isFinishing());
    }

    @Test
    public void routingByStoredStatus() {
        // Each launch reads whatever status is stored at that moment. Preferences persist across
        // launches within the test.
        PrefsStore prefs = new PrefsStore(context);
        prefs.setRegStatus(string(R.string._reg_status_pending));
        // A pending status resumes at OTP verification.
        assertTrue(screen(launch()) instanceof OtpVerificationFragment);

        prefs.setRegStatus(string(R.string._reg_status_done));
        assertTrue(screen(launch()) instanceof LoginFragment);

        prefs.setRegStatus(string(R.string._reg_status_logout));
        prefs.setToken("t");
        // A logged-out status shows sign-in even though a token is stored.
        assertTrue(screen(launch()) instanceof LoginFragment);

        prefs.setRegStatus(string(R.string._reg_status_done));
        // The token set above is still stored, so a done status with a token skips the screens and
        // goes to HomeActivity.
        AuthenticationActivity act = launch();
        assertEquals(HomeActivity.class.getName(), started(act).getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void registrationChecksAndServerFailure() throws Exception {
        AuthenticationActivity act = launch();
        ((AuthenticationHomeBinding) binding(act)).registerButton.performClick();
        RegistrationBinding reg = binding(act);
        // Baseline count of register requests. Rejections by the local checks must leave it
        // unchanged.
        long registers = backend.log().stream().filter(l -> l.startsWith("POST /customer/register")).count();
        reg.registerButton.performClick();
        // The checks run in order, and the first failing one gives the toast. An empty phone is
        // rejected first.
        assertEquals(string(R.string.enter_phone_no), toast());
        reg.mobileEditText.setText("12345");
        reg.registerButton.performClick();
        // A five-digit phone is rejected next.
        assertEquals(string(R.string._invalid_phone_no), toast());
        reg.mobileEditText.setText(PHONE);
        reg.emailEditText.setText("asha@");
        reg.registerButton.performClick();
        // An email with nothing after the at sign is rejected next.
        assertEquals(string(R.string._invalid_mail), toast());
        reg.emailEditText.setText(EMAIL);
        reg.nameEditText.setText(NAME);
        reg.passwordEditText.setText("abc");
        reg.registerButton.performClick();
        // The message template takes the minimum length, 6. The three-character password fails
        // that rule.
        assertEquals(String.format(string(R.string._invalid_password_msg), 6), toast());
        // None of the rejected submits sent a request.
        assertEquals(registers, backend.log().stream().filter(l -> l.startsWith("POST /customer/register")).count());

        // Creating the number over HTTP first makes the screen's own request hit the
        // already-registered reply.
        register(PHONE, "secret1");
        reg.passwordEditText.setText("secret1");
        reg.registerButton.performClick();
        waitForToast("This phone number is already registered");
        // A server rejection keeps the registration screen open.
        assertTrue(screen(act) instanceof RegistrationFragment);
    }

    @Test
    public void signInOtpAndResetChecks() throws Exception {
        register(PHONE, "secret1");
        AuthenticationActivity act = launch();
        ((AuthenticationHomeBinding) binding(act)).signInText.performClick();
        LoginBinding login = binding(act);
        login.signInButton.performClick();
        assertEquals(string(R.string.enter_phone_no), toast());
        // A ten-digit number starting with 5 is still rejected as invalid.
        login.mobileEditText.setText("5876543210");
        login.signInButton.performClick();
        assertEquals(string(R.string._invalid_phone_no), toast());
        // The eye shows the typed password on the first tap and hides it on the next.
        login.passwordToggle.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, login.passwordEditText.getInputType());
        login.passwordToggle.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, login.passwordEditText.getInputType());
        login.mobileEditText.setText(PHONE);
        login.passwordEditText.setText("wrong1");
        login.signInButton.performClick();
        waitForToast("Invalid phone number or password");
        // A wrong password shows the server's message and stores no token.
        assertNull(new PrefsStore(context).getToken());

        // Reaches the OTP screen through forgot password to exercise its own checks.
        login.forgotPasswordText.performClick();
        ((SendOtpBinding) binding(act)).mobileNumberField.setText(PHONE);
        ((SendOtpBinding) binding(act)).sendOtpButton.performClick();
        waitForScreen(act, OtpVerificationFragment.class);
        OtpBinding otp = binding(act);
        otp.verifyButton.performClick();
        // An empty code is caught locally, before any request.
        assertEquals(string(R.string.enter_otp), toast());
        // Chooses a six-digit code that differs from the real one whatever it is: 111111 if the
        // real code is 000000, otherwise 000000.
        otp.otpField.setText("000000".equals(otp(PHONE)) ? "111111" : "000000");
        otp.verifyButton.performClick();
        waitForToast("Invalid OTP");
        otp.clearOtpImage.performClick();
        // The clear icon empties the field.
        assertEquals("", otp.otpField.getText().toString());
        otp.otpField.setText(otp(PHONE));
        otp.verifyButton.performClick();
        waitForScreen(act, PasswordSetupFragment.class);

        ResetPasswordBinding reset = binding(act);
        // Baseline count of reset requests. None of the rejected submits below may add to it.
        long resets = backend.log().stream().filter(l -> l.startsWith("POST /customer/resetPassword")).count();
        reset.newPasswordField.setText("abc");
        reset.submitButton.performClick();
        // With only three characters, the length rule fires before the match check.
        assertEquals(String.format(string(R.string._invalid_password_msg), 6), toast());
        reset.newPasswordField.setText("newpass1");
        reset.confirmPasswordField.setText("newpass2");
        reset.submitButton.performClick();
        // The expected message is compared as a literal string, not read from a resource.
        assertEquals("Password and Confim-password should match", toast());
        assertEquals(resets, backend.log().stream().filter(l -> l.startsWith("POST /customer/resetPassword")).count());
    }
}
