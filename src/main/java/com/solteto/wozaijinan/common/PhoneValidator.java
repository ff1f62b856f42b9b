/*
 * Checks that a string, after trimming, is 11 digits starting with 1 and then a digit from 3 to 9.
 */
package com.solteto.wozaijinan.common;

import java.util.regex.Pattern;

/**
 * 手机号码校验
 */
public class PhoneValidator {

	/**
	 * 11位、以1开头的手机号码
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isValidPhone(String phone) {
		return phone != null && MOBILE.matcher(phone.trim()).matches();
	}

	public static boolean isValid(String phone) {
		return isValidPhone(phone);
	}
}
