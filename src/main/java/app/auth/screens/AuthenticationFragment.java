package app.auth.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.l.a.g_2;

import app.databinding.AuthenticationHomeBinding;
import app.common.ClickListener;

import com.lantenor.blupay.blupayconsumer.ui.AuthenticationActivity;

public class AuthenticationFragment extends g_2 {

    /*
     * Authentication home fragment data binder
     */
    public AuthenticationHomeBinding binding;

    /*
     * Click event handler
     */
    public ClickListener clickListener = view -> {
        // Clicks are matched by view identity: the button goes to destination 1, the text view to
        // destination 3. Any other view is ignored.
        if (view == binding.button) {
            ((AuthenticationActivity) c()).navigateTo(1);
        } else if (view == binding.textView) {
            ((AuthenticationActivity) c()).navigateTo(3);
        }
    };

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the root view to the container to the caller.
        binding = AuthenticationHomeBinding.inflate(inflater, container, false);
        binding.setHandler(clickListener);
        return binding.j;
    }

}
