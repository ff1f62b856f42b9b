package com.solteto.wozaijinan.widget.wheelview;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller class handles scrolling events and updates the  {@link ScrollingListener}.
 */
public class WheelScroller {
    /**
     * Scrolling listener interface.
     */
    public interface ScrollingListener {
        /**
         * Scrolling callback called when scrolling is performed.
         * @param distance the distance to scroll
         */
        void onScroll(int distance);

        /**
         * Starting callback called when scrolling is started
         */
        void onScrollStart();

        /**
         * Ending callback called when scrolling is ended
         */
        void onScrollEnd();

        /**
         * Justifying callback called to justify a view when scrolling is ended
         */
        void onJustify();
    }

    // Minimum offset that still needs justifying
    public static final int MIN_DELTA = 1;

    /**
     * Gesture listener that listen for flings.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new FlingGestureListener(this);

    private GestureDetector gestureDetector;
    Scroller scroller;


    /**
     * Scrolling listener
     */
    ScrollingListener listener;

    /**
     * Context
     */
    private Context context;


    /**
     * Constructor
     * @param context the current context
     * @param listener the scrolling listener
     */
    public WheelScroller(Context context, ScrollingListener listener) {
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);

        scroller = new Scroller(context);

        this.listener = listener;
        this.context = context;
    }

    /**
     * Set the the specified scrolling interpolator
     * @param interpolator the interpolator
     */
    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);
    }

    /**
     * Scroll the wheel
     * @param distance the scrolling distance
     * @param time the minimum reasonable scrolling time
     */
    public void startScroll(int distance, int time) {
        scroller.forceFinished(true);
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : DEFAULT_SCROLL_DURATION);
        sendMessage(scrollMessageId);
        beginScrolling();
    }

    /**
     * Stops scrolling
     */
    public void stopScroll() {
        scroller.forceFinished(true);
    }

    /**
     * Handles Touch event
     * @param event the motion event
     * @return true
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                scroller.forceFinished(true);
                cancelMessages();
                break;

            case MotionEvent.ACTION_MOVE:
                // perform scrolling
                int distanceY =(int) (event.getY() - lastTouchY);
                if (distanceY != 0) {
                    beginScrolling();
                    listener.onScroll(distanceY);
                    lastTouchY = event.getY();
                }
                break;
        }

        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            finishScrolling();
        }
        return true;
    }

    // Messages
    private final int scrollMessageId = 0;
    private final int finishMessageId = 1;

    // Scrolling duration
    private static final int DEFAULT_SCROLL_DURATION = 400;

    // Last scrolling position
    int lastScrollY;

    // Touch position
    private float lastTouchY;

    // Scrolling flag
    private boolean scrolling;

    Handler handler = new ScrollHandler(this);

    void sendMessage(int message) {
        // Drop pending messages before posting the new one
        cancelMessages();
        handler.sendEmptyMessage(message);
    }

    private void cancelMessages() {
        handler.removeMessages(scrollMessageId);
        handler.removeMessages(finishMessageId);
    }

    final void finishScrolling() {
        listener.onJustify();
        sendMessage(finishMessageId);
    }

    private void beginScrolling() {
        if (!scrolling) {
            scrolling = true;
            listener.onScrollStart();
        }
    }

    void endScrolling() {
        if (scrolling) {
            listener.onScrollEnd();
            scrolling = false;
        }
    }
}
