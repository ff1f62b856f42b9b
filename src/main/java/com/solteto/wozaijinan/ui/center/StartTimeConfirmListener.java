/*
 * When the start-time dialog is confirmed, writes the picker's time as zero-padded HH:mm into the
 * opening-time field, moves focus to the closing-time field and closes the dialog.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.DialogInterface;
import android.widget.TimePicker;

class StartTimeConfirmListener implements DialogInterface.OnClickListener{
	final TimePickerClickListener listener;
	final TimePicker picker;

	StartTimeConfirmListener(TimePickerClickListener listener, TimePicker picker) {
		this.listener = listener;
		this.picker = picker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		StringBuffer sb = new StringBuffer();
		int minute = picker.getCurrentMinute();
		// Minute 7 becomes "07", so the field shows 14:07 rather than 14:7.
		String min = minute < 10 ? "0" + minute : minute + "";
		int hour = picker.getCurrentHour();
		String hou = hour < 10 ? "0" + hour : hour + "";
		sb.append(hou).append(":")
				.append(min);
		listener.owner.openTimeText.setText(sb);
		listener.owner.closeTimeText.requestFocus();
		dialog.cancel();
	}
}
