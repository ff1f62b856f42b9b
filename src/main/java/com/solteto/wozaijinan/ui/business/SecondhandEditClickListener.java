package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class SecondhandEditClickListener implements View.OnClickListener {

	final ProductDetailsSecondhandActivity activity;

	SecondhandEditClickListener(ProductDetailsSecondhandActivity a) {
		activity = a;
	}


	@Override
	public void onClick(View v) {
		// Does nothing until the detail has loaded. After that it opens the add screen in edit
		// mode with the loaded data.
		if (activity.secondhandDetail != null) {
			Intent hand = new Intent(activity.context,
					SecondHandAddActivity.class);
			Bundle bd = new Bundle();
			bd.putBoolean("isEdit", true);
			bd.putSerializable("handData", activity.secondhandDetail);
			hand.putExtras(bd);
			activity.startActivity(hand);
		}
	}

}
