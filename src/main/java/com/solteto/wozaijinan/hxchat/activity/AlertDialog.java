/*
 * A dialog-style activity with no title bar that shows the caller's message in a reused layout;
 * the button texts are replaced here.
 */
package com.solteto.wozaijinan.hxchat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.solteto.wozaijinan.R;

/**
 * Confirmation dialog started for a result: shows "msg" and answers RESULT_OK on OK; with
 * "cancel" it also offers a cancel button, which answers nothing.
 */
public class AlertDialog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout and its ids are shared with the image-saving dialog; both button labels are
		// overwritten below, so the layout's own texts never show.
		setContentView(R.layout.dialog_save_image);
		((TextView) findViewById(R.id.delete_txt)).setText(getIntent().getStringExtra("msg"));
		Button cancel = (Button) findViewById(R.id.save_cancle);
		cancel.setText("取消");
		// Hidden by default, so a caller that sets no "cancel" extra gets a dialog with only the
		// OK button.
		cancel.setVisibility(getIntent().getBooleanExtra("cancel", false) ? View.VISIBLE : View.GONE);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Button ok = (Button) findViewById(R.id.save_enter);
		ok.setText("确定");
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns the starting intent with "position" written back, so the caller gets the
				// position it passed in, or -1 if it passed none.
				setResult(RESULT_OK, getIntent().putExtra("position", getIntent().getIntExtra("position", -1)));
				finish();
			}
		});
	}
}
