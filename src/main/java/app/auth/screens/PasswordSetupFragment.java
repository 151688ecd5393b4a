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

/**
 * Final reset step: takes the new password twice and submits it with the phone number that the
 * earlier step stored in PrefsStore.
 */
public class PasswordSetupFragment extends Fragment {

    public ResetPasswordBinding binding;
    public Activity activity;
    public TransactionViewModel viewModel;
    public ToastHelper dialogHelper;
    public PrefsStore session;
    public ProgressDialog progressDialog;

    /**
     * Views are matched by identity against the binding, so a view not listed here does nothing
     * when tapped.
     */
    public ClickListener clickListener = view -> {
        if (view == binding.secondButton) {
            String strPass = binding.secondEditText.getText().toString();
            String strConfirmPass = binding.firstEditText.getText().toString();
            String mobile = session.getPhoneNo();
            // Checks run in order and stop at the first failure, so one tap shows one toast. Both
            // fields need at least 6 characters, the same number passed into the message format.
            if (strPass.isEmpty()) {
                dialogHelper.showLongToast("Enter Password");
            } else if (strPass.length() < 6) {
                dialogHelper.showLongToast(String.format(getString(R.string._invalid_password_msg), 6));
            } else if (strConfirmPass.isEmpty()) {
                dialogHelper.showLongToast("Enter Confirm-Password");
            } else if (strConfirmPass.length() < 6) {
                dialogHelper.showLongToast(String.format(getString(R.string._invalid_password_msg), 6));
            } else {
                // The match is exact and case-sensitive with no trimming, so "abc123 " and
                // "abc123" do not match.
                if (strPass.equals(strConfirmPass)) {
                    Request request = new Request();
                    request.setPhoneNo(mobile);
                    request.setPassword(strPass);
                    // The reference is kept so the result observer can dismiss it whatever the
                    // outcome.
                    progressDialog = AppUtils.showProgressDialog(activity);
                    viewModel.fetchRequestHistory(request);
                } else {
                    dialogHelper.showLongToast("Password and Confim-password should match");
                }
            }

        } else if (view == binding.firstButton) {
            ((AuthenticationActivity) activity).showStep(3);
        } else if (view == binding.secondImage) {
            // Any input type other than the text password variation counts as visible, so that
            // tap masks the field. The cursor is then put back at the end of the text so typing
            // continues after the last character.
            if (binding.secondEditText.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                binding.secondEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.secondImage.setImageResource(R.drawable.ic_visibility_off);
                binding.secondEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                binding.secondEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.secondImage.setImageResource(R.drawable.ic_visibility);
                binding.secondEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            binding.secondEditText.setSelection(binding.secondEditText.getText()
                    .length());
        } else if (view == binding.firstImage) {
            if (binding.firstEditText.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                binding.firstEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.firstImage.setImageResource(R.drawable.ic_visibility_off);
                binding.firstEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                binding.firstEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.firstImage.setImageResource(R.drawable.ic_visibility);
                binding.firstEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            binding.firstEditText.setSelection(binding.firstEditText.getText()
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
        dialogHelper = new ToastHelper(activity);
        session = new PrefsStore(activity);
        viewModel = AppHelper.viewModelProvider(this)
                .get(TransactionViewModel.class);
        if (viewModel != null) {
            if (viewModel.getResult()
                    .hasObservers()) {
                viewModel.getResult()
                        .removeObservers(this);
            }
        }
        // Only a success with a null type and a status equal to the success string moves to step
        // 3. Any other success only dismisses the dialog. A result that is not Success is cast to
        // Result.Error.
        viewModel.getResult()
                .observe(this, res -> {
                    if (res instanceof Result.Success) {
                        Result.Success success = (Result.Success) res;
                        Response response = (Response) success.getData();
                        String type = success.getType();
                        Log.e("Debug ", "" + new Gson().toJson(response));
                        if (response.getStatus()
                                .equalsIgnoreCase(getString(R.string._success))) {
                            if (type == null) {
                                dialogHelper.showLongToast(((Response) success.getData())
                                        .getStatusMessage());
                                ((AuthenticationActivity) activity).showStep(3);
                            }
                        }
                    } else {
                        dialogHelper.showLongToast(((Result.Error) res).getError());
                    }
                    // Runs for every result so the progress dialog never stays up.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                });
    }
}
