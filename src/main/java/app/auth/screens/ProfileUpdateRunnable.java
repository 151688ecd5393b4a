package app.auth.screens;

import app.common.AppUtils;

/**
 * Shows a progress dialog on the owner's activity, then asks its view model to load the profile
 * using the owner's token.
 */
public class ProfileUpdateRunnable implements Runnable {
    public final ProfileFragment owner;

    public ProfileUpdateRunnable(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ProfileFragment.setProgressDialog(owner, AppUtils.showProgressDialog(ProfileFragment.getHostActivity(owner)));
        ProfileFragment.getProfileViewModel(owner)
                .fetchProfile(ProfileFragment.getToken(owner));
    }
}
