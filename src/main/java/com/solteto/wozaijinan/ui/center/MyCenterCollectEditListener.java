/*
 * Toggles the collect screen between browse and edit mode on each tap, swapping the edit button's
 * background and asking the activity's handler to redraw. Leaving edit mode takes the selected ids
 * from the adapter of the current type and deletes them.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.R;

class MyCenterCollectEditListener implements View.OnClickListener{

	final MyCenterCollectActivity activity;
	
	MyCenterCollectEditListener(MyCenterCollectActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.isEditing) {
			// leaving edit mode: delete whatever was selected
			activity.isEditing = false;
			activity.editButton.setBackgroundResource(R.drawable.btn_bianji);
			// Types 1 to 4 each pick their own adapter; a null adapter or any other type keeps
			// whatever selectedIds already held.
			switch (activity.currentType) {
			case 1:
				if(activity.storeAdapter != null){
					activity.selectedIds = activity.storeAdapter.getSelectedIds();
				}
				break;
			case 2:
				if(activity.noteAdapter != null){
					activity.selectedIds = activity.noteAdapter.getSelectedIds();
				}
				break;
			case 3:
				if(activity.secondhandAdapter != null){
					activity.selectedIds = activity.secondhandAdapter.getSelectedIds();
				}
				break;
			case 4:
				if(activity.goodsAdapter != null){
					activity.selectedIds = activity.goodsAdapter.getSelectedIds();
				}
				break;
			}
			// An empty selection skips the delete and only sends 257, so the lists redraw out of
			// edit mode.
			if (activity.selectedIds.size() > 0) {
				activity.new DeleteCollectTask().execute();
			}else{
				activity.handler.sendEmptyMessage(257);
			}
		} else {
			activity.isEditing = true;
			activity.editButton.setBackgroundResource(R.drawable.btn_del);
			activity.handler.sendEmptyMessage(257);
		}
	}

}
