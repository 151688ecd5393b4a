/*
 * Confirm-button handler for logging out from HomeActivity. It shows a progress dialog, marks
 * registration as logged out and clears the token at once. After a 500 ms delay on the activity's
 * handler, it wipes the stored user name, ids, email, phone and name, closes the dialog, finishes
 * the activity and ends the process.
 */
package app.auth.screens;

import android.content.DialogInterface;

import app.common.AppUtils;
import app.common.PrefsStore;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.ui.HomeActivity;

public class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity mActivity;

    public LogoutDialogClickListener(HomeActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        mActivity.progressDialog = AppUtils.showProgressDialog(mActivity.hostActivity);
        mActivity.sessionManager
                .setRegStatus(mActivity.getString(R.string._reg_status_logout));
        mActivity.sessionManager
                .setToken(null);

        mActivity.handler
                .postDelayed(() -> {
                            PrefsStore prefsStore = mActivity.sessionManager;
                            // The user-name key is cleared directly on the preferences with
                            // commit(), which writes synchronously, so it is saved before the
                            // process is killed below.
                            prefsStore.prefs.edit()
                                    .putString(prefsStore.context.getString(R.string._user_name), null)
                                    .commit();
                            mActivity.sessionManager
                                    .setUserId(null);
                            mActivity.sessionManager
                                    .setDeviceId(null);
                            mActivity.sessionManager
                                    .setEmail(null);
                            mActivity.sessionManager
                                    .setPhoneNo(null);
                            mActivity.sessionManager
                                    .setName(null);

                            mActivity.progressDialog
                                    .dismiss();
                            mActivity.finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                        },
                        500L);
        // The dialog is cancelled at once; the cleanup still runs later because it was posted to
        // the activity's handler.
        dialog.cancel();
    }
}
