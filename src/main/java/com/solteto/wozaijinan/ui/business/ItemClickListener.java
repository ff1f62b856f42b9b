package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the details of the tapped requirement. Row 0 of the list is its pull header, so the
 * requirement of row p is requirements.get(p - 1).
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    final RequirementInfoActivity activity;

    ItemClickListener(RequirementInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - 1;
        if (index < 0 || index >= activity.requirements.size()) {
            return;
        }
        Intent intent = new Intent(activity, RequirementDetailsActivity.class);
        intent.putExtra("requirmentId", activity.requirements.get(index).getId());
        activity.startActivity(intent);
    }
}
