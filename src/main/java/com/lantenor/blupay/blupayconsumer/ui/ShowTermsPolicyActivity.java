/*
 * Loads the privacy policy page into a WebView, and closes itself with a short toast when there is
 * no network connection.
 */
package com.lantenor.blupay.blupayconsumer.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import com.lantenor.blupay.blupayconsumer.R;
import app.common.AppUtils;
import app.common.ToastHelper;

public class ShowTermsPolicyActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_terms_policy_show);
        WebView webView = findViewById(R.id.webVeiewTerms);
        // With the extra present, the page loads only for "TRMS_CNDTNS"; any other value leaves
        // the WebView empty. Without the extra, the same page loads.
        if (getIntent().hasExtra("SHW_TYP")) {
            if (getIntent().getStringExtra("SHW_TYP").equals("TRMS_CNDTNS")) {
                webView.loadUrl("http://www.consumer-payments.example/PrivacyPolicy.htm");
            }
        } else {
            webView.loadUrl("http://www.consumer-payments.example/PrivacyPolicy.htm");
        }
        // The network check runs after loadUrl has been called, so the load may already be under
        // way when finish closes the activity.
        if (!AppUtils.isNetworkConnected(this)) {
            new ToastHelper(this).showToastResource(R.string.no_network, Toast.LENGTH_SHORT);
            finish();
        }
    }
}
