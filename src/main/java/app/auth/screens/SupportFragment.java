/*
 * Shows the app's version and makes the support email text open an email composer through
 * SupportEmailListener. The listener reads the user's name through the static prefs accessor, so
 * prefs must be set before the text can be tapped.
 */
package app.auth.screens;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.PrefsStore;

import com.lantenor.blupay.blupayconsumer.R;

public class SupportFragment extends Fragment {
    private TextView emailText, versionText;
    private PrefsStore prefs;


    public SupportFragment() {
        // Required empty public constructor
    }

    /**
     * Static accessor that lets SupportEmailListener read the private prefs.
     */
    static PrefsStore getPrefs(SupportFragment fragment) {
        return fragment.prefs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_support, container, false);
        emailText = view.findViewById(R.id.textViewSupportEmail);
        versionText = view.findViewById(R.id.textviewVersion);
        // Stays "0.1" if the package lookup throws.
        String versionName = "0.1";
        try {
            versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionText.setText("Version : " + versionName);
        // Set before the listener is attached, so a tap always finds prefs ready.
        prefs = new PrefsStore(getActivity());
        emailText.setOnClickListener(new SupportEmailListener(this));
        return view;
    }


}
