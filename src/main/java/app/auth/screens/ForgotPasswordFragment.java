/*
 * Screen where a user enters a phone number to get a one-time code for resetting a password. The
 * click handler checks the number, saves it to preferences and asks the shared
 * TransactionViewModel to send the code. The observer set up in onActivityCreated reacts to the
 * result: on success it stores the device and customer ids and moves AuthenticationActivity to
 * step 2. onActivityCreated must run before any click, because the handler uses the toast helper,
 * preferences and view model that it fills in.
 */
package app.auth.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.common.AppUtils;
import app.common.ClickListener;
import app.common.PrefsStore;
import app.common.ToastHelper;
import app.databinding.SendOtpBinding;
import app.viewmodel.TransactionViewModel;
import app.shared.core.helper.AppHelper;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.Request;
import com.lantenor.blupay.blupayconsumer.model.Response;
import com.lantenor.blupay.blupayconsumer.model.Result;
import com.lantenor.blupay.blupayconsumer.ui.AuthenticationActivity;

public class ForgotPasswordFragment extends Fragment {

    public SendOtpBinding binding;
    public Activity activity;
    public TransactionViewModel viewModel;
    public ToastHelper toastHelper;
    public PrefsStore session;
    public ProgressDialog progressDialog;

    /**
     * Tells the bound buttons apart by comparing the clicked view's identity with the binding's
     * fields.
     */
    public ClickListener clickListener = view -> {
        if (view == binding.sendOtpButton) {
            String phone = binding.mobileNumberField.getText().toString();
            // The empty check runs first, so a blank field shows the enter-phone message rather
            // than the invalid-number one; a request is built only when both checks pass.
            if (phone.isEmpty()) {
                toastHelper.showLongToastResource(R.string.enter_phone_no);
            } else if (!AppUtils.isValidPhoneNumber(phone)) {
                toastHelper.showLongToastResource(R.string._invalid_phone_no);
            } else {
                Request request = new Request();
                request.setPhoneNo(phone);
                // The request carries an empty code and the forgot-password action label, since
                // this call asks for a code rather than checking one.
                request.setOtp("");
                request.setAction("Forgot Password");
                this.progressDialog = AppUtils.showProgressDialog(activity);
                // Saved before sending so the next step can read the same number;
                // OtpVerificationFragment builds its requests from session.getPhoneNo().
                session.setPhoneNo(phone);
                viewModel.sendOtp(request);
                if (progressDialog != null) progressDialog.dismiss();
            }
        } else if (view == binding.backButton) {
            ((AuthenticationActivity) activity).showStep(3);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SendOtpBinding.inflate(inflater, container, false);
        binding.setActionHandler(clickListener);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        toastHelper = new ToastHelper(activity);
        session = new PrefsStore(activity);
        viewModel = AppHelper.viewModelProvider(this)
                .get(TransactionViewModel.class);
        // Uses the fragment itself as lifecycle owner, so LiveData stops delivering once the
        // fragment is destroyed.
        viewModel.getResult()
                .observe(this, res -> {
                    if (res instanceof Result.Success) {
                        Result.Success success = (Result.Success) res;
                        Response response = (Response) success.getData();
                        // The status is compared with the localized success string, ignoring case;
                        // any other status shows the server's message and stays on this screen.
                        if (response.getStatus()
                                .equalsIgnoreCase(getString(R.string._success))) {
                            toastHelper.showLongToast(((Response) success.getData())
                                    .getStatusMessage());
                            // The empty-string prefix turns the ids into text, so a null id is
                            // stored as the text "null".
                            session.setDeviceId("" + response.getDeviceId());
                            session.setUserId("" + response.getCustomerId());
                            ((AuthenticationActivity) activity).showStep(2);
                        } else {
                            toastHelper.showLongToast(response.getStatusMessage());
                        }
                    } else {
                        // Anything other than a Success is treated as a Result.Error and its error
                        // text is shown.
                        toastHelper.showLongToast(((Result.Error) res).getError());
                    }
                    // Runs for every result, so the progress dialog closes on success and on
                    // failure alike.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                });
    }
}
