/*
 * Jumps the shopping list back to its first row when the view this listener is attached to is
 * clicked.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.view.View;

class FactoryTopClickListener implements View.OnClickListener {
    final ShoppingFragment fragment;

    FactoryTopClickListener(ShoppingFragment shoppingFragment) {
        this.fragment = shoppingFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.listView.setSelection(0);
    }
}
