package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

import java.util.HashMap;

/**
 * The filter choices by channel id.
 */
public class SubChannelTypes extends HashMap<Integer, SubChannelType> implements LetvBaseBean {
}
