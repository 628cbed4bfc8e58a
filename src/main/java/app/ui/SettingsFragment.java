/*
 * Builds the settings screen and wires its rows. Rate opens a dialog with a smiley rating, share
 * sends a plain-text chooser, privacy opens a URI from a string resource, and contact starts an
 * email-style send limited to one package. The rating dialog passes selections to
 * SmileyRatingListener, which writes back to rating, reads prefsName and calls openPlayStore. The
 * dialog's cancel button dismisses it, and its exit button finishes the app's activities.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.ads.NativeAdManager;

import com.lanbetec.iosgallery.R;
import com.hsalf.smileyrating.SmileyRating;

public class SettingsFragment extends Fragment {

    /**
     * Holds the last accepted star value, set by SmileyRatingListener and saved under STAR; it
     * stays 0 until a rating arrives.
     */
    public int rating;
    /**
     * Names the preferences file where SmileyRatingListener stores the rating.
     */
    public String prefsName = "RateStatus";
    public static final int DEFAULT_VALUE = 0;
    public LinearLayout privacyLayout, shareLayout, rateLayout, contactLayout;

    @Override
    public void onResume() {
        // Shows the big native ad in the bignative11 container each time onResume runs.
        super.onResume();
        NativeAdManager.showAd(getActivity()
                .findViewById(R.id.bignative11), "big");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_settings, container, false);

        privacyLayout = layout.findViewById(R.id.layoutPrivacyPolicy);
        shareLayout = layout.findViewById(R.id.layoutShare);
        rateLayout = layout.findViewById(R.id.layoutRate);
        contactLayout = layout.findViewById(R.id.layoutContactUs);
        TextView version = layout.findViewById(R.id.txtVersion);

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRateAppDialog();
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = SettingsFragment.this.getContext();
                // Any exception while building or starting the chooser is swallowed, so a failed
                // share shows nothing.
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String sAux = "Install now";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=com.lanbetec.iosgallery";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    context.startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                }
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = SettingsFragment.this.getContext();
                try {
                    // The URI text comes from the privacy string resource; when no app can handle
                    // it, the catch below shows a long toast instead.
                    context.startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse(getResources().getString(R.string.privacy))));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No application can handle this request."
                            + " Please install a webbrowser", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });

        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/email");
                intent.putExtra(
                        Intent.EXTRA_EMAIL,
                        new String[]{"feedback@support.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                // Setting the package limits the send to that one app, so the chooser offers only
                // its matching activities.
                intent.setPackage("com.google.android.gm");
                startActivity(Intent.createChooser(intent,
                        "Send Feedback:"));
            }
        });

        return layout;
    }

    private void openRateAppDialog() {

        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.custom_dialog_layout);

        Window window = dialog.getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The dialog's width is the screen width minus 50 pixels, so 1080 gives 1030, and its
        // height wraps the content.
        window.setLayout(metrics.widthPixels - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
        SmileyRating smileyRating;
        View btnCancel, btnExit;
        smileyRating = dialog.findViewById(R.id.smileyRating);
        btnCancel = dialog.findViewById(R.id.btnCancel);
        btnExit = dialog.findViewById(R.id.btnExit);

        // Smiley selection, cancel and exit each get their own listener; exit closes the
        // activities, not just the dialog.
        smileyRating.setSmileySelectedListener(new SmileyRatingListener(this));
        btnCancel.setOnClickListener(new DialogDismissClickListener(this, dialog));
        btnExit.setOnClickListener(new ExitAppClickListener(this));
        dialog.show();
    }

    public void openPlayStore(Context context, String packageName) {
        // A null package name does nothing; otherwise the market scheme URI for the package is
        // opened.
        if (packageName != null) {
            final Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName));
            // NEW_TASK lets this start from any Context, not only from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
            }
        }
    }
}
