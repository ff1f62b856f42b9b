/*
 * Opens the area popup below the tapped view while selectShopText rotates. initAreaPopup runs on
 * every click and must leave areaPopup non-null before showAsDropDown.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

class ShowMenuClickListener implements View.OnClickListener {

    private final StoreActivity activity;

    ShowMenuClickListener(StoreActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        this.activity.selectShopText.startAnimation(this.activity.rotateAnimation);

        this.activity.initAreaPopup();

        this.activity.areaPopup.showAsDropDown(v);

    }
}
