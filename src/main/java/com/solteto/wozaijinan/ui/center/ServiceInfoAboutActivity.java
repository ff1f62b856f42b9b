/*
 * Shows a static service-information page whose two text blocks are resource strings filled in
 * with the application name from AppConfig, plus a back button.
 */
package com.solteto.wozaijinan.ui.center;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppConfig;

public class ServiceInfoAboutActivity extends BaseActivity {

	private TextView titleText;// 标题
	private Button backButton;
	private TextView aboutText1;
	private TextView aboutText2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_service);
		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText("服务信息");
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(new BackClickListener(this));
		aboutText1 = (TextView) findViewById(R.id.text1);
		aboutText2 = (TextView) findViewById(R.id.text2);
		aboutText1.setText(getString(R.string.center_about_service_text1,
				AppConfig.appName));
		// The second string takes three format arguments, and all three are the same application
		// name.
		aboutText2.setText(getString(R.string.center_about_service_text2,
				AppConfig.appName, AppConfig.appName, AppConfig.appName));

	}
}
