/*
 * Main screen after sign-in. A navigation drawer swaps screens built by AppHelper.createScreen
 * into the content frame and adds each one to the back stack. Store check-in runs from
 * startStoreScan to the scanner (request 3333), then onActivityResult pulls out the store code and
 * calls verifyStore on CartViewModel with the saved token after a delay. The observer set in
 * onCreate fills the AppSession store fields, shows a welcome dialog and moves to screen 6. The
 * handler made in onCreate is shared by all delayed tasks, so the callbacks rely on onCreate
 * having run first.
 */
package com.lantenor.blupay.blupayconsumer.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.shared.core.helper.AppHelper;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.Response;
import com.lantenor.blupay.blupayconsumer.model.Result;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import app.databinding.AbstractActivityHomeBinding;
import app.databinding.AbstractNavHeaderBinding;
import app.auth.screens.CancelDialogClickListener;
import app.auth.screens.DismissDialogClickListener;
import app.auth.screens.EmptyDialogClickListener;
import app.auth.screens.LogoutDialogClickListener;
import app.common.AppSession;
import app.common.AppUtils;
import app.common.PrefsStore;
import app.common.ToastHelper;
import app.viewmodel.CartViewModel;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public AbstractActivityHomeBinding binding;
    public ToastHelper toaster;
    /**
     * Counts back presses within the exit window; a delayed task resets it to 0.
     */
    public int backPressCount = 0;
    /**
     * Created in onCreate on the main thread; scan results, back presses and header filling all
     * post to it.
     */
    public Handler handler;
    public Activity hostActivity;
    /**
     * Set when store verification starts and dismissed by the observer when any result arrives.
     */
    public ProgressDialog progressDialog;
    /**
     * Its result LiveData carries the store verification outcome that the observer in onCreate
     * handles.
     */
    public CartViewModel storeVerifyViewModel;
    /**
     * Preference store that supplies the token, the user's name and phone, and saves the promo
     * banners.
     */
    public PrefsStore sessionManager;

    /**
     * Opens the scanner with a scan count of 0 and multi-scan hidden, under request 3333. On
     * Android M and later without camera permission, it asks for the permission with code 3334 and
     * does not open the scanner.
     */
    public void startStoreScan() {
        this.toaster.showLongToastResource(R.string._scan_store_qr_msg);
        Bundle bundle = new Bundle();
        bundle.putInt(getString(R.string._scan_click_count), 0);
        bundle.putBoolean(getString(R.string.hide_multi_scan), true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(this, ZScannerActivity.class).putExtras(bundle), 3333);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 3334);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the store scan request is handled; all other results just reach the superclass.
        if (requestCode == 3333) {
            if (resultCode == RESULT_OK) {
                try {
                    // A missing scan result makes trim throw. The catch below swallows it, so no
                    // verification starts.
                    String scanResult = data.getStringExtra(getString(R.string._scan_result)).trim();
                    if (scanResult.contains("StoreCode=")) {
                        // Keeps the text after the marker, e.g. "x?StoreCode=S1" gives "S1". Text
                        // ending at the marker gives an empty code, which the server refuses.
                        scanResult = scanResult.split("StoreCode=", -1)[1];
                    }
                    Log.e("StoreCode ", "" + scanResult);
                    final String storeCode = AppUtils.removeLineBreaks(scanResult);
                    // The progress dialog and the verify call run 250 ms later on the shared
                    // handler. The observer dismisses the dialog when the result comes back.
                    this.handler.postDelayed(new Runnable() {
                        public void run() {
                            HomeActivity.this.progressDialog = AppUtils.showProgressDialog(HomeActivity.this);
                            HomeActivity.this.storeVerifyViewModel.verifyStore(storeCode, HomeActivity.this.sessionManager.getToken());
                        }
                    }, 250);
                } catch (Exception ignored) {
                }
            } else if (resultCode == RESULT_CANCELED && data != null) {
                // On cancel, an error message is shown as a short toast. A missing or empty
                // message stays silent.
                String errorInfo;
                if (data.hasExtra(getString(R.string._scan_error_info))) {
                    errorInfo = data.getStringExtra(getString(R.string._scan_error_info));
                } else {
                    errorInfo = null;
                }
                if (TextUtils.isEmpty(errorInfo)) {
                    return;
                }
                this.toaster.showToast(errorInfo, Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // With the drawer open, a back press only closes it.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        // The home screen is assumed when exactly one back stack entry exists or the first
        // fragment has the same class as screen 5. A new screen 5 instance is built here only to
        // read its class name.
        if (backStackCount == 1 || getSupportFragmentManager().getFragments().get(0).getClass().getName().equalsIgnoreCase(AppHelper.createScreen(5).getClass().getName())) {
            // The first press shows a hint and starts a 2000 ms window. For example, a press at 0
            // s shows the hint, and a second press at 1.5 s exits. A press at 2.5 s finds the
            // count reset and shows the hint again.
            if (this.backPressCount < 1) {
                this.toaster.showLongToastResource(R.string._click_again_msg);
                this.backPressCount++;
                this.handler.postDelayed(new Runnable() {
                    public void run() {
                        HomeActivity.this.backPressCount = 0;
                    }
                }, 2000);
                return;
            }
            // The verified store is cleared before exiting, so later store screens find no store
            // in the session.
            AppSession.storeId = null;
            AppSession.organizationId = 0;
            AppSession.storeInfo = null;
            finish();
        } else if (getSupportFragmentManager().getFragments().get(0).getClass().getName().equalsIgnoreCase(AppHelper.createScreen(6).getClass().getName())) {
            showFragment(5);
        } else {
            // Any other screen gets the default behaviour, which pops the back stack.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        setSupportActionBar(this.binding.appBar.toolbar);
        this.sessionManager = new PrefsStore(getApplicationContext());
        // Kept so the observer's dialogs can be built against this activity.
        this.hostActivity = this;
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.binding.drawerLayout, this.binding.appBar.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.binding.drawerLayout.addDrawerListener(toggle);
        // Bring the toggle's indicator in line with the drawer's current state
        toggle.syncState();
        this.binding.navView.setNavigationItemSelectedListener(this);
        this.toaster = new ToastHelper(this);
        // The first screen is shown only on a fresh start; after recreation the restored back
        // stack is kept.
        if (bundle == null) {
            showFragment(5);
        }
        this.handler = new Handler();
        // One second after creation, any missing required permissions are requested with code 1.
        this.handler.postDelayed(new Runnable() {
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !AppUtils.hasPermissions(HomeActivity.this, AppUtils.requiredPermissions)) {
                    ActivityCompat.requestPermissions(HomeActivity.this, AppUtils.requiredPermissions, 1);
                }
            }
        }, 1000);
        // Reuse the view model kept in the store, or create and store a new one
        ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(AppHelper.getApplication(this));
        this.storeVerifyViewModel = new ViewModelProvider(this, factory).get(CartViewModel.class);
        // LiveData delivers results only while this activity is at least started, and it stops on
        // destroy.
        this.storeVerifyViewModel.getResult().observe(this, result -> {
            if (result instanceof Result.Success) {
                Result.Success success = (Result.Success) result;
                String type = success.getType();
                // A success of any other type does nothing except dismiss the progress dialog.
                if (type != null && type.equals(HomeActivity.this.getString(R.string._type_store_verify))) {
                    Response response = (Response) success.getData();
                    Log.e("TAG", "VerifyStore: " + new Gson().toJson(response));
                    // The status is compared case-insensitively with the success string. Any other
                    // status shows the server's message.
                    if (response.getStatus().equalsIgnoreCase(HomeActivity.this.getString(R.string._success))) {
                        AppSession.organizationId = response.getId();
                        AppSession.storeId = response.getStoreCode();
                        // For example, name "A", location "B" and city "C" give "A, B,\nC", which
                        // is also the dialog text.
                        AppSession.storeInfo = response.getName() + ", " + response.getLocation() + ",\n" + response.getCity();
                        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this.hostActivity);
                        View welcomeView = HomeActivity.this.hostActivity.getLayoutInflater().inflate(R.layout.alert_welcome_view, null);
                        builder.setView(welcomeView);
                        ((TextView) welcomeView.findViewById(R.id.textViewMsg)).setText(AppSession.storeInfo);
                        builder.setPositiveButton("OK", new EmptyDialogClickListener(HomeActivity.this));
                        AlertDialog dialog = AppUtils.showDialog(HomeActivity.this.hostActivity, builder, 1);
                        // The positive button's click handler is replaced after the dialog is
                        // created.
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DismissDialogClickListener(HomeActivity.this, dialog));
                        // The store URL is saved even though the banner list may be missing.
                        AppSession.storeUrl = response.getUrl();
                        // Without a banner list, the previously saved banners are kept.
                        if (response.getPromoImagesList() != null) {
                            HomeActivity.this.sessionManager.setBannersList(response.getPromoImagesList());
                        }
                        // Screen 6 is shown only after the AppSession store fields are filled.
                        HomeActivity.this.showFragment(6);
                    } else {
                        HomeActivity.this.toaster.showLongToast(response.getStatusMessage());
                    }
                }
            } else {
                // Any result that is not a Success is cast to Result.Error, and its message is
                // shown.
                HomeActivity.this.toaster.showLongToast(((Result.Error) result).getError());
            }
            // Runs for every result type, so the dialog from the scan path never stays open.
            if (HomeActivity.this.progressDialog != null) {
                HomeActivity.this.progressDialog.dismiss();
            }
        });
        // The header is inflated through data binding and attached by hand, so its text views can
        // be filled later.
        AbstractNavHeaderBinding navHeaderBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.nav_header_home, this.binding.navView, false);
        this.binding.navView.addHeaderView(navHeaderBinding.getRoot());
        // Two seconds later, the header is filled from preferences. The email is read straight
        // from the store's prefs and is null when absent.
        this.handler.postDelayed(new Runnable() {
            public void run() {
                PrefsStore store = HomeActivity.this.sessionManager;
                navHeaderBinding.emailText.setText(store.prefs.getString(store.context.getString(R.string._email), null));
                navHeaderBinding.nameText.setText(HomeActivity.this.sessionManager.getName());
                navHeaderBinding.phoneText.setText(HomeActivity.this.sessionManager.getPhoneNo());
            }
        }, 2000);
    }

    /**
     * Replaces the container's content and adds a back stack entry named after the fragment
     * class. A zero container id, a transaction barred from the back stack, or a commit after
     * state is saved throws. The exception is swallowed, so nothing changes.
     */
    public void showFragment(int screen) {
        // A new fragment is built on every call, even for the screen already shown.
        Fragment fragment = AppHelper.createScreen(screen);
        // The class name labels the back stack entry, so showing the same screen twice adds two
        // entries with the same name.
        String name = fragment.getClass().getName();
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            int id = this.binding.appBar.contentBinding.frameLayout.getId();
            transaction.replace(id, fragment).addToBackStack(name).commit();
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.nav_home) {
            showFragment(5);
        } else if (itemId == R.id.nav_shop_at_store) {
            startStoreScan();
        } else if (itemId == R.id.nav_shop_online) {
            this.toaster.showLongToastResource(R.string._coming_soon);
        } else if (itemId == R.id.nav_payment) {
            this.toaster.showLongToastResource(R.string._coming_soon);
        } else if (itemId == R.id.nav_profile) {
            showFragment(9);
        } else if (itemId == R.id.nav_bills) {
            showFragment(13);
        } else if (itemId == R.id.nav_settings) {
            this.toaster.showLongToastResource(R.string._coming_soon);
        } else if (itemId == R.id.nav_support) {
            showFragment(10);
        } else if (itemId == R.id.nav_termconditions) {
            // The extra value is the one ShowTermsPolicyActivity checks before loading its page.
            startActivity(new Intent(this, ShowTermsPolicyActivity.class).putExtra("SHW_TYP", "TRMS_CNDTNS"));
        } else if (itemId == R.id.nav_stores) {
            showFragment(7);
        } else if (itemId == R.id.nav_logout) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Do you want to Sign Out ?");
            builder.setCancelable(true);
            builder.setPositiveButton("Yes", new LogoutDialogClickListener(this));
            builder.setNegativeButton("No", new CancelDialogClickListener(this));
            builder.create().show();
        }
        // The drawer is closed after every item. Both branches return true, so NavigationView
        // marks the tapped item as selected.
        try {
            ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
            return true;
        } catch (Exception ignored) {
            return true;
        }
    }
}
