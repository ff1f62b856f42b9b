package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.FriendsApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ContactItem;
import com.solteto.wozaijinan.data.ContactMatchResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.InviteFriendsAdapter;
import com.solteto.wozaijinan.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Search screen for adding friends by phone number or user name. In phone mode it also uploads the
 * device's contact numbers in batches and lists the matches.
 */
public class MyFrendsAddSelectActivity extends BaseActivity {
	private static final String[] CONTACT_PROJECTION = new String[] {
		Phone.DISPLAY_NAME, 
		Phone.NUMBER,
		Phone._ID,
		Phone.CONTACT_ID};
	/**
	 * These indexes follow the order of CONTACT_PROJECTION, so change both together.
	 */
	private static final int INDEX_DISPLAY_NAME = 0;
	private static final int INDEX_DATA1 = 1;
	private static final int INDEX_ID = 2;
	private static final int INDEX_CONTACT_ID = 3;

	private boolean phoneMode;
	/**
	 * Name search is the default mode until the phone radio button is clicked.
	 */
	private boolean nameMode = true;
	private EditText searchInput;
	private ButtonClickListener clickListener;
	private TextView titleText;
	private RadioButton phoneRadio;
	private  RadioButton nameRadio;
	private Button addButton;
	private Button backButton;
	private Context context = null;
	
