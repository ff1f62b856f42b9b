/*
 * Scroll handler for the post list that shows the go-to-top button once the first visible row
 * index is above 10 and hides it otherwise; it ignores scroll state changes.
 */
package com.solteto.wozaijinan.ui.life;

import android.view.View;
import android.widget.AbsListView;

//====正在滑动帖子列表====//
class PostListScrollListener implements AbsListView.OnScrollListener {

    final PostListActivity activity;

    PostListScrollListener(PostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {


    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With a first visible row of 11 the button shows, and with 10 it hides.
        if (firstVisibleItem > 10) {
            activity.goToTopButton.setVisibility(View.VISIBLE);

        } else {
            activity.goToTopButton.setVisibility(View.INVISIBLE);
        }
    }
}
