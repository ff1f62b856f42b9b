package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

import java.util.ArrayList;

/**
 * Albums of a ranking (TopsParser).
 */
public class AlbumList extends ArrayList<AlbumNew> implements LetvBaseBean {
}
