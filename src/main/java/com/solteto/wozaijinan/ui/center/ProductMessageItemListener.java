/*
 * On a product message row click, prepares the activity to reply, unless the stored user id
 * matches the row's summary field.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

class ProductMessageItemListener implements AdapterView.OnItemClickListener {
    private final ProductMessageActivity activity;
    ProductMessageItemListener(ProductMessageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String userId = activity.getSharedPreferences("user_pre", Context.MODE_PRIVATE).getString("userid", "");
        // position - 1 indexes messages. The row's url becomes replyId, replyMode is the inverse
        // of its read flag, and then the bottom layout is shown.
        if (!userId.equals(activity.messages.get(position - 1).getSummary())) {
            activity.replyId = activity.messages.get(position - 1).getUrl();
            activity.replyMode = !activity.messages.get(position - 1).isRead();
            activity.bottomLayout.setVisibility(View.VISIBLE);
        }
    }}
