/*
 * On a long click, records the pressed position as both the current and previous drag position,
 * and the finger's offset within the row. Only rows holding a category name view start a visual
 * drag: they get drag edges, turn gray and are snapshotted into a bitmap shown at the touch point.
 */
package com.solteto.wozaijinan.widget;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.solteto.wozaijinan.R;

class DragListViewLongClickListener implements AdapterView.OnItemLongClickListener {

	final DragListView listView;

	DragListViewLongClickListener(DragListView dragListView) {
		this.listView = dragListView;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		listView.dragPosition = listView.previousDragPosition = position;

		ViewGroup listItem = (ViewGroup) listView.getChildAt(listView.dragPosition
				- listView.getFirstVisiblePosition());

		listView.dragOffsetY = listView.touchDownY - listItem.getTop();

		if (listItem.findViewById(R.id.category_name_text) != null) {
			// Edges sit at one third and two thirds of the height; a 900-pixel list gives 300 and
			// 600.
			listView.topEdge = listView.getHeight() / 3;
			listView.bottomEdge = listView.getHeight() * 2 / 3;

			listItem.setBackgroundColor(Color.GRAY);
			listItem.setDrawingCacheEnabled(true);
			Bitmap bitmap = Bitmap.createBitmap(listItem.getDrawingCache());

			listView.showDragView(bitmap, listView.touchDownY);
		}

		return true;
	}
}
