/*
 * Collects one shop rating plus per-order comments and images for an order group passed in the
 * intent, then submits them all in a single request. onCreate copies the group's orders and maps
 * each order index to an image list holding only an "add" placeholder. The list view shows the
 * shop header, the adapter rows and a footer with cancel and OK. A picked image comes back through
 * onActivityResult, is scaled, converted to bytes and uploaded by UploadImageTask, whose reply
 * inserts the stored filename into the list under position. OK starts SubmitCommentTask, which
 * sends every order through buildCommentsJson and joinImages.
 */
package com.solteto.wozaijinan.ui.center;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.api.PostFormRequester;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.ImageUtils;
import com.solteto.wozaijinan.data.OrderItem;
import com.solteto.wozaijinan.data.OrderItem2;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.CommentAdapter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCenterOrderCommentActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleText;
	private ListView listView;
	private View headerView;
	private View footerView;
	private TextView shopNameText;
	private RatingBar ratingBar;
	private Button cancelButton;
	private Button okButton;

	private CommentAdapter2 adapter;
	private OrderItem2 orderData;
	private List<OrderItem> orders;
	private Map<Integer, List<String>> imagesByPosition;

	private byte[] imageBytes;
	int position;

	private Handler handler = new MyCenterOrderCommentHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myfactory_order_comment);
		// The caller must supply an OrderItem2 under this key; its orders are read on the next
		// lines, so a missing extra fails here.
		orderData = (OrderItem2) getIntent().getSerializableExtra("logicArrayList");

		orders = new ArrayList<OrderItem>();
		orders.addAll(orderData.getOrders());
		imagesByPosition = new HashMap<Integer, List<String>>();

		// Every order index is mapped to this one list; handleUploadResult copies a list before
		// inserting, so an upload for one order leaves the other orders at ["add"].
		imagePaths = new ArrayList<String>();
		imagePaths.add("add");

		for (int i = 0; i < orders.size(); i++) {
			imagesByPosition.put(i, imagePaths);
		}

		initViews();
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText("评价");
		initHeaderView();
		initFooterView();

		listView = (ListView) findViewById(R.id.listview);
		// Header and footer are added before setAdapter, which older ListView versions require.
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);

		adapter = new CommentAdapter2(this, getApplicationContext(), orders, imagesByPosition, handler);
		listView.setAdapter(adapter);
	}

	private void initHeaderView() {
		headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_myfactory_order_comment_header, null);
		shopNameText = (TextView) headerView.findViewById(R.id.txt_shopname);
		shopNameText.setText(orderData.getShopName());
		ratingBar = (RatingBar) headerView.findViewById(R.id.ratingBar);
	}

	private void initFooterView() {
		footerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_myfactory_order_comment_footer, null);
		cancelButton = (Button) footerView.findViewById(R.id.btn_cancel);
		okButton = (Button) footerView.findViewById(R.id.btn_ok);

		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			finish();
			break;

		case R.id.btn_ok:
			SubmitCommentTask task = new SubmitCommentTask();
			task.execute(new Void[0]);
			break;

		default:
			break;
		}
	}

	/**
	 * 取回选中图片的路径，压缩后上传
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap bm = null;
		// Only result code 7 is handled; a null intent throws inside the try and ends in the
		// generic error toast.
		if (resultCode == 7) {
			try {
				String path = data.getStringExtra("path");
				bm = com.solteto.wozaijinan.util.ImageUtils.decodeScaledBitmap(path, 380, 512000);
				byte[] byteArray = ImageUtils.bitmapToBytes(bm);
				imageBytes = byteArray;
				UploadImageTask uploadTask = new UploadImageTask();
				uploadTask.execute(byteArray);
			} catch (OutOfMemoryError e) {
				Toast.makeText(MyCenterOrderCommentActivity.this, "图片太大了，内存溢出", Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(MyCenterOrderCommentActivity.this, "获取图片出错", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Uploads one image's bytes on a background thread and, on success, adds the returned filename
	 * to the image list stored under position.
	 */
	class UploadImageTask extends AsyncTask<byte[], Void, JSONObject> {
		ProgressDialog progressDialog;

		@Override
		protected JSONObject doInBackground(byte[]... params) {
			return uploadImage(params);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			handleUploadResult(result);
		}

		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is built once per task, cannot be dismissed by the user, and is closed
			// and cleared in handleUploadResult.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(MyCenterOrderCommentActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在上传图片...");
			}
			progressDialog.show();
		}

		/**
		 * Sends fixed device and version fields, the city zone, uid and token (empty strings when
		 * nobody is signed in), the Base64 image and the category and operation values. Any
		 * exception leaves the empty JSONObject made here as the result; it has no retcode, so
		 * getString in handleUploadResult throws, is caught, and nothing changes.
		 */
		protected JSONObject uploadImage(byte[]... params) {
			FileResultApi api = new FileResultApi();
			JSONObject apiResult = new JSONObject();
			List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
			UserInfo user = BaseApplication.getInstance().getUserInfo();
			try {
				requestParams.add(new BasicNameValuePair("sblx", "1"));
				requestParams.add(new BasicNameValuePair("ver", "5.4"));
				requestParams.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (user != null) {
					requestParams.add(new BasicNameValuePair("uid", user.getUid()));
					requestParams.add(new BasicNameValuePair("token", user.getToken()));
				} else {
					requestParams.add(new BasicNameValuePair("uid", ""));
					requestParams.add(new BasicNameValuePair("token", ""));
				}
				requestParams.add(new BasicNameValuePair("filename", ""));
				// Base64.DEFAULT output contains line breaks.
				requestParams.add(new BasicNameValuePair("image", Base64.encodeToString(params[0], 0, params[0].length, Base64.DEFAULT)));
				requestParams.add(new BasicNameValuePair("type", AppConfig.categoryGoods));
				requestParams.add(new BasicNameValuePair("oper", AppConfig.statusPending));
				apiResult = api.requestRaw(requestParams);
			} catch (Exception e) {
			}

			return apiResult;
		}

		protected void handleUploadResult(JSONObject result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			try {
				// A null result or retcode "0" is ignored; only retcode "1" changes the image
				// list, and any other code also does nothing.
				if (result == null || "0".equals(result.getString("retcode"))) {
				} else if ("1".equals(result.getString("retcode"))) {
					// The stored list is copied first because every position starts out sharing
					// one list. Example: ["add"] has size 1, so the filename goes to index 0,
					// giving ["f.jpg","add"]; a second upload gives ["f.jpg","g.jpg","add"].
					List<String> images = new ArrayList<String>();
					images.addAll(imagesByPosition.get(position));
					String newItem = result.getString("filename");
					int size = imagesByPosition.get(position).size();
					// 新图片插在末尾的 "add" 占位项之前
					images.add(size - 1, newItem);
					imagesByPosition.put(position, images);
					adapter.notifyDataSetChanged();
				}
			} catch (JSONException e) {
			}

		}
	}

	List<String> imagePaths;

	class SubmitCommentTask extends AsyncTask<Void, Void, JSONObject> {
		ProgressDialog progressDialog;

		@Override
		protected JSONObject doInBackground(Void... params) {
			return submitComment(params);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			handleSubmitResult(result);
		}

		protected void onPreExecute() {
			super.onPreExecute();
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(MyCenterOrderCommentActivity.this);
				progressDialog.setMessage("正在提交评论...");
			}
			progressDialog.show();
		}

		/**
		 * Posts the same common fields as the upload plus "list", the array from
		 * buildCommentsJson. If that method returns null, toString throws inside the try, the
		 * trace is printed and null comes back, which handleSubmitResult reports as result_null.
		 */
		protected JSONObject submitComment(Void... params) {
			JSONObject apiResult = null;

			List<NameValuePair> list = new ArrayList<NameValuePair>();
			UserInfo user = BaseApplication.getInstance().getUserInfo();
			try {
				list.add(new BasicNameValuePair("sblx", "1"));
				list.add(new BasicNameValuePair("ver", "5.4"));
				list.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (user != null) {
					list.add(new BasicNameValuePair("uid", user.getUid()));
					list.add(new BasicNameValuePair("token", user.getToken()));
				} else {
					list.add(new BasicNameValuePair("uid", ""));
					list.add(new BasicNameValuePair("token", ""));
				}

				list.add(new BasicNameValuePair("list", buildCommentsJson(orders).toString()));

				apiResult = PostFormRequester.postForm(list);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return apiResult;
		}

		protected void handleSubmitResult(JSONObject result) {
			// Skips all handling once the activity is finishing.
			if (MyCenterOrderCommentActivity.this == null || isFinishing()) {
				return;
			}

			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			if (result == null) {
				Toast.makeText(getApplicationContext(), R.string.result_null, Toast.LENGTH_LONG).show();
				return;
			}

			// optString gives "" for a missing key, so a reply without retcode falls to the last
			// branch and shows its retmsg, possibly empty. Success shows a toast and closes the
			// screen.
			if ("1".equals(result.optString("retcode"))) {
				Toast.makeText(getApplicationContext(), "订单评论成功", Toast.LENGTH_LONG).show();
				finish();
			} else if ("401".equals(result.optString("retcode"))) {
				AppUtils.showAuthDialog(getApplicationContext());
			} else {
				Toast.makeText(getApplicationContext(), result.optString("retmsg"), Toast.LENGTH_LONG).show();
				return;
			}

			// Reached only after success or a 401 reply; the error branch returns before it.
			super.onPostExecute(result);
		}
	}

	/**
	 * Makes one object per order, in list order, holding its id, type, content, the header rating
	 * and its joined image names. Order i reads key i of imagesByPosition, so the map keys must
	 * follow the order list's indexes. Any JSONException makes the whole result null rather than
	 * partial.
	 */
	public JSONArray buildCommentsJson(List<OrderItem> orders) {
		JSONObject json;
		JSONArray arr = null;
		try {
			arr = new JSONArray();
			for (int i = 0; i < orders.size(); i++) {
				json = new JSONObject();
				json.put("orderId", orders.get(i).getOrderId());
				// Every order gets the same score from the single header RatingBar, truncated
				// toward zero: 4.5 stars sends 4.
				json.put("score", (int) ratingBar.getRating());
				json.put("type", orders.get(i).getType());
				json.put("content", orders.get(i).getContent());
				json.put("images", joinImages(imagesByPosition.get(i)));
				arr.put(json);
			}
		} catch (JSONException e) {
			arr = null;
		}
		return arr;
	}

	/**
	 * Removes the first "add" entry from a copy, so the grid keeps its add tile, then joins the
	 * rest with commas. ["a.jpg","b.jpg"] gives "a.jpg,b.jpg", and a list holding nothing else
	 * gives "".
	 */
	public String joinImages(List<String> images) {
		StringBuilder builder = new StringBuilder();
		images = new ArrayList<String>(images);
		images.remove("add");
		if (images.size() > 0) {
			for (int i = 0; i < images.size(); i++) {
				builder.append(images.get(i));
				// The comma goes only between names, so three names give two commas and no
				// trailing one.
				if (i != images.size() - 1) {
					builder.append(",");
				}
			}
		}
		return builder.toString();
	}

}
