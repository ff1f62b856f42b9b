/*
 * When the end-time dialog is confirmed, formats the picker's hour and minute as zero-padded
 * HH:mm, writes the result into the shop's closing-time field and closes the dialog.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.DialogInterface;
import android.widget.TimePicker;

class EndTimeConfirmListener implements DialogInterface.OnClickListener{
	final TimePickerClickListener listener;
	final TimePicker picker;

	EndTimeConfirmListener(TimePickerClickListener listener, TimePicker picker) {
		this.listener = listener;
		this.picker = picker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		StringBuffer sb = new StringBuffer();
		int minute = picker.getCurrentMinute();
		// Single digits get a leading zero, e.g. hour 9 and minute 5 become 09:05.
		String min = minute < 10 ? "0" + minute : minute + "";
		int hour = picker.getCurrentHour();
		String hou = hour < 10 ? "0" + hour : hour + "";
		sb.append(hou).append(":")
				.append(min);
		listener.owner.closeTimeText.setText(sb);
		dialog.cancel();
	}
}
