/*
 * On a click, sends the fragment's URI for the stored path as EXTRA_STREAM with any MIME type
 * through the system chooser, and grants the chosen app read access to that URI.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Shares the item through the system chooser.
 */
public class ShareMediaListener implements View.OnClickListener {
    public final MediaFragment fragment;
    public final String path;

    public ShareMediaListener(MediaFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(fragment.getUri(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title leaves the chooser with its default heading.
        fragment.startActivity(Intent.createChooser(intent, null));
    }
}
