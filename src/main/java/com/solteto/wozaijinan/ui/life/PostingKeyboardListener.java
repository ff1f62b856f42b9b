/*
 * Keyboard state handler for the posting screen. It shows the content insert layout on state -3
 * and hides it on state -2, leaving it unchanged for any other state. Hiding uses INVISIBLE, so
 * the layout keeps its space.
 */
package com.solteto.wozaijinan.ui.life;

import android.view.View;

import com.solteto.wozaijinan.widget.KeyboardLayout;

class PostingKeyboardListener implements KeyboardLayout.KeyboardListener {

    final PostingActivity activity;

    PostingKeyboardListener(PostingActivity activity) {
        this.activity = activity;
    }

    // state codes come from KeyboardLayout
    @Override
    public void onKeyboardStateChanged(int state) {
        switch (state) {
            case -3:
                activity.contentInsertLayout.setVisibility(View.VISIBLE);
                break;
            case -2:
                activity.contentInsertLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
