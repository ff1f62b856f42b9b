/*
 * Click listener that forwards a tap to the store activity's onBackPress, so the view acts as a
 * back button.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

    private final StoreActivity activity;

    BackClickListener2(StoreActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        this.activity.onBackPress();

    }
}
