package app.auth.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.AuthenticationHomeBinding;
import app.common.ClickListener;

import com.lantenor.blupay.blupayconsumer.ui.AuthenticationActivity;

public class AuthenticationFragment extends Fragment {

    /*
     * Authentication home fragment data binder
     */
    public AuthenticationHomeBinding binding;

    /*
     * Click event handler
     */
    public ClickListener clickListener = view -> {
        // Clicks are matched by view identity: the register button goes to step 1, the sign-in text to
        // step 3. Any other view is ignored.
        if (view == binding.registerButton) {
            ((AuthenticationActivity) getActivity()).showStep(1);
        } else if (view == binding.signInText) {
            ((AuthenticationActivity) getActivity()).showStep(3);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the root view to the container to the caller.
        binding = AuthenticationHomeBinding.inflate(inflater, container, false);
        binding.setHandler(clickListener);
        return binding.getRoot();
    }

}
