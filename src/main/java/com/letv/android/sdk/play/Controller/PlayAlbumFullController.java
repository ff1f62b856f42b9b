package com.letv.android.sdk.play.Controller;

import com.letv.android.sdk.play.BasePlayActivity;

/**
 * The play screen's controller in full screen.
 */
public class PlayAlbumFullController extends PlayAlbumController {

	public PlayAlbumFullController(BasePlayActivity activity) {
		super(activity);
	}
}
