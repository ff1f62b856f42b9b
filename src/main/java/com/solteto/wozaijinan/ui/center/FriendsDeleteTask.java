/*
 * Runnable that saves the given friend list for the current user through friendDao and reports the
 * outcome to the friends screen's handler. It posts message 360 on success and 361 on failure.
 */
package com.solteto.wozaijinan.ui.center;

import java.util.List;

class FriendsDeleteTask implements Runnable {
	final MyFriendsActivity.LoadFriendsTask task;
	final List friends;
	FriendsDeleteTask(MyFriendsActivity.LoadFriendsTask loadFriendsTask, List allFriends) {
		task=loadFriendsTask;
		friends=allFriends;
	}
	@Override
    public void run(){
		if(task.activity.friendDao.saveFriends(task.activity.currentUser.getUid(),friends)){
            task.activity.handler.sendEmptyMessage(360);
        }else{
            task.activity.handler.sendEmptyMessage(361);
        }
    }

}
