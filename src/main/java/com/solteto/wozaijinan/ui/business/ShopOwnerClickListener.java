/*
 * Calls showAddFriendDialog with shopPhone followed by 店主; a null shopPhone gives the text null店主.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

class ShopOwnerClickListener implements View.OnClickListener {

    private final StoreActivity activity;

    ShopOwnerClickListener(StoreActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        this.activity.showAddFriendDialog(this.activity.shopPhone + "店主");
    }
}
