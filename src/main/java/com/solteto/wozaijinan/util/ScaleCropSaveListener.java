/*
 * No behaviour beyond SquareCropSaveListener; the constructor only hands its two arguments to the
 * superclass.
 */
package com.solteto.wozaijinan.util;

import com.solteto.wozaijinan.widget.CropImageView;

/**
 * 保存裁剪结果，同 SquareCropSaveListener
 */
class ScaleCropSaveListener extends SquareCropSaveListener {

	ScaleCropSaveListener(CropImageUI activity, CropImageView cropImg) {
		super(activity, cropImg);
	}
}
