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
    // 1 a device folder or "Favorite", 2 a user album (opens directly).
    public int type;
    // The thumbnail's content uri; null for the "Favorite" album.
    public String uri;
}
