/*
 * Turns each face name into a square image cell by looking up the drawable with that name in the
 * app's resources.
 */
package com.solteto.wozaijinan.hxchat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * One page of chat faces: each item is the name of a face picture (ee_N, or
 * delete_expression for the delete key).
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

	/**
	 * The resource id is passed on to ArrayAdapter, but getView below builds image cells itself
	 * and does not use it.
	 */
	public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only if it is an ImageView; anything else is replaced by a new
		// one.
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView
				: new ImageView(getContext());
		int size = (int) (36 * getContext().getResources().getDisplayMetrics().density);
		image.setLayoutParams(new AbsListView.LayoutParams(size, size));
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Looked up by name on every call; getIdentifier returns 0 when no drawable has that name.
		int resId = getContext().getResources().getIdentifier(getItem(position), "drawable",
				getContext().getPackageName());
		image.setImageResource(resId);
		return image;
	}
}
