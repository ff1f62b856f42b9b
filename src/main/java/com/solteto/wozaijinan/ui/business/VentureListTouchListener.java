package com.solteto.wozaijinan.ui.business;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hides the floating button while the list is dragged up by more than 30 px from the touch-down
 * point and shows it again on a drag down; a button that is gone stays gone.
 */
class VentureListTouchListener implements View.OnTouchListener {

    private final View button;
    private float lastY;

    VentureListTouchListener(VentureListActivity activity) {
        this(activity.postButton);
    }

    VentureListTouchListener(View button) {
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (button != null && button.getVisibility() != View.GONE) {
                if (lastY - event.getY() > 30) {
                    button.setVisibility(View.INVISIBLE);
                } else if (lastY - event.getY() < -30) {
                    button.setVisibility(View.VISIBLE);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        }
        // Returning false lets the list still scroll and receive clicks.
        return false;
    }
}
