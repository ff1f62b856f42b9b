/*
 * Opens the service type list for a tapped category. It passes that row's type and title and an
 * empty keyword.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ServicesItemClickListener implements AdapterView.OnItemClickListener {

    final ServicesActivity activity;

    ServicesItemClickListener(ServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ServicesTypeActivity.class);
        // The position indexes both allNamesTrimmed and itemsTrimmed, so the two arrays must line
        // up with the list rows.
        intent.putExtra("type", activity.allNamesTrimmed[position]);
        intent.putExtra("title", activity.itemsTrimmed[position]);
        intent.putExtra("keyword", "");
        activity.startActivity(intent);
    }
}
