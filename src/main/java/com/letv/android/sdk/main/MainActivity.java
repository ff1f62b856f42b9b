/*
 * Sets up the demo screen. On creation it inflates the layout, initializes LetvHttpRequestData
 * with this activity, registers the partner callback with the shared CallBackManager, and attaches
 * a click listener to the button with id TextView.
 */
package com.letv.android.sdk.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.letv.android.sdk.data.R;
import com.letv.android.sdk.letvhttpresultdata.LetvHttpRequestData;

public class MainActivity extends Activity {
	final String url = "http://203.0.113.10/28/47/39/letv-uts/15/ver_00_16-25103076-avc-129963-aac-31999-7944867-169476223-af0e601748d10cd4a915a53f46a07c1d-1405513503791.m3u8?crypt=31aa7f2e35&b=170&nlh=3072&nlt=45&bf=17&p2p=1&video_type=mp4&termid=2&tss=ios&geo=CN-1-9-2&tm=1405593600&key=YOUR_KEY&platid=3&splatid=325&proxy=1039176393,2007470962&mmsid=21648326&playid=0&vtype=9&cvid=2066936330587&sign=mb&dname=mobile&tag=mobile&pay=0&ostype=android&hwtype=iphone&gn=768&buss=81&qos=3&cips=10.59.2.53";
	/**
	 * Built when the field is initialized, with this activity passed in, so the instance already
	 * exists when onCreate registers it.
	 */
	private BDVideoPartner.Callback cb = new PartnerCallback(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.letv_pl_activity_main);
		new LetvHttpRequestData().initialize(this);
		Button bt = (Button) findViewById(R.id.TextView);
		CallBackManager.getInstance().registerCallBack(cb);
		bt.setOnClickListener(new ButtonClickListener(this));
	}

	
	
}
