/*
 * Holds one process-wide instance that passes playback commands (start, pause, stop, seek) to the
 * play fragment of the last BasePlayActivity given to setActivity. It also resizes a stored root
 * view for fullscreen or normal mode. Until setActivity receives a non-null activity, the playback
 * methods do nothing. setLayout must be called before changebackground, because changebackground
 * reads root directly.
 */
package com.letv.android.sdk.main;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.letv.android.sdk.play.BasePlayActivity;
import com.letv.android.sdk.play.Controller.PlayAlbumFullController;
import com.letv.android.sdk.play.utils.UIs;

public class User_Main {

	private BasePlayActivity activity;

	private View root;
	
	private PlayAlbumFullController controller;
	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static final User_Main instance = new User_Main();

	public static User_Main getInstance() {

		return instance;
	}
	
	private BasePlayActivity getActivity() {
		return activity;
	}
	
	public void setActivity(BasePlayActivity activity) {
		this.activity = activity;
		Log.d("-- User_Main --", "setActivity()="+this.activity);
	}
	
	public void start() {
		if(activity != null) {
			activity.getPlayFragment().start();
		}
	}

	public void pause() {
		Log.i("oyys", "activity==="+activity);
		if(activity != null)
			activity.getPlayFragment().pause();
	}
	
	public void stop() {
		if(activity != null)
			activity.getPlayFragment().stopPlayback();
	}
	
	public void seekTo(int msec) {
		if(activity != null)
			activity.getPlayFragment().seekTo(msec);
	}
	
	public void setLayout(View root) {
		this.root = root;
	}
	
	public void changebackground(boolean isFullscreen) {
		if(isFullscreen) {
			// In fullscreen the existing params are set to MATCH_PARENT in place; when params are
			// null, the view is left as it is.
			ViewGroup.LayoutParams params = root.getLayoutParams();
			if(params != null) {
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
				params.height = ViewGroup.LayoutParams.MATCH_PARENT;
			}
		}else {
			UIs.zoomView(0, 0, root);
		}
	}
}
