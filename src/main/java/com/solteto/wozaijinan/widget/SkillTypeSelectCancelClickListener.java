/*
 * Finishes the skill type select activity on click, setting no result and returning no selection.
 */
package com.solteto.wozaijinan.widget;

import android.view.View;

class SkillTypeSelectCancelClickListener implements View.OnClickListener{

    public SkillTypeSelectCancelClickListener(DialogSkillTypeSelectActivity skillTypeSelectActivity) {
        this.activity = skillTypeSelectActivity;
    }

    final DialogSkillTypeSelectActivity activity;

    @Override
    public void onClick(View view) {

        activity.finish();

    }
}
