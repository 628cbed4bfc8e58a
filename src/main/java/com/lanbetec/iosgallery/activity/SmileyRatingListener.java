/*
 * Turns a smiley choice into a star rating from 1 to 5, opens the store page for this package and
 * saves the rating in the activity's preferences.
 */
package com.lanbetec.iosgallery.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.hsalf.smileyrating.SmileyRating;

public class SmileyRatingListener implements SmileyRating.OnSmileySelectedListener {
    public final MainActivity mainActivity;

    public SmileyRatingListener(MainActivity mainActivity1) {
        mainActivity = mainActivity1;
    }

    @Override
    public void onSmileySelected(SmileyRating.Type type) {
        // TERRIBLE through GREAT map to 1 through 5. Every case opens the store page, whatever the
        // score.
        switch (type) {
            case OKAY:
                mainActivity.starRating = 3;
                mainActivity.openPlayStore(mainActivity, mainActivity.getPackageName());
                break;
            case GOOD:
                mainActivity.starRating = 4;
                mainActivity.openPlayStore(mainActivity, mainActivity.getPackageName());
                break;
            case GREAT:
                mainActivity.starRating = 5;
                mainActivity.openPlayStore(mainActivity, mainActivity.getPackageName());
                break;
            case TERRIBLE:
                mainActivity.starRating = 1;
                mainActivity.openPlayStore(mainActivity, mainActivity.getPackageName());
                break;
            case BAD:
                mainActivity.starRating = 2;
                mainActivity.openPlayStore(mainActivity, mainActivity.getPackageName());
                break;
        }

        // The rating is written under key STAR in the file named by mainActivity.prefsName. commit
        // writes synchronously, so the value is stored before this method returns.
        SharedPreferences.Editor editor = mainActivity.getSharedPreferences(mainActivity.prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt("STAR", mainActivity.starRating);
        editor.commit();
    }
}
