package com.letv.android.sdk.main;

/**
 * The partner side of the SDK: the events the player reports and the callback a partner app
 * registers (CallBackManager) to hear them.
 */
public class BDVideoPartner {

	/** The player screen went away; the IVideo holds the position and the length. */
	public static final int EVENT_PLAY_EXIT = 1;

	public interface Callback {
		public void onEvent(int event, String name, IVideo video);
	}
}
