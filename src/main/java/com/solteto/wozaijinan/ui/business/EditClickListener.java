/*
 * Starts the publish screen with the isEditRequirement flag set and the id of the requirement the
 * details screen holds.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

/**
 * Opens the shown requirement in the publish screen for editing.
 */
class EditClickListener implements View.OnClickListener {

    final RequirementDetailsActivity activity;

    EditClickListener(RequirementDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PublishRequirementActivity.class);
        intent.putExtra("isEditRequirement", true);
        // The key is spelled "requirmentId" as the code has it; the id is read from the activity
        // when tapped, not when the listener is built.
        intent.putExtra("requirmentId", activity.requirementId);
        activity.startActivity(intent);
    }
}
