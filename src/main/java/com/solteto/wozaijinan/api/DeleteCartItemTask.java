/*
 * Deletes one shopping-cart entry off the main thread and reports the outcome on it.
 * doInBackground builds a JSON request from the cart id and the current user's uid and token, then
 * sends it through ShoppingCartParser. onPostExecute maps the reply's retcode to a handler
 * message, a toast or an auth dialog.
 */
package com.solteto.wozaijinan.api;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.ToastUtils;

import org.json.JSONObject;

public class DeleteCartItemTask extends AsyncTask<String, Void, JSONObject> {

  Context context;
  Handler handler;
  Activity activity;

  /**
   * The application context is kept for toasts and resources so they do not depend on the
   * activity. The activity itself is kept only to check whether it is finishing.
   */
  public DeleteCartItemTask(Activity activity, Handler handler) {
    this.handler = handler;
    this.activity = activity;
    this.context = activity.getApplicationContext();
  }

  @Override
  protected void onPreExecute() {
  }

  @Override
  protected JSONObject doInBackground(String... params) {
    return deleteCartItem(params);
  }

  @Override
  protected void onPostExecute(JSONObject result) {
    handleDeleteResult(result);
  }

  /**
   * params[0] is the shoppingCartId. Without a logged-in user, uid and token are sent as empty
   * strings. Any exception, including a missing params[0], gives a null result.
   */
  protected JSONObject deleteCartItem(String... params) {
    JSONObject jsonObject = new JSONObject();
    BaseApplication app = BaseApplication.getInstance();
    UserInfo userInfo = app.getUserInfo();
    JSONObject result = null;
    try {
      String shoppingCartId = params[0];
      jsonObject.put("sblx", "1");
      jsonObject.put("ver", "5.4");
      jsonObject.put("zone", AppConfig.cityZone);
      if (null != userInfo) {
        jsonObject.put("uid", userInfo.getUid());
        jsonObject.put("token", userInfo.getToken());
      } else {
        jsonObject.put("uid", "");
        jsonObject.put("token", "");
      }
      jsonObject.put("shoppingCartId", shoppingCartId);
      result = ShoppingCartParser.fetchShoppingCartItems(jsonObject);
    } catch (Exception e) {
    }
    return result;
  }

  protected void handleDeleteResult(JSONObject result) {
    // Nothing is shown once the activity is gone or finishing.
    if ((activity != null) && !activity.isFinishing()) {
      if (null != result) {
        // optInt gives 0 when retcode is missing or not numeric. That falls to the default branch,
        // which shows retmsg, possibly an empty string.
        switch (result.optInt("retcode")) {
          case 1:
            // Message 459 goes to the caller's handler before the success toast is shown.
            handler.sendEmptyMessage(459);
            Toast.makeText(context, context.getResources().getString(R.string.del_suc), Toast.LENGTH_SHORT).show();
            break;
          case 401:
            AppUtils.showAuthDialog(context);
            break;
          default:
            String msg = result.optString("retmsg");
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            break;
        }
      } else {
        ToastUtils.showCenterToast(context, context.getResources().getString(R.string.result_null));
      }
    }
  }
}
