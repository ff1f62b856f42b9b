/*
 * Opens the personal-center screen for each tapped menu row, gating most rows behind the isLogin
 * flag in the activity's userPrefs. A logged-out tap on a gated row shows the login dialog instead
 * of navigating.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.business.ShopRegisterActivity;
import com.solteto.wozaijinan.ui.business.StoreActivity;

class MyCenterMenuClickListener implements View.OnClickListener{

	final MyCenterActivity activity;
	
	MyCenterMenuClickListener(MyCenterActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View v) {
		boolean login = activity.userPrefs.getBoolean("isLogin", false);
		// every row except About and the gift list needs a logged-in user
		if(!login && v.getId() != R.id.row8 && v.getId() != R.id.row7){
			activity.showLoginDialog();
		}else{
			Intent intent;
			// Any view id not matched below does nothing, even when logged in.
			switch (v.getId()) {
			// row0 picks its target from the stored shop id and the user info: an empty shopid in
			// user_pre opens shop registration, a shop manage type of 1 opens ManageStoreActivity,
			// and anything else opens StoreActivity with that shopid. A null UserInfo with a
			// stored shop id falls through to StoreActivity.
			case R.id.row0:
				intent = new Intent();
				UserInfo info = BaseApplication.getInstance().getUserInfo();
				SharedPreferences sp = activity.getSharedPreferences("user_pre", Context.MODE_PRIVATE);
				if("".equals(sp.getString("shopid", ""))){
	        		intent.setClass(activity, ShopRegisterActivity.class);
	        	}else if(info != null && info.getShopManageType() ==1 ){
	        		intent.setClass(activity, ManageStoreActivity.class);
	        	}else{
	        		intent.setClass(activity, StoreActivity.class);
	        		intent.putExtra("shopid", activity.getSharedPreferences("user_pre", Context.MODE_PRIVATE).getString("shopid", ""));
	        	}
				activity.startActivity(intent);
				break;
			case R.id.row1:
				intent = new Intent(activity, MyCenterOrderActivity.class);
				activity.startActivity(intent);
				break;
			case R.id.row2:
				intent = new Intent(activity, MyShopingCarActivity.class);
				activity.startActivity(intent);
				break;
	        case R.id.row4:
	        	intent = new Intent(activity, MyCenterCollectActivity.class);
				activity.startActivity(intent);
				break;
	        case R.id.row7:
	        	intent = new Intent(activity, GiftListWebViewActivity.class);
				activity.startActivity(intent);
	        	break;
	        // row11 opens a message thread to the id in R.string.editor_id, with type "1".
	        case R.id.row11:
	        	intent = new Intent(activity, FriendsMessageActivity.class);
	        	intent.putExtra("touid", activity.getString(R.string.editor_id));
	        	intent.putExtra("toName", "留言咨询");
	      		intent.putExtra("type", "1");
	      		activity.startActivity(intent);
	        	break;
	        case R.id.row8:
	        	intent = new Intent(activity, AboutActivity.class);
				activity.startActivity(intent);
	        	break;
			}
		}
	}
}
