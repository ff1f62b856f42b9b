/*
 * Serializable holder of three independent string values with plain getters and setters; each
 * starts as an empty string, not null, until a setter replaces it.
 */
package com.solteto.wozaijinan.util;

import java.io.Serializable;

/**
 * 存放三个字符串值
 * 
 */
class ValueBean implements Serializable {

	/**
	 * Fixed so that instances serialized earlier still deserialize; change it only when the
	 * serialized form changes.
	 */
	private static final long serialVersionUID = 5790029131405847252L;

	private String firstValue = "";

	private String secondValue = "";

	private String thirdValue = "";

	public ValueBean() {
		super();
	}

	public String getFirstValue() {
		return firstValue;
	}

	public void setFirstValue(String firstValue) {
		this.firstValue = firstValue;
	}

	public String getSecondValue() {
		return secondValue;
	}

	public void setSecondValue(String secondValue) {
		this.secondValue = secondValue;
	}

	public String getThirdValue() {
		return thirdValue;
	}

	public void setThirdValue(String thirdValue) {
		this.thirdValue = thirdValue;
	}

}
