/*
 * Opens the route planning screen for the current store. The whole storeInfo goes in as a
 * Serializable "data" extra, and the screen is started for result with request code 1.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.R;

class RoutePlanClickListener implements View.OnClickListener {

    private final StoreActivity activity;

    RoutePlanClickListener(StoreActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        // A null storeInfo starts nothing and only shows the result_null toast.
        if (this.activity.storeInfo != null) {

            Intent intent = new Intent(this.activity, RoutePlanActivity.class);

            Bundle bundle = new Bundle();

            bundle.putSerializable("data", this.activity.storeInfo);

            intent.putExtras(bundle);

            this.activity.startActivityForResult(intent, 1);

        } else {

            Toast.makeText(this.activity, R.string.result_null, Toast.LENGTH_SHORT).show();

        }

    }
}
