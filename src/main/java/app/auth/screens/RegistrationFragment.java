/*
 * Runs the registration step of an authentication flow hosted by AuthenticationActivity, which it
 * casts its activity to. The layout routes clicks to clickListener, which checks phone, email,
 * name and password in that order and, when all pass, sends a request with device details through
 * the view model. The observer, set up in onActivityCreated, stores the returned device id and
 * customer id with a pending status and asks the host to show step 2; the back button asks for
 * step 0. Every reply closes the progress dialog opened for the request.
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

import app.databinding.RegistrationBinding;
import app.common.AppUtils;
import app.common.ClickListener;
import app.common.PrefsStore;
import app.common.ToastHelper;
import app.viewmodel.TransactionViewModel;
import app.shared.core.helper.AppHelper;
import com.google.gson.Gson;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.Request;
import com.lantenor.blupay.blupayconsumer.model.Response;
import com.lantenor.blupay.blupayconsumer.model.Result;
import com.lantenor.blupay.blupayconsumer.ui.AuthenticationActivity;
import com.lantenor.blupay.blupayconsumer.ui.ShowTermsPolicyActivity;

public class RegistrationFragment extends Fragment {
    RegistrationBinding binding;
    TransactionViewModel registrationViewModel;
    Activity activity;
    private ToastHelper messageHelper;
    private PrefsStore sessionPrefs;
    ProgressDialog progressDialog;

    public RegistrationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = RegistrationBinding.inflate(inflater, container, false);
        // clickListener is a field initialiser, so it is already set when bound here.
        binding.setHandler(clickListener);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        messageHelper = new ToastHelper(activity);
        sessionPrefs = new PrefsStore(activity);
        registrationViewModel = AppHelper.viewModelProvider(this).get(TransactionViewModel.class);
        // Registered with the fragment itself as lifecycle owner.
        registrationViewModel.getResult().observe(this, result -> {
            if (result instanceof Result.Success) {
                Result.Success success = (Result.Success) result;
                // A Success result is expected to carry a Response.
                Response response = (Response) success.getData();
                Gson gson = new Gson();
                System.out.println(gson.toJson(response));
                // Status is compared with the success string ignoring case; any other status only
                // shows the server's message.
                if (response.getStatus().equalsIgnoreCase(getString(R.string._success))) {
                    // The ids are stored through string concatenation, so a null id is saved as
                    // "null".
                    sessionPrefs.setDeviceId("" + response.getDeviceId());
                    sessionPrefs.setUserId("" + response.getCustomerId());
                    // The status is marked pending before the host moves on to step 2.
                    sessionPrefs.setRegStatus(getString(R.string._reg_status_pending));
                    ((AuthenticationActivity) activity).showStep(2);
                } else {
                    messageHelper.showLongToast(response.getStatusMessage());
                }
            } else {
                // Any result that is not a Success is cast to Error here.
                Result.Error error = (Result.Error) result;
                messageHelper.showLongToast(error.getError());
            }
            // Closes the dialog after every reply, success or error.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Relies on activity, messageHelper and sessionPrefs, which are set in onActivityCreated.
     */
    ClickListener clickListener = (view) -> {
        if (view == binding.termsText) {
            startActivity(new Intent(getActivity(), ShowTermsPolicyActivity.class).putExtra("SHW_TYP", "TRMS_CNDTNS"));
        } else if (view == binding.registerButton) {
            String phone = binding.mobileEditText.getText().toString().trim();
            String email = binding.emailEditText.getText().toString().trim();

            String name = binding.nameEditText.getText().toString().trim();
            String password = binding.passwordEditText.getText().toString().trim();

            // The first failing check shows its message and stops, so an empty phone with a bad
            // email reports only the phone.
            if (phone.isEmpty()) {
                messageHelper.showLongToastResource(R.string.enter_phone_no);
            } else if (!AppUtils.isValidPhoneNumber(phone)) {
                messageHelper.showLongToastResource(R.string._invalid_phone_no);
            } else if (email.isEmpty()) {
                messageHelper.showLongToastResource(R.string._enter_email);
            } else if (!AppUtils.isValidEmail(email)) {
                messageHelper.showLongToastResource(R.string._invalid_mail);
            } else if (name.isEmpty()) {
                messageHelper.showLongToastResource(R.string._enter_name);
            } else if (password.isEmpty()) {
                messageHelper.showLongToastResource(R.string.enter_password);
            } else if (password.length() < 6) {
                // Length counts the trimmed text: "  abc12  " trims to 5 characters and is
                // rejected, with the message formatted with 6.
                messageHelper.showLongToast(String.format(getString(R.string._invalid_password_msg), 6));
            } else {
                Request request = new Request();
                request.setPhoneNo(phone);
                request.setEmailId(email);
                request.setName(name);
                request.setPassword(password);
                request.setImei(AppUtils.getDeviceId(activity));
                request.setBtMacId(AppUtils.getBluetoothAddress(activity));
                request.setAppVersion(AppUtils.getVersionCode(activity));
                request.setSimSerialNo(AppUtils.getSimSerialNumber(activity));
                request.setOsVersion(AppUtils.getOsVersion());
                request.setDeviceModel(AppUtils.getDeviceName());

                // Name, phone and email are stored before the request is sent, so they stay saved
                // even if registration then fails.
                sessionPrefs.setName(name);
                sessionPrefs.setPhoneNo(phone);
                sessionPrefs.setEmail(email);

                // The dialog is closed by the observer when the reply arrives.
                progressDialog = AppUtils.showProgressDialog(activity);
                registrationViewModel.register(request);
            }
        } else if (view == binding.backButton) {
            ((AuthenticationActivity) activity).showStep(0);
        } else if (view == binding.passwordToggle) {
            // Any input type other than the text password variation switches to hidden; only that exact
            // value switches to visible.
            if (binding.passwordEditText.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                // The transformation method is switched along with the input type so the text is
                // hidden or shown to match.
                binding.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.passwordToggle.setImageResource(R.drawable.ic_visibility_off);
                binding.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());

            } else {
                binding.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.passwordToggle.setImageResource(R.drawable.ic_visibility);
                binding.passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Places the cursor after the last character.
            binding.passwordEditText.setSelection(binding.passwordEditText.getText().length());
        }
    };
}
