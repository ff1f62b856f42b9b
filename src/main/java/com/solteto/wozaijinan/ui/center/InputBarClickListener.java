/*
 * Click handler for the chat input bar that sets its background to the active drawable and hides
 * the more panel and the expression and button containers. It restores the normal emoticon icon.
 * Unlike the touch listener, it leaves the keyboard alone.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.R;

class InputBarClickListener implements View.OnClickListener {

    private final ChatActivity activity;

    InputBarClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_active);
        activity.morePanel.setVisibility(View.GONE);
        activity.emoticonNormalIcon.setVisibility(View.VISIBLE);
        activity.emoticonCheckedIcon.setVisibility(View.INVISIBLE);
        activity.expressionContainer.setVisibility(View.GONE);
        activity.buttonContainer.setVisibility(View.GONE);
    }
}
