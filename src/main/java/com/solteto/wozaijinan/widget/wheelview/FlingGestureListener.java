/*
 * Turns a fling into a scroller animation: onFling starts the shared Scroller flinging from Y
 * zero, then posts the scroll message so ScrollHandler applies each step.
 */
package com.solteto.wozaijinan.widget.wheelview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelScroller scroller;

    FlingGestureListener(WheelScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Zeroing lastScrollY matches the fling's start of zero.
        scroller.lastScrollY = 0;
        // Velocity is negated because ScrollHandler uses previous minus current Y, so a downward
        // fling gives positive deltas, like a downward drag.
        scroller.scroller.fling(0, scroller.lastScrollY, 0, (int) -velocityY, 0, 0, -2147483647, Integer.MAX_VALUE);
        // scroll message
        scroller.sendMessage(0);
        return true;
    }
}
