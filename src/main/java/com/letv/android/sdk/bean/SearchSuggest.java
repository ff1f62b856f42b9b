package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

import java.util.ArrayList;

/**
 * The suggestions for a search word.
 */
public class SearchSuggest extends ArrayList<String> implements LetvBaseBean {
}
