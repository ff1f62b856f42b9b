/*
 * On every touch of its view, hides the keyboard and collapses the chat screen's more, expression
 * and button panels, showing the normal emoticon icon instead of the checked one.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements View.OnTouchListener {

    private final ChatActivity activity;

    ChatTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard();
        activity.morePanel.setVisibility(View.GONE);
        activity.emoticonNormalIcon.setVisibility(View.VISIBLE);
        activity.emoticonCheckedIcon.setVisibility(View.INVISIBLE);
        activity.expressionContainer.setVisibility(View.GONE);
        activity.buttonContainer.setVisibility(View.GONE);

        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
