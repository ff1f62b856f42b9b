/*
 * Closes the image viewer by finishing DragImageActivity when the view this listener is set on is
 * clicked.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class DragImageCloseListener implements View.OnClickListener {
    final DragImageActivity activity;

    DragImageCloseListener(DragImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
