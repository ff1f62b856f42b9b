/*
 * Identical to SquareCropSaveListener in behaviour; only a pass-through constructor is declared.
 */
package com.solteto.wozaijinan.util;

import com.solteto.wozaijinan.widget.CropImageView;

/**
 * 保存裁剪结果，同 SquareCropSaveListener
 */
class TwoThirdsCropSaveListener extends SquareCropSaveListener {

	TwoThirdsCropSaveListener(CropImageUI activity, CropImageView cropImg) {
		super(activity, cropImg);
	}
}
