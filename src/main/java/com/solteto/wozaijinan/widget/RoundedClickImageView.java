package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solteto.wozaijinan.ui.center.TAMovementActivity;

/**
 * Round avatar that darkens while pressed, so a tap on it shows.
 */
public class RoundedClickImageView extends RoundedImageView {

	public RoundedClickImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A tap opens the profile of this user (TAMovementActivity), unless it is the logged-in user
	 * or the id is empty.
	 */
	public void setTurnActivity(final String userId) {
		if (userId == null || userId.length() == 0) {
			setOnClickListener(null);
			return;
		}
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences sp = getContext().getSharedPreferences("user_pre", Context.MODE_PRIVATE);
				if (!userId.equals(sp.getString("userid", ""))) {
					Intent intent = new Intent(getContext(), TAMovementActivity.class);
					intent.putExtra("userId", userId);
					getContext().startActivity(intent);
				}
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isClickable()) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				setColorFilter(Color.argb(80, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				clearColorFilter();
			}
		}
		return super.onTouchEvent(event);
	}
}
