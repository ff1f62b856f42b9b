/*
 * Runnable that, when run, pauses the activity's web view and stops any page load still in
 * progress.
 */
package com.solteto.wozaijinan.ui.video;

class PauseWebViewTask implements Runnable {
	final VideoWebViewActivity activity;

	PauseWebViewTask(VideoWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.webView.onPause();
		activity.webView.stopLoading();
	}
}
