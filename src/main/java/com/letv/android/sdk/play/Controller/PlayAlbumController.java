package com.letv.android.sdk.play.Controller;

import android.content.Intent;
import android.view.WindowManager;

import com.letv.android.sdk.bean.CloudBeanNew;
import com.letv.android.sdk.play.BasePlayActivity;
import com.letv.android.sdk.play.bean.ShackVideoInfo;
import com.letv.component.player.Interface.OnVideoViewStateChangeListener;
import com.letv.component.player.LetvMediaPlayerControl;

/**
 * Controller of the play screen: reads the address and start position the screen was launched
 * with, hands them to the player fragment and follows the player's state.
 */
public class PlayAlbumController extends PlayController implements OnVideoViewStateChangeListener {

	private String uri;
	private long seek;
	private int playerState = LetvMediaPlayerControl.STATE_IDLE;

	public PlayAlbumController(BasePlayActivity activity) {
		super(activity);
	}

	@Override
	protected void readArguments() {
		Intent intent = getActivity().getIntent();
		uri = intent.getStringExtra("uri");
		seek = intent.getLongExtra("seek", 0);
	}

	@Override
	protected void initLayout() {
		play();
	}

	/**
	 * Plays the launch address from the start position; the album, video and download launches
	 * bring no address, and nothing is played for them.
	 */
	private void play() {
		if (uri != null) {
			getActivity().getPlayFragment().playNet(uri, false, false, (int) seek);
		}
	}

	/**
	 * Keeps the screen on while the video plays.
	 */
	@Override
	public void onChange(int state) {
		playerState = state;
		if (getActivity() == null) {
			return;
		}
		if (state == LetvMediaPlayerControl.STATE_PLAYING) {
			getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	// The play screen shows no network, clock or battery state, nor a volume bar of its own.
	@Override
	public void onNetChange() {
	}

	@Override
	public void onBatteryChange(int Electricity, int status) {
	}

	@Override
	public void onTimeChange() {
	}

	@Override
	public void curVolume(int maxVolume, int currentVolume) {
	}

	@Override
	public void changeDirection(boolean horization) {
	}

	@Override
	public ShackVideoInfo getShackVideoInfo() {
		ShackVideoInfo info = new ShackVideoInfo();
		info.setVid(CloudBeanNew._getinstace().getVid());
		info.setVideoName(CloudBeanNew._getinstace().getVideoName());
		info.setPlayUrl(uri);
		return info;
	}

	@Override
	public void format() {
		uri = null;
		seek = 0;
		playerState = LetvMediaPlayerControl.STATE_IDLE;
	}

	@Override
	public void onActivityResultPaySuccess() {
		play();
	}

	@Override
	public void onActivityResultLoginSuccess() {
		play();
	}
}
