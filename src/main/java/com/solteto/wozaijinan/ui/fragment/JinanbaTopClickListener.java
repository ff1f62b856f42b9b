/*
 * Returns the category list to its first row when the view this listener is attached to is
 * clicked.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.view.View;

class JinanbaTopClickListener implements View.OnClickListener {
    final JinanbaFragment fragment;

    JinanbaTopClickListener(JinanbaFragment jinanbaFragment) {
        this.fragment = jinanbaFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.listView.setSelection(0);
    }
}
