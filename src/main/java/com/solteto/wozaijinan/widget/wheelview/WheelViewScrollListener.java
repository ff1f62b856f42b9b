/*
 * Applies WheelScroller callbacks to the wheel's fields. It marks scroll start and end and reports
 * them to the wheel's listeners, moves the wheel by each distance, and once a gesture ends, starts
 * a settling scroll over the remaining offset.
 */
package com.solteto.wozaijinan.widget.wheelview;

class WheelViewScrollListener implements WheelScroller.ScrollingListener {
    final WheelView wheelView;

    WheelViewScrollListener( WheelView wheelView) {
        this.wheelView = wheelView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onScrollStart() {
        wheelView.isScrollingPerformed = true;
        wheelView.notifyScrollingListenersAboutStart();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onScroll(int distance) {
        wheelView.doScrollWheelView(distance);

        final int height = wheelView.getHeight();
        // Clamps the offset to one view height in either direction and stops the animation; with a
        // height of 200, an offset of 250 becomes 200.
        if (wheelView.scrollingOffset > height) {
            wheelView.scrollingOffset = height;
            wheelView.scroller.stopScroll();
        } else if (wheelView.scrollingOffset < -height) {
            wheelView.scrollingOffset = -height;
            wheelView.scroller.stopScroll();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onScrollEnd() {
        if (wheelView.isScrollingPerformed) {
            wheelView.notifyScrollingListenersAboutEnd();
            wheelView.isScrollingPerformed = false;
        }
        // The offset is reset and the view redrawn even when no start was reported.
        wheelView.scrollingOffset = 0;
        wheelView.invalidate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onJustify() {
        // Offsets of one pixel or less are left alone rather than animated.
        if (Math.abs(wheelView.scrollingOffset) > WheelScroller.MIN_DELTA) {
            wheelView.scroller.startScroll(wheelView.scrollingOffset, 0);
        }
    }
}
