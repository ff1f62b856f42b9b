/*
 * Opens a 24-hour time picker dialog for the shop form's opening or closing time, preset to the
 * current time. The clicked view's ID chooses the dialog title and which confirm listener, start
 * or end, writes the picked time back.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.TimePicker;

import com.solteto.wozaijinan.R;

import java.util.Calendar;

class TimePickerClickListener implements View.OnClickListener{
	final UpdateShopRegisterActivity owner;
	
	TimePickerClickListener(UpdateShopRegisterActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(final View v) {
		View contentView = View.inflate(owner, R.layout.dialog_time, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(owner);
		final TimePicker timePicker = (TimePicker) contentView
				.findViewById(R.id.time_picker);
		builder.setView(contentView);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		// The picker starts at the current hour and minute.
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

		// A view with neither ID still gets a dialog, but with no title and no confirm button, so
		// nothing is written back.
		if (v.getId() == R.id.shop_register_timestart_edittxt) {
			//先置为TYPE_NULL，再恢复原输入类型
			int inType = owner.openTimeText.getInputType();
			owner.openTimeText.setInputType(InputType.TYPE_NULL);
			owner.openTimeText.setInputType(inType);
			
			builder.setTitle("选取起始时间");
			// The confirm listeners keep this listener to reach the owner's time fields, and they
			// read the same picker instance.
			builder.setPositiveButton("确  定", new StartTimeConfirmListener(this, timePicker));
		} else if (v.getId() == R.id.shop_register_timeend_edittxt) {
			int inType = owner.closeTimeText.getInputType();
			owner.closeTimeText.setInputType(InputType.TYPE_NULL);
			owner.closeTimeText.setInputType(inType);
			
			builder.setTitle("选取结束时间");
			builder.setPositiveButton("确  定", new EndTimeConfirmListener(this, timePicker));
		}
		
		builder.create().show();
	}
}
