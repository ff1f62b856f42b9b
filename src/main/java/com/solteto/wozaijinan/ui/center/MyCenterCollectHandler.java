/*
 * Redraws the collect screen from the activity's shared fields. Message 257 shows the one list for
 * currentType, hides the other two, syncs its pull state, and builds or refreshes that type's
 * CollectAdapter with the current items and isEditing flag. Message 258 stores a selection list.
 * The adapters receive activity.handler, so they can post messages back into this handler.
 */
package com.solteto.wozaijinan.ui.center;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solteto.wozaijinan.ui.adapter.CollectAdapter;

import java.util.ArrayList;

class MyCenterCollectHandler extends Handler{

	final MyCenterCollectActivity activity;
	
	MyCenterCollectHandler(MyCenterCollectActivity act) {
		this.activity = act;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 257:
			// refresh the list of the selected collect type
			switch (activity.currentType) {
			// currentType values other than 1, 2 and 3 leave every view unchanged.
			case 1:
				activity.storeList.setVisibility(View.VISIBLE);
				activity.goodsList.setVisibility(View.GONE);
				activity.noteList.setVisibility(View.GONE);
				// Pull-to-load stays enabled only while hasMore is true; stopRefresh and
				// stopLoadMore end any pending pull before the data changes.
				activity.storeList.setPullLoadEnable(activity.hasMore);
				activity.storeList.stopRefresh();
				activity.storeList.stopLoadMore();
				// The first 257 for a type creates and attaches its adapter; later ones reuse it
				// with the current isEditing, so toggling edit mode redraws rows without replacing
				// the adapter.
				if(activity.storeAdapter == null){
					activity.storeAdapter = new CollectAdapter(activity, activity.storeItems, activity.isEditing, activity.handler);
					activity.storeList.setAdapter(activity.storeAdapter);
				}else{
					activity.storeAdapter.setData(activity.storeItems, activity.isEditing);
					activity.storeAdapter.notifyDataSetChanged();
				}
				// emptyImage is shared by the three lists, so each case sets it from its own item
				// count.
				if(activity.storeItems.size() == 0){
					activity.emptyImage.setVisibility(View.VISIBLE);
				}else{
					activity.emptyImage.setVisibility(View.GONE);
				}
				break;
			case 2:
				activity.storeList.setVisibility(View.GONE);
				activity.goodsList.setVisibility(View.VISIBLE);
				activity.noteList.setVisibility(View.GONE);
				activity.goodsList.setPullLoadEnable(activity.hasMore);
				activity.goodsList.stopRefresh();
				activity.goodsList.stopLoadMore();
				if(activity.noteAdapter == null){
					activity.noteAdapter = new CollectAdapter(activity, activity.goodsItems, activity.isEditing, activity.handler);
					activity.goodsList.setAdapter(activity.noteAdapter);
				}else{
					activity.noteAdapter.setData(activity.goodsItems, activity.isEditing);
					activity.noteAdapter.notifyDataSetChanged();
				}
				if(activity.goodsItems.size() == 0){
					activity.emptyImage.setVisibility(View.VISIBLE);
				}else{
					activity.emptyImage.setVisibility(View.GONE);
				}
				break;
			case 3:
				activity.storeList.setVisibility(View.GONE);
				activity.goodsList.setVisibility(View.GONE);
				activity.noteList.setVisibility(View.VISIBLE);
				activity.noteList.setPullLoadEnable(activity.hasMore);
				activity.noteList.stopRefresh();
				activity.noteList.stopLoadMore();
				if(activity.secondhandAdapter == null){
					activity.secondhandAdapter = new CollectAdapter(activity, activity.noteItems, activity.isEditing, activity.handler);
					activity.noteList.setAdapter(activity.secondhandAdapter);
				}else{
					activity.secondhandAdapter.setData(activity.noteItems, activity.isEditing);
					activity.secondhandAdapter.notifyDataSetChanged();
				}
				if(activity.noteItems.size() == 0){
					activity.emptyImage.setVisibility(View.VISIBLE);
				}else{
					activity.emptyImage.setVisibility(View.GONE);
				}
				break;
			}
			break;
		case 258:
			// msg.obj must be an ArrayList or the cast throws ClassCastException; the list
			// replaces selectedIds rather than merging into it.
			activity.selectedIds = (ArrayList<String>) msg.obj;
			break;
		}
		super.handleMessage(msg);
	}
}
