/*
 * On a click, asks the system for an app that can view the fragment's URI for the stored path as
 * video, and grants that app read access to the URI.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the video in a player app.
 */
public class PlayVideoListener implements View.OnClickListener {
    public final MediaFragment fragment;
    public final String path;

    public PlayVideoListener(MediaFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(fragment.getUri(path)), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(intent);
    }
}
