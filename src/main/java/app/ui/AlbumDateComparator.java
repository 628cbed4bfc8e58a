/*
 * Orders albums newest first by dateAdded: the larger value returns -1 and sorts earlier, so 30
 * comes before 10, and equal values return 0.
 */
package app.ui;

import app.model.Album;

import java.util.Comparator;

public class AlbumDateComparator implements Comparator {
    public AlbumDateComparator(AlbumSorter sorter) {
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        Album a = (Album) arg0;
        Album b = (Album) arg1;
        if (a.dateAdded > b.dateAdded)
            return -1;
        else if (a.dateAdded < b.dateAdded)
            return 1;
        else
            return 0;
    }
}
