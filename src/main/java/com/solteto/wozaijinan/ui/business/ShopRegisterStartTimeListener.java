/*
 * Positive button of the opening-time dialog. It formats the picker time as zero-padded HH:mm into
 * openTimeText, moves focus to closeTimeText and cancels the dialog.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.DialogInterface;
import android.widget.TimePicker;

class ShopRegisterStartTimeListener implements DialogInterface.OnClickListener {

    final ShopRegisterTimeClickListener owner;

    final TimePicker picker;

    ShopRegisterStartTimeListener(ShopRegisterTimeClickListener owner, TimePicker picker) {
        this.owner = owner;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StringBuffer sb = new StringBuffer();
        String minuteStr = "";
        int minute = picker.getCurrentMinute();
        // Both parts are padded to two digits, so 7 hours 0 minutes becomes "07:00" and 18:45
        // stays "18:45".
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = "" + minute;
        }
        String hourStr = "";
        int hour = picker.getCurrentHour();
        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = "" + hour;
        }
        sb.append(hourStr).append(":").append(minuteStr);
        owner.activity.openTimeText.setText(sb);
        // Focus moves to the closing-time field, the next field to fill.
        owner.activity.closeTimeText.requestFocus();
        dialog.cancel();
    }
}
