/*
 * Links the splash fade in AppStart to navigation: when the animation ends, startNextActivity
 * opens the next screen and finishes the splash.
 */
package com.solteto.wozaijinan.ui;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener
{

	final AppStart activity;
	
	SplashAnimationListener(AppStart activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.startNextActivity();
	}

	/**
	 * The start and repeat callbacks need no action; the fade in AppStart sets no repeat count.
	 */
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
 	}

}
