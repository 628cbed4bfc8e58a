package model;

import java.util.List;

import app.model.MediaItem;

/**
 * The items of one day, or of one month: its label and its items.
 */
public class DayGroup {

    // The day or month label; "" marks a count row.
    public String date = "";
    public CharSequence countLabel;
    public List<MediaItem> items;
}
