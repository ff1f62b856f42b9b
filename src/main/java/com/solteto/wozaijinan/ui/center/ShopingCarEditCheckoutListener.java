/*
 * Finish button of the cart edit screen. With any items in the edit adapter it starts
 * ShopCarEditTask with no arguments, and with an empty cart it just closes the activity.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class ShopingCarEditCheckoutListener implements View.OnClickListener {
    private final MyShopingCarEditActivity activity;
    ShopingCarEditCheckoutListener(MyShopingCarEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (activity.editAdapter.getItems().size()>0) {
            activity.new ShopCarEditTask().execute(new String[0]);
        } else {
            activity.finish();
        }
    }}
