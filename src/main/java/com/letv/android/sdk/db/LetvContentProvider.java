package com.letv.android.sdk.db;

/**
 * The authority of the SDK's content URIs, set by LetvHttpRequestData.initContentProvider. No
 * part of the SDK in this build queries the provider, so only the authority is kept.
 */
public class LetvContentProvider {

	public static String AUTHORITY;
}
