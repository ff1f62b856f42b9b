package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

/**
 * Work time spinner of the add-member form. The submit reads the spinner's selected item itself,
 * so a choice changes no other state.
 */
class WorkTimeSelectedListener implements AdapterView.OnItemSelectedListener {

    final MyBusinessTeamAddActivity activity;

    WorkTimeSelectedListener(MyBusinessTeamAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
