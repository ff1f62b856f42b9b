/*
 * Same click behaviour as FixedCropOriginalListener; only the constructor is declared.
 */
package com.solteto.wozaijinan.util;

/**
 * 使用原图，同 FixedCropOriginalListener
 */
class ScaleCropOriginalListener extends FixedCropOriginalListener {

	ScaleCropOriginalListener(CropImageUI activity) {
		super(activity);
	}
}
