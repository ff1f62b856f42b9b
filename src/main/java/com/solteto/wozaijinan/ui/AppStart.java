/*
 * Shows the splash screen: it paints a background image cached by an earlier launch, fades the
 * view in, and when the fade ends moves on to the guide or the main screen. While the fade runs, a
 * background task asks the server for a new background URL, downloads that image and writes it to
 * the same private file. A new image therefore only appears on the next launch. The file name
 * "AppStart.jpg" links the reader in onCreate to the writer in FetchStartImageTask.
 */
package com.solteto.wozaijinan.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.HttpJsonClient;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.ImageUtils;
import com.solteto.wozaijinan.util.AssetReader;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class AppStart extends BaseActivity
{
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		View view = View.inflate(this, R.layout.start, null);
		setContentView(view);
		
		try {
			// openFileInput reads from the app's private files directory. The first launch has no
			// such file, so it reaches the FileNotFoundException branch and gets the bundled
			// background.
			InputStream bgStream = openFileInput("AppStart.jpg");
			Bitmap backgroundBitmap;
			try {
				backgroundBitmap = BitmapFactory.decodeStream(bgStream);
			} finally {
				bgStream.close();
			}
			
			// decodeStream returns null when the file is not a decodable image, so the bundled
			// background is used in that case too.
			if (backgroundBitmap != null) {
				view.setBackgroundDrawable(AppStart.toDrawable(backgroundBitmap));
			} else {
				view.setBackgroundResource(R.drawable.start_bg);
			}
		} catch (OutOfMemoryError e) {
			System.gc();
		} catch (FileNotFoundException e) {
			view.setBackgroundResource(R.drawable.start_bg);
		} catch (Exception e) {
		}
		

		// The 3000 ms fade from 0.3 to full opacity also sets how long the splash stays, because
		// SplashAnimationListener opens the next screen when the fade ends.
		AlphaAnimation aa = new AlphaAnimation(0.3f, 1.0f);
		aa.setDuration(3000);
		view.startAnimation(aa);
		aa.setAnimationListener(new SplashAnimationListener(this));
		
	    // Runs alongside the fade; its result is only written to disk and is not read until the
	    // next launch.
	    new FetchStartImageTask().execute();
	    
	    BaseApplication.getInstance().notifyCityChange(getString(R.string.city_id));
	}
	 
    /**
     * Returns the body stream of a GET, or null after disconnecting for any status other than 200,
     * so callers must handle null. The 5 second limit covers connecting only, not reading.
     */
    public InputStream openUrlStream (String mapURL) throws Exception
    {
    	URL url = new URL(mapURL);
		
	    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	    conn.setConnectTimeout(5 * 1000);
	    conn.setRequestMethod("GET");
	    InputStream inStream = null;
	    if (conn.getResponseCode() == 200) {
	    	inStream = conn.getInputStream();
	    } else {
	    	conn.disconnect();
	    }
	    
	    return inStream;
    }
    
	/**
	 * Opens the guide pager while the "isFirstStart2" flag in "user_first" is missing or true, and
	 * the main screen otherwise. It then finishes the splash so Back does not return to it.
	 */
	final void startNextActivity() {
		Intent mIntent = new Intent();
		
		SharedPreferences shared = getSharedPreferences("user_first",Context.MODE_PRIVATE);
		boolean flag = shared.getBoolean("isFirstStart2", true);		
		if(flag){	
			mIntent.setClass(this,NavigationActivity.class);
		}else{
			mIntent.setClass(this,MainActivity.class);
		}	
		this.startActivity(mIntent);
		this.finish();
	}
	
	/**
	 * Uses the BitmapDrawable constructor that takes no Resources.
	 */
	public static Drawable toDrawable(Bitmap bitmap){
		return   new BitmapDrawable(bitmap);
	} 
	
	// Downloads the startup background image and caches it for the next launch.
	private class FetchStartImageTask extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected Void doInBackground(Void... params) {
			try {
				JSONObject params_ = new JSONObject();
				params_.put("sblx", "1");
				params_.put("ver", "5.4");
				params_.put("zone",AppConfig.cityZone);
				// Sends sblx, ver and the zone from AppConfig.cityZone. A reply without a "url"
				// key leaves the cached image untouched.
				JSONObject jsonObj = HttpJsonClient.requestJsonGet(AppConfig.startUpBackgroundApi, params_);
				if (jsonObj != null && jsonObj.has("url")) {
					String surl = jsonObj.getString("url");
					InputStream bgStream = openUrlStream(surl);
					Bitmap bgBitmap;
					try {
						bgBitmap = BitmapFactory.decodeStream(bgStream);
					} finally {
						// openUrlStream returns null on a non-200 status, hence the check before
						// closing.
						if (bgStream != null) {
							bgStream.close();
						}
					}
					// ImageUtils turns the decoded bitmap into bytes, which are saved under the
					// name onCreate reads.
					byte[] bgBurre = ImageUtils.bitmapToBytes(bgBitmap);
					AssetReader.saveBytes(application, "AppStart.jpg", bgBurre);
				}
			} catch (Exception e) {
			}

			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

		}
		
	}

	
}
