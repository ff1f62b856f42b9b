/*
 * Carries one merchant coupon as a Parcelable, so it can be passed between Android components. It
 * holds shop, amount, rule and goods-list details on top of the inherited business fields.
 * writeToParcel flattens the inherited id, name, logo, tel and intro, then the coupon's own
 * fields. The Parcel constructor, reached through CREATOR, reads them back in exactly that order.
 * The getters and setters only expose the fields to code that builds or shows a coupon.
 */
package com.solteto.wozaijinan.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商家优惠券
 */
public class CouponBusinessData extends BaseBusinessData implements Parcelable {

	public String title;
	public String code;
	public String type;
	public int status;
	private String startTime;
	private String endTime;
	private String[] attachments;

	private String shopName;
	private String shopId;
	private String category;

	private String description;
	private int minAmount;
	private int maxAmount;
	private String rule;
	private int count;
	private String remark;
	private String imageUrl;
	private String extra;
	private String address;

	private List<GoodsItem> items;

	/**
	 * Leaves every field null or 0, for callers that fill the object through setters.
	 */
	public CouponBusinessData() {

	}

	/**
	 * Reads values strictly in the order writeToParcel writes them, because a Parcel carries no
	 * field names. Adding, removing or reordering a field on one side only shifts every later
	 * value into the wrong field. remark takes two slots on both sides and the second read wins,
	 * so both slots have to stay in step.
	 */
	public CouponBusinessData(Parcel in) {
		id = in.readString();
		name = in.readString();
		logo = in.readString();
		tel = in.readString();
		intro = in.readString();

		title = in.readString();
		code = in.readString();
		type = in.readString();
		status = in.readInt();
		startTime = in.readString();
		endTime = in.readString();
		// createStringArray pairs with writeStringArray and gives back null when a null array was
		// written.
		attachments = in.createStringArray();
		shopName = in.readString();
		shopId = in.readString();
		category = in.readString();

		description = in.readString();
		address = in.readString();
		remark = in.readString();
		minAmount = in.readInt();
		maxAmount = in.readInt();
		rule = in.readString();
		count = in.readInt();
		remark = in.readString();
		imageUrl = in.readString();
		extra = in.readString();
		// Passing the GoodsItem class loader lets readArrayList rebuild the elements that
		// writeList stored; a list written as null comes back as null.
		items = in.readArrayList(GoodsItem.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String[] getAttachments() {
		return attachments;
	}

	public void setAttachments(String[] attachments) {
		this.attachments = attachments;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getMinAmount() {
		return minAmount;
	}

	public void setMinAmount(int minAmount) {
		this.minAmount = minAmount;
	}

	public int getMaxAmount() {
		return maxAmount;
	}

	public void setMaxAmount(int maxAmount) {
		this.maxAmount = maxAmount;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public List<GoodsItem> getItems() {
		return items;
	}

	public void setItems(List<GoodsItem> items) {
		this.items = items;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The sequence of writes here defines the layout the Parcel constructor expects, starting
		// with the five inherited fields.
		parcel.writeString(id);
		parcel.writeString(name);
		parcel.writeString(logo);
		parcel.writeString(tel);
		parcel.writeString(intro);

		parcel.writeString(title);
		parcel.writeString(code);
		parcel.writeString(type);
		parcel.writeInt(status);
		parcel.writeString(startTime);
		parcel.writeString(endTime);
		parcel.writeStringArray(attachments);
		parcel.writeString(shopName);
		parcel.writeString(shopId);
		parcel.writeString(category);
		parcel.writeString(description);
		parcel.writeString(address);
		parcel.writeString(remark);
		parcel.writeInt(minAmount);
		parcel.writeInt(maxAmount);
		parcel.writeString(rule);
		parcel.writeInt(count);
		parcel.writeString(remark);
		parcel.writeString(imageUrl);
		parcel.writeString(extra);

		parcel.writeList(items);

	}

	/**
	 * Android finds this field by the exact name CREATOR when unparcelling, so it has to stay
	 * public, static and named this way.
	 */
	public static final Parcelable.Creator<CouponBusinessData> CREATOR = new Parcelable.Creator<CouponBusinessData>() {

		@Override
		public CouponBusinessData createFromParcel(Parcel source) {
			return new CouponBusinessData(source);
		}

		@Override
		public CouponBusinessData[] newArray(int size) {
			// Only allocates the array; its slots stay null until the caller fills them.
			return new CouponBusinessData[size];
		}
	};

}
