/*
 * Forwards every click, together with the clicked view, to the route plan activity's
 * SearchButtonProcess method.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

class RoutePlanSearchButtonListener implements View.OnClickListener {

    final RoutePlanActivity activity;

    RoutePlanSearchButtonListener(RoutePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.SearchButtonProcess(v);
    }
}
