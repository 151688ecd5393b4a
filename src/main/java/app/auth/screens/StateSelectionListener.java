/*
 * Spinner listener on the profile screen: choosing a real state records it on ProfileFragment and
 * loads that state's cities.
 */
package app.auth.screens;

import android.view.View;
import android.widget.AdapterView;


public class StateSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ProfileFragment owner;

    public StateSelectionListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the spinner's placeholder entry
        if (position != 0) {
            // List entries sit one below their spinner position because of the placeholder entry,
            // so position 3 reads index 2.
            ProfileFragment.setSelectedState(owner, ProfileFragment.getStates(owner)
                    .get(position - 1));
            ProfileFragment.loadCities(owner, ProfileFragment.getSelectedState(owner));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
