/*
 * Hands every click on its view directly to the route plan activity's SearchButtonProcess, passing
 * that view.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

class RoutePlanSearchClickListener22 implements View.OnClickListener {

    final RoutePlanActivity activity;

    RoutePlanSearchClickListener22(RoutePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.SearchButtonProcess(v);
    }
}
