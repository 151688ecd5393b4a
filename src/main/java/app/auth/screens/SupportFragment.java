package app.auth.screens;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.l.a.g_2;

import app.common.PrefsStore;

import com.lantenor.blupay.blupayconsumer.R;

public class SupportFragment extends g_2 {
    private TextView emailText, versionText;
    private PrefsStore prefs;


    public SupportFragment() {
        // Required empty public constructor
    }

    /**
     * Used by the support email listener; prefs is null until the view has been created.
     */
    static PrefsStore getPrefs(SupportFragment fragment) {
        return fragment.prefs;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_support, container, false);
        emailText = (TextView) view.findViewById(R.id.textViewSupportEmail);
        versionText = (TextView) view.findViewById(R.id.textviewVersion);
        // Shown when the package lookup fails.
        String versionName = "0.1";
        try {
            versionName = c().getPackageManager().getPackageInfo(c().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionText.setText("Version : " + versionName);
        // Assigned before the email listener is attached, since that listener reads it on click.
        prefs = new PrefsStore(c());
        emailText.setOnClickListener(new SupportEmailListener(this));
        return view;
    }


}
