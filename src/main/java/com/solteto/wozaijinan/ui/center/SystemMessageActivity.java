/*
 * Shows one of two message lists in a single container. An intent extra "type" of "notification"
 * selects a ProductMessageFragment2 and any other value selects a FriendRequestFragment, and the
 * title is set to match. Both fragments receive the "req_type" extra. The header's clear text
 * opens a confirmation dialog whose buttons get separate confirm and cancel listeners, and the
 * back button goes back.
 */
package com.solteto.wozaijinan.ui.center;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseFragment;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.util.CustomDialog;

public class SystemMessageActivity extends BaseActivity implements OnClickListener {

	private Button backButton;
	private TextView titleText;

	private String reqType;

	private FragmentManager fragmentManager;
	BaseFragment listFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Dropping the saved support-fragment state stops the FragmentManager from recreating the
		// old list fragment, because the code below always adds a fresh one to the same container.
		if (savedInstanceState != null) {
			savedInstanceState.remove("android:support:fragments");
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_system_messages);
		initViews();
		fragmentManager = getSupportFragmentManager();

		reqType = this.getIntent().getStringExtra("req_type");

		// A missing "type" extra gives null, which also falls to the friend-request branch.
		// reqType is null too when "req_type" is absent.
		if ("notification".equals(this.getIntent().getStringExtra("type"))) {// 系统消息
			listFragment = new ProductMessageFragment2(reqType);
			titleText.setText("系统消息");
		} else {// 好友申请
			listFragment = new FriendRequestFragment(reqType);
			titleText.setText("好友申请");
		}

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.linearlayout_container, listFragment);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction.commit();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.titlename_txt);
		findViewById(R.id.edit_btn).setVisibility(View.GONE);

		View clearText = findViewById(R.id.clear_txt);
		clearText.setVisibility(View.VISIBLE);
		clearText.setOnClickListener(this);

		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clear_txt:
			showClearDialog();
			break;
		case R.id.back_btn:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	public void showClearDialog() {
		View layout = LayoutInflater.from(this).inflate(R.layout.dialog_save_image, null);
		final CustomDialog dialog = new CustomDialog(SystemMessageActivity.this, layout, R.style.dialog_style);
		// The dialog is shown first, and its text and buttons are then looked up in the inflated
		// layout it was built from.
		dialog.show();
		((TextView) layout.findViewById(R.id.delete_txt)).setText("确定要清空所有消息吗?");

		Button[] buttons = new Button[2];
		buttons[0] = (Button) layout.findViewById(R.id.save_cancle);
		buttons[1] = (Button) layout.findViewById(R.id.save_enter);
		buttons[1].setText("确定");
		buttons[1].setOnClickListener(new SystemMessageConfirmListener(this, dialog));
		buttons[0].setOnClickListener(new SystemMessageCancelListener(this, dialog));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
