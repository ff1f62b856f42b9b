/*
 * Shows a form for completing a work room's details, filled from the server and saved back through
 * it. onCreate runs initData, then initViews, then bindListeners, and bindListeners starts
 * LoadTask. LoadTask builds a JSON request from the current user and the work room id saved in the
 * "user_pre" preferences, and calls WorkRoomApi.getWorkRoom. It stores the returned case and team
 * lists on the activity, then sends a message with what set to 1 to handler. SubmitTask posts the
 * description text through ApiClient.updateWorkRoom and closes the screen when the reply code is
 * "1". Coming back from the add-case screen with RESULT_OK reloads the data.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.ApiClient;
import com.solteto.wozaijinan.api.WorkRoomApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult;
import com.solteto.wozaijinan.data.CaseInfo;
import com.solteto.wozaijinan.data.CaseItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.data.WorkRoom;
import com.solteto.wozaijinan.ui.adapter.CaseGridAdapter;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.GridViewInScrollView;
import com.solteto.wozaijinan.widget.TeamItemView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class MyBusinessWorkRoomNextActivity extends BaseActivity {

    private static final String TAG = "MyBusinessWorkRoomNextActivity";

    /**
     * One listener instance serves both the add-case text and the OK button; it tells them apart
     * by view id.
     */
    private ClickHandler clickHandler;

    CaseGridAdapter caseAdapter;
    GridViewInScrollView caseGrid;
    WorkRoom workRoomResult;
    LinearLayout teamContainer;

    UserInfo currentUser;

    private Button okButton;
    private Button backButton;
    private TextView titleText;

    TextView addCaseText;
    private TextView contentText;

    List<CaseItem> caseList;//案例列表
    List<CaseInfo> teamList;//团队列表

    private final int addCaseRequestCode = 9; // 添加案例
    /**
     * onActivityResult reloads the data for this request code too, the same way it does for
     * addCaseRequestCode.
     */
    final int editRequestCode = 8;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_next_room);

        // The order matters. initData must create caseAdapter before initViews hands it to the
        // grid, and bindListeners needs the views that initViews looks up.
        initData();
        initViews();
        bindListeners();
    }

    public void initViews() {
        teamContainer = (LinearLayout) findViewById(R.id.anli_lin);
          contentText = (TextView) findViewById(R.id.work_room_content);
        okButton = (Button) findViewById(R.id.work_room_ok);
        backButton = (Button) findViewById(R.id.back_btn);
        // The back button stays in the layout but is hidden, so this screen shows no back control.
        backButton.setVisibility(View.INVISIBLE);
        addCaseText = (TextView) findViewById(R.id.anli_add);
        titleText = (TextView) findViewById(R.id.titlename_txt);
        titleText.setText("完善工作室资料");
        caseGrid = (GridViewInScrollView) findViewById(R.id.team_count_grid);
        // caseAdapter is already non-null here, because initData ran first in onCreate.
        caseGrid.setAdapter(caseAdapter);

    }

    public void initData() {
        caseList = new ArrayList<CaseItem>();
        teamList = new ArrayList<CaseInfo>();
        // Seeds the list with a single marker item whose id is "001". LoadTask appends the same
        // marker after loaded cases.
        CaseItem caseItem = new CaseItem();
        caseItem.setId("001");
        caseList.add(caseItem);
        caseAdapter = new CaseGridAdapter(this, caseList);

    }

    public void bindListeners() {
        clickHandler = new ClickHandler();

        caseGrid.setOnItemClickListener(new CaseGridItemClickListener(this));

        addCaseText.setOnClickListener(clickHandler);
        okButton.setOnClickListener(clickHandler);

        // Loading starts as soon as the listeners are bound, so each creation of the screen
        // triggers one server request.
        new LoadTask().execute();

    }

    /**
     * Only an exactly empty string fails. Text made of spaces passes, and on failure the field
     * shows an error and takes focus.
     */
    public boolean validateNotEmpty(EditText editText) {
        boolean result = true;
        String nameStr = editText.getText().toString();
        if ("".equals(nameStr)) {
            editText.setError("不能为空");
            editText.requestFocus();
            result = false;
        }
        return result;
    }

    /**
     * Rebuilds the team rows from scratch. Each row is tagged with its member id and given its
     * list index and name. A null or empty teamList leaves the container empty.
     */
    public void showTeamViews() {
        if (teamContainer.getChildCount() > 0) {
            teamContainer.removeAllViews();
        }

        if (teamList != null && teamList.size() > 0) {
            for (int i = 0; i < teamList.size(); i++) {
                TeamItemView teamItemView = new TeamItemView(this);
                teamItemView.setTag(teamList.get(i).getId());
                teamItemView.setData(i, teamList.get(i).getName());
                teamContainer.addView(teamItemView);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled screen, skips the reload. Both
        // known request codes reload the same way.
        if (resultCode == RESULT_OK) {
            if (requestCode == addCaseRequestCode) {  //添加案例返回
                new LoadTask().execute();
            } else if (requestCode == editRequestCode) {
                new LoadTask().execute();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void releaseViews() {
        super.onDestroy();
        teamContainer.removeAllViews();
        System.gc();
    }

    class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.work_room_ok://提交修改
                    // Submits whatever text contentText holds at the moment of the click.
                    new SubmitTask().execute();
                    break;
                case R.id.anli_add: {//添加案例

                    Intent addIntent = new Intent(MyBusinessWorkRoomNextActivity.this, MyBusinessAnLiAddActivity.class);
                    // The add-case screen reports back through onActivityResult with request code
                    // 9.
                    startActivityForResult(addIntent, addCaseRequestCode);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Each execute needs a new instance, because an AsyncTask runs only once. That is why callers
     * always write new LoadTask().
     */
    class LoadTask extends AsyncTask<Void, Void, WorkRoom> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is built per task instance. onPostExecute dismisses it and sets it to
            // null.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(MyBusinessWorkRoomNextActivity.this);
                progressDialog.setMessage("正在加载数据...");
            }
            progressDialog.show();
        }

        @Override
        protected WorkRoom doInBackground(Void... params) {
            JSONObject object = new JSONObject();
            // The user is read again from the application on every load, so a login change is
            // picked up on the next reload.
            currentUser = BaseApplication.getInstance().getUserInfo();
            try {
                object.put("sblx", "1");
                object.put("ver", "1.1");
                object.put("zone", AppConfig.cityZone);
                // With no user, the request still carries a uid key, with an empty value.
                if (currentUser != null) {
                    object.put("uid", currentUser.getUid());
                } else {
                    object.put("uid", "");
                }

                SharedPreferences preferences = getSharedPreferences("user_pre", Activity.MODE_PRIVATE);

                // The saved work room id defaults to an empty string when none has been stored.
                String workRoomId = preferences.getString("workroomid", "");
                object.put("skillId", workRoomId);
            } catch (Exception e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                return null;
            }
            return WorkRoomApi.getWorkRoom(object);
        }//end  of  doInBackground method

        @Override
        protected void onPostExecute(WorkRoom result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (result != null) {
                // Only the reply code "1" counts as success. Any other code shows the server's
                // message and keeps the old data.
                if ("1".equals(result.getCode())) {
                    caseList = result.getCaseList();
                    // The marker is added only below 20 cases. For example, 5 loaded cases become
                    // 6 entries, while 20 loaded cases stay at 20 with no marker.
                    if (caseList.size() < 20) {
                        CaseItem caseItem = new CaseItem();
                        caseItem.setId("001");
                        caseList.add(caseItem);
                    }
                    teamList = result.getTeamList();
                    // The new lists are only stored on fields here. What uses them next is decided
                    // by handler when it receives what 1.
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessage(message);
                    ToastUtils.show(MyBusinessWorkRoomNextActivity.this, "数据加载完毕");
                } else {
                    ToastUtils.show(MyBusinessWorkRoomNextActivity.this, "请求失败 : " + result.getMessage());
                }
            } else {
                Toast.makeText(MyBusinessWorkRoomNextActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
                // A null result shows a generic error and then calls onBackPress.
                onBackPress();
            }
        }
    }//end of LoadTask class


    /**
     * A field initializer, so handler exists as soon as the activity object is constructed, before
     * onCreate runs.
     */
    private Handler handler = new WorkRoomHandler(this);

    class SubmitTask extends AsyncTask<Void, Void, ApiResult> {
        /**
         * The default ApiResult is always replaced: either by the API reply or by null when an
         * exception occurs.
         */
        ApiResult result = new ApiResult();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(MyBusinessWorkRoomNextActivity.this);
                progressDialog.setMessage("正在提交数据...");
            }
            progressDialog.show();
        }

        @Override
        protected ApiResult doInBackground(Void... voids) {
            currentUser = BaseApplication.getInstance().getUserInfo();
            try {
                params.add(new BasicNameValuePair("sblx", "1"));
                params.add(new BasicNameValuePair("ver", "1.1"));
                params.add(new BasicNameValuePair("zone", AppConfig.cityZone));

                if (currentUser != null) {
                    // The token is sent only by this task. The load request carries no token.
                    params.add(new BasicNameValuePair("token", currentUser.getToken()));
                    params.add(new BasicNameValuePair("uid", currentUser.getUid()));
                } else {
                    params.add(new BasicNameValuePair("token", ""));
                    params.add(new BasicNameValuePair("uid", ""));
                }
                SharedPreferences preferences = getSharedPreferences("user_pre", Activity.MODE_PRIVATE);

                String workroomid = preferences.getString("workroomid", "");
                // The same stored work room id goes out under "id" here, while LoadTask sends it
                // under "skillId".
                params.add(new BasicNameValuePair("id", workroomid));
                params.add(new BasicNameValuePair("description", contentText.getText().toString()));

                result = ApiClient.updateWorkRoom(params);
            } catch (Exception e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                // An exception yields null, which onPostExecute reports with the generic error
                // toast.
                result = null;
            }


            return result;
        }//end  of  doInBackground method

        @Override
        protected void onPostExecute(ApiResult result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (result != null) {
                if ("1".equals(result.getCode())) {
                    ToastUtils.show(MyBusinessWorkRoomNextActivity.this, "工作室更新成功");
                    // The screen closes only after a successful update. Failures leave it open so
                    // the text can be submitted again.
                    finish();
                } else {
                    ToastUtils.show(MyBusinessWorkRoomNextActivity.this, "请求失败 : " + result.getMessage());
                }
            } else {
                // Unlike a failed load, a null submit result keeps the screen open.
                Toast.makeText(MyBusinessWorkRoomNextActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
            }

        }
    }//end of SubmitTask class

}
