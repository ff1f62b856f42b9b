/*
 * Auto-advances the promotion gallery. Each message's arg1 is the index to show. When there are
 * two or more promotions, the handler posts the next index to promoteHandler 4000 ms later, which
 * keeps the loop going.
 */
package com.solteto.wozaijinan.ui.business;

import android.os.Handler;
import android.os.Message;

class GalleryAutoScrollHandler extends Handler {

    private final StoreActivity activity;

    GalleryAutoScrollHandler(StoreActivity activity) {

        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {

        if (this.activity.promotions != null && this.activity.promotions.size() != 0) {

            int nextIndex = msg.arg1;
            // Wraps past the end: with 3 promotions, arg1 3 becomes 0 and the loop restarts at the
            // first image.
            nextIndex = nextIndex >= this.activity.promotions.size() ? 0 : nextIndex;

            this.activity.promoteGallery.setSelection(nextIndex);

            // 多于一张时每4秒轮播下一张
            if (this.activity.promotions.size() > 1) {

                nextIndex++;

                Message newMsg = new Message();

                newMsg.arg1 = nextIndex;

                this.activity.promoteHandler.sendMessageDelayed(newMsg,
                        4000L);

            }
        }
    }
}
