/*
 * Shows a full-screen, swipeable pager of images whose URLs come from the "imgList" extra, opening
 * at the page given by "selectPosition" (default 0). Each page is a zoomable PhotoView loaded
 * through the Universal Image Loader singleton, with long-click and tap listeners that receive the
 * page adapter. showSaveDialog offers cancel and save buttons for a given drawable.
 */
package com.solteto.wozaijinan.ui.center;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.hxchat.widget.photoview.PhotoView;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.widget.ScalePhotoViewPager;

import java.util.ArrayList;
import java.util.List;

public class DragImageActivity extends BaseActivity {
	private static final String TAG = "DragImageActivity";
	private List<String> imageUrls = new ArrayList<String>();
	private ScalePhotoViewPager viewPager;
	private int selectPosition;
	com.nostra13.universalimageloader.core.ImageLoader imageLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drag_image);
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		imageUrls = this.getIntent().getStringArrayListExtra("imgList"); 
		selectPosition = this.getIntent().getIntExtra("selectPosition", 0);
		viewPager = (ScalePhotoViewPager) this
				.findViewById(R.id.viewPager);
		viewPager.setOnPageChangeListener(new DragImagePageChangeListener(DragImageActivity.this));
		viewPager.setAdapter(new ImagePagerAdapter());
		// setCurrentItem is called after setAdapter, since the pager can only move to a page once
		// the adapter supplies the pages.
		viewPager.setCurrentItem(selectPosition);
		viewPager.setOnClickListener(new DragImageCloseListener(this));
	}
	
	/**
	 * The dialog is shown first; the buttons are then looked up in the inflated layout that was
	 * passed to the dialog. Both listeners get the dialog, and the save listener also gets the
	 * drawable.
	 */
	public void showSaveDialog(final Drawable drawable){
		 final View layout = LayoutInflater.from(this).inflate(R.layout.dialog_save_image, null);
    	 final CustomDialog dialog= new CustomDialog(this,layout, R.style.dialog_style);


        dialog.show();
        Button cancel= (Button) layout.findViewById(R.id.save_cancle);
        Button saveImage= (Button) layout.findViewById(R.id.save_enter);
     	cancel.setOnClickListener(new DragImageDismissListener(DragImageActivity.this,dialog));
     	saveImage.setOnClickListener(new DragImageSaveListener(DragImageActivity.this,drawable,dialog));
	}

	public class ImagePagerAdapter extends
        PagerAdapter {
		final DragImageActivity activity = DragImageActivity.this;

		public ImagePagerAdapter() {
		}

		@Override
		public int getCount() {
			return imageUrls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so an identity comparison is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
				return createPhotoView(container, position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			// Removes the page view that instantiateItem added, matching the identity check above.
			container.removeView((View) object);
		}

		public View createPhotoView(ViewGroup container, int position) {
              	PhotoView pv=new PhotoView(DragImageActivity.this);
              	try {
					imageLoader.displayImage(imageUrls.get(position), pv);
					// Here -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
					container.addView(pv, -1, -2);
	              	pv.setOnLongClickListener(new DragImageLongClickListener(this));
	              	pv.setOnViewTapListener(new DragImageTapListener(this));
				} catch (Exception e) {
				}
              	
              	return pv;
		}
	}

}
