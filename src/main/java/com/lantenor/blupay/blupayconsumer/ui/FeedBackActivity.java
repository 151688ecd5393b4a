/*
 * Shows the feedback layout; this activity does no other setup of its own.
 */
package com.lantenor.blupay.blupayconsumer.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lantenor.blupay.blupayconsumer.R;

public class FeedBackActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feedback);
    }
}
