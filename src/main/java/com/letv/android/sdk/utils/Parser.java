package com.letv.android.sdk.utils;

/**
 * Turns a response body into a bean.
 */
public interface Parser<T extends BaseType> {

	public T initialParse(String plainText) throws Exception;
}
