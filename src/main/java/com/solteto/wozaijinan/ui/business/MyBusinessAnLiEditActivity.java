/*
 * Edits an existing case chosen by the "caseId" intent extra. On creation it loads the case's base
 * data from the server and shows its image filenames in a grid that ends with an "add" placeholder
 * tile. The user can then upload new images, submit the edited name, description and image list,
 * or delete the case. Each network call runs in its own AsyncTask, which shows a non-cancelable
 * progress dialog, makes the request in doInBackground and handles the reply on the UI thread. The
 * static imageList and savedImages lists are shared state that load and upload results can turn
 * into one list object, and grid refreshes go through a Handler that rebuilds the adapter.
 */
package com.solteto.wozaijinan.ui.business;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.DeleteCaseApi;
import com.solteto.wozaijinan.api.LoadCaseApi;
import com.solteto.wozaijinan.api.SubmitCaseApi;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.ImageUtils;
import com.solteto.wozaijinan.data.ApiResult;
import com.solteto.wozaijinan.data.CaseInfo;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.ImageAdapter;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.GridViewInScrollView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBusinessAnLiEditActivity extends BaseActivity{

	private static final String TAG = "MyBusinessAnLiEditActivity";

	UserInfo user;
	
	TextView nameText;
	TextView descText;
	private Button okButton;
	private Button deleteButton;
	private ButtonClickListener clickListener;
	private TextView titleText;
	GridViewInScrollView imageGrid;
	ImageAdapter imageAdapter;
	CaseInfo caseInfo;
	/**
	 * Static, so every instance of this activity shares these two lists; initData replaces both
	 * with new empty lists. savedImages holds server filenames and imageList is what the grid
	 * shows. After a non-empty load or any successful upload both fields point to one list, so a
	 * placeholder added to imageList also lands in savedImages.
	 */
	static List<String> imageList,savedImages;
	/**
	 * Filename from the most recent successful upload; reset clears it.
	 */
	private String uploadedFilename;
	/**
	 * Scaled image bytes from the last picked picture, kept after they are handed to
	 * UploadImageTask.
	 */
	private byte[] imageBytes;
	/**
	 * Set by removeImage and called there right after the removal.
	 */
	private DeleteListener deleteCallback = null;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_next_room_anli_edit);
		// Order matters: initData must build imageAdapter before initViews attaches it to the
		// grid, and initListeners needs the views that initViews finds.
		initData();
		initViews();
		initListeners();
	}
	
	@SuppressLint("NewApi")
	public void initViews() 
	{
		nameText = (TextView) findViewById(R.id.anli_edit_name);
		descText = (TextView) findViewById(R.id.anli_edit_des);
		okButton = (Button) findViewById(R.id.anli_edit_ok);
		deleteButton = (Button) findViewById(R.id.edit_btn);
		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText("编辑案例");
		deleteButton.setBackgroundDrawable(null);
		deleteButton.setText("删除");
		imageGrid = (GridViewInScrollView) findViewById(R.id.image_edit_grid);
		// At this point the adapter shows only the "add" placeholder from initData; the load
		// result later attaches a new adapter.
		imageGrid.setAdapter(imageAdapter);
	}
	
	public void initData() 
	{
		imageList = new ArrayList<String>();
		savedImages = new ArrayList<String>();
		caseInfo = new CaseInfo();
		addPlaceholder();
		imageAdapter = new ImageAdapter(this, imageList);
	}
	
	public void initListeners() 
	{
		clickListener = new ButtonClickListener();
		imageGrid.setOnItemClickListener(new CaseImageItemClickListener(this));
		okButton.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
		// The case data is fetched once, here, after every view and listener is wired.
		new LoadCaseTask().execute();
	}

	class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.edit_btn:
				showDeleteDialog();
				break;
			case R.id.anli_edit_ok:
				// The submit task starts only when the name is non-empty; the description and
				// images are not checked.
				if (validateName()) {
					new SubmitCaseTask().execute();
				} 
				break;
			}
		}
	}

	public void showDeleteDialog()
	{
		LayoutInflater inflater = LayoutInflater.from(this);
		View layout = inflater.inflate(R.layout.dialog_save_image, null);
		CustomDialog dialog = new CustomDialog(MyBusinessAnLiEditActivity.this, layout, R.style.dialog_style);
		dialog.show();
		TextView title = (TextView) layout.findViewById(R.id.delete_txt);
		title.setText("确定要删除此案例吗");
		Button cancleButton = (Button) layout.findViewById(R.id.save_cancle);
		Button okButton = (Button) layout.findViewById(R.id.save_enter);
		okButton.setText("确定");
		okButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				 // The delete request starts before this dialog closes, and the task's own
				 // progress dialog then covers the screen.
				 new DeleteCaseTask().execute();
				 dialog.dismiss();
			}
		});
		cancleButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,final Intent data) {
		// Only result code 7 leads to an upload, and any other code is ignored. The picked file
		// path comes in the "path" extra. If data were null, getStringExtra would throw a
		// NullPointerException, which the generic catch below reports.
		if (resultCode == 7) {
			try {
				// The file is decoded scaled with the two limits passed here, turned back into
				// bytes and uploaded. An OutOfMemoryError during decoding gets its own message.
				imageBytes = ImageUtils.bitmapToBytes(com.solteto.wozaijinan.util.ImageUtils.decodeScaledBitmap(data.getStringExtra("path"),380, 512000));
				new UploadImageTask().execute(imageBytes);
			} catch (OutOfMemoryError e) {
				Toast.makeText(MyBusinessAnLiEditActivity.this, "图片太大了，内存溢出", Toast.LENGTH_LONG).show();
			}catch (Exception e){
				Toast.makeText(MyBusinessAnLiEditActivity.this, "获取图片出错", Toast.LENGTH_LONG).show();
			}
		}
	}

	// 信息提交完整性验证
	public boolean validateName() 
	{
		boolean ok = true;
		// Compares the exact text, so a name made only of spaces passes.
		if ("".equals(nameText.getText().toString())) 
		{   
			ok = false;
			nameText.setError("不能为空");
			nameText.requestFocus();	
		}
		return ok;
	}

	// 为GridView添加添加图标
	public void addPlaceholder() 
	{
		// The literal "add" is the tile marker that joinImages, removeImage and the upload handler
		// look for by value; this method always appends it at the end of imageList.
		imageList.add("add");
	}
	
	/**
	 * Joins saved filenames with commas, e.g. ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg" and an empty
	 * list gives "". "add" is removed from a copy, so the grid list keeps its placeholder; only the
	 * first "add" is removed.
	 */
	public String joinImages()
	{
		// Copying means the removal here never changes savedImages, which may also be the grid's
		// own list.
		List<String> names = new ArrayList<String>(savedImages);
		names.remove("add");
		StringBuilder str = new StringBuilder();
		if (names.size() > 0) 
		{
			for (int i = 0; i < names.size(); i++) 
			{
				str.append(names.get(i));

				if (i != names.size() - 1) 
				{
					str.append(",");
				}
			}
		}
		return str.toString();
	}
	
	// 分割多张图片
	public List<String> splitImages(String images) 
	{
		List<String> images_list = new ArrayList<String>();
		// Skipping split for "" matters because "".split(",") gives one empty element.
		// String.split keeps interior empty pieces and drops trailing ones, so "a.jpg,,b.jpg,"
		// gives ["a.jpg", "", "b.jpg"].
		if (!"".equals(images)) 
		{
			String[] images_array = images.split(",");
			for (int i = 0; i < images_array.length; i++) 
			{
				images_list.add(images_array[i]);
			}
		}
		return images_list;
	}
	
	/**
	 * Both message codes do the same thing: build a fresh ImageAdapter over the current imageList
	 * and attach it. A new adapter is needed because imageList may by now be a different list
	 * object from the one given to the old adapter.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) 
			{
				case 1:
					imageAdapter = new ImageAdapter(MyBusinessAnLiEditActivity.this,imageList);
					imageGrid.setAdapter(imageAdapter);
					break;
				case 2:
					imageAdapter = new ImageAdapter(MyBusinessAnLiEditActivity.this,imageList);
					imageGrid.setAdapter(imageAdapter);
					break;
			}
		}
	};

	public interface DeleteListener
	{
		public void delete(int position);
	}
	
	public void reset() 
	{
		// Empties both lists, restores the single placeholder, then posts code 1 so the grid is
		// rebuilt. When both fields point to one list, the second clear has nothing left to
		// remove.
		uploadedFilename = null;
		imageList.clear();
		savedImages.clear();
		addPlaceholder();
		Message message = handler.obtainMessage();
		message.what = 1;
		handler.sendMessage(message);
	}

	public void removeImage(int position, DeleteListener callback) 
	{
		// If the removed entry was the placeholder, or the list was full at 20 names with no
		// placeholder, the tile is appended again. When imageList and savedImages are one list,
		// the removed filename also drops out of what joinImages submits.
		imageList.remove(position);
		if (!imageList.contains("add")) 
		{
			addPlaceholder();
		}
		deleteCallback = callback;
		deleteCallback.delete(position);
	}
	
	class DeleteCaseTask extends AsyncTask<Void, Void, ApiResult> 
	{
		ProgressDialog progressDialog;

		@Override
		protected ApiResult doInBackground(Void... params) 
		{
			return deleteCase();
		}

		@Override
		protected void onPostExecute(ApiResult result) 
		{
			onDeleteResult(result);
		}

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			if (progressDialog == null) 
			{
				progressDialog = new ProgressDialog(MyBusinessAnLiEditActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在删除案例...");
			}
			progressDialog.show();
		}

		protected ApiResult deleteCase(Void... params) 
		{
			  JSONObject arg = new JSONObject();
			  ApiResult result= null;
			  user = BaseApplication.getInstance().getUserInfo();
			  try {
				    arg.put("sblx","1");
				    arg.put("ver","1.1");
					arg.put("zone",AppConfig.cityZone);
                    // Without a logged-in user, the token and uid go out as empty strings.
                    if(user != null)
                    {
                        arg.put("token",user.getToken());
                        arg.put("uid",user.getUid());
                    }else{
                        arg.put("token","");
                        arg.put("uid","");
                    }
		            // The case id comes from the "caseId" extra of the launching intent, the same
		            // key the load and submit requests use.
		            arg.put("id",getIntent().getStringExtra("caseId"));
			  } catch (Exception e) {
			      Log.e(TAG, String.valueOf(e.getMessage()));
			      // A JSON error returns null, which onDeleteResult reports with the generic
			      // result_null message.
			      return null;
			  }
			  result = DeleteCaseApi.delete(arg);
			  return result;
		}

		protected void onDeleteResult(ApiResult result) 
		{
			super.onPostExecute(result);
			if (progressDialog != null) 
			{
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (result != null) 
			{
				// Retcode "1" is success: RESULT_OK goes back to the caller and the screen closes.
				// Any other code shows the server's retmsg and leaves the screen open.
				if ("1".equals(result.getRetcode())) 
				{
					Intent intent = getIntent();
					MyBusinessAnLiEditActivity.this.setResult(RESULT_OK);
					MyBusinessAnLiEditActivity.this.finish();
				} 
				else 
				{
					ToastUtils.show(MyBusinessAnLiEditActivity.this, "请求失败 : " + result.getRetmsg());
				}
			} 
			else 
			{
				Toast.makeText(MyBusinessAnLiEditActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
			}
		}
	}
	
	class UploadImageTask extends AsyncTask<byte[], Void, JSONObject> 
	{
		ProgressDialog progressDialog;

		@Override
		protected JSONObject doInBackground(byte[]... params) 
		{
			return uploadImage(params);
		}

		@Override
		protected void onPostExecute(JSONObject result) 
		{
			handleUploadResult(result);
		}

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			if (progressDialog == null) 
			{
				progressDialog = new ProgressDialog(MyBusinessAnLiEditActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在上传图片...");
			}
			progressDialog.show();
		}

		protected JSONObject uploadImage(byte[]... params) 
		{
			FileResultApi api = new FileResultApi();

			JSONObject result = new JSONObject();
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			user = BaseApplication.getInstance().getUserInfo();
			try {
				list.add(new BasicNameValuePair("sblx", "1"));
				list.add(new BasicNameValuePair("ver", "1.1"));
				list.add(new BasicNameValuePair("zone", AppConfig.cityZone));
                if(user != null){
				list.add(new BasicNameValuePair("uid", user.getUid()));
				list.add(new BasicNameValuePair("token", user.getToken()));
                }else{
                    list.add(new BasicNameValuePair("uid",""));
                    list.add(new BasicNameValuePair("token",""));
                }
				list.add(new BasicNameValuePair("filename", ""));
				// The bytes travel Base64-encoded as a form field and filename is sent empty. The
				// name used afterwards is the one the reply carries in "filename".
				list.add(new BasicNameValuePair("image", Base64.encodeToString(params[0], 0, params[0].length, Base64.DEFAULT)));
				list.add(new BasicNameValuePair("type" ,AppConfig.IMAGE_TYPE));
				list.add(new BasicNameValuePair("oper", AppConfig.IMAGE_OPER));
				result = api.requestRaw(list);
			} catch (Exception e) {
				// On any exception, result stays the empty JSONObject created above rather than
				// null. handleUploadResult then fails on getString("retcode") and shows the
				// failure toast from its JSONException branch.
				e.printStackTrace();
			}

			return result;
		}

		protected void handleUploadResult(JSONObject result)
		{
			if (progressDialog != null) 
			{
				progressDialog.dismiss();
				progressDialog = null;
			}
			try 
			{
				if (result != null) 
				{
					// Retcode "0" and a null reply both give the failure toast; any retcode other
					// than "0" or "1" changes nothing and shows nothing.
					if ("0".equals(result.getString("retcode"))) 
					{
						ToastUtils.show(MyBusinessAnLiEditActivity.this, "图片上传失败");
					} 
					else if ("1".equals(result.getString("retcode"))) 
					{
						// Example: savedImages is ["a.jpg", "add"] and the reply is "b.jpg". The
						// removals drop the placeholder, the new name is appended, imageList
						// becomes that same list, and since 2 < 20 a placeholder is re-added,
						// giving ["a.jpg", "b.jpg", "add"]. With 20 stored names no placeholder is
						// added, so the grid offers no add tile past 20 images.
						uploadedFilename = result.getString("filename");
						savedImages.remove("add");
						imageList.remove("add");
						savedImages.add(uploadedFilename);
						imageList = savedImages;
						if (imageList.size() < 20)
						{
							addPlaceholder();
						}
						Message message = handler.obtainMessage();
						message.what = 2;
						handler.sendMessage(message);
					}
				}
				else
				{
					ToastUtils.show(MyBusinessAnLiEditActivity.this, "图片上传失败");
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
				ToastUtils.show(MyBusinessAnLiEditActivity.this, "图片上传失败");
			}
		}
	}
	
	class LoadCaseTask extends AsyncTask<Void, Void, CaseInfo>
	{
		ProgressDialog progressDialog;

		 @Override
		 protected CaseInfo doInBackground(Void... params) 
		 {
			    return loadCase();
		 }

		 @Override
		 protected void onPostExecute(CaseInfo result) 
		 {
		     onLoadResult(result);
		 }

	      @Override
	      protected void onPreExecute() 
	      {
	    	     super.onPreExecute();
	    	     if (progressDialog == null) 
	    	     {
	    	         progressDialog = new ProgressDialog(MyBusinessAnLiEditActivity.this);
	    	         progressDialog.setCancelable(false);
	    	         progressDialog.setMessage("正在加载数据...");
	    	     }
	    	     progressDialog.show();
	      }

		  protected CaseInfo loadCase(Void... params) 
		  {
	            JSONObject arg = new JSONObject();
	            CaseInfo result= null;
	            user = BaseApplication.getInstance().getUserInfo();
	            try {
	    		    arg.put("sblx","1");
	    		    arg.put("ver","1.1");
	    		    arg.put("zone",AppConfig.cityZone);
                    // Only uid is sent here; unlike delete and submit, the load request carries no
                    // token.
                    if(user != null) {
                        arg.put("uid",user.getUid());
                    }else{
                        arg.put("uid","");
                    }
	    		    arg.put("caseId",getIntent().getStringExtra("caseId"));
	    		    arg.put("onlyBase","1");
	            } catch (Exception e) {
	                Log.e(TAG, String.valueOf(e.getMessage()));
	                return null;
	            }
	            result = LoadCaseApi.load(arg);
	            return result;
		  }

		  protected void onLoadResult(CaseInfo result) 
		  {
		      super.onPostExecute(result);
		      if (progressDialog != null) 
		      {
		           progressDialog.dismiss();
		           progressDialog = null;
		      }
		      if (result != null) 
		      {
			      if ("1".equals(result.getRetcode())) 
			      {
	                    caseInfo = result;
	                    // savedImages is reassigned just below, so these clears matter for the old
	                    // list object that imageList may still be.
	                    savedImages.clear();
	                    imageList.clear();
	                    // With at least one name, imageList becomes this same list. With none,
	                    // imageList stays the cleared old list and the two differ. Fewer than 20
	                    // names get the trailing placeholder, so "a.jpg,b.jpg" becomes ["a.jpg",
	                    // "b.jpg", "add"] in both fields.
	                    savedImages = splitImages(caseInfo.getImages());
	                    if(savedImages.size() != 0)
	                    {
	                     imageList  = savedImages;
	                    }
	                    if(savedImages.size() < 20)
	                    {
                         addPlaceholder();
	                    }
						Message message = handler.obtainMessage();
						message.what = 1;
						handler.sendMessage(message);
			       } 
			       else 
			      {
			            ToastUtils.show(MyBusinessAnLiEditActivity.this, "请求失败 : " + result.getRetmsg());
			      }
		      } 
		      else 
		      {
		            Toast.makeText(MyBusinessAnLiEditActivity.this , R.string.result_null, Toast.LENGTH_LONG).show();
		      }
		  }
   }
    
	class SubmitCaseTask extends AsyncTask<Void, Void, ApiResult> {
		ProgressDialog progressDialog;

		/**
		 * Kept per task instance, and each submit click creates a new task, so parameters never
		 * pile up across submissions.
		 */
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		ApiResult result = new ApiResult();

		@Override
		protected ApiResult doInBackground(Void... args) 
		{
			return submitCase(args);
		}

		@Override
		protected void onPostExecute(ApiResult apiResult) 
		{
			onSubmitResult(apiResult);
		}

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			if (progressDialog == null) 
			{
				progressDialog = new ProgressDialog(MyBusinessAnLiEditActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在提交数据...");
			}
			progressDialog.show();
		}

		protected ApiResult submitCase(Void... args) 
		{
			user = BaseApplication.getInstance().getUserInfo();
			try {
				params.add(new BasicNameValuePair("sblx", "1"));
				params.add(new BasicNameValuePair("ver", "1.1"));
				params.add(new BasicNameValuePair("zone", AppConfig.cityZone));
                if(user != null){
				  params.add(new BasicNameValuePair("token", user.getToken()));
                  params.add(new BasicNameValuePair("uid", user.getUid()));
                }else{
                  params.add(new BasicNameValuePair("token",""));
                  params.add(new BasicNameValuePair("uid","" ));
                }
				params.add(new BasicNameValuePair("id",getIntent().getStringExtra("caseId")));
				// skillId comes from the "workroomid" value in the "user_pre" preferences and is
				// empty if that value was never saved.
				SharedPreferences sp=getSharedPreferences("user_pre", MODE_PRIVATE);		
				String workRoomId=sp.getString("workroomid", "");
				params.add(new BasicNameValuePair("skillId",workRoomId));
				params.add(new BasicNameValuePair("name",nameText.getText().toString()));
				// joinImages leaves out the "add" tile; the grid keeps it.
				params.add(new BasicNameValuePair("images", joinImages()));
				params.add(new BasicNameValuePair("description", descText.getText().toString()));
				result = SubmitCaseApi.submit(params);
			} catch (Exception e) {
				Log.e("MyBusinessAnLiEditActivity", String.valueOf(e.getMessage()));
				// Any failure while building or sending returns null, which onSubmitResult reports
				// with result_null.
				result = null;
			}
			return result;
		}

		protected void onSubmitResult(ApiResult apiResult) 
		{
			super.onPostExecute(apiResult);
			if (progressDialog != null) 
			{
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (apiResult != null) 
			{
				if ("1".equals(apiResult.getRetcode())) 
				{
					ToastUtils.show(MyBusinessAnLiEditActivity.this, "案例修改成功");
					Intent intent = getIntent();
					// The launching intent is handed back unchanged as the result data.
					MyBusinessAnLiEditActivity.this.setResult(RESULT_OK, intent);
					MyBusinessAnLiEditActivity.this.finish();
				} 
				else 
				{
					ToastUtils.show(MyBusinessAnLiEditActivity.this, "请求失败 : " + apiResult.getRetmsg());
				}
			} 
			else 
			{
				Toast.makeText(MyBusinessAnLiEditActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
			}
		}
	}
	/**
	 * Invokes the superclass onDestroy directly; this class has no onDestroy of its own, so it
	 * runs the same code the lifecycle call would.
	 */
	public void destroyActivity(){
		super.onDestroy();
	}
}
