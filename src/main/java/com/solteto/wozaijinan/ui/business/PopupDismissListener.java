/*
 * When the popup closes, clears any animation on selectShopText, such as the rotation
 * ShowMenuClickListener starts when it opens the area popup.
 */
package com.solteto.wozaijinan.ui.business;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    private final StoreActivity activity;

    PopupDismissListener(StoreActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onDismiss() {

        this.activity.selectShopText.clearAnimation();

    }
}
