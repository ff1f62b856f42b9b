/*
 * On confirm, reads the sub wheel's position into smallName and smallCode. It then posts all four
 * selection strings in a Bundle as message.obj, with what set to resultWhat, and dismisses the
 * dialog.
 */
package com.solteto.wozaijinan.util;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final CategoryPicker picker;
    
    ConfirmClickListener(CategoryPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {

        if (picker.currentSubNames != null && picker.currentSubNames.length > 0) {
            // The index comes from the sub wheel, so currentSubNames must match its adapter. A
            // name missing from subCodesByName gives a null smallCode, and an empty map keeps the
            // previous smallCode.
            picker.smallName = picker.currentSubNames[picker.subWheel.getCurrentItem()];
            if (!"".equals(picker.smallName) && picker.subCodesByName != null && picker.subCodesByName.size() > 0) {
                picker.smallCode = picker.subCodesByName.get(picker.smallName);
            }

        } else {
            picker.smallName = "";
            picker.smallCode = "";
        }

        Message message = picker.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putString("smallOkCode", picker.smallCode);
        data.putString("smallOkName", picker.smallName);

        data.putString("bigOkCode", picker.bigCode);
        data.putString("bigOkName", picker.bigName);

        message.what = picker.resultWhat;
        message.obj = data;

        picker.handler.sendMessage(message);
        picker.dialog.dismiss();
    }
}
