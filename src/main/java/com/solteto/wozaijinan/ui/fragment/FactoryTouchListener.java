/*
 * Hides the shopping fragment's tab group on an upward drag and shows it again on a downward drag,
 * both measured from where the finger went down.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class FactoryTouchListener implements View.OnTouchListener {
    final ShoppingFragment fragment;
    private float touchStartY = 0.0f;

    FactoryTouchListener(ShoppingFragment shoppingFragment) {
        this.fragment = shoppingFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (this.fragment.tabGroup != null) {
                // Example: a press at y 500 followed by a move to 460 gives 40 > 30, so the group
                // hides. A move to 540 gives -40, so it shows.
                if (this.touchStartY - event.getY() > 30.0f) {
                    this.fragment.tabGroup.setVisibility(View.INVISIBLE);
                } else if (this.touchStartY - event.getY() < -30.0f) {
                    this.fragment.tabGroup.setVisibility(View.VISIBLE);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchStartY = event.getY();
        }
        return false;
    }
}
