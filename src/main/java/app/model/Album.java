package app.model;

import java.io.Serializable;

/**
 * A device folder (bucket), a user album or the "Favorite" album, as the album lists show it.
 */
public class Album implements Serializable {

    public String name;
    public int count;
    public String thumbnailPath;
    // Date of its newest item, in milliseconds.
    public long dateAdded;
    public long duration;
    // 0 device folder, 1 user album, 2 opens directly.
    public int type;
    // The thumbnail's content uri; null for the "Favorite" album.
    public String uri;
}
