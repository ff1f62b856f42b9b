/*
 * A gallery in which each fling moves exactly one item, as a d-pad press would, instead of
 * scrolling by fling speed.
 */
package com.solteto.wozaijinan.ui.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class ZqGallery extends Gallery {

    public ZqGallery(Context context) {
        super(context);
    }

    public ZqGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZqGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        int keyCode;
        // A fling toward the right maps to DPAD_LEFT, which moves to the previous item. Any other
        // fling, including one with no horizontal change, moves to the next. Returning true
        // consumes the fling.
        if (isFlingRight(e1, e2)) {
            keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
        } else {
            keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
        }
        onKeyDown(keyCode, null);
        return true;
    }

    private boolean isFlingRight(MotionEvent e1, MotionEvent e2) {
        return e2.getX() > e1.getX();
    }
}
