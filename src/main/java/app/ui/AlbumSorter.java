package app.ui;

import java.util.Collections;
import java.util.List;

import app.model.Album;

/**
 * Orders the user's albums and the device folders newest first.
 */
public class AlbumSorter {

    public void sortAlbums(List<Album> albums) {
        Collections.sort(albums, new AlbumDateComparator(this));
    }

    public void sortBuckets(List<Album> buckets) {
        Collections.sort(buckets, new DateDescComparator(this));
    }
}
