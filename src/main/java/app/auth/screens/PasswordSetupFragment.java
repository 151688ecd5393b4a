/*
 * Screen for choosing a new password for the phone number kept in PrefsStore. The submit handler
 * checks that both fields are filled, at least 6 characters long and equal, then asks
 * TransactionViewModel to reset the password. The observer registered in onActivityCreated shows
 * the server message and returns AuthenticationActivity to step 3 when a success arrives with no
 * type tag. Two toggles switch each field between masked and visible text. onActivityCreated must
 * run before any click, since it fills the toast helper, preferences and view model fields.
 */
package app.auth.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.common.AppUtils;
import app.common.ClickListener;
import app.common.PrefsStore;
import app.common.ToastHelper;
import app.databinding.ResetPasswordBinding;
import app.viewmodel.TransactionViewModel;
import app.shared.core.helper.AppHelper;

import com.google.gson.Gson;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.Request;
import com.lantenor.blupay.blupayconsumer.model.Response;
import com.lantenor.blupay.blupayconsumer.model.Result;
import com.lantenor.blupay.blupayconsumer.ui.AuthenticationActivity;

public class PasswordSetupFragment extends Fragment {

    public ResetPasswordBinding binding;
    public Activity activity;
    public TransactionViewModel viewModel;
    public ToastHelper toastHelper;
    public PrefsStore session;
    public ProgressDialog progressDialog;

    public ClickListener clickListener = view -> {
        // Buttons are told apart by identity with the binding's views; each branch handles one
        // control.
        if (view == binding.submitButton) {
            String strPass = binding.newPasswordField.getText().toString();
            String strConfirmPass = binding.confirmPasswordField.getText().toString();
            // The phone number is not typed here; it comes from preferences, saved earlier in the
            // flow, for example by ForgotPasswordFragment.
            String mobile = session.getPhoneNo();
            if (strPass.isEmpty()) {
                toastHelper.showLongToast("Enter Password");
            } else if (strPass.length() < 6) {
                toastHelper.showLongToast(String.format(getString(R.string._invalid_password_msg), 6));
            } else if (strConfirmPass.isEmpty()) {
                toastHelper.showLongToast("Enter Confirm-Password");
            } else if (strConfirmPass.length() < 6) {
                toastHelper.showLongToast(String.format(getString(R.string._invalid_password_msg), 6));
            } else {
                // Matching uses equals, so it is exact and case-sensitive; only the new password
                // is sent, not the confirm value.
                if (strPass.equals(strConfirmPass)) {
                    Request request = new Request();
                    request.setPhoneNo(mobile);
                    request.setPassword(strPass);
                    // The dialog stays open until the observer gets a result and closes it.
                    progressDialog = AppUtils.showProgressDialog(activity);
                    viewModel.resetPassword(request);
                } else {
                    toastHelper.showLongToast("Password and Confim-password should match");
                }
            }

        } else if (view == binding.backButton) {
            ((AuthenticationActivity) activity).showStep(3);
        } else if (view == binding.newPasswordToggle) {
            // Any input type other than the text password variation counts as visible, so that
            // tap masks the field. The cursor is then put back at the end of the text so typing
            // continues after the last character.
            if (binding.newPasswordField.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                binding.newPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.newPasswordToggle.setImageResource(R.drawable.ic_visibility_off);
                binding.newPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                binding.newPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.newPasswordToggle.setImageResource(R.drawable.ic_visibility);
                binding.newPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            binding.newPasswordField.setSelection(binding.newPasswordField.getText()
                    .length());
        } else if (view == binding.confirmPasswordToggle) {
            // Same toggle rule as the new-password field, applied to the confirm field and its own
            // icon.
            if (binding.confirmPasswordField.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                binding.confirmPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.confirmPasswordToggle.setImageResource(R.drawable.ic_visibility_off);
                binding.confirmPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                binding.confirmPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.confirmPasswordToggle.setImageResource(R.drawable.ic_visibility);
                binding.confirmPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            binding.confirmPasswordField.setSelection(binding.confirmPasswordField.getText()
                    .length());
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ResetPasswordBinding.inflate(inflater, container, false);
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
        // Removes observers registered earlier with this fragment as owner before adding a new
        // one, so a single result does not run the handler twice.
        if (viewModel != null) {
            if (viewModel.getResult()
                    .hasObservers()) {
                viewModel.getResult()
                        .removeObservers(this);
            }
        }
        // Registered with the fragment as owner, which is why the removal above passes this rather
        // than the view lifecycle owner.
        viewModel.getResult()
                .observe(this, res -> {
                    if (res instanceof Result.Success) {
                        Result.Success success = (Result.Success) res;
                        Response response = (Response) success.getData();
                        String type = success.getType();
                        // Logs every Success response as JSON before its status is checked.
                        Log.e("Debug ", "" + new Gson().toJson(response));
                        // A Success whose status is not the success string shows no message here;
                        // only the dialog is closed below.
                        if (response.getStatus()
                                .equalsIgnoreCase(getString(R.string._success))) {
                            // Only an untagged result is treated as the reset reply; a success
                            // tagged with any type is ignored.
                            if (type == null) {
                                toastHelper.showLongToast(((Response) success.getData())
                                        .getStatusMessage());
                                ((AuthenticationActivity) activity).showStep(3);
                            }
                        }
                    } else {
                        // Anything that is not a Success is treated as a Result.Error and its
                        // error text is shown.
                        toastHelper.showLongToast(((Result.Error) res).getError());
                    }
                    // Closed for every result, including ignored ones.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                });
    }
}
