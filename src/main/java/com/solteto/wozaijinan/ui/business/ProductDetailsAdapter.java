/*
 * Renders the product detail page as list rows. Each row shows the picture gallery with page dots,
 * the fields read from the product JSON, the cart and checkout buttons, and a three-item comment
 * preview loaded in the background. getView builds the row views once and then rebinds the gallery
 * and text on every call; it calls parseProductJson so that the fields the click listeners read
 * are filled. Those listeners, the message handler and the two tasks share state with the adapter
 * through its package-level fields. Adding to cart flows from the handler's message to
 * AddToCartTask, which posts the chosen options and reports the outcome in a toast.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.CommentItem2;
import com.solteto.wozaijinan.data.CommentList2;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.api.HttpJsonClient;
import com.solteto.wozaijinan.api.ReplyListJson;
import com.solteto.wozaijinan.ui.adapter.CommentListAdapter;
import com.solteto.wozaijinan.ui.gallery.ZqGallery;
import com.solteto.wozaijinan.widget.ListViewInScrollView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailsAdapter extends BaseAdapter {

	/**
	 * Holder of the row most recently created or recycled; LoadCommentsTask writes into whichever
	 * holder this points to at the moment it finishes.
	 */
	private ViewHolder viewHolder;
	PromoteGalleryAdapter imageAdapter;
	Activity activity;
	Context context;
	/**
	 * One dot per detail image, rebuilt by addPageDots and restyled by
	 * GalleryPageSelectedListener.
	 */
	List<ImageView> imageViews = new ArrayList<ImageView>();
	/**
	 * Only its size is used, as the row count.
	 */
	private ArrayList<String> imageUrls;
	/**
	 * Pictures shown in the gallery and handed to the full-screen viewer.
	 */
	ArrayList<String> detailImages;
	/**
	 * Backing list of commentAdapter; showComments replaces its contents in place so the adapter
	 * sees the change.
	 */
	List<CommentItem2> comments;
	private CommentListAdapter commentAdapter;
	/**
	 * Footer of the comment list; its text reports loading, no comments or more comments, and it
	 * becomes clickable only after comments are shown.
	 */
	private TextView loadMoreView;
	Dialog galleryDialog;
	ImageView bigImage;
	/**
	 * Created on the first add-to-cart and reused for later ones.
	 */
	private ProgressDialog progressDialog = null;
	private JSONObject productJson;
	private int screenWidth;
	/**
	 * productName, price, address, consortium, color and size are copied from productJson by
	 * parseProductJson and stay null while their key is absent; the click listeners and
	 * AddToCartTask read them.
	 */
	String productName;
	String price;
	String address;
	String consortium;
	/**
	 * Filled with optInt, so it is 0 when deliver is missing or not numeric.
	 */
	int deliver;
	String color;
	String size;
	/**
	 * Empty string when the JSON has no shopid, because optString is used.
	 */
	private String shopId;
	String smallImage;
	String goodsId;
	/**
	 * Set in the constructor to a CartMessageHandler bound to this adapter, and handed to the cart
	 * popup.
	 */
	Handler handler;

	private static class ViewHolder {
		private LinearLayout container;
		private ZqGallery gallery;
		private LinearLayout bottomLayout;
		private TextView nameView;
		private TextView priceView;
		private TextView oldPriceView;
		private TextView oldPriceSignView;
		private LinearLayout shopCarBuyLayout;
		private TextView shopCarButton;
		private TextView buyButton;
		private TextView commentTotalView;
		private TextView countView;
		private TextView propertyView;
		private TextView colorsView;
		private TextView sizeView;
		private TextView descriptionView;
		private ListViewInScrollView messageList;
	}

	public ProductDetailsAdapter(Activity activity, Context pContext,
			ArrayList<String> imageUrls, JSONObject productJson,
			ArrayList<String> detailImages, String goodsId) {
		// Stores the inputs, creates the cart handler and prepares the big-image dialog with
		// bigImage taken from its layout; screenWidth is the display width in pixels.
		super();
		handler = new CartMessageHandler(this);
		this.context = pContext;
		this.activity = activity;
		this.imageUrls = imageUrls;
		this.productJson = productJson;
		this.detailImages = detailImages;
		this.goodsId = goodsId;
		galleryDialog = new Dialog(activity, R.style.galleryDialog_style);
		galleryDialog.setContentView(R.layout.dialog_gallery);
		bigImage = (ImageView) galleryDialog.findViewById(R.id.gallery_big_img);
		screenWidth = AppUtils.getDisplayMetrics(activity).widthPixels;
	}

	/**
	 * The row count comes from imageUrls while getView ignores position, so every row binds the
	 * same product.
	 */
	public int getCount() {
		return imageUrls.size();
	}

	/**
	 * No item objects are exposed; rows read the adapter's own fields.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The row is inflated and wired only when convertView is null, and its holder is stored as
		// the tag; a recycled row just restores its holder. The gallery, dots and product text
		// below are rebound on every call.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_product_details_item, null);
			viewHolder.container = (LinearLayout) convertView
					.findViewById(R.id.prodt_item_main);
			viewHolder.gallery = (ZqGallery) convertView
					.findViewById(R.id.promote_gallery);
			viewHolder.bottomLayout = (LinearLayout) convertView
					.findViewById(R.id.gallery_bottom);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.product_name);
			viewHolder.priceView = (TextView) convertView
					.findViewById(R.id.price);
			viewHolder.oldPriceView = (TextView) convertView
					.findViewById(R.id.oldprice);
			viewHolder.oldPriceSignView = (TextView) convertView
					.findViewById(R.id.oldpricesign);
			// Strikes through the old price and its sign by OR-ing the flag into the existing
			// paint flags, which keeps the other flags.
			viewHolder.oldPriceView.getPaint().setFlags(
					viewHolder.oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			viewHolder.oldPriceSignView.getPaint().setFlags(
					viewHolder.oldPriceSignView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			viewHolder.shopCarBuyLayout = (LinearLayout) convertView
					.findViewById(R.id.shop_car_buy_layout);
			viewHolder.shopCarButton = (TextView) convertView
					.findViewById(R.id.shop_car_btn);
			viewHolder.buyButton = (TextView) convertView
					.findViewById(R.id.buy_btn);
			// total comments
			viewHolder.commentTotalView = (TextView) convertView
					.findViewById(R.id.txt_comment_total);
			viewHolder.countView = (TextView) convertView
					.findViewById(R.id.product_count);
			viewHolder.propertyView = (TextView) convertView
					.findViewById(R.id.product_property);
			viewHolder.colorsView = (TextView) convertView
					.findViewById(R.id.product_colors);
			viewHolder.sizeView = (TextView) convertView
					.findViewById(R.id.product_size);
			viewHolder.descriptionView = (TextView) convertView
					.findViewById(R.id.product_description);

			// comment
			viewHolder.messageList = (ListViewInScrollView) convertView
					.findViewById(R.id.message_list);
			// The footer is added before setAdapter and starts unclickable with a loading text
			// until LoadCommentsTask reports back.
			loadMoreView = new TextView(context);
			loadMoreView.setPadding(0, 20, 0, 150);
			loadMoreView.setGravity(Gravity.CENTER);
			viewHolder.messageList.addFooterView(loadMoreView);
			loadMoreView.setText("评论加载中");
			loadMoreView.setOnClickListener(new OpenCommentsListener(this));
			loadMoreView.setClickable(false);
			// A new comment list, a new comment adapter and one comment request come only with
			// each newly inflated row.
			comments = new ArrayList<CommentItem2>();
			commentAdapter = new CommentListAdapter(activity, comments);
			viewHolder.messageList.setAdapter(commentAdapter);
			new LoadCommentsTask().execute();

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// A fresh gallery adapter and dot row are built on every call; with no detail images, zero
		// dots are built.
		imageAdapter = new PromoteGalleryAdapter(activity, context,
				detailImages);
		addPageDots(detailImages != null ? detailImages.size() : 0,
				viewHolder.bottomLayout);
		viewHolder.gallery.setAdapter(imageAdapter);
		viewHolder.gallery
				.setOnItemSelectedListener(new GalleryPageSelectedListener(this));
		viewHolder.gallery
				.setOnItemClickListener(new GalleryItemClickListener(this));
		try {
			// Must run before the text is set, because it fills productName, price, color and size
			// from the JSON.
			parseProductJson();
			viewHolder.nameView.setText(productName);
			viewHolder.priceView.setText(price);
			// getString throws JSONException when a key is missing, and that skips the rest of the
			// binding, including the button listeners.
			viewHolder.oldPriceView.setText(productJson
					.getString("originalprice"));
			viewHolder.countView.setText(productJson.getString("amount"));
			// type 0 shows 新品, type 1 shows 二手商品, and any other number shows 技能.
			if (Integer.parseInt(productJson.getString("type")) == 0) {
				viewHolder.propertyView.setText("新品");
			} else {
				if (Integer.parseInt(productJson.getString("type")) == 1) {
					viewHolder.propertyView.setText("二手商品");
				} else {
					viewHolder.propertyView.setText("技能");
				}
			}

			viewHolder.colorsView.setText(color);
			viewHolder.sizeView.setText(size);
			viewHolder.descriptionView.setText(productJson
					.getString("description"));

			// 购买按钮
			if ("0".equals(productJson.optString("suportPay"))) {
				viewHolder.buyButton.setVisibility(View.GONE);
			} else {
				viewHolder.shopCarBuyLayout.setVisibility(View.VISIBLE);
				viewHolder.buyButton.setVisibility(View.VISIBLE);
			}
			// 添加购物车
			if ("1".equals(productJson.opt("isConsortium"))) {
				viewHolder.shopCarBuyLayout.setVisibility(View.VISIBLE);
				viewHolder.shopCarButton.setVisibility(View.VISIBLE);
			} else {
				viewHolder.shopCarButton.setVisibility(View.INVISIBLE);
			}

			// Listeners are attached even when the buttons are hidden.
			viewHolder.shopCarButton
					.setOnClickListener(new AdapterBuyClickListener(this));

			viewHolder.buyButton.setOnClickListener(new BuyNowClickListener(
					this));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return convertView;
	}

	/**
	 * Copies each present key into its field, and an absent key leaves the field's previous value,
	 * so repeated calls on the same JSON give the same values. deliver and shopId use opt getters
	 * and always receive a value.
	 */
	protected void parseProductJson() {
		try {
			if (productJson.has("color")) {
				color = productJson.getString("color");
			}
			if (productJson.has("size")) {
				size = productJson.getString("size");
			}
			if (productJson.has("smallimg")) {
				smallImage = productJson.getString("smallimg");
			}
			if (productJson.has("name")) {
				productName = productJson.getString("name");
			}
			if (productJson.has("price")) {
				price = productJson.getString("price");
			}
			if (productJson.has("address")) {
				address = productJson.getString("address");
			}
			if (productJson.has("isConsortium")) {
				consortium = productJson.getString("isConsortium");
			}
			deliver = productJson.optInt("deliver");
			shopId = productJson.optString("shopid");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加轮播图指示点
	 */
	private void addPageDots(int size, LinearLayout bottom_layout) {
		// Old dots are cleared first so that calls on a recycled row don't stack; each dot is 10
		// by 10 pixels with 10-pixel margins and starts with the unselected drawable.
		imageViews.clear();
		bottom_layout.removeAllViews();
		for (int i = 0; i < size; i++) {
			ImageView img = new ImageView(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(10, 10);
			lp.setMargins(10, 10, 10, 10);
			img.setLayoutParams(lp);
			img.setImageResource(R.drawable.tubiao_baidian);
			img.setScaleType(ScaleType.CENTER_CROP);
			imageViews.add(img);
			bottom_layout.addView(img);
		}
	}

	/**
	 * Compares the shop id saved under shopid in the user_pre preferences with the product's
	 * shopid; an unset preference is compared as an empty string, and a missing product key or any
	 * other exception gives false.
	 */
	private boolean isOwnShop() {
		boolean isOwn = false;
		try {
			SharedPreferences preferences = context.getSharedPreferences(
					"user_pre", Context.MODE_PRIVATE);
			String shopId = preferences.getString("shopid", "");
			String siteShopId = productJson.getString("shopid");
			isOwn = siteShopId.equals(shopId) ? true : false;
		} catch (Exception e) {
		}
		return isOwn;
	}

	/**
	 * Fetches the first page of comments off the main thread and fills the preview on the main
	 * thread.
	 */
	class LoadCommentsTask extends
			AsyncTask<Void, Void, CommentList2> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected CommentList2 doInBackground(Void... params) {
			JSONObject data = new JSONObject();
			UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
			CommentList2 list = null;
			try {
				data.put("sblx", "1");
				data.put("ver", "5.4");
				data.put("zone", AppConfig.cityZone);
				// A signed-out user sends an empty uid and an empty token.
				if (userInfo != null) {
					data.put("uid", userInfo.getUid());
					data.put("token", userInfo.getLoginToken());
				} else {
					data.put("uid", "");
					data.put("token", "");
				}
				data.put("goodsId", goodsId);
				// start 0 with limit 3 asks for the first three comments.
				data.put("start", "0");
				data.put("limit", "3");
				// Any exception leaves list null, which showComments treats as no comments.
				list = ReplyListJson.fetchReplyList(data);
			} catch (Exception e) {
			}
			return list;
		}

		@Override
		protected void onPostExecute(CommentList2 result) {
			showComments(result);
			super.onPostExecute(result);
		}

		/**
		 * With retcode "1", the total is formatted into comment_num, and a non-empty list replaces
		 * the preview and makes the footer clickable, while an empty list shows 暂无评论. Any other
		 * retcode leaves the footer on its loading text, and a null result shows 暂无评论.
		 */
		protected void showComments(CommentList2 list) {
			if (list != null) {
				if ("1".equals(list.getRetcode())) {
					viewHolder.commentTotalView.setText(context.getResources()
							.getString(R.string.comment_num, list.getTotal()));
					List<CommentItem2> childList = list.getComments();
					if (childList != null && childList.size() > 0) {
						comments.clear();
						comments.addAll(childList);
						commentAdapter.notifyDataSetChanged();
						loadMoreView.setText("查看更多评论");
						loadMoreView.setClickable(true);
					} else {
						loadMoreView.setText("暂无评论");
					}
				}
			} else {
				loadMoreView.setText("暂无评论");
			}
		};
	}

	/**
	 * Posts one cart entry; execute expects color, size and amount in that order.
	 */
	class AddToCartTask extends
			AsyncTask<String, Void, JSONObject> {

		@Override
		protected JSONObject doInBackground(String... params) {
			return requestAddToCart(params);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			handleAddToCartResult(result);
		}

		@Override
		protected void onPreExecute() {
			// The dialog is cancelable, so the user can close it before the request returns.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(activity);
				progressDialog.setCancelable(true);
				progressDialog.setTitle("请稍等...");
				progressDialog.setMessage("正在加载数据...");
			}
			progressDialog.show();
			super.onPreExecute();
		}

		/**
		 * Sends the product fields from parseProductJson along with the three chosen values; a
		 * signed-out user sends an empty uid and token, and any exception returns null.
		 */
		protected JSONObject requestAddToCart(String[] pValues) {
			JSONObject json = null;
			try {
				UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("sblx", "1"));
				params.add(new BasicNameValuePair("ver", "5.4"));
				params.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (userInfo != null) {
					params.add(new BasicNameValuePair("uid", userInfo.getUid()));
					params.add(new BasicNameValuePair("token", userInfo.getToken()));
				} else {
					params.add(new BasicNameValuePair("uid", ""));
					params.add(new BasicNameValuePair("token", ""));
				}
				params.add(new BasicNameValuePair("shopId", shopId));// 店铺id
				params.add(new BasicNameValuePair("goodsId", goodsId));// 商品id
				params.add(new BasicNameValuePair("image", smallImage));// 商品图片
				params.add(new BasicNameValuePair("title", productName));// 商品名称
				params.add(new BasicNameValuePair("color", pValues[0]));
				params.add(new BasicNameValuePair("specification", pValues[1]));
				params.add(new BasicNameValuePair("amount", pValues[2]));
				params.add(new BasicNameValuePair("price", price));
				json = HttpJsonClient.requestJsonPost(
						AppConfig.addShoppingCartApi, params);
			} catch (Exception e) {

			}
			return json;
		}

		/**
		 * Closes the dialog first, then maps retcode: 1 is success, 401 asks the user to sign in
		 * again, and anything else shows retmsg after 请求失败. A null result shows result_null.
		 */
		protected void handleAddToCartResult(JSONObject result) {
			progressDialog.dismiss();
			if (result != null) {
				int code = result.optInt("retcode");
				switch (code) {
				case 1:
					Toast.makeText(context, "该商品已成功加入购物车", Toast.LENGTH_SHORT)
							.show();
					break;
				case 401:
					AppUtils.showAuthDialog(activity);
					break;
				default:
					String msg = result.optString("retmsg");
					Toast.makeText(context, "请求失败 : " + msg, Toast.LENGTH_SHORT)
							.show();
					break;
				}
			} else {
				Toast.makeText(context, R.string.result_null, Toast.LENGTH_LONG)
						.show();
			}
			super.onPostExecute(result);
		}
	}
}
