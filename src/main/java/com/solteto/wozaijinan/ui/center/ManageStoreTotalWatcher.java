/*
 * Recomputes the coin cost each time the watched text changes. It parses the stock count input as
 * an integer, multiplies it by the activity's slot limit and writes the result into the cost view.
 */
package com.solteto.wozaijinan.ui.center;

import android.text.Editable;
import android.text.TextWatcher;

class ManageStoreTotalWatcher implements TextWatcher {

	final ManageStoreActivity activity;

	ManageStoreTotalWatcher(ManageStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	    // Empty or null input leaves the cost view showing its previous value.
	    if (null != activity.stockCountInput.getText() && !"".equals(activity.stockCountInput.getText().toString())) {
	    	// Example: a stock count of 3 with a slotLimit of 20 writes 60.
	    	activity.costCoinView.setText(String.valueOf(Integer.parseInt(activity.stockCountInput.getText().toString()) * activity.slotLimit));
	    }
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}	
}
