/*
 * Loads every video path and duration from the media store into two lists, then builds a
 * three-column grid over them. The adapter reads the lists by position, and the click handler
 * returns the entry at that position.
 */
package com.solteto.wozaijinan.hxchat.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Video picker of the chat: a grid of the device's videos; the one tapped is returned with its
 * "path" and "dur" (milliseconds).
 */
public class ImageGridActivity extends Activity {
	/**
	 * paths and durations are filled together, so index i of each list refers to the same video;
	 * any change must keep them in step.
	 */
	private final List<String> paths = new ArrayList<String>();
	private final List<Integer> durations = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Runs before the adapter is set, so getCount sees the full list from the first layout.
		loadVideos();
		// Square cells, each a third of the screen width: a screen 1080 px wide gives 360 px
		// cells.
		final int size = getResources().getDisplayMetrics().widthPixels / 3;
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return paths.size();
			}

			@Override
			public Object getItem(int position) {
				return paths.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView image = new ImageView(ImageGridActivity.this);
				image.setLayoutParams(new AbsListView.LayoutParams(size, size));
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The thumbnail is decoded from the file each time the cell is built, into a new
				// ImageView on every call.
				Bitmap thumb = ThumbnailUtils.createVideoThumbnail(paths.get(position),
						MediaStore.Images.Thumbnails.MINI_KIND);
				if (thumb != null) {
					image.setImageBitmap(thumb);
				} else {
					// Dark grey placeholder when no thumbnail can be made from the file.
					image.setBackgroundColor(0xFF333333);
				}
				return image;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("path", paths.get(position));
				intent.putExtra("dur", durations.get(position).intValue());
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		setContentView(grid);
		// The empty grid is still shown; the toast only tells the user that nothing was found.
		if (paths.isEmpty()) {
			Toast.makeText(this, "没有视频", Toast.LENGTH_SHORT).show();
		}
	}

	private void loadVideos() {
		Cursor cursor = null;
		try {
			// Column 0 is the file path and column 1 the duration, read in that order below;
			// newest videos come first.
			cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION },
					null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
			// A null cursor ends the loop at once, leaving the lists empty.
			while (cursor != null && cursor.moveToNext()) {
				paths.add(cursor.getString(0));
				durations.add(cursor.getInt(1));
			}
		} catch (Exception e) {
			// no media store: an empty grid
		} finally {
			// Closed in finally, so an exception during reading still releases the cursor.
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
