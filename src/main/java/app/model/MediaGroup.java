package app.model;

import android.net.Uri;

/**
 * One trashed image or video, as the bin and the media viewer show it.
 */
public class MediaGroup {

    public String path;
    public Uri uri;
    // When it was added, in milliseconds.
    public long dateAdded;
    public boolean selected;
}
