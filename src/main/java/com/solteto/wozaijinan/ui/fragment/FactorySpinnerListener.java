/*
 * Maps a spinner choice to a factory type id and reloads the shopping list with it.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.BaseApplication;

class FactorySpinnerListener implements AdapterView.OnItemSelectedListener {
    final ShoppingFragment fragment;

    FactorySpinnerListener(ShoppingFragment shoppingFragment) {
        this.fragment = shoppingFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position indexes the application's factory id array, so the spinner items
        // must stay in the same order as that array.
        this.fragment.selectedType = BaseApplication.getInstance().getFactoryIds()[position];
        this.fragment.listView.refresh();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
