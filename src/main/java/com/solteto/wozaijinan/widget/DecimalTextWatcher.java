/*
 * Trims decimal input after each edit, removing one character per pass: a digit after a leading 0,
 * a leading dot, or the second digit after the dot.
 */
package com.solteto.wozaijinan.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 小数点输入框设置小数点后面只保留一位小数
 */
public class DecimalTextWatcher implements TextWatcher {

	public DecimalTextWatcher() {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

		String temp = s.toString();

		// 如果第一个是“.”则去掉
		int posDot = temp.indexOf(".");
		
		if (!"".equals(temp)) {
			
			char[] features = temp.toCharArray();
			int featureLength = features.length;
			
			// 如果第一个是0，且第二个字符不小于“0”，则删除第二个字符
			if (features[0] == ('0') && featureLength > 1) {
				
				// By char code any digit minus '0' is at least 0, so "07" becomes "0", while "0."
				// stays because '.' sorts below '0'.
				if ((features[1] - features[0]) >= 0) {
					
					s.delete(1, 2);
					return;
				}

			}

		}

		if (posDot == 0) {
			
			s.delete(posDot, posDot + 1);
			return;
		}
		
		if (posDot >= 0) {

			// 删除小数点后多余的数字
			if ((temp.length() - posDot - 1) > 1) {
				
				// For example "3.45" becomes "3.4".
				s.delete(posDot + 2, posDot + 3);
			}
		}

	}
	
}
