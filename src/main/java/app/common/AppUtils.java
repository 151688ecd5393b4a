/*
 * Static helpers shared by the app's screens: dialog display, device and app identity lookups,
 * network and permission checks, input validation, bitmap downsampling, text cleanup, and amount
 * and timestamp formatting. Each method reads what it needs from the Context, Activity or
 * arguments passed in and keeps no state between calls, apart from the public requiredPermissions
 * array. The telephony and package lookups return null or 0 on failure instead of throwing.
 */
package app.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import com.lantenor.blupay.blupayconsumer.R;

import net.vidageek.mirror.dsl.Mirror;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils {
    /**
     * Phone-state, camera and coarse-location permissions as one array, in the form hasPermissions
     * accepts as varargs.
     */
    public static String[] requiredPermissions = new String[] {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * @param buttonCount Number of buttons to be set with required text color. Assume buttonCount >= 1 and buttonCount <= 3
     */
    public static AlertDialog showDialog(Activity activity, AlertDialog.Builder builder, int buttonCount) {
        AlertDialog dialog = builder.create();
        // The show listener is attached before show() so the button colors apply on the first
        // display; ButtonColorOnShowListener decides which buttons buttonCount covers.
        dialog.setOnShowListener( new ButtonColorOnShowListener(dialog, activity, buttonCount));
        // Any exception from show() is swallowed, so the created dialog is returned whether or not
        // it actually appeared.
        try {
            dialog.show();
        } catch (Exception e) {
            // Do nothing
        }
        return dialog;
    }

    public static ProgressDialog showProgressDialog(Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity, R.style.customCoreProgressDialog);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
        // Not cancelable, so back presses and outside taps leave it up; the caller must dismiss
        // the returned dialog itself.
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        // Stays null when READ_PHONE_STATE is not granted, when the telephony call throws, or when
        // the service itself reports no ID.
        String deviceId = null;
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            // Do nothing
        }
        return deviceId;
    }

    @SuppressLint("MissingPermission")
    public static String getSimSerialNumber(Context context) {
        String simSerialNumber = null;
        try {
            // Same null rules as getDeviceId.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                simSerialNumber = telephonyManager.getSimSerialNumber();
            }
        } catch (Exception e) {
            // Do nothing
        }
        return simSerialNumber;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or a null network list both end in false; otherwise the first network
        // found in CONNECTED state returns true, whatever its type.
        if (manager != null) {
            NetworkInfo[] infos = manager.getAllNetworkInfo();
            if (infos != null) {
                for (int i = 0; i < infos.length; i++) {
                    if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        // Stays 0 when the package manager cannot find this app's own package.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Do nothing
        }
        return versionCode;
    }

    public static String getOsVersion() {
        // The numeric SDK level followed by the release string in parentheses, with no spaces.
        return "" + android.os.Build.VERSION.SDK_INT + "(" + android.os.Build.VERSION.RELEASE + ")";
    }

    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        // Stays null when the package lookup fails.
        String versionName = null;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Do nothing
        }
        return versionName;
    }

    public static String capitalize(String s) {
        // Null and empty input both give an empty string, never null.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        // Input already starting with an upper-case letter is returned as is; otherwise only the
        // first char is upper-cased, so "apple pie" becomes "Apple pie".
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public static final boolean isValidPhoneNumber(String mobile) {
        // Only length and the first character are checked: exactly 10 chars starting with 6, 7, 8
        // or 9, so "9876543210" passes while "5876543210" and "987654321" fail.
        return mobile != null && ((mobile.startsWith("6") || mobile.startsWith("7") || mobile.startsWith("8") || mobile.startsWith("9")) && mobile.length() == 10);
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix test is case-sensitive; with manufacturer "abc", model "abc X1" gives "Abc
        // X1" and model "X1" also gives "Abc X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public static final boolean isValidEmail(CharSequence email) {
        // Null is rejected up front; otherwise the whole sequence must match the platform email
        // pattern, not just part of it.
        if (email == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }

    // Decode the image downsampled by a power of two to roughly fit the given size
    public static Bitmap decodeSampledBitmap(byte[] data, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the image dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        // Calculate inSampleSize
        int colHeight = options.outHeight;
        int colWidth = options.outWidth;
        int inSampleSize = 1;

        // Images within the target in both dimensions keep inSampleSize 1.
        if (colHeight > height || colWidth > width) {
            final int halfHeight = colHeight / 2;
            final int halfWidth = colWidth / 2;
            // The factor doubles while both halved dimensions still exceed the target, so after
            // each doubling both sides stay above it. Example: 4000x3000 to 1000x750 gives halves
            // 2000 and 1500; at 1 both exceed, so 2; at 2 height 750 is not above 750, so it stops
            // and decodes about 2000x1500.
            while ((halfHeight / inSampleSize) > height && (halfWidth / inSampleSize) > width) {
                inSampleSize *= 2;
            }
        }

        // Decode bitmap with inSampleSize set
        options.inSampleSize = inSampleSize;
        // The second pass must clear inJustDecodeBounds, or the decoder would again return no
        // bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static String removeLineBreaks(String text) {
        // Null passes through as null rather than an empty string.
        if (text == null) {
            return null;
        }

        String temp = text;
        // The contains checks skip the regex when there is nothing to remove; runs of tabs, CR and
        // LF are deleted outright, not replaced with spaces, so "a\r\nb" becomes "ab".
        if (text.contains("\n") || text.contains("\t") || text.contains("\r")) {
            temp = temp.replaceAll("[\\t\\n\\r]+", "");
        }
        return temp;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context, a null permission list or an empty list yields true; otherwise a single
        // denied permission returns false.
        if (context != null && permissions != null) {
            for(String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String getBluetoothAddress(Activity activity) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        String address = null;
        // From API 23 the address is read reflectively: the adapter's mService field is fetched
        // and its getAddress method invoked, and any failure there leaves address null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Object bluetoothManagerService = new Mirror().on(adapter).get().field("mService");
                if (bluetoothManagerService != null) {
                    Object addr = new Mirror().on(bluetoothManagerService).invoke().method("getAddress").withoutArgs();
                    if (addr != null && addr instanceof String) {
                        address = (String) addr;
                    }
                }
            } catch (Exception e) {
                // Do nothing
            }

            // If everything fails
            if (address == null || address.equals("02:00:00:00:00:00") || address.equals("00:02:00:00:00:00")) {
                // Null or either of the two listed fixed addresses falls back to the secure
                // setting named bluetooth_address, which may itself be null.
                address = Settings.Secure.getString(activity.getContentResolver(), "bluetooth_address");
            }
        } else {
            // Below API 23 the adapter is asked directly.
            address = adapter.getAddress();
        }

        // Return from default adapter
        if (address == null) {
            address = adapter.getAddress();
        }
        return address;
    }

    public static String formatAmount(double amount){
        // new BigDecimal(double) keeps the exact binary value, then HALF_UP rounds to two places:
        // 12.5 gives "12.50", and 0.125, exact in binary, gives "0.13".
        BigDecimal big = new BigDecimal(amount);
        big = big.setScale(2, BigDecimal.ROUND_HALF_UP);
        return ""+big;
    }

    public static String getCurrentTimestamp(){
        // Day-month-year with 24-hour time, in the device's default locale and time zone; a new
        // formatter is built on each call.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
    }

}
