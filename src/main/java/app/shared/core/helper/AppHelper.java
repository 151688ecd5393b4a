/*
 * Static helpers for the app's screens. createScreen maps a step number to a new fragment.
 * viewModelProvider builds a provider backed by the application's AndroidViewModelFactory.
 * generateQrCode draws text as a black-and-white QR bitmap with ZXing. The methods share no state,
 * and each call creates new objects.
 */
package app.shared.core.helper;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.auth.screens.AuthenticationFragment;
import app.auth.screens.CartFragment;
import app.auth.screens.CustomerBillsFragment;
import app.auth.screens.ForgotPasswordFragment;
import app.auth.screens.LoginFragment;
import app.auth.screens.OtpVerificationFragment;
import app.auth.screens.PasswordSetupFragment;
import app.auth.screens.ProfileFragment;
import app.auth.screens.PromoBannerFragment;
import app.auth.screens.RegistrationFragment;
import app.auth.screens.StoreFragment;
import app.auth.screens.SupportFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class AppHelper {

    /**
     * The screen for a step number. Step 4 (home) is an activity, and 8 is not used.
     */
    public static Fragment createScreen(int step) {
        // Each call builds a new fragment instance, so two calls with the same step give two
        // distinct screens.
        switch (step) {
            case 0: return new AuthenticationFragment();
            case 1: return new RegistrationFragment();
            case 2: return new OtpVerificationFragment();
            case 3: return new LoginFragment();
            case 5: return new PromoBannerFragment();
            case 6: return new CartFragment();
            case 7: return new StoreFragment();
            case 9: return new ProfileFragment();
            case 10: return new SupportFragment();
            case 11: return new ForgotPasswordFragment();
            case 12: return new PasswordSetupFragment();
            case 13: return new CustomerBillsFragment();
            // Steps 4 and 8, negative numbers and anything above 13 land here and return null.
            // Callers must check for null before a fragment transaction.
            default: return null;
        }
    }

    /**
     * Gives the same result as calling getApplication on the activity itself.
     */
    public static Application getApplication(Activity activity) {
        return activity.getApplication();
    }

    /**
     * A ViewModelProvider for the fragment, made with the AndroidViewModelFactory of its
     * activity's application (fragment 1.1.0 has no default factory for AndroidViewModel).
     */
    public static ViewModelProvider viewModelProvider(Fragment fragment) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so only
        // call this once the fragment has an activity.
        return new ViewModelProvider(fragment, ViewModelProvider.AndroidViewModelFactory.getInstance(fragment.requireActivity().getApplication()));
    }

    public static Bitmap generateQrCode(String text) throws WriterException {
        // encode throws WriterException for text it cannot encode. The matrix may come back at a
        // size other than the requested 512 by 512, so the bitmap below takes the matrix's own
        // size.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512);
        // RGB_565 has no alpha channel, which is enough for a picture that is only black and
        // white.
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // Each set module becomes a black pixel and each clear module a white one, one
                // setPixel call per pixel. A 512 by 512 matrix takes 262,144 calls.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
