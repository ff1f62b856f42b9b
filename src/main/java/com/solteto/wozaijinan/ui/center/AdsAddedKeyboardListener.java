/*
 * Shows or hides the activity's content insert layout as the keyboard layout reports state
 * changes.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.widget.KeyboardLayout;

class AdsAddedKeyboardListener implements KeyboardLayout.KeyboardListener {
    private final AdsAddedActivity activity;
    AdsAddedKeyboardListener(AdsAddedActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onKeyboardStateChanged(int state) {
        // State -3 makes the layout visible and -2 makes it INVISIBLE, so it still keeps its
        // space; any other state leaves it as it is.
        switch (state) {
            case -3 :
                activity.contentInsertLayout.setVisibility(View.VISIBLE);
                break;
            case -2:
                activity.contentInsertLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

    }}
