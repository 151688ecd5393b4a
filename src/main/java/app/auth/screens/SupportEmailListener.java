/*
 * Opens a chooser to send a plain-text email to support with a fixed recipient and subject and a
 * body naming the user and the current store id.
 */
package app.auth.screens;

import android.content.Intent;
import android.view.View;

import app.common.AppSession;

class SupportEmailListener implements View.OnClickListener {
    private final SupportFragment supportFragment;

    SupportEmailListener(SupportFragment supportFragment) {
        this.supportFragment = supportFragment;
    }

    @Override
    public void onClick(View v) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The body names the user from stored preferences and the current store id; a null value
        // appears as "null".
        emailIntent.setType("plain/text");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "BluPay-Consumer-Support");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi BluPay,\nI am " + SupportFragment.getPrefs(supportFragment).getName() + " @ " + AppSession.storeId);
        // The chooser lets the user pick which installed app sends the email.
        supportFragment.startActivity(Intent.createChooser(emailIntent, ""));
    }
}
