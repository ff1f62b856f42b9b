/*
 * Sets the activity's actionType to "fav", then starts a new FavoriteTask with that same argument,
 * so both hold the same action.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {

    private final StoreActivity activity;

    FavoriteClickListener(StoreActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        this.activity.actionType = "fav";

        this.activity.new FavoriteTask().execute("fav");

    }
}
