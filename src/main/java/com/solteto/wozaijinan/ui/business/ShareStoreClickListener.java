/*
 * Shares the store through the activity's shareHelper. The message is built from the
 * share_ta_store format, the city name and the title text, and the face image URL is passed too.
 * After that, a FetchCategoryTask runs for the shop with arguments 1 and 1.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.api.FetchCategoryTask;

class ShareStoreClickListener implements View.OnClickListener {

    private final StoreActivity activity;

    ShareStoreClickListener(StoreActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        // With no shareHelper the click does nothing, and the follow-up task does not run either.
        if (this.activity.shareHelper != null) {

            // 分享
            String content = String.format(activity.getResources()
                    .getString(R.string.share_ta_store), AppConfig.cityName,
                    this.activity.titleText.getText());

            this.activity.shareHelper.share(this.activity, content,
                    this.activity.faceUrl);

            new FetchCategoryTask(this.activity.getApplicationContext(),
                    this.activity.shopId, 1, 1).execute();

        }
    }
}
