/*
 * Lays out a horizontal RecyclerView 1200 px wide and 100 px tall with
 * ZoomCenterLinearLayoutManager and 20 cells that ask for 10 px. The test expects the manager to
 * override that width to a twelfth of the strip, so only 12 of the 20 are laid out. It also
 * expects each child scaled on both axes by 1 minus 0.35 times the distance from the child's
 * center to the strip's center, divided by half the width.
 */
package com.lanbetec.iosgallery.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoomCenterLinearLayoutManagerTest {

  @Test
  public void childrenGetATwelfthOfTheWidthAndShrinkAwayFromTheCenter() {
    Context context = RuntimeEnvironment.getApplication();
    RecyclerView strip = new RecyclerView(context);
    strip.setLayoutManager(new ZoomCenterLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    strip.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell = new View(parent.getContext());
        // The 10 px width requested here is ignored; the assertion below expects 100 px, which is
        // 1200 / 12.
        cell.setLayoutParams(new RecyclerView.LayoutParams(10, 100));
        return new RecyclerView.ViewHolder(cell) { };
      }
      @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
      @Override public int getItemCount() { return 20; }
    });
    strip.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
    strip.layout(0, 0, 1200, 100);

    assertEquals(12, strip.getChildCount());
    assertEquals(100, strip.getChildAt(0).getWidth());
    // Child 0 has its center at 50, which is 550 from the center at 600, so its scale is 1 - 0.35
    // * 550 / 600 ≈ 0.679.
    assertEquals(1f - 1100 * 0.35f / 1200, strip.getChildAt(0).getScaleX(), 1e-4);
    // Child 5 has its center at 550, which is 50 from the center, so its scale is 1 - 0.35 * 50 /
    // 600 ≈ 0.971; this one checks the Y scale.
    assertEquals(1f - 100 * 0.35f / 1200, strip.getChildAt(5).getScaleY(), 1e-4);
  }
}
