/*
 * Update prompt that receives a URL, a description and a version code through its intent. The
 * update button opens the URL with whatever app handles ACTION_VIEW. The wait button closes the
 * prompt and, if the checkbox is ticked, stores the version to skip. A true "flag" extra hides
 * that checkbox.
 */
package com.solteto.wozaijinan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.solteto.wozaijinan.R;

public class UpdateActivity extends Activity {

	private String url;
	private String description;
	private int versionCode;
	private CheckBox checkBox;
	private boolean noRemind;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update);
		Intent intent = getIntent();
		description = intent.getStringExtra("desc");
		url = intent.getStringExtra("url");
		// Defaults to 0 when "ver" is absent, and 0 is then what saveNoUpdateVersion stores.
		versionCode = intent.getIntExtra("ver",0);
		checkBox = (CheckBox)findViewById(R.id.checkbox);
		noRemind = intent.getBooleanExtra("flag",false);
		if(noRemind)
		{
			checkBox.setVisibility(View.GONE);
		}else{
			checkBox.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The prompt closes whether or not a URL was present or opened.
	 */
	public void update(View v) {
		if (url != null) {
			Intent intent;
			try {
				intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse(url);
				intent.setData(content_url);
				startActivity(intent);
			} catch (Exception e) {
			}
		}
		finish();
	}

	/**
	 * Takes a View, so it overloads Object.wait rather than overriding it.
	 */
	public void wait(View v) {
		if(checkBox.isChecked())
		{
			saveNoUpdateVersion();
		}
		finish();
	}
	
	/**
	 * Stores the offered version under "noupdatever" in the "user_pre" preferences file.
	 */
	public void saveNoUpdateVersion()
	{
		SharedPreferences settings = getSharedPreferences("user_pre",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("noupdatever", versionCode);
		editor.commit();
	}


}
