/*
 * Chooses the first sign-in screen from the registration status stored in private shared
 * preferences and shows it in the container through showStep, which builds each screen with
 * AppHelper.createScreen. Once a token is stored, it opens HomeActivity and closes itself. On a
 * fresh start it also asks for any missing required permissions.
 */
package com.lantenor.blupay.blupayconsumer.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.shared.core.helper.AppHelper;

import com.lantenor.blupay.blupayconsumer.R;
import app.common.AppUtils;

public class AuthenticationActivity extends AppCompatActivity {
    /**
     * Step 4 is not a screen: it starts HomeActivity and finishes. Any other step replaces the
     * container's fragment. If creating or committing the screen throws, the exception is
     * swallowed and the current screen stays.
     */
    public void showStep(int step) {
        if (step == 4) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            return;
        }
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment screen = AppHelper.createScreen(step);
            transaction.replace(R.id.container, screen);
            transaction.commit();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        Context applicationContext = getApplicationContext();
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(applicationContext.getString(R.string._preference_name), Context.MODE_PRIVATE);
        // On recreation the fragment manager restores the shown screen, so the step is chosen only
        // on a fresh start.
        if (bundle == null) {
            String regStatus = sharedPreferences.getString(applicationContext.getString(R.string._reg_status), null);
            if (regStatus == null) {
                // No stored status means registration has not begun.
                showStep(0);
            } else if (regStatus.equals(getString(R.string._reg_status_pending))) {
                showStep(2);
            } else if (regStatus.equals(getString(R.string._reg_status_done))) {
                // A finished registration with no stored token shows step 3. With a token, step 4
                // goes straight to HomeActivity.
                if (sharedPreferences.getString(applicationContext.getString(R.string._token), null) == null) {
                    showStep(3);
                } else {
                    showStep(4);
                }
            } else if (regStatus.equals(getString(R.string._reg_status_logout))) {
                showStep(3);
            }
            // A status matching none of the four cases shows no screen, but the permission check
            // still runs, with request code 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !AppUtils.hasPermissions(this, AppUtils.requiredPermissions)) {
                ActivityCompat.requestPermissions(this, AppUtils.requiredPermissions, 1);
            }
        }
    }
}
