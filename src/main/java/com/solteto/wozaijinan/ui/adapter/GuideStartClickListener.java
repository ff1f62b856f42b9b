/*
 * Runs the guide's start button: it marks the first run as done, then starts MainActivity and
 * closes the guide.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.view.View;

class GuideStartClickListener implements View.OnClickListener {
    final GuidePagerAdapter pager;

    GuideStartClickListener(GuidePagerAdapter adapter) {
        this.pager = adapter;
    }

    @Override
    public void onClick(View v) {
        pager.markFirstRunDone();
        pager.launchMain();
    }
}
