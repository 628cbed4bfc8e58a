package app.ui;

import android.os.Bundle;

/**
 * The "Favorite" album's contents: GalleryFragment in album mode on the Favorite table (TYPE 1).
 */
public class FavoriteFragment extends GalleryFragment {

    public FavoriteFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("NAME_FOLDER", "Favorite");
        bundle.putInt("TYPE", 1);
        setArguments(bundle);
    }
}
