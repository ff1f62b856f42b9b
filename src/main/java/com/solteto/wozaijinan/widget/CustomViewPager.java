/*
 * ViewPager whose interception of touches can be turned off via setScanScroll; it starts true,
 * keeping normal paging.
 */
package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义的ViewPager，可以通过一个状态true/false
 * 来控制是否拦截触摸事件（即是否允许左右滑动）
 *
 */
public class CustomViewPager extends ViewPager {

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    private boolean scanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When false, events are never intercepted, so touches pass to child views; onTouchEvent
        // stays inherited.
        if (scanScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }

    }

}
