/*
 * Routes clicks on the unlock-application screen's back control to the owner's onBackPress.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

/**
 * //返回键
 */
class UnLockApplyBackListener implements View.OnClickListener{
	final UnLockApplyActivity owner;
	
	UnLockApplyBackListener(UnLockApplyActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onBackPress();
	}
}
