/*
 * Closes the skill type activity on click without setting a result or returning the current
 * selection.
 */
package com.solteto.wozaijinan.widget;

import android.view.View;

class SkillTypeCancelClickListener implements View.OnClickListener{

    public SkillTypeCancelClickListener(DialogSkillTypeActivity skillTypeActivity) {
        this.activity = skillTypeActivity;
    }

    final DialogSkillTypeActivity activity;

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
