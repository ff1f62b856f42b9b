package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

import java.util.ArrayList;

/**
 * A page of albums; max is the total the server has.
 */
public class AlbumNewList extends ArrayList<AlbumNew> implements LetvBaseBean {
	private int max;

	public void setMax(int max) {
		this.max = max;
	}
}
