/*
 * Updates a text label to a word describing the star rating whenever the rating bar changes.
 */
package app.auth.screens;

import android.widget.RatingBar;
import android.widget.TextView;

public class RatingLabelListener implements RatingBar.OnRatingBarChangeListener {

    public final TextView label;

    public RatingLabelListener(final CartFragment host, final TextView label) {
        this.label = label;
    }

    /*
     * Assign label based on rating
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Only whole ratings from 1 to 5 match, so a rating of 0 or a fraction like 2.5 leaves the
        // label's previous text in place.
        if (rating == 5f) {
            label.setText("Excellent");
        } else if (rating == 4f) {
            label.setText("Good");
        } else if (rating == 3f) {
            label.setText("Average");
        } else if (rating == 2f) {
            label.setText("Fair");
        } else if (rating == 1f) {
            label.setText("Poor");
        }
    }

}
