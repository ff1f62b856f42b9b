/*
 * Keeps the ad carousel in step with the gallery's selected item. On each selection, it cancels
 * the pending what=1 advance and posts one for this position, so GalleryHandler continues from
 * wherever the user swiped. It then shows that ad's title.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.R;

class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener
{
	final VideoFragment fragment;

	GalleryItemSelectedListener( VideoFragment fragment )
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id)
	{
		if (fragment.handler != null)
		{
			fragment.handler.removeMessages(1);
			Message nMessage = new Message();
			nMessage.what = 1;
			nMessage.arg1 = position;
			fragment.handler.sendMessageDelayed(nMessage, 0);
		}

		fragment.bottomName.setText(fragment.adList.get(position).getTitle());
		if (fragment.dotViews != null)
		{
			// The dot at the selected position gets tubiao_hongdian, and every other dot gets
			// tubiao_baidian.
			for( int i = 0; i < fragment.dotViews.size(); i++ )
			{
				if (i == position)
				{
					fragment.dotViews.get(i).setImageResource(
							R.drawable.tubiao_hongdian);
				} else
				{
					fragment.dotViews.get(i).setImageResource(
							R.drawable.tubiao_baidian);
				}
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}

}
