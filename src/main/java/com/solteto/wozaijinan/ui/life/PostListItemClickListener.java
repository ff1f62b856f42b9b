/*
 * Item click handler for the post list that opens the tapped post's details, started for a result
 * with request code 1.
 */
package com.solteto.wozaijinan.ui.life;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class PostListItemClickListener implements AdapterView.OnItemClickListener {

    final PostListActivity activity;

    PostListItemClickListener(PostListActivity activity) {
        this.activity = activity;
    }

    // 列表项的点击
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // postList is indexed by the row id, not the position, and a negative id opens nothing.
        if ((int) id >= 0) {
            Intent intent = new Intent();
            intent.setClass(activity, JiNanbaActivityDetils.class);
            intent.putExtra("postid", activity.postList.get((int) id).getPostId());
            activity.startActivityForResult(intent, 1);
        }
    }
}
