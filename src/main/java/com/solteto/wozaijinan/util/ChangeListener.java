/*
 * Wheel listener that copies the name at the new wheel index from the picker's currentSubNames
 * into picker.smallName.
 */
package com.solteto.wozaijinan.util;

import com.solteto.wozaijinan.widget.wheelview.OnWheelChangedListener;
import com.solteto.wozaijinan.widget.wheelview.WheelView;

/**
 * 子分类滚轮变化时记下选中的子分类名称
 */
class ChangeListener implements OnWheelChangedListener {
	final CategoryPicker picker;

	ChangeListener(CategoryPicker picker) {
		this.picker = picker;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// With no array yet, or an index past its end, smallName stays unchanged. For example,
		// with 3 names, newValue 3 is ignored.
		if (picker.currentSubNames != null && newValue < picker.currentSubNames.length) {
			picker.smallName = picker.currentSubNames[newValue];
		}
	}
}
