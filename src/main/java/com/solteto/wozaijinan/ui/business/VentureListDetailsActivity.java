/*
 * Shows the venture detail screen from activity_venture_detils; the back button is the only
 * control given a listener, and its click routes through onClick to onBackPress.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;

/**
 * 创业
 */
public class VentureListDetailsActivity extends BaseActivity implements
		View.OnClickListener {

	private Context context = null;
	private TextView titleText = null;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_venture_detils);
		context = this;
		initViews();
	}

	/**
	 * 加载控件
	 */
	private void initViews() {
		findViewById(R.id.back_btn).setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.titlename_txt);
		
	}

	@Override
	public void onClick(View v) {
		// Any view other than back_btn falls to the default branch and does nothing, so new
		// clickable views need their own case here.
		switch (v.getId()) {
		case R.id.back_btn:
			onBackPress();
			break;
		
		default:
			break;
		}
	}

}
