/*
 * Click listener that passes any click on its view to the message board activity's onBackPress,
 * without checking which view was clicked.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class ProductMessageBoardBackListener implements View.OnClickListener {
    private final ProductMessageBoardActivity activity;
    ProductMessageBoardBackListener(ProductMessageBoardActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPress();
    }}
