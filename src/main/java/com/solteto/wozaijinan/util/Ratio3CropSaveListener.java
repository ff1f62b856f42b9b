/*
 * Same click behaviour as SquareCropSaveListener; the constructor only forwards the activity and
 * crop view.
 */
package com.solteto.wozaijinan.util;

import com.solteto.wozaijinan.widget.CropImageView;

/**
 * 保存裁剪结果，同 SquareCropSaveListener
 */
class Ratio3CropSaveListener extends SquareCropSaveListener {

	Ratio3CropSaveListener(CropImageUI activity, CropImageView cropImg) {
		super(activity, cropImg);
	}
}
