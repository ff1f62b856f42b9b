/*
 * Holds one album's fields as private values filled through setters; AlbumNewParse always sets id
 * and nameCn and sets each other field only when its key is in the JSON, so an absent key leaves
 * the Java default, null or 0.
 */
package com.letv.android.sdk.bean;

import com.letv.http.bean.LetvBaseBean;

/**
 * An album (programme) as AlbumNewParse reads it.
 */
public class AlbumNew implements LetvBaseBean {
	/**
	 * A long, unlike the int cid and type, because AlbumNewParse reads it with getLong.
	 */
	private long id;
	private String nameCn;
	private String subTitle;
	private String pic;
	private int cid;
	private int type;
	private int episode;
	private int nowEpisodes;
	private int isEnd;
	private int pay;

	public void setId(long id) {
		this.id = id;
	}

	public void setNameCn(String nameCn) {
		this.nameCn = nameCn;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setEpisode(int episode) {
		this.episode = episode;
	}

	public void setNowEpisodes(int nowEpisodes) {
		this.nowEpisodes = nowEpisodes;
	}

	public void setIsEnd(int isEnd) {
		this.isEnd = isEnd;
	}

	public void setPay(int pay) {
		this.pay = pay;
	}
}
