/*
 * Sends a URI, together with device fields and the current uid, to ReportApi.logThumbnailBySize in
 * the background and ignores the reply.
 */
package com.solteto.wozaijinan.api;

import android.os.AsyncTask;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUriTask extends AsyncTask<String, Void, Void> {

  private UserInfo userInfo;

  @Override
  protected Void doInBackground(String... params) {
    return reportUri(params);
  }

  /**
   * params[0] is the uri. userInfo is read fresh from BaseApplication on each run and stored in
   * the field; without a user, uid is "". Any exception is printed, and the task returns null
   * either way because it produces no result.
   */
  protected Void reportUri(String... params) {
    JSONObject jSonObject = new JSONObject();
    BaseApplication app = BaseApplication.getInstance();
    userInfo = app.getUserInfo();
    try {
      jSonObject.put("sblx", "1");
      jSonObject.put("ver", "5.4");
      jSonObject.put("zone", AppConfig.cityZone);
      if (userInfo != null) {
        jSonObject.put("uid", userInfo.getUid());
      } else {
        jSonObject.put("uid", "");
      }
      jSonObject.put("uri", params[0]);
      ReportApi.logThumbnailBySize(jSonObject);
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

}
