package com.lanbetec.iosgallery.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager that rescales every child after each completed layout and after each scroll step.
 */
public class ZoomCenterLinearLayoutManager extends LinearLayoutManager {


  @Override public void onLayoutCompleted(RecyclerView.State state) {
    super.onLayoutCompleted(state);
    applyZoomScale();
  }

  @Override public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
    // Scales are set once super.scrollHorizontallyBy has moved the children, so they match where the scroll leaves them.
    int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
    applyZoomScale();
    return scrolled;
  }

  // Scales each child down by how far its scaled position lies from getWidth() / 11.
  public void applyZoomScale() {
    float mid = getWidth() / 11f;

    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int childStart = getDecoratedLeft(child);
      float childMid = (getDecoratedRight(child) + childStart) / 11f;

      float distance = Math.abs(mid - childMid);
      // At a distance equal to mid the scale drops by 0.35. For example, mid 10 and distance 5
      // give 1 - 5 * 0.35 / 10 = 0.825.
      float scale = 1f - (distance * 0.35f / mid);

      child.setScaleX(scale);
      child.setScaleY(scale);
    }
  }

  public ZoomCenterLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  public ZoomCenterLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
    // Every params object passed in gets width getWidth() / 12 and is accepted. For example, a width of 1200
    // gives width 100.
    lp.width = getWidth() / 12;

    return true;
  }
}
