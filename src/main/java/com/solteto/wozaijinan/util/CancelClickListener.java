/*
 * Closes the picker's dialog on click without touching the selection fields or sending any message
 * to the handler.
 */
package com.solteto.wozaijinan.util;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final CategoryPicker picker;
    
    CancelClickListener(CategoryPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.dialog.dismiss();
    }

}
