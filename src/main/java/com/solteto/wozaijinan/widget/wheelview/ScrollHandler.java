/*
 * Drives each animation step on the main thread: it reads the Scroller's position, passes the
 * change since the last step to the scrolling listener, and reposts the same message until the
 * Scroller is done. A finished scroll message then triggers justification, and a finished finish
 * message ends scrolling.
 */
package com.solteto.wozaijinan.widget.wheelview;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
    final WheelScroller scroller;

    ScrollHandler(WheelScroller scroller) {
        super();
        this.scroller = scroller;
    }

    public void handleMessage(Message msg) {
        scroller.scroller.computeScrollOffset();
        int currY = scroller.scroller.getCurrY();
        // Y falling from 0 to -30 gives a delta of +30.
        int delta = scroller.lastScrollY - currY;
        scroller.lastScrollY = currY;
        if (delta != 0) {
            scroller.listener.onScroll(delta);
        }

        // scrolling is not finished when it comes to final Y
        // so, finish it manually
        if (Math.abs(currY - scroller.scroller.getFinalY()) < 1) {
            currY = scroller.scroller.getFinalY();
            scroller.scroller.forceFinished(true);
        }
        if (!scroller.scroller.isFinished()) {
            scroller.handler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) { // scroll message
            scroller.finishScrolling();
        } else {
            scroller.endScrolling();
        }
    }
}
