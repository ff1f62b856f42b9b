/*
 * Recomputes the buy screen's total after each edit as quantity text times unit-price text. It
 * uses BigDecimal, so decimal prices multiply exactly.
 */
package com.solteto.wozaijinan.ui.business;

import android.text.Editable;
import android.text.TextWatcher;

import com.solteto.wozaijinan.R;

import java.math.BigDecimal;

class PriceTextWatcher2 implements TextWatcher {
	final FactoryStoreBuyActivity activity;

	PriceTextWatcher2(FactoryStoreBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String num = activity.quantityInput.getText().toString();
		String base = activity.productPriceText.getText().toString();
		// With a blank unit price the total shows 0 and the count label keeps its old text.
		if(base.trim().length()>0){
			try {
				// Example: quantity "3" and price "12.50" give 37.50, which is also kept in
				// selectedKey. An empty or non-numeric quantity throws here, and the total shows
				// 0.
				BigDecimal number = new BigDecimal(num);
				BigDecimal cost = new BigDecimal(base);
				BigDecimal total = number.multiply(cost);
				activity.selectedKey = String.valueOf(total);
				activity.totalPriceText.setText(activity.getResources().getString(
						R.string.factory_details_price, activity.selectedKey));
			} catch (Exception e) {
				activity.totalPriceText.setText(activity.getResources().getString(
						R.string.factory_details_price, "0"));
			}
			// Runs after both the success and catch paths, so the count label mirrors the raw
			// quantity text even when parsing failed.
			activity.totalNumText.setText(num);
		}else{
			activity.totalPriceText
				.setText(activity.getResources().getString(
						R.string.factory_details_price, "0"));
		}
	}

}
