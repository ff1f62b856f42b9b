/*
 * Lists phone contacts with names looked up by phone number, and gives each row an add button, an
 * invite button or an invited status. A tap on add goes through InviteAddClickListener. A tap on
 * invite goes through InviteSmsClickListener, which runs InviteCodeTask: the task reuses a cached
 * invite code or fetches one from PromoCodeApi, saves it, and opens the SMS app with an invite
 * text. getView and updateButtons share the holder field, so updateButtons acts on whichever row
 * getView bound last.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.PromoCodeApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ApiResult;
import com.solteto.wozaijinan.data.ContactItem;
import com.solteto.wozaijinan.data.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class InviteFriendsAdapter extends BaseAdapter {

	Context context;
	/**
	 * Holds the holder of the most recently bound row; updateButtons relies on getView setting it
	 * just before the call.
	 */
	private ViewHolder holder;
	List<ContactItem> items;
	private HashMap<String, String> nameMap;

	/**
	 * The list starts empty whatever dataList is passed; rows appear only after setData replaces
	 * both items and nameMap.
	 */
	public InviteFriendsAdapter(Context mContext,
			List<ContactItem> dataList, HashMap<String, String> nameMap) {
		this.context = mContext;
		this.items = new ArrayList<ContactItem>();
		this.nameMap = nameMap;
	}

	/**
	 * Swaps the references without calling notifyDataSetChanged; the list redraws only when that
	 * is triggered elsewhere.
	 */
	public void setData(List<ContactItem> contactIdList,
			HashMap<String, String> contactNameMap) {
		this.items = contactIdList;
		this.nameMap = contactNameMap;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.activity_center_frends_add_select_item, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tel_name_txt);

			holder.addButton = (TextView) convertView
					.findViewById(R.id.tel_name_add);
			holder.inviteButton = (TextView) convertView
					.findViewById(R.id.tel_name_yq);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.tel_name);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// New listeners are attached on every bind, so a recycled row's buttons act on the
		// position it shows now and not on the one it was created for.
		holder.addButton
				.setOnClickListener(new InviteAddClickListener(this, pos));

		holder.inviteButton.setOnClickListener(new InviteSmsClickListener(this, pos));
		String strname = nameMap.get(this.items.get(pos)
				.getPhone());
		Log.d("test", " name === +" + strname);
		holder.nameText.setText(strname);
		
		// The contact's user id and friend flag are passed as getInviteState's phone and invite
		// arguments.
		int status = getInviteState(this.items.get(pos)
				.getUserId(), this.items.get(pos)
				.getFriendFlag());
		updateButtons(status);
		
		return convertView;
	}

	private static class ViewHolder {
		private TextView nameText;
		private TextView addButton;
		private TextView inviteButton;
		private TextView statusText;
	}
	
	/**
	 * The "true" flag wins and returns 2 even when the first argument is empty. Otherwise an empty
	 * first argument gives 1, and any other value, null included, gives 0. For example, ("",
	 * "false") yields 1, the invite state.
	 */
	public int getInviteState(String phone, String invite) {
		int type = 0;
		if ("true".equals(invite)) {
			type = 2;
		} else if ("".equals(phone)) {
			type = 1;
		} else {
			type = 0;
		}
		return type;
	}
	
	/**
	 * Each state shows exactly one of the three views. The other two are hidden with INVISIBLE, so
	 * the row keeps its layout size.
	 */
	public void updateButtons(int type) {
		if (type == 0x0) { // can add
			holder.inviteButton.setVisibility(View.INVISIBLE);
			holder.statusText.setVisibility(View.INVISIBLE);
			holder.addButton.setVisibility(View.VISIBLE);
		} else if (type == 0x1) { // can invite
			holder.inviteButton.setVisibility(View.VISIBLE);
			holder.statusText.setVisibility(View.INVISIBLE);
			holder.addButton.setVisibility(View.INVISIBLE);
		} else { // invited
			holder.inviteButton.setVisibility(View.INVISIBLE);
			holder.statusText.setVisibility(View.VISIBLE);
			holder.addButton.setVisibility(View.INVISIBLE);
		}
	}


	/**
	 * Created once per invite tap. fetchInviteCode runs on a background thread and
	 * handleInviteResult then runs on the UI thread with its result.
	 */
	class InviteCodeTask extends AsyncTask<String, Void, ApiResult> {

		private String phone;

		public InviteCodeTask(String phone) {
			this.phone = phone;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected ApiResult doInBackground(String... args) {
			return fetchInviteCode(args);
		}

		@Override
		protected void onPostExecute(ApiResult result) {
			handleInviteResult(result);
		}

		protected ApiResult fetchInviteCode(String... args) {

			ApiResult apiResult = null;

			try {
				String fromCode = context
						.getSharedPreferences("user_pre", Context.MODE_PRIVATE)
						.getString("fromcode", null);
				UserInfo info = BaseApplication.getInstance()
						.getUserInfo();
				// 本地没有缓存的邀请码时向服务器请求
				if (fromCode == null || fromCode.trim().equals("")) {
					JSONObject params = new JSONObject();
					params.put("sblx", "1");
					params.put("ver", "5.4");
					params.put("zone", AppConfig.cityZone);
					// Without stored user info the request still goes out, with an empty uid and
					// token.
					if (info != null) {
						params.put("uid", info.getUid());
						params.put("token", info.getToken());
					} else {
						params.put("uid", "");
						params.put("token", "");
					}
					apiResult = PromoCodeApi.fetchPromoCode(params);
				} else {
					apiResult = new ApiResult();
					apiResult.setFromCode(fromCode);
					apiResult.setStatus("1");
				}

			} catch (Exception e) {
				apiResult = null;
			}
			return apiResult;
		}

		protected void handleInviteResult(ApiResult apiResult) {

			if (apiResult != null) {
				if ("1".equals(apiResult.getStatus())) {
					String fromCode = apiResult.getFromCode();
					// Saving the code here lets later invites skip the request; a code that was
					// already cached is simply written back.
					context
							.getSharedPreferences("user_pre",
									Context.MODE_PRIVATE).edit()
							.putString("fromcode", fromCode).commit();
					// The smsto URI targets the contact's phone, and sms_body pre-fills the
					// invite_friends text formatted with the city name and the code.
					Uri smsToUri = Uri.parse("smsto:" + phone);
					Intent inviteIntent = new Intent(Intent.ACTION_VIEW,
							smsToUri);
					inviteIntent.putExtra(
							"sms_body",
							context.getString(R.string.invite_friends,
									AppConfig.cityName, fromCode));
					context.startActivity(inviteIntent);					
				} else if ("401".equals(apiResult.getStatus())) {
					AppUtils.showAuthDialog(context);
				} else {
					Toast.makeText(context,
							"请求失败 : " + apiResult.getMessage(),
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(context, R.string.result_null,
						Toast.LENGTH_LONG).show();
			}
		}

	}

}
