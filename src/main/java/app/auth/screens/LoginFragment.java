/*
 * Sign-in screen. It checks the typed phone number and password, then sends a login request with
 * device and app details through TransactionViewModel. On a successful login result it copies the
 * returned user, token, store and banner data into PrefsStore and AppSession before moving
 * AuthenticationActivity to step 4. Other buttons open the terms screen, go back to step 0, open
 * the forgot-password step 11, toggle password visibility or show a coming-soon message. The click
 * handler relies on fields filled in onActivityCreated, and the result observer is tied to the
 * view lifecycle and removed after a successful login.
 */
package app.auth.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.common.AppSession;
import app.common.AppUtils;
import app.common.ClickListener;
import app.common.PrefsStore;
import app.common.ToastHelper;
import app.databinding.LoginBinding;
import app.viewmodel.TransactionViewModel;
import app.shared.core.helper.AppHelper;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.Request;
import com.lantenor.blupay.blupayconsumer.model.Response;
import com.lantenor.blupay.blupayconsumer.model.Result;
import com.lantenor.blupay.blupayconsumer.ui.AuthenticationActivity;
import com.lantenor.blupay.blupayconsumer.ui.ShowTermsPolicyActivity;

public class LoginFragment extends Fragment {

    public Activity activity;
    public LoginBinding binding;
    public PrefsStore session;
    public ProgressDialog progressDialog;
    public TransactionViewModel viewModel;
    public ToastHelper toastHelper;

    /**
     * Identifies the tapped view by identity against the binding's fields; each branch handles one
     * control.
     */
    public ClickListener clickListener = view -> {
        if (view == binding.termsText) {
            // Opens the terms screen, passing the extra key and value as they stand for the target
            // activity to read.
            startActivity(new Intent(getActivity(), ShowTermsPolicyActivity.class).putExtra("SHW_TYP", "TRMS_CNDTNS"));
        } else if (view == binding.signInButton) {
            String mobile = binding.mobileEditText.getText()
                    .toString();
            String password = binding.passwordEditText.getText()
                    .toString();
            // The checks run in order and stop at the first failure: empty phone, then bad phone
            // format, then empty password. A request is built only when all three pass.
            if (mobile.isEmpty()) {
                toastHelper.showLongToastResource(R.string.enter_phone_no);
            } else if (!AppUtils.isValidPhoneNumber(mobile)) {
                toastHelper.showLongToastResource(R.string._invalid_phone_no);
            } else if (password.isEmpty()) {
                toastHelper.showLongToastResource(R.string.enter_password);
            } else {
                Request request = new Request();
                request.setPhoneNo(mobile);
                request.setPassword(password);
                // Device and app details come from AppUtils calls on the activity, which is why
                // onActivityCreated must already have set it.
                request.setImei(AppUtils.getDeviceId(activity));
                request.setAppVersion(AppUtils.getVersionCode(activity));
                request.setAppVersionName(AppUtils.getVersionName(activity));
                request.setSimSerial(AppUtils.getSimSerialNumber(activity));
                request.setOsVersion(AppUtils.getOsVersion());
                request.setLatitude(0.0);
                request.setLongitude(0.0);
                request.setIp("0.0.0.0");

                request.setDeviceType(getString(R.string._deviceType));
                // The dialog stays up until the observer receives a result and dismisses it.
                progressDialog = AppUtils.showProgressDialog(activity);
                viewModel.login(request);
            }
        } else if (view == binding.backButton) {
            ((AuthenticationActivity) activity).showStep(0);
        } else if (view == binding.passwordToggle) {
            // Same toggle rule as the reset screen. Any type other than the text password
            // variation is switched to masked.
            if (binding.passwordEditText.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                binding.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.passwordToggle.setImageResource(R.drawable.ic_visibility_off);
                binding.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                binding.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.passwordToggle.setImageResource(R.drawable.ic_visibility);
                binding.passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Puts the cursor after the last character, for example at 8 for an 8-character
            // password, so typing continues at the end.
            binding.passwordEditText.setSelection(binding.passwordEditText.getText()
                    .length());
        } else if (view == binding.guestButton) {
            // The guest and OTP sign-in buttons only show a coming-soon toast; no request is sent.
            toastHelper.showLongToastResource(R.string._coming_soon);
        } else if (view == binding.otpSignInButton) {
            toastHelper.showLongToastResource(R.string._coming_soon);
        } else if (view == binding.forgotPasswordText) {
            ((AuthenticationActivity) activity).showStep(11);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoginBinding.inflate(inflater, container, false);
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

        // Observing with the view lifecycle owner stops delivery once this fragment's view is
        // destroyed.
        viewModel.getResult()
                .observe(getViewLifecycleOwner(), res -> {

                    if (res instanceof Result.Success) {
                        Result.Success success = (Result.Success) res;
                        Response response = (Response) success.getData();
                        String type = success.getType();
                        String status = response.getStatus();

                        // Only a result tagged with the login type string is acted on; a missing
                        // or different type just shows the response's status message.
                        if (type != null && type.equals(getString(R.string._type_login))) {
                            // A null status skips the success path and only shows the status
                            // message, so the string comparison below never runs on null.
                            if (status != null) {
                                if (status.equalsIgnoreCase(getString(R.string._success))) {
                                    // The empty-string prefix turns the ids into text, so a null
                                    // id is stored as the text "null".
                                    session.setDeviceId("" + (response.getDeviceId()));
                                    session.setUserId("" + response.getCustomerId());
                                    session.setToken(response.getToken());
                                    session.setName(response.getName());
                                    session.setPhoneNo(response.getPhoneNo());
                                    session.setEmail(response.getEmail());
                                    // Marks registration as done, a value OtpVerificationFragment
                                    // treats as not pending, so a later OTP check from that screen
                                    // leads to step 12.
                                    session.setRegStatus(getString(R.string._reg_status_done));
                                    // The store list goes both to the static AppSession field for
                                    // this process and to PrefsStore.
                                    AppSession.selfCheckoutStores = response.getStoreList();
                                    session.setStoresList(AppSession.selfCheckoutStores);
                                    // Banners saved here are what PromoBannerFragment reads
                                    // through getBannersList() to rotate its banner image.
                                    session.setBannersList(response.getPromoImagesList());

                                    ((AuthenticationActivity) activity).showStep(4);
                                    // After a successful login the observer is removed, so later
                                    // results from the view model no longer toast or navigate from
                                    // this screen.
                                    if (viewModel != null) {
                                        if (viewModel.getResult()
                                                .hasObservers()) {
                                            viewModel.getResult()
                                                    .removeObservers(getViewLifecycleOwner());
                                        }
                                    }
                                } else {
                                    toastHelper.showLongToast(response.getStatusMessage());
                                }
                            } else {
                                toastHelper.showLongToast(response.getStatusMessage());
                            }
                        } else {
                            toastHelper.showLongToast(response.getStatusMessage());
                        }
                    } else {
                        // Any non-Success result is treated as a Result.Error and its error text
                        // is shown.
                        toastHelper.showLongToast(((Result.Error) res).getError());
                    }
                    // Runs for every result, so the dialog closes whether login succeeded, failed
                    // or came back with another type.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                });
    }
}
