/*
 * Base for the JSON parsers. It stores a from value passed in by subclasses and an error code, and
 * supplies typed getters over JSONObject keys and JSONArray indexes. The numeric getters read the
 * value as a string and parse it, turning an empty string into -1. The object and array getters
 * turn a null container into a JSONException, while the scalar getters call straight through and
 * throw on missing keys.
 */
package com.letv.android.sdk.parser;

import android.text.TextUtils;

import com.letv.android.sdk.utils.BaseType;
import com.letv.android.sdk.utils.Parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LetvMainParser<T extends BaseType> implements
		Parser<T> {

	/**
	 * Stays 0 with the no-argument constructor. Subclasses pass it on to nested parsers, as
	 * AlbumNewListParser does through getFrom.
	 */
	private int from = 0;
	private int errorMsg;

	public LetvMainParser() {
	}

	public LetvMainParser(int from) {
		this.from = from;
	}

	public int getFrom() {
		return from;
	}

	public int getErrorMsg() {
		return errorMsg;
	}

	protected void setErrorMsg(int errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * Unlike the getters, this tolerates null and reports false instead of throwing.
	 */
	public boolean has(JSONObject obj, String key) {
		if (obj == null) {
			return false;
		} else {
			return obj.has(key);
		}
	}

	/**
	 * Example: "42" gives 42 and "" gives -1, while "abc" throws a NumberFormatException that is
	 * not caught here.
	 */
	protected int getInt(JSONObject obj, String key) throws JSONException {
		String intString = obj.getString(key);
		if (!TextUtils.isEmpty(intString))
			return Integer.parseInt(intString);
		return -1;
	}

	protected int getInt(JSONArray arr, int index) throws JSONException {
		String intString = arr.getString(index);
		if (!TextUtils.isEmpty(intString))
			return Integer.parseInt(intString);
		return -1;
	}

	/**
	 * Same rule as getInt, but parsed as a long, so values beyond the int range fit.
	 */
	protected long getLong(JSONObject obj, String key) throws JSONException {
		String intString = obj.getString(key);
		if (!TextUtils.isEmpty(intString))
			return Long.parseLong(intString);
		return -1L;
	}

	protected long getLong(JSONArray arr, int index) throws JSONException {
		String intString = arr.getString(index);
		if (!TextUtils.isEmpty(intString))
			return Long.parseLong(intString);
		return -1L;
	}

	/**
	 * There is no -1 default here; a missing key or a value that cannot be read as a boolean
	 * throws.
	 */
	protected boolean getBoolean(JSONObject obj, String key) throws JSONException {
		return obj.getBoolean(key);
	}

	protected boolean getBoolean(JSONArray arr, int index) throws JSONException {
		return arr.getBoolean(index);
	}

	/**
	 * Unlike getInt, a non-numeric string is caught and logged and -1 is returned. Example: "1.5"
	 * gives 1.5f, and "x" gives -1f.
	 */
	protected float getFloat(JSONObject obj, String key) throws JSONException {
		String floatString = obj.getString(key);
		float result = -1f;
		if (!TextUtils.isEmpty(floatString)) {
			try {
				result = Float.parseFloat(floatString);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	protected float getFloat(JSONArray arr, int index) throws JSONException {
		String floatString = arr.getString(index);
		float result = -1f;
		if (!TextUtils.isEmpty(floatString)) {
			try {
				result = Float.parseFloat(floatString);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	protected String getString(JSONObject obj, String key) throws JSONException {
		return obj.getString(key);
	}

	protected String getString(JSONArray arr, int index) throws JSONException {
		return arr.getString(index);
	}

	/**
	 * A null container is reported as a JSONException, so callers only need to handle one
	 * exception type.
	 */
	protected JSONArray getJSONArray(JSONObject obj, String key)
			throws JSONException {
		if (obj == null) {
			throw new JSONException("JSONObject is null");
		}
		return obj.getJSONArray(key);
	}

	protected JSONArray getJSONArray(JSONArray arr, int index)
			throws JSONException {
		if (arr == null) {
			throw new JSONException("JSONArray is null");
		}
		return arr.getJSONArray(index);
	}

	protected JSONObject getJSONObject(JSONObject obj, String key)
			throws JSONException {
		if (obj == null) {
			throw new JSONException("JSONObject is null");
		}
		return obj.getJSONObject(key);
	}

	protected JSONObject getJSONObject(JSONArray arr, int index)
			throws JSONException {
		if (arr == null) {
			throw new JSONException("JSONArray is null");
		}
		return arr.getJSONObject(index);
	}

}
