package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that shows a given position: the albums list and an album's grid (GalleryFragment's albumIndicator and
 * mediaIndicator).
 */
public class IndicatorRecyclerView extends RecyclerView {

    public IndicatorRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedPosition(int position) {
        scrollToPosition(position);
    }
}
