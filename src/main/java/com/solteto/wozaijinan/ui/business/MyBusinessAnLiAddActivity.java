/*
 * Lets a merchant add a case with a name, a description and up to 20 uploaded images, then submits
 * it. Tapping the trailing "add" grid cell opens a picture picker. The returned path is scaled,
 * turned into bytes and uploaded by UploadImageTask. Each returned server file name is collected
 * in uploadedImages and mirrored into the grid's list. The two submit buttons validate the name
 * and run AddCaseTask, which sends the comma-joined file names along with the text fields. On
 * success the activity either finishes with RESULT_OK or clears the form for another entry,
 * depending on nextFlag.
 */
package com.solteto.wozaijinan.ui.business;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.SubmitCaseApi;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.ImageUtils;
import com.solteto.wozaijinan.data.ApiResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.ImageAdapter;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.GridViewInScrollView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBusinessAnLiAddActivity extends BaseActivity {

    private static final String TAG = "MyBusinessAnLiAddActivity";

    private TextView nameText, descriptionText,titleText;
    private Button addOkButton, addNextButton;

    /**
     * 0 means finish after a successful submit, 1 means reset the form and stay. It is set just
     * before AddCaseTask starts and read in handleSubmitResult.
     */
    private int nextFlag = 0;

    private byte[] imageBytes;
	/**
	 * Holds the file name from the latest successful upload; resetForm sets it back to null.
	 */
	private String uploadedFileName;
	/**
	 * imagePaths is the list the ImageAdapter was built on, so it is changed in place and never
	 * reassigned. uploadedImages holds the server file names that are later sent with the case.
	 */
	List<String> imagePaths, uploadedImages;
    ImageAdapter imageAdapter;
	GridViewInScrollView imageGrid;
	private ButtonClickListener clickListener;
	LinearLayout caseLayout;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_next_room_anli_add);
		// initData has to run before initViews, because initViews hands the adapter created there
		// to the grid. Reversing them would set a null adapter.
		initData();
        initViews();
        // Runs last because it attaches listeners to views that initViews looks up.
        initListeners();
    }

    public void initViews(){
		caseLayout = (LinearLayout) findViewById(R.id.anli_lin);
        nameText = (TextView)findViewById(R.id.anli_name);
        descriptionText = (TextView)findViewById(R.id.anli_des);
        addOkButton = (Button)findViewById(R.id.add_ok);
        addNextButton = (Button)findViewById(R.id.add_next);

		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText("添加案例");

		imageGrid = (GridViewInScrollView) findViewById(R.id.image_grid);
		imageGrid.setAdapter(imageAdapter);
    }

	public void initData(){
		imagePaths = new ArrayList<String>();
		uploadedImages = new ArrayList<String>();
		addPlaceholder();
		imageAdapter = new ImageAdapter(this, imagePaths);
	}

    @Override
    public void onBackPress(View source) {
        // Reports RESULT_OK to the caller even when nothing was added, the same as onBackPressed
        // below.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, getIntent());
        finish();
    }

    public void initListeners(){
        clickListener = new ButtonClickListener();
		imageGrid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Only the placeholder cell opens the picker; taps on uploaded images do nothing.
				if ("add".equals(imagePaths.get(position))) {
					Intent intent = new Intent(MyBusinessAnLiAddActivity.this, com.solteto.wozaijinan.widget.SelectPicPopupWindow.class);
					startActivityForResult(intent, 7);
				}
			}
		});
		addOkButton.setOnClickListener(clickListener);
		addNextButton.setOnClickListener(clickListener);
    }


	@SuppressLint("NewApi")
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only when the picker returns result code 7; requestCode is not checked.
		if (resultCode == 7) {
			try {
				String result = data.getStringExtra("path");
				Bitmap bitmap = null;
				// The image is scaled down before it is encoded, to keep the Base64 payload and
				// memory use down.
				bitmap = com.solteto.wozaijinan.util.ImageUtils.decodeScaledBitmap(result, 380,
						512000);
				imageBytes = ImageUtils.bitmapToBytes(bitmap);
				new UploadImageTask().execute(imageBytes);
			} catch (OutOfMemoryError e) {
				Toast.makeText(MyBusinessAnLiAddActivity.this, "图片太大了，内存溢出",
						Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(MyBusinessAnLiAddActivity.this, "获取图片出错",
						Toast.LENGTH_LONG).show();
			}
		}
    }

    /**
     * Only the name is required; an empty name shows an error on the field and moves focus to it.
     * The description may be empty.
     */
    public boolean validateInput(){
        boolean value = true;

        if("".equals(nameText.getText().toString())){
            nameText.setError("不能为空");
            nameText.requestFocus();
            value = false;
        }

        return value;
    }

	/** Appends the "add" placeholder shown as the last grid cell. */
	public void addPlaceholder() {
		imagePaths.add("add");
	}

	/** Joins the uploaded file names with commas. */
	public String getImageNames() {
		StringBuilder images = new StringBuilder();
		// This removes the "add" placeholder from uploadedImages itself, not from a copy. The grid
		// uses imagePaths, a separate list, so it keeps its placeholder.
		// Example: ["a.jpg", "b.jpg", "add"] gives "a.jpg,b.jpg", and an empty list gives "".
		uploadedImages.remove("add");
		if (uploadedImages.size() > 0) {
			for (int i = 0; i < uploadedImages.size(); i++) {
				images.append(uploadedImages.get(i));
				if (i != uploadedImages.size() - 1)
					images.append(",");
			}
		}
		return images.toString();
	}

	/**
	 * Clears both image lists in place and restores the single "add" cell. It then asks the
	 * handler to refresh the grid, so that the adapter, which shares imagePaths, redraws.
	 */
	public void resetForm() {
		nameText.setText("");
		descriptionText.setText("");
		uploadedFileName = null;
		imagePaths.clear();
		uploadedImages.clear();
		addPlaceholder();
		Message msg = handler.obtainMessage();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
                case 1:
                    imageAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
			}
		};
	};

	public void destroy() {
		super.onDestroy();
	}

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

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(
						MyBusinessAnLiAddActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在上传图片...");
			}
			progressDialog.show();
		}

        /**
         * Uploads the first image as Base64 and returns the server response.
         */
        protected JSONObject uploadImage(byte[]... params) {

            // Only params[0] is sent, so each task uploads exactly one image.
            FileResultApi api=new FileResultApi();

                // If building or sending the request throws, this empty object is returned instead
                // of null. handleUploadResult then fails on the missing "retcode", catches the
                // JSONException and shows the failure toast.
                JSONObject result = new JSONObject();

                List<NameValuePair> paramsList = new ArrayList<NameValuePair>();

                UserInfo user = BaseApplication.getInstance().getUserInfo();
                try {
                    paramsList.add(new BasicNameValuePair("sblx","1"));
                    paramsList.add(new BasicNameValuePair("ver","1.1"));
                    paramsList.add(new BasicNameValuePair("zone", AppConfig.cityZone));
                    if (user != null) {
                        paramsList.add(new BasicNameValuePair("uid", user
                                .getUid()));
                        paramsList.add(new BasicNameValuePair("token", user
                                .getToken()));
                    } else {
                        paramsList.add(new BasicNameValuePair("uid", ""));
                        paramsList.add(new BasicNameValuePair("token", ""));
                    }
                    paramsList
                            .add(new BasicNameValuePair("filename", ""));

                    paramsList
                            .add(new BasicNameValuePair("image", Base64.encodeToString(params[0],
                                    0, params[0].length, Base64.DEFAULT)));

                    paramsList.add(new BasicNameValuePair("type",
                            AppConfig.IMAGE_TYPE));
                    paramsList.add(new BasicNameValuePair("oper",
                            AppConfig.UPLOAD_OPER));

                    result =api.requestRaw(paramsList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return result;
        }

        protected void handleUploadResult(JSONObject result) {

            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            try {
                if (result != null) {
                    // retcode "0" reports failure and "1" records the file. Any other code just
                    // closes the dialog without a message.
                    if ("0".equals(result.getString("retcode"))) {
                        ToastUtils.show(MyBusinessAnLiAddActivity.this, "图片上传失败");
                    } else if ("1".equals(result.getString("retcode"))) {
                        uploadedFileName = result.getString("filename");
                        uploadedImages.add(uploadedFileName);

                        uploadedImages.remove("add");
                        imagePaths.remove("add");
                        // imagePaths is refilled from uploadedImages, keeping the adapter's list,
                        // and the placeholder is then appended again at the end.
                        imagePaths.clear();
                        imagePaths.addAll(uploadedImages);
                        // Caps the grid at 20 images. With 19 uploaded, a new upload gives 20
                        // entries and no placeholder is added back, so the picker can no longer be
                        // opened.
                        if (imagePaths.size() < 20)
                            addPlaceholder();
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                } else {
                    ToastUtils.show(MyBusinessAnLiAddActivity.this, "图片上传失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.show(MyBusinessAnLiAddActivity.this, "图片上传失败");
            }
        }
	}


    class ButtonClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // Both buttons share the same validation and submit path and differ only in the
            // nextFlag they set.
            switch (view.getId()){
                case R.id.add_ok:
                    nextFlag = 0;
                    if(validateInput()){
                        // Each click builds a new task, so the params field below starts empty for
                        // every submit.
                        new AddCaseTask().execute();
                    }
                    break;
                case R.id.add_next:
                    nextFlag = 1;
                    if(validateInput()){
                        new AddCaseTask().execute();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    class AddCaseTask extends AsyncTask<Void, Void, ApiResult>{

        ProgressDialog progressDialog;
        /**
         * Filled by submitCase; being a field of the task, it belongs to a single submit.
         */
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        ApiResult result =new ApiResult();

        @Override
        protected ApiResult doInBackground(Void... voids) {
            return submitCase(voids);
        }

        @Override
        protected void onPostExecute(ApiResult apiResult) {
            handleSubmitResult(apiResult);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(MyBusinessAnLiAddActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在添加案例...");
            }
            progressDialog.show();
        }

        protected ApiResult submitCase(Void... voids) {

            try {
                UserInfo user = BaseApplication.getInstance().getUserInfo();
                //请求的接口代码，版本号，区域
                params.add(new BasicNameValuePair("sblx", "1"));
                params.add(new BasicNameValuePair("ver", "1.1"));
                params.add(new BasicNameValuePair("zone", AppConfig.cityZone));
                if (user != null) {
                    params.add(new BasicNameValuePair("token",
                            user.getToken()));
                    params.add(new BasicNameValuePair("uid",
                            user.getUid()));
                } else {
                    params.add(new BasicNameValuePair("token", ""));
                    params.add(new BasicNameValuePair("uid", ""));
                }

                params.add(new BasicNameValuePair("id",""));
                SharedPreferences userMsg = getSharedPreferences("user_pre",Context.MODE_PRIVATE);
                // The skill id comes from the "workroomid" preference and is sent as an empty
                // string when that key is absent.
                String id = userMsg.getString("workroomid","");
                params.add(new BasicNameValuePair("skillId",id));
                params.add(new BasicNameValuePair("name",nameText.getText().toString()));
                // getImageNames strips any "add" placeholder from uploadedImages as a side
                // effect.
                params.add(new BasicNameValuePair("images",getImageNames()));
                params.add(new BasicNameValuePair("description",descriptionText.getText().toString()));

                result= SubmitCaseApi.submit(params);
            }catch (Exception e){
                Log.e(TAG,"添加案例出错",e);
                // A null result makes handleSubmitResult show the generic result_null message
                // instead of the server's message.
                result = null;
            }
            return result;
        }

        protected void handleSubmitResult(ApiResult result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (result != null) {
                if ("1".equals(result.getRetcode())) {
                    ToastUtils.show(MyBusinessAnLiAddActivity.this,"案例添加成功");
                    // nextFlag 0 returns to the caller with RESULT_OK. Otherwise resetForm clears
                    // the inputs and images so the next case can be entered on the same screen.
                    if(nextFlag == 0){
                        Intent intent = getIntent();
                        setResult(RESULT_OK,intent);
                        finish();
                    }else{
                        resetForm();
                    }
                } else {
                    // A non-"1" retcode shows the server's retmsg, and the form keeps its input so
                    // the user can retry.
                    ToastUtils.show(MyBusinessAnLiAddActivity.this,"请求失败 : " + result.getRetmsg());
                }
            } else {
                Toast.makeText(MyBusinessAnLiAddActivity.this,
                        R.string.result_null, Toast.LENGTH_LONG).show();
            }
        }
    }
}
