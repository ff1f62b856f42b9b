/*
 * Handles a new selection in MainActivity's ad view: it passes the position to adHandler and marks
 * the matching dot.
 */
package com.solteto.wozaijinan.ui;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.R;

class PageSelectedListener implements AdapterView.OnItemSelectedListener{
	final MainActivity activity;
	PageSelectedListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		if (activity.adHandler != null) {
			// Removing pending what=1 messages first leaves only the latest position queued. The
			// message is sent with zero delay and carries the position in arg1.
			activity.adHandler.removeMessages(1);
			Message message = new Message();
			message.what = 1;
			message.arg1 = position;
			activity.adHandler.sendMessageDelayed(message, 0);
		}
		if(activity.dotViews != null)
		{
			// The dot at the selected position gets tubiao_hongdian and every other dot gets
			// tubiao_baidian. A position past the end of dotViews marks no dot red.
			for(int i = 0;i < activity.dotViews.size();i++)
			{
				if(i == position)
				{
					activity.dotViews.get(i).setImageResource(R.drawable.tubiao_hongdian);
				}else{
					activity.dotViews.get(i).setImageResource(R.drawable.tubiao_baidian);
				}
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
