/*
 * Positive button of the closing-time dialog. It writes the picker's time as HH:mm into
 * closeTimeText and cancels the dialog.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.DialogInterface;
import android.widget.TimePicker;

class ShopRegisterEndTimeListener implements DialogInterface.OnClickListener {

    final ShopRegisterTimeClickListener owner;

    final TimePicker picker;


    ShopRegisterEndTimeListener(ShopRegisterTimeClickListener owner, TimePicker picker) {
        this.owner = owner;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StringBuffer sb = new StringBuffer();
        String minuteStr = "";
        int minute = picker.getCurrentMinute();
        // Each part below 10 gets a leading zero, so 9 hours 5 minutes becomes "09:05" while 14:30
        // stays "14:30".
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
        owner.activity.closeTimeText.setText(sb);
        dialog.cancel();
    }
}
