/*
 * Click handler that forwards any click on its view to the company details screen's onBackPress
 * method.
 */
package com.solteto.wozaijinan.ui.life;

import android.view.View;

class CompanyBackListener implements View.OnClickListener {

    final CompanyActivityDetils activity;


    CompanyBackListener(CompanyActivityDetils activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPress();
    }
}