	private ListView contactListView;
	private LinearLayout contactsLayout;
	private List<ContactItem> contactList;
	private HashMap<String,String> contactNameMap = new HashMap<String,String>();
	private List<String> currentPhones = new ArrayList<String>();
	private InviteFriendsAdapter adapter;
	private List<List<String>> phoneBatches = new ArrayList<List<String>>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_frends_add_select);
		initViews();
	}

	public void initViews() {
		// Contacts are read before the adapter is built, so contactNameMap is already filled when
		// it is handed over.
		loadContacts();
		contactList = new ArrayList<ContactItem>();
		contactsLayout = (LinearLayout)findViewById(R.id.txl_llinearlayout);
		contactListView = (ListView) findViewById(R.id.contact_list);
		adapter = new InviteFriendsAdapter(this, contactList, contactNameMap);
		contactListView.setAdapter(adapter);
		
		clickListener = new ButtonClickListener();
		searchInput = (EditText) findViewById(R.id.add_frends_input);
		
		//titlebar
		titleText = (TextView)findViewById(R.id.titlename_txt);
		titleText.setText("添加好友");
		
		phoneRadio = (RadioButton)findViewById(R.id.phone_number_add);
		nameRadio = (RadioButton)findViewById(R.id.name_add);
		addButton = (Button)findViewById(R.id.add_frends_btn);
		backButton = (Button)findViewById(R.id.back_btn);
		
		phoneRadio.setOnClickListener(clickListener);
		phoneRadio.setOnClickListener(clickListener);
		nameRadio.setOnClickListener(clickListener);
		addButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
	}

	// Reads the phone contacts, maps numbers to names and splits the numbers into upload batches
	private void loadContacts(){
		Cursor cursor = getContentResolver().query(
				Phone.CONTENT_URI, CONTACT_PROJECTION, 
				null, 
				null, 
				null);
		if (cursor != null) {
			int count = cursor.getCount();
			int i = 0;
			while (cursor.moveToNext()) {
				String phoneNum = cursor.getString(INDEX_DATA1);
				// Removes spaces and every "+186" occurrence. A number left empty is skipped
				// entirely.
				phoneNum = phoneNum.replace(" ","");
				phoneNum = phoneNum.replace("+186","");
				if(!TextUtils.isEmpty(phoneNum)){
					String displayName = cursor.getString(INDEX_DISPLAY_NAME);
					// For a duplicate number the map keeps the last display name read, but each
					// occurrence still goes into a batch.
					contactNameMap.put(phoneNum, displayName);
					// i counts the numbers in the open batch, so a batch is closed once it holds
					// 401 numbers (i has reached 400).
					if(i == 400 || i == (count -1)){
						currentPhones.add(phoneNum);
						phoneBatches.add(currentPhones);
						currentPhones = new ArrayList<String>();
						i = 0;
					}else{
						currentPhones.add(phoneNum);
						i++;
					}
				}
			}
			if(!currentPhones.isEmpty()){
				phoneBatches.add(currentPhones);
				currentPhones = new ArrayList<String>();
			}
			cursor.close();
		}
	}

	public void onContactsLoaded(List<ContactItem> contactList, List<String> emailList) {
	}
	
	private class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.add_frends_btn) {
				// Empty input shows a toast and opens nothing.
				if(searchInput.getText() == null || "".equals(searchInput.getText().toString())){
					ToastUtils.showCenterToast(MyFrendsAddSelectActivity.this, "请输入手机号码或者昵称");
				}else{
					Intent intent=new Intent();
					intent.setClass(MyFrendsAddSelectActivity.this, MyFrendsAddActivity.class);
					// "0": search by phone number, "1": search by user name
					if(phoneMode){
						intent.putExtra("type", "0");
					}else{
						intent.putExtra("type", "1");
					}
					intent.putExtra("addcontent", searchInput.getText().toString());
					startActivity(intent);
				}
			}else if(v.getId() == R.id.phone_number_add){
				searchInput.setHint("请输入手机号码");
				// Uploads start only when switching from name mode, so clicking phone again while
				// in phone mode does nothing. Switching to name mode and back uploads every batch
				// again.
				if(!phoneMode){
					contactsLayout.setVisibility(View.VISIBLE);
					if(phoneBatches!=null && phoneBatches.size() > 0){
						for(int i = 0;i < phoneBatches.size(); i++){
							// currentPhones is pointed at each batch before its task starts, and
							// the task keeps that batch when it is created.
							currentPhones = phoneBatches.get(i);
							new UploadContactsTask().execute();
						}
					}
					phoneMode =true;
					nameMode = false;
				}
			}else if(v.getId() == R.id.name_add){
				searchInput.setHint("请输入昵称");
				phoneMode = false;
				nameMode = true;
				contactsLayout.setVisibility(View.GONE);
			}else if(v.getId() == R.id.back_btn){
				onBackPress();
			}
		}
	}
	
	/**
	 * Uploads one batch of numbers as a comma-separated list and adds the matched contacts to the
	 * shown list.
	 */
	class UploadContactsTask extends AsyncTask<Void,Void,ContactMatchResult>{
		ProgressDialog progressDialog;
		private final List<String> batchPhones = currentPhones;
		@Override
		protected ContactMatchResult doInBackground(Void... params) {
			return buildUploadRequest(params);
		}
		
		@Override
		protected void onPostExecute(ContactMatchResult result){
			showUploadResult(result);
		}

		@Override
		protected void onPreExecute() {
			if(null == progressDialog){
				progressDialog = new ProgressDialog(MyFrendsAddSelectActivity.this);
				// Each batch task shows its own non-cancellable dialog until its result arrives.
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在获取数据...");
			}
			progressDialog.show();
		}
		
		protected ContactMatchResult buildUploadRequest(Void...args){
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			StringBuffer lists = new StringBuffer();
			StringBuffer names = new StringBuffer();
			UserInfo currentUser = BaseApplication.getInstance().getUserInfo();
			ContactMatchResult result = null;
			try {
				params.add(new BasicNameValuePair("sblx", "1"));
				params.add(new BasicNameValuePair("ver","5.4"));
				params.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				
				if(currentUser!=null){
					params.add(new BasicNameValuePair("uid", currentUser.getUid()));
					params.add(new BasicNameValuePair("token", currentUser.getToken()));
				}else{
					params.add(new BasicNameValuePair("uid", ""));
					params.add(new BasicNameValuePair("token", ""));
				} 
				if(batchPhones!=null){
					for(int i = 0; i < batchPhones.size(); i ++){
						lists.append(batchPhones.get(i));
						// No comma goes after the last number, e.g. ["a","b","c"] gives "a,b,c".
						if(i < (batchPhones.size() -1)) lists.append(",");
					}
				}
				if(contactNameMap!=null ){
					for(int i = 0; i < contactNameMap.size(); i ++){
						names.append(contactNameMap.get(i));
						if(i < (currentPhones.size() -1)) names.append(",");
					}
				}
				params.add(new BasicNameValuePair("list", lists.toString()));
				result = FriendsApi.fetchFriendsList(params);
			} catch (Exception e) {
				Log.e("frendsList", String.valueOf(e.getMessage()), e);
			}
			return result;
		}
		
		protected void showUploadResult(ContactMatchResult result){
			if(progressDialog!=null){
				progressDialog.dismiss();
				progressDialog = null;
			}
			if(result!=null){
				// Only "1" adds results. "401" goes to showAuthDialog, and any other code shows
				// the server's retmsg.
				if("1".equals(result.getRetcode())){
					// Each batch's matches are appended, so the list grows with every successful
					// upload.
					contactList.addAll(result.getContacts());
					adapter.setData(contactList, contactNameMap);
					adapter.notifyDataSetChanged();
					if(contactList!=null &&contactList.size()>0){
						ToastUtils.showCenterToast(MyFrendsAddSelectActivity.this, "数据加载完毕");
					}
				}else if("401".equals(result.getRetcode())){
					AppUtils.showAuthDialog(MyFrendsAddSelectActivity.this);
				}else{
					Toast.makeText(MyFrendsAddSelectActivity.this, "请求失败 : " + result.getRetmsg(), Toast.LENGTH_LONG).show();
				}
			}else{
				Toast.makeText(MyFrendsAddSelectActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
			}
		}
	}
}
