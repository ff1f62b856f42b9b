/*
 * Activity that opens the image named by the "filepath" extra in one of several crop views, chosen
 * by the integer "index" extra. Each init method inflates a layout, sizes the crop frame from the
 * screen width, and attaches a save listener bound to this activity and its crop view. The scale
 * and fixed modes also show a divider and wire an "original" button. Index 2 and any unlisted
 * value set no content view at all.
 */
package com.solteto.wozaijinan.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.widget.CropImageView;
import com.solteto.wozaijinan.widget.CropImageView3;
import com.solteto.wozaijinan.widget.CropImageView5;

public class CropImageUI extends Activity{
	/**
	 * Set in onCreate before any init method runs, so every crop view receives the same path.
	 */
	String filePath;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A missing extra defaults to 1, which selects the square crop.
		int index =getIntent().getIntExtra("index", 1);
		filePath = getIntent().getStringExtra("filepath");
		if(index==1){
			//标准裁剪
			initSquareCrop();
		}else if(index ==2){
			
		}else if(index ==3){
			//水平
			initRatio3Crop();
		}else if(index ==4){
			initRatio5Crop();
		}else if(index ==5) {
			int size =getIntent().getIntExtra("height",1);
			initScaleCrop(size);
		}else if(index ==9){
			int size =getIntent().getIntExtra("height",1);
			initFixedCrop(size);
		}else if(index ==6) {
			initTwoThirdsCrop();
		}
	}
	
	private void initSquareCrop(){
		setContentView(R.layout.fragment_cropimage);
		final CropImageView cropImg = (CropImageView)findViewById(R.id.cropImg);
		// The frame is screen width by screen width, for example 1080 x 1080.
		cropImg.setImage(filePath,AppUtils.getDisplayMetrics2(this).widthPixels,AppUtils.getDisplayMetrics2(this).widthPixels);
		findViewById(R.id.save).setOnClickListener(new SquareCropSaveListener(this,cropImg));
	}
	
	private void initRatio3Crop(){
		setContentView(R.layout.fragment_cropimage3);
		final CropImageView3 cropImg = (CropImageView3)findViewById(R.id.cropImg);
		// The frame is a third of the width tall, so a 1080-pixel screen gives 1080 x 360; integer
		// division drops any remainder.
		cropImg.setImage(filePath,AppUtils.getDisplayMetrics2(this).widthPixels,AppUtils.getDisplayMetrics2(this).widthPixels/3);
		findViewById(R.id.save).setOnClickListener(new Ratio3CropSaveListener(this,cropImg));
	}
	
	private void initRatio5Crop(){
		setContentView(R.layout.fragment_cropimage5);
		final CropImageView5 cropImg = (CropImageView5)findViewById(R.id.cropImg);
		// Same layout as the scale mode but with a square frame and no scale set.
		cropImg.setImage(filePath,AppUtils.getDisplayMetrics2(this).widthPixels,AppUtils.getDisplayMetrics2(this).widthPixels);
		findViewById(R.id.save).setOnClickListener(new Ratio5CropSaveListener(this,cropImg));
	}

	private void initScaleCrop(final int Length){
		setContentView(R.layout.fragment_cropimage5);
		final CropImageView5 cropImg = (CropImageView5)findViewById(R.id.cropImg);
		cropImg.setScale(1.96f);
		// Height is width / 2.67 rounded: 1080 / 2.67 ≈ 404.49, which rounds to 404.
		cropImg.setImage(filePath,AppUtils.getDisplayMetrics2(this).widthPixels,(int)Math.round(AppUtils.getDisplayMetrics2(this).widthPixels/2.67));
		findViewById(R.id.save).setOnClickListener(new ScaleCropSaveListener(this,cropImg));


		findViewById(R.id.line).setVisibility(View.VISIBLE);
		Button btn_original = (Button)findViewById(R.id.original);
		// The original button gets a listener but stays hidden in this mode, so it cannot be
		// tapped.
		btn_original.setVisibility(View.GONE);
		btn_original.setOnClickListener(new ScaleCropOriginalListener(this));
	}

	private void initFixedCrop(final int Length){
		setContentView(R.layout.fragment_cropimage3);
		final CropImageView3 cropImg = (CropImageView3)findViewById(R.id.cropImg);
		// Uses the one-third layout but with a square frame of screen width on both sides.
		cropImg.setImage(filePath,AppUtils.getDisplayMetrics2(this).widthPixels,AppUtils.getDisplayMetrics2(this).widthPixels);
		findViewById(R.id.save).setOnClickListener(new FixedCropSaveListener(this, cropImg));


		findViewById(R.id.line).setVisibility(View.VISIBLE);
		Button btn_original = (Button)findViewById(R.id.original);
		// Unlike the scale mode, here the original button is visible and can be used.
		btn_original.setVisibility(View.VISIBLE);
		btn_original.setOnClickListener(new FixedCropOriginalListener(this));
	}

	private void initTwoThirdsCrop(){
		setContentView(R.layout.fragment_cropimage5);
		final CropImageView5 cropImg = (CropImageView5)findViewById(R.id.cropImg);
		cropImg.setScale(1.5f);
		// Multiplying before dividing keeps integer precision: a width of 1080 gives 2160 / 3 =
		// 720.
		cropImg.setImage(filePath,AppUtils.getDisplayMetrics2(this).widthPixels,2*AppUtils.getDisplayMetrics2(this).widthPixels/3);
		findViewById(R.id.save).setOnClickListener(new TwoThirdsCropSaveListener(this,cropImg));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
