/*
 * Finishes the unlock-application activity when the dialog button is pressed, whichever button
 * index arrives.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener{
	final UnLockApplyActivity owner;
	
	FinishActivityListener(UnLockApplyActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.finish();
		
	}
}
