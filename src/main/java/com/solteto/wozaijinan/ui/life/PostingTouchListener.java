/*
 * Touch handler for the posting screen that does nothing and returns false, so every touch passes
 * on to the view.
 */
package com.solteto.wozaijinan.ui.life;

import android.view.MotionEvent;
import android.view.View;

class PostingTouchListener implements View.OnTouchListener {
    final PostingActivity activity;

    PostingTouchListener(PostingActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return false;
    }
}
