/*
 * Logs the stored IM account into the chat service and then syncs the friend list. autoLogin reads
 * the IM id and password from the "user_pre" preferences and starts an asynchronous login only
 * when both are non-empty; the login callback posts its outcome to the handler. On message 356 the
 * handler runs FriendsLoadTask, which fetches contacts using the current user's uid and token. The
 * task then saves the friends through ChatHelper on a separate thread, or shows the auth dialog
 * when the status is 401.
 */
package com.solteto.wozaijinan.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.api.ContactApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.FriendListResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.hxchat.helper.ChatHelper;
import com.easemob.chat.EMChatManager;

import java.util.List;

import org.json.JSONObject;

public class ImLoginManager {
	static final String logTag = ImLoginManager.class.getName();
	private Context context = null;
	/**
	 * Set on each friend fetch and read later by the save thread.
	 */
	UserInfo user = null;
	ChatHelper chatHelper = null;
	/**
	 * Created with the manager, so it binds to the constructing thread's Looper, and the callback
	 * messages run there.
	 */
	Handler handler = new LoginMessageHandler(this);
	private SharedPreferences prefs;
	
	public ImLoginManager(Context context){
		this.context = context;
		prefs = context.getSharedPreferences("user_pre", Context.MODE_PRIVATE);
        chatHelper = ChatHelper.getInstance(this.context);
	}
	
	public void autoLogin(){
		String imId = prefs.getString("imid", "");
		String pwd = prefs.getString("imidpwd", "");
		// Missing or empty credentials skip the login, so no message is posted and no friend sync
		// follows.
		if(imId!=null&&!"".equals(imId)&&pwd!=null&&!"".equals(pwd)){
			EMChatManager.getInstance().login(imId, pwd,
				new LoginCallback(this));
		}
	}
	
	public void logout2(){
		// Logs out asynchronously, and LogoutCallback receives the outcome.
		EMChatManager.getInstance().logout(new LogoutCallback(this));
	}
	
	class FriendsLoadTask extends AsyncTask<Void, Void, FriendListResult>{

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected FriendListResult doInBackground(Void... params) {
			return fetchFriends(params);
		}

		@Override
		protected void onPostExecute(FriendListResult result) {
			applyFriends(result);
		}
		
		protected FriendListResult fetchFriends(Void... params){
			FriendListResult result = null;
			JSONObject param = new JSONObject();
			// Refreshed on every fetch. The saver thread later reads this shared field rather than
			// a local copy.
			user = BaseApplication.getInstance().getUserInfo();
			try {
				param.put("sblx", "1");
				param.put("ver", "5.4");
				param.put("zone", AppConfig.cityZone);
				// A logged-out user sends an empty uid and token instead of omitting the keys.
				if(user != null){
					param.put("uid", user.getUid());
					param.put("token", user.getToken());
				}else{
					param.put("uid", "");
					param.put("token", "");
				}
				result = ContactApi.fetchContacts(param);
			} catch (Exception e) {
				Log.e("frendsList", String.valueOf(e.getMessage()), e);
			}
			return result;
		}
		
		protected void applyFriends(FriendListResult resultl){
			// A missing or empty list returns early, so a 401 that comes with no friends never
			// shows the auth dialog.
			if(context == null || resultl ==null||resultl.getFriendList()==null||resultl.getFriendList().size()==0){
				return ;
			}
			if("1".equals(resultl.getStatus())){
				List<UserInfo> fs = resultl.getFriendList();
				final List<UserInfo> friends = fs;
				if(fs != null && fs.size()>0){
					// Saving runs off the UI thread.
					new Thread(new Runnable() {
						public void run() {
							chatHelper.saveFriends(user.getUid(), friends);
						}
					}).start();
				}
			}else if("401".equals(resultl.getStatus())){
				AppUtils.showAuthDialog(context);
			}
		}
		
	}
	
}
