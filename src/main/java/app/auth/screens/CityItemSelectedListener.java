package app.auth.screens;

import android.view.View;
import android.widget.AdapterView;

class CityItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private final ProfileFragment profileFragment;

    CityItemSelectedListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    /**
     * Spinner position i maps to cities index i-1 because the hint occupies slot 0, so position 3
     * selects cities.get(2). Picking the hint keeps the previous city.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, final View view, int i, long l) {
        // Position 0 is the "Select a City" hint
        if (i != 0)
            ProfileFragment.setSelectedCity(profileFragment, ProfileFragment.getCities(profileFragment).get(i-1));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
