/*
 * Adds nothing to SquareCropSaveListener; the constructor only passes its two arguments up.
 */
package com.solteto.wozaijinan.util;

import com.solteto.wozaijinan.widget.CropImageView;

/**
 * 保存裁剪结果，同 SquareCropSaveListener
 */
class FixedCropSaveListener extends SquareCropSaveListener {

	FixedCropSaveListener(CropImageUI activity, CropImageView cropImg) {
		super(activity, cropImg);
	}
}
