/*
 * Screen for entering and checking the one-time code sent to the phone number stored in
 * PrefsStore. The click handler either resends a code or sends the typed code for validation
 * through TransactionViewModel. The observer set up in onActivityCreated acts only on a successful
 * validate-OTP result. A user whose registration is pending is marked done and sent to step 3, and
 * every other user goes to step 12. The phone number must already be in preferences, as
 * ForgotPasswordFragment saves it before its step.
 */
package app.auth.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.common.AppUtils;
import app.common.ClickListener;
import app.common.PrefsStore;
import app.common.ToastHelper;
import app.databinding.OtpBinding;
import app.viewmodel.TransactionViewModel;
import app.shared.core.helper.AppHelper;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.Request;
import com.lantenor.blupay.blupayconsumer.model.Response;
import com.lantenor.blupay.blupayconsumer.model.Result;
import com.lantenor.blupay.blupayconsumer.ui.AuthenticationActivity;

public class OtpVerificationFragment extends Fragment {

    public OtpBinding binding;
    public TransactionViewModel viewModel;
    public ToastHelper toastHelper;
    public PrefsStore session;
    public ProgressDialog progressDialog;
    public Activity activity;

    public ClickListener clickListener = view -> {
        if (view == binding.resendOtpText) {
            Request request = new Request();
            // Both requests read the number from preferences rather than from this screen, so an
            // earlier step must have saved it.
            request.setPhoneNo(session.getPhoneNo());
            // Resend and verify both send the registration action string.
            request.setAction(getString(R.string._registration));
            progressDialog = AppUtils.showProgressDialog(activity);
            viewModel.sendOtp(request);

        } else if (view == binding.verifyButton) {
            String otp = binding.otpField.getText().toString();
            // An empty code is rejected locally with a toast, and no request is sent.
            if (otp.isEmpty()) {
                toastHelper.showLongToastResource(R.string.enter_otp);
            } else {
                Request request = new Request();
                request.setPhoneNo(session.getPhoneNo());
                request.setOtp(otp);
                request.setAction(getString(R.string._registration));
                progressDialog = AppUtils.showProgressDialog(activity);
                viewModel.validateOtp(request);
            }
        } else if (view == binding.clearOtpImage) {
            // Clears the typed code; the log line only records the tap.
            Log.e("Debug ", "imageViewOTPClear");
            binding.otpField.setText("");
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OtpBinding.inflate(inflater, container, false);
        binding.setHandler(clickListener);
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

        // Bound to the view lifecycle, so updates stop once this fragment's view is destroyed.
        viewModel.getResult()
                .observe(getViewLifecycleOwner(), res -> {
                    if (res instanceof Result.Success) {
                        Result.Success success = (Result.Success) res;
                        Response response = (Response) success.getData();
                        String type = success.getType();

                        // Only results tagged with the validate-OTP type move the flow on; a
                        // missing or different type only shows its status message.
                        if (type != null && type.equals(getString(R.string._type_validate_otp))) {
                            if (response.getStatus()
                                    .equalsIgnoreCase(getString(R.string._success))) {

                                // A null registration status is handled like any non-pending one
                                // and leads to step 12. Only a case-insensitive match with the
                                // pending value leads to step 3.
                                if (session.getRegStatus() != null) {
                                    if (session.getRegStatus()
                                            .equalsIgnoreCase(getString(R.string._reg_status_pending))) {
                                        // Marking registration done before navigating means a
                                        // later successful check on this screen goes to step 12
                                        // instead.
                                        session.setRegStatus(getString(R.string._reg_status_done));
                                        ((AuthenticationActivity) activity).showStep(3);
                                    } else {
                                        ((AuthenticationActivity) activity).showStep(12);
                                    }
                                } else {
                                    ((AuthenticationActivity) activity).showStep(12);
                                }
                                // After a successful check the observer is removed, so later
                                // results from the view model no longer drive this screen.
                                if (viewModel != null) {
                                    if (viewModel.getResult()
                                            .hasObservers()) {
                                        viewModel.getResult()
                                                .removeObservers(getViewLifecycleOwner());
                                    }
                                }
                            } else {
                                // A validate-OTP reply whose status is not success keeps the user
                                // here and shows the server's message.
                                toastHelper.showLongToast(response.getStatusMessage());
                            }
                        } else {
                            toastHelper.showLongToast(response.getStatusMessage());
                        }
                    } else {
                        // Non-Success results are treated as Result.Error and their error text is
                        // shown.
                        toastHelper.showLongToast(((Result.Error) res).getError());
                    }
                    // The dialog opened by a resend or verify tap is closed for every outcome.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                });
    }

}
