/*
 * Touch handler for the post list that hides the post button on an upward drag and shows it on a
 * downward one, only while listMode is 0. It always returns false, so the list still receives the
 * touch and scrolls.
 */
package com.solteto.wozaijinan.ui.life;

import android.view.MotionEvent;
import android.view.View;

//====正在滑动帖子列表====//
class PostListTouchListener implements View.OnTouchListener {

    final PostListActivity activity;
    private float lastY;

    PostListTouchListener(PostListActivity activity) {
        this.activity = activity;
        lastY = 0;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (activity.postButton != null && activity.listMode == 0) {
                // Distance is measured from the press point, because lastY changes only on
                // ACTION_DOWN: from y=500, reaching 460 hides the button, reaching 540 shows it,
                // and anything in between changes nothing.
                if (lastY - event.getY() > 30) {
                    activity.postButton.setVisibility(View.INVISIBLE);
                } else if (lastY - event.getY() < -30) {
                    activity.postButton.setVisibility(View.VISIBLE);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (activity.postButton != null) {
                lastY = event.getY();
            }
        }
        return false;
    }
}
