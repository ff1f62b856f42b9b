/*
 * Shows a 24-hour time picker preset to the current time. The clicked field chooses the title and
 * a positive-button listener that writes the time back to that field.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.TimePicker;

import com.solteto.wozaijinan.R;

import java.util.Calendar;

class ShopRegisterTimeClickListener implements View.OnClickListener {

    final ShopRegisterActivity activity;

    ShopRegisterTimeClickListener(ShopRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        View selectTimeView = View.inflate(activity, R.layout.dialog_time, null);
        final TimePicker timePicker = (TimePicker) selectTimeView.findViewById(R.id.time_picker);
        dialog.setView(selectTimeView);
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        // The picker is set to 24-hour mode before the hour is set, so HOUR_OF_DAY values such as
        // 18 are used as they are.
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(mCalendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(mCalendar.get(Calendar.MINUTE));

        if (v.getId() == R.id.shop_register_timestart_edittxt) {
            // Resetting the input type to TYPE_NULL and then to its old value leaves the field's
            // input type unchanged afterwards.
            int inType = activity.openTimeText.getInputType();
            activity.openTimeText.setInputType(InputType.TYPE_NULL);
            activity.openTimeText.setInputType(inType);
            dialog.setTitle("选取起始时间");
            // The listener gets this object and the picker, and reaches the activity through the
            // object's activity field.
            dialog.setPositiveButton("确  定", new ShopRegisterStartTimeListener(this, timePicker));
        } else if (v.getId() == R.id.shop_register_timeend_edittxt) {
            int inType = activity.closeTimeText.getInputType();
            activity.closeTimeText.setInputType(InputType.TYPE_NULL);
            activity.closeTimeText.setInputType(inType);
            dialog.setTitle("选取结束时间");
            dialog.setPositiveButton("确  定", new ShopRegisterEndTimeListener(this, timePicker));
        }
        // A view with neither id still gets a dialog, but with no title and no positive button.
        dialog.create().show();
    }
}
