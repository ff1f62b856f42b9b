/*
 * Sets every row's checked flag in the cart edit adapter to the select-all box's current state,
 * then redraws the list and updates the activity's total.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class ShopingCarEditSelectAllListener implements View.OnClickListener {
    private final MyShopingCarEditActivity activity;
    ShopingCarEditSelectAllListener(MyShopingCarEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.cartCount = activity.editAdapter.getCount();
        for (int i = 0; i < activity.cartCount; i++) {
            activity.editAdapter.getItems().get(i).setChecked(activity.selectAllBox.isChecked());
        }
        activity.editAdapter.notifyDataSetChanged();
        activity.updateTotal();
    }}
