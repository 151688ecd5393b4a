package app.auth.screens;

import android.view.View;
import android.widget.AdapterView;

class CityItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private final ProfileFragment profileFragment;

    CityItemSelectedListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    /**
     * Spinner position maps to cities index position-1 because the hint occupies slot 0, so position 3
     * selects cities.get(2). Picking the hint keeps the previous city.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, final View view, int position, long id) {
        // Position 0 is the "Select a City" hint
        if (position != 0)
            ProfileFragment.setSelectedCity(profileFragment, ProfileFragment.getCities(profileFragment).get(position-1));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
