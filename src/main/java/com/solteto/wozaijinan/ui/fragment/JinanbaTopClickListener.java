package com.solteto.wozaijinan.ui.fragment;

import android.view.View;

class JinanbaTopClickListener implements View.OnClickListener {
    final /* synthetic */ JinanbaFragment fragment;

    JinanbaTopClickListener(JinanbaFragment jinanbaFragment) {
        this.fragment = jinanbaFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.fragment.listView.setSelection(0);
    }
}
