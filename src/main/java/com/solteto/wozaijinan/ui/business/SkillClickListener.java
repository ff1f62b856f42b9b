package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.widget.DialogSkillTypeSelectActivity;

/**
 * Opens the skill type choice for the requirement filter; the choice comes back to
 * onActivityResult with request code 10 and result code 1.
 */
class SkillClickListener implements View.OnClickListener {

    final RequirementInfoActivity activity;

    SkillClickListener(RequirementInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, DialogSkillTypeSelectActivity.class), 10);
    }
}
