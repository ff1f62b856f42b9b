package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;

import com.solteto.wozaijinan.ui.business.PublishRequirementActivity;

import java.util.List;

/**
 * Image grid of the publish-requirement screen: every uploaded image can be removed, through
 * PublishRequirementActivity.deleteImage.
 */
public class PublishImageAdapter extends ImageAdapter implements
		PublishRequirementActivity.ImageDeleteCallback {

	public PublishImageAdapter(Context context, List<String> items, boolean editMode) {
		super(context, items);
	}

	/**
	 * Does not notify. The caller must call notifyDataSetChanged.
	 */
	public void setItems(List<String> items) {
		this.items = items;
	}

	@Override
	protected boolean removable() {
		return true;
	}

	@Override
	protected void remove(int position) {
		((PublishRequirementActivity) context).deleteImage(position, this);
	}
}
