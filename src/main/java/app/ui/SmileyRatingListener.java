/*
 * Turns a smiley choice on the rating dialog into a star count, opens the store page for a count
 * of five or less, and saves the current rating.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.hsalf.smileyrating.SmileyRating;

public class SmileyRatingListener implements SmileyRating.OnSmileySelectedListener {
    public final SettingsFragment settings;

    public SmileyRatingListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onSmileySelected(SmileyRating.Type smiley) {
        // Ordinals start at 0, so the first smiley gives 1 and the fifth gives 5.
        int rating = smiley.ordinal() + 1;
        // Only the first five smileys map to a one-to-five star rating
        if (rating <= 5) {
            settings.rating = rating;
            settings.openPlayStore(settings.getContext(), settings.getContext().getPackageName());
        }
        // STAR is written on every selection, so a smiley above five saves the previous rating, or
        // 0 if there is none.
        SharedPreferences.Editor editor = settings.getContext().getSharedPreferences(settings.prefsName,
                Context.MODE_PRIVATE).edit();
        editor.putInt("STAR", settings.rating);
        editor.commit();
    }
}
