package com.letv.android.sdk.bean;

/**
 * What a channel's album list is asked for: the channel, the filter choices (SiftKVP ids) and the
 * page.
 */
public class ChannelListInfoBean {

	public int channelId;

	public String subCategoryId = "0";

	public String dateId = "0";

	public String areaId = "0";

	public String typeid = "0";

	public String orderId;

	public String sortId = "0";

	public int startPos;

	public int num;
}
