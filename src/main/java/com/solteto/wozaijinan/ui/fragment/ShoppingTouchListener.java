/*
 * Hides the shopping fragment's radio group when the finger drags up more than 30 pixels from
 * where it went down, and shows it again after a drag down of more than 30.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class ShoppingTouchListener implements View.OnTouchListener {
    private float lastY;
    final ShoppingFragment2 fragment;

    ShoppingTouchListener(ShoppingFragment2 shoppingFragment2) {
        fragment = shoppingFragment2;
        lastY = 0;
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean flag = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            if (fragment.radioGroup != null) {
                if ((lastY - motionEvent.getY()) > 30) {
                    fragment.radioGroup.setVisibility(View.INVISIBLE);
                } else if ((lastY - motionEvent.getY()) < -30) {
                    fragment.radioGroup.setVisibility(View.VISIBLE);
                }
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN updates the reference, so each move is compared with the gesture
            // start; e.g. down at 500 and a move to 460 gives 40 and hides the group. Returning
            // false lets the list still scroll.
            lastY = motionEvent.getY();
        }
        return flag;
    }
}
