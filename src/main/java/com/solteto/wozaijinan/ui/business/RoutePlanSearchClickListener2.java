/*
 * Click listener that passes each click and its view unchanged to
 * RoutePlanActivity.SearchButtonProcess.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

class RoutePlanSearchClickListener2 implements View.OnClickListener {

    final RoutePlanActivity activity;

    RoutePlanSearchClickListener2(RoutePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.SearchButtonProcess(v);
    }
}
