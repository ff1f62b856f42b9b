/*
 * Applies a loaded user profile page to the movement activity on the UI thread. On message 257 it
 * stores the UserInfo2, fills the profile header while isRefreshing is false, and appends the
 * page's movements to the shared list. It then decides whether more pages exist, toggles the empty
 * image and load-more, and creates or refreshes the adapter before stopping the list indicators.
 * Other message codes are ignored.
 */
package com.solteto.wozaijinan.ui.center;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.UserInfo2;
import com.solteto.wozaijinan.ui.adapter.MovementAdapter;

class TAMovementHandler extends Handler{
	final TAMovementActivity owner;
	
	TAMovementHandler(TAMovementActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message handmsg) {
		switch (handmsg.what) {
		case 257:
			// A null payload still replaces the stored userInfo but skips all UI work, so the list
			// indicators are not stopped.
			owner.userInfo = (UserInfo2) handmsg.obj;
			
            if (owner.userInfo != null){
            	// Setting the flag means later messages skip the header and only append movements
            	// while it stays true.
            	if(!owner.isRefreshing){
            		owner.isRefreshing = true;
            		owner.userName.setText(owner.userInfo.getNickname());
            		owner.defaultAvatar.displayImage(owner.userInfo.getAvatarUrl(), owner.userHead);
            		owner.accountText.setText(owner.userInfo.getAccount());
                	String gender = owner.userInfo.getSex();
                	// Sex "0" and "1" pick the two icons. Any other value, including null, hides
                	// the icon but keeps its space.
                	if("0".equals(gender)){
                		owner.sexImage.setVisibility(View.VISIBLE);
                		owner.sexImage.setImageResource(R.drawable.nanxing1080);
                	}else if("1".equals(gender)){
                		owner.sexImage.setVisibility(View.VISIBLE);
                		owner.sexImage.setImageResource(R.drawable.nvxing1080);
                	}else{
                		owner.sexImage.setVisibility(View.INVISIBLE);
                	}
                	
            		// An unknown or null status leaves the image and text unchanged.
            		String authStatus = owner.userInfo.getAuthorStatus();
                	//认证状态    0:未认证，1：审核中，2：已认证
                	if("2".equals(authStatus)){
                		owner.authorStatusImage.setImageResource(R.drawable.btn_yirenzheng);
                		owner.authorStatusText.setText("通过认证");
                	}else if("1".equals(authStatus)){
                		owner.authorStatusImage.setImageResource(R.drawable.btn_weirenzheng);
                		owner.authorStatusText.setText("审核中");
                	}else if("0".equals(authStatus)){
                		owner.authorStatusImage.setImageResource(R.drawable.btn_weirenzheng);
                		owner.authorStatusText.setText("未认证");
                	}
                	
                	String levelNum = owner.userInfo.getVipLevel();
                	owner.levelNumText.setText("VIP"+levelNum);
                	// Levels start at 1: level 3 selects index 2 of vipIcons. A missing entry
                	// resolves to resource 0.
                	if(levelNum!=null&&!"".equals(levelNum)){
                		int num = Integer.parseInt(levelNum);
                		owner.levelImage.setImageResource(owner.vipIcons.getResourceId(num-1, 0));
                	}
                	
                	// Types "1" and "2" show their badges; any other value removes the badge from
                	// the layout.
                	String viptype = owner.userInfo.getVipType();
                	//判断用户是VIP还是VVIP
                	if("1".equals(viptype)){
                		owner.vipImage.setVisibility(View.VISIBLE);
                		owner.vipImage.setImageDrawable(owner.getResources().getDrawable(R.drawable.vvip));
                	}else if("2".equals(viptype)){
                		owner.vipImage.setVisibility(View.VISIBLE);
                		owner.vipImage.setImageDrawable(owner.getResources().getDrawable(R.drawable.lively_vip));
                	}else {
                		owner.vipImage.setVisibility(View.GONE);
                	}
            	}
            	owner.tempList = owner.userInfo.getMovements();
            	if(owner.tempList != null){
            		owner.movementList.addAll(owner.tempList);
            	}
            	
            	owner.totalPages = owner.userInfo.getTotalCount();
            	// Compares the total count with the current page: a count of 3 on page 3 keeps
            	// load-more on, while page 4 turns it off.
            	if(owner.totalPages >= owner.page){
            		owner.hasMore = true;
            	}
            	else
            		owner.hasMore = false;
            	if(owner.movementList.size() == 0)
            		owner.emptyImage.setVisibility(View.VISIBLE);
            	else
            		owner.emptyImage.setVisibility(View.GONE);
            	
            	owner.listView.setPullLoadEnable(owner.hasMore);
            	// The adapter is built on the first page and shares movementList, so later pages
            	// only need a notify.
            	if(owner.movementAdapter == null){
            		owner.movementAdapter = new MovementAdapter(owner.activityContext, owner.movementList, false, null);
            		owner.listView.setAdapter(owner.movementAdapter);
            	}else{
            		owner.movementAdapter.notifyDataSetChanged();
            	}
            	
            	if(owner.tempList != null){
            		owner.tempList.clear();
            	}
            	owner.listView.stopRefresh();
            	owner.listView.stopLoadMore();
            }
            
			break;
		default:
			break;
		}
		super.handleMessage(handmsg);
	}
}
