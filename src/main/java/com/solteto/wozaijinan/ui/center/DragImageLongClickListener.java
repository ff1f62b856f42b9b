/*
 * On a long press, casts the pressed view to ImageView and asks the adapter's activity to offer
 * saving that image's drawable.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;
import android.widget.ImageView;

class DragImageLongClickListener implements View.OnLongClickListener {
    final DragImageActivity.ImagePagerAdapter holder;

    DragImageLongClickListener(DragImageActivity.ImagePagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // The listener must be set only on ImageViews, or this cast throws ClassCastException.
        ImageView image = (ImageView) v;
        holder.activity.showSaveDialog(image.getDrawable());
        // Returning false reports the long click as not consumed.
        return false;
    }
}
