/*
 * Closes the image viewer when the PhotoView is tapped. The tap coordinates are not used, and the
 * adapter serves only to reach its activity.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class DragImageTapListener implements com.solteto.wozaijinan.hxchat.widget.photoview.PhotoView.OnViewTapListener {
    final DragImageActivity.ImagePagerAdapter holder;

    DragImageTapListener(DragImageActivity.ImagePagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        holder.activity.finish();
    }
}
