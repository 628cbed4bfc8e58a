/*
 * A ViewPager whose swiping can be switched off at run time through setPagingEnabled. Paging
 * starts enabled.
 */
package com.lanbetec.iosgallery.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

  public boolean pagingEnabled;

  public CustomViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    pagingEnabled = true;
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    // With paging off, both touch methods return false without calling super, so swipes never
    // change the page.
    return this.pagingEnabled && super.onInterceptTouchEvent(ev);
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {
    return this.pagingEnabled && super.onTouchEvent(ev);
  }

  public void setPagingEnabled(boolean enabled) {
    this.pagingEnabled = enabled;
  }
}
