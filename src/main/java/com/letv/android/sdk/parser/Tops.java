package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.AlbumList;
import com.letv.android.sdk.bean.SiftKVP;
import com.letv.http.bean.LetvBaseBean;

import java.util.ArrayList;

/**
 * A ranking: the channels to choose from (nav) and the albums of the chosen one.
 */
public class Tops implements LetvBaseBean {

	private ArrayList<SiftKVP> navKvps;
	private String cid;
	private String cname;
	private AlbumList albums;

	public void setNavKvps(ArrayList<SiftKVP> navKvps) {
		this.navKvps = navKvps;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public void setAlbums(AlbumList albums) {
		this.albums = albums;
	}
}
