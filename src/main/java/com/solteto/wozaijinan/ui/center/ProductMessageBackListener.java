/*
 * Click listener that passes any click on its view to the product message activity's onBackPress.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class ProductMessageBackListener implements View.OnClickListener {
    private final ProductMessageActivity activity;
    ProductMessageBackListener(ProductMessageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPress();
    }}
