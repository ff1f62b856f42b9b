/*
 * Shares the activity's shareUrl as plain text through the system chooser. With a null title, the
 * chooser shows its default heading.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {

    private final StoreActivity activity;

    ShareClickListener(StoreActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        // Starts the share chooser from the activity.
        Intent intent = new Intent(Intent.ACTION_SEND);
        // ACTION_SEND needs a MIME type to match receiving apps; text/plain offers text targets.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, this.activity.shareUrl);
        this.activity.startActivity(Intent.createChooser(intent, null));

    }
}
