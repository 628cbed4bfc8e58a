/*
 * Finishes the hosting activity along with every activity below it in the current task that shares
 * its affinity.
 */
package app.ui;

import android.view.View;

public class ExitAppClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public ExitAppClickListener(SettingsFragment settings) {
        this.settingsFragment = settings;
    }

    @Override
    public void onClick(View v) {
        settingsFragment.getActivity().finishAffinity();
    }
}
