/*
 * Checks that the unlock application's content field is not empty and shows a prompt if it is;
 * otherwise starts the owner's SubmitUnlockTask.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;
import android.widget.Toast;

class UnLockApplySubmitListener implements View.OnClickListener{
	final UnLockApplyActivity owner;
	
	UnLockApplySubmitListener(UnLockApplyActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if("".equals(owner.contentEdit.getText().toString())){
			Toast.makeText(owner.getApplicationContext(), "请填写提交内容", Toast.LENGTH_SHORT).show();
		}else{
			owner.new SubmitUnlockTask().execute();
		}
	}
}
