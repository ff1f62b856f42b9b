/*
 * Routes a tap on the main navigation list by the NavItem's type code. Six listed codes open
 * MainFragmentActivity with the code as "selectType", and "90009" opens a web video page. Every
 * other code shows a random waiting message from a string array.
 */
package com.solteto.wozaijinan.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.NavItem;
import com.solteto.wozaijinan.ui.fragment.MainFragmentActivity;
import com.solteto.wozaijinan.ui.video.VideoWebViewActivity;

import java.util.Random;

class MainItemClickListener implements AdapterView.OnItemClickListener
{
	final MainActivity activity;

	MainItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position must be a valid index into navList; a null entry does nothing.
		NavItem navItem = activity.navList.get(position);
		
		if(navItem != null)
		{
			// The six listed types share MainFragmentActivity, which receives the type under
			// "selectType".
			if("90001".equals(navItem.getType()) || "90003".equals(navItem.getType()) 
						|| "90004".equals(navItem.getType())|| "90006".equals(navItem.getType()) 
							|| "90007".equals(navItem.getType()) || "90010".equals(navItem.getType()))
			{
				Intent intent = new Intent(activity, MainFragmentActivity.class);
				intent.putExtra("selectType", navItem.getType());
				activity.startActivity(intent);
			}else if("90009".equals(navItem.getType()))
			{
				Intent intent = new Intent(activity,VideoWebViewActivity.class);
				String url = navItem.getUrl();
				// Appends "&sblx=1" directly, so the URL is expected to have a query string
				// already; for example "...?id=5" becomes "...?id=5&sblx=1".
				intent.putExtra("viewUrl", url + "&sblx=" + "1");
				intent.putExtra("title", navItem.getTitle());
				activity.startActivity(intent);
			}else{
				String[] waitToastStrs = activity.getResources().getStringArray(R.array.waitToastStr);
				// nextInt(length) picks an index from 0 to length-1, so with three strings it
				// returns 0, 1 or 2.
				String waitToastStr = waitToastStrs[new Random().nextInt(waitToastStrs.length)];
				activity.showWaitDialog(waitToastStr);
			}			
		}
		
	}
}
