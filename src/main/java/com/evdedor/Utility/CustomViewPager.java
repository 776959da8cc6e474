package com.evdedor.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** The pager of the screens' tabs. */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean pagingEnabled = true;

    /** With paging off a swipe leaves the page; only setCurrentItem (the screen's tabs) changes it. */
    public void setPagingEnabled(boolean enabled) { pagingEnabled = enabled; }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return pagingEnabled && super.onTouchEvent(event); }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) { return pagingEnabled && super.onInterceptTouchEvent(event); }
}
