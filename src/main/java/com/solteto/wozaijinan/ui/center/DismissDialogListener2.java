/*
 * Click handler for the conversation list fragment that dismisses the dialog it was built with; it
 * changes no conversation or list state.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class DismissDialogListener2 implements View.OnClickListener {
    final ConversationListFragment owner;
    final CustomDialog dialog;

    DismissDialogListener2(ConversationListFragment conversationListFragment, CustomDialog customDialog) {
        this.owner = conversationListFragment;
        dialog = customDialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
