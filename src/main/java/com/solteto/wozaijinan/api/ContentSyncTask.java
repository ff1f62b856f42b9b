/*
 * Downloads one set of category data in the background and, back on the UI thread, stores the
 * reply's "content" object under cacheKey and has the application reload the matching categories.
 * doInBackground builds the request from fixed fields, the city zone, the caller's time and type,
 * and the current user's id. handleResult then does the work started from onPostExecute. The type
 * chooses both the request parameter and which loader runs afterwards.
 */
package com.solteto.wozaijinan.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.AssetReader;

import org.json.JSONObject;

/**
 * 分类数据同步接口
 */
public class ContentSyncTask extends AsyncTask<Void, Void, JSONObject> {
    /**
     * Used only to write the downloaded content to storage.
     */
    private Context context;
    private int type;
    /**
     * Sent as a decimal string, e.g. 1500 becomes "1500".
     */
    private long time;
    private String cacheKey;
    private static final String TAG = ContentSyncTask.class.getName();

    public ContentSyncTask(Context context, int type, long time, String cacheKey) {
        this.context = context;
        this.type = type;
        this.time = time;
        this.cacheKey = cacheKey;
    }

    /**
     * Any exception is logged and null returned, which handleResult then reports as a null result.
     */
    protected JSONObject doInBackground(Void... params) {
        JSONObject jo = null;
        try {
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("sblx", "1");
            jsonObjectData.put("ver", "5.4");
            jsonObjectData.put("zone", AppConfig.cityZone);
            jsonObjectData.put("time", "" + time);
            jsonObjectData.put("type", "" + type);
            UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
            // Without a logged-in user the request still goes out with an empty uid.
            if (userInfo == null) {
                jsonObjectData.put("uid", "");
            } else {
                jsonObjectData.put("uid", userInfo.getId());
            }
            jo = HttpJsonClient.requestJsonGet(AppConfig.categorySynchroApi, jsonObjectData);
        } catch (Exception e) {
            Log.e(TAG, " doInBackground getJosnStringGet error " + e.getMessage());
        }
        return jo;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        handleResult(result);
    }

    protected void handleResult(JSONObject result) {
        super.onPostExecute(result);
        if (null == result) {
            Log.w(TAG, " onPostExecute result is null");
        } else {
            // Any exception here, including a failed write, is swallowed, so no reload happens.
            try {
                if (result.has("retcode")) {
                    // getInt also accepts a numeric string such as "1".
                    int retcode = result.getInt("retcode");
                    if (1 == retcode) {
                        // A success reply without "content" writes nothing and reloads nothing.
                        if (result.has("content")) {
                            JSONObject content = result.getJSONObject("content");
                            AssetReader.write(context, cacheKey, content.toString());
                            refreshByType();
                        }
                    } else {
                        if (result.has("retmsg")) {
                            Log.w(TAG, " onPostExecute error " + result.getString("retmsg"));
                        } else {
                            Log.w(TAG, " onPostExecute error : " + result);
                        }
                    }
                }

            } catch (Exception e) {

            }
        }
    }

    // Reload the cached data that belongs to this sync type
    private void refreshByType() {
        // Types 3 and 5 both reload goods categories; any other value reloads nothing even though
        // the content was already written.
        switch (type) {
            case 1:
                BaseApplication.getInstance().loadSecondCategories();
                break;
            case 2:
                BaseApplication.getInstance().loadAreaCategories();
                break;
            case 3:
                BaseApplication.getInstance().loadGoodsCategories();
                break;
            case 4:
                BaseApplication.getInstance().loadServiceCategories();
                break;
            case 5:
                BaseApplication.getInstance().loadGoodsCategories();
                break;
            case 6:
                BaseApplication.getInstance().loadDownstairCategories();
                break;
            case 7:
                BaseApplication.getInstance().loadCouponCategories();
                break;
            case 8:
                BaseApplication.getInstance().loadFactoryCategories();
                break;
        }
    }
}
