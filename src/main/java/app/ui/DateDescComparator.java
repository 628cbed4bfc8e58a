package app.ui;

import app.model.Album;

import java.util.Comparator;

/**
 * Sorts albums by dateAdded descending. Ties return 0 and keep their relative order under a stable
 * sort.
 */
public class DateDescComparator implements Comparator {
    public DateDescComparator(AlbumSorter sorter) {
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
