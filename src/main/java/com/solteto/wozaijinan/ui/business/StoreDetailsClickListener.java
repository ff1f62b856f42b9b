/*
 * Opens the store details screen with storeInfo as a Serializable "data" extra, started for result
 * with request code 1. A null storeInfo only shows the result_null toast.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.R;

class StoreDetailsClickListener implements View.OnClickListener {

    private final StoreActivity activity;

    StoreDetailsClickListener(StoreActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        if (this.activity.storeInfo != null) {

            Intent intent = new Intent(this.activity,
                    StoreDetailsActivity.class);

            Bundle bundle = new Bundle();

            bundle.putSerializable("data",
                    this.activity.storeInfo);

            intent.putExtras(bundle);

            // In that screen, the shop list answers with result code 2 and a shopId extra.
            this.activity.startActivityForResult(intent,
                    1);

        } else {

            Toast.makeText(this.activity, R.string.result_null,
                    Toast.LENGTH_SHORT).show();

        }
    }
}
