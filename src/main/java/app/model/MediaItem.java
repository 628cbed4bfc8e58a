package app.model;

/**
 * One image or video of the device's media store.
 */
public class MediaItem {

    public String id;
    public String path;
    // The content uri as a string; "" when there is none.
    public String uri = "";
    // When it was taken, in milliseconds.
    public long date;
    public long size;
    // Video length in milliseconds; 0 for an image.
    public long duration;
    public boolean selected;
}
