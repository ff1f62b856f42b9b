/*
 * Redraws the published-items list and drives deletion from handler messages. Message 257
 * refreshes the list for category 1, building the MovementAdapter once with this handler so its
 * rows can post back. Message 258 records the id to delete and opens the delete dialog.
 */
package com.solteto.wozaijinan.ui.center;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solteto.wozaijinan.ui.adapter.MovementAdapter;

class MyCenterPublishHandler extends Handler{

	final MyCenterPublishActivity activity;
	
	MyCenterPublishHandler(MyCenterPublishActivity act) {
		this.activity = act;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 257:
			switch (activity.category) {
				case 1:
					activity.listView.setVisibility(View.VISIBLE);
					activity.listView.stopRefresh();
					activity.listView.stopLoadMore();
					// loadMore decides whether pull-to-load stays enabled; stopRefresh and
					// stopLoadMore first end any running pull.
					activity.listView.setPullLoadEnable(activity.loadMore);
					if(activity.adapter == null){
						activity.adapter = new MovementAdapter(activity.context, activity.items, activity.editMode, this);
						activity.listView.setAdapter(activity.adapter);
					}else{
						activity.adapter.setData(activity.items, activity.editMode);
						activity.adapter.notifyDataSetChanged();
					}
					if(activity.items.size() == 0){
						activity.emptyView.setVisibility(View.VISIBLE);
					}else{
						activity.emptyView.setVisibility(View.GONE);
					}
					break;
				// Other categories leave the list untouched.
				default:
					break;
			}
			break;
		case 258:
			// the message carries the id of the item to delete
			activity.selectedId = (String) msg.obj;
			if(!"".equals(activity.selectedId)){
				activity.showDeleteDialog();
			}
			break;
		}
		super.handleMessage(msg);
	}
}
