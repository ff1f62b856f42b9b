/*
 * Builds a bottom panel of three buttons in code over a dimmed backdrop. Each picture goes through
 * two activity results: the camera or album result yields a file path, which is passed to
 * CropImageUI, and the crop result is handed on to the caller before this screen finishes. The
 * camera's output file is kept in the saved state, since the activity can be recreated while the
 * camera app is in front.
 */
package com.solteto.wozaijinan.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solteto.wozaijinan.util.CropImageUI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture picker that screens start for a result: take a photo or choose one from the album, crop
 * it in CropImageUI (with the caller's "index" and "height" extras), and hand the cropped file back
 * with result code 7 and its path in the "path" extra. Cancel returns nothing.
 */
public class SelectPicPopupWindow extends Activity implements View.OnClickListener {
	public static final int RESULT_PICTURE = 7;
	private static final int REQUEST_ALBUM = 1;
	private static final int REQUEST_CAMERA = 2;
	/**
	 * Equal to RESULT_PICTURE, so the crop screen is started with request code 7 and a success is
	 * expected as result code 7.
	 */
	private static final int REQUEST_CROP = 7;

	private File cameraFile;
	private Button takePhotoButton;
	private Button pickPhotoButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
			cameraFile = new File(savedInstanceState.getString("cameraFile"));
		}
		float density = getResources().getDisplayMetrics().density;
		LinearLayout root = new LinearLayout(this);
		root.setGravity(Gravity.BOTTOM);
		root.setBackgroundColor(Color.argb(100, 0, 0, 0));
		LinearLayout pop = new LinearLayout(this);
		pop.setOrientation(LinearLayout.VERTICAL);
		pop.setBackgroundColor(Color.WHITE);
		int pad = (int) (12 * density);
		pop.setPadding(pad, pad, pad, pad);
		takePhotoButton = button("拍照");
		pickPhotoButton = button("从相册选择");
		pop.addView(takePhotoButton);
		pop.addView(pickPhotoButton);
		// The cancel button has no field, so onClick reaches it through the final else branch.
		pop.addView(button("取消"));
		root.addView(pop, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	private Button button(String text) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(this);
		return button;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (cameraFile != null) {
			outState.putString("cameraFile", cameraFile.getAbsolutePath());
		}
	}

	/** A touch outside the buttons closes the picker. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Neither the backdrop nor the panel is clickable, so a touch on either, including the
		// panel's padding, reaches here. The buttons handle their own touches.
		finish();
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v == takePhotoButton) {
			// A new time-stamped file for each photo, and the camera app writes to its path.
			cameraFile = new File(pictureDir(), "camera_" + System.currentTimeMillis() + ".jpg");
			Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
			startPicker(camera, REQUEST_CAMERA);
		} else if (v == pickPhotoButton) {
			Intent album = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			album.setType("image/*");
			startPicker(album, REQUEST_ALBUM);
		} else {
			finish();
		}
	}

	private void startPicker(Intent intent, int requestCode) {
		try {
			startActivityForResult(intent, requestCode);
		} catch (Exception e) {
			Toast.makeText(this, "没有可用的应用", Toast.LENGTH_SHORT).show();
		}
	}

	private File pictureDir() {
		// Uses the external cache first and the internal cache when external storage is
		// unavailable.
		File dir = getExternalCacheDir();
		if (dir == null) {
			dir = getCacheDir();
		}
		dir.mkdirs();
		return dir;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CROP) {
			// Any other crop outcome finishes without setting a result, so the caller gets the
			// cancelled default.
			if (resultCode == RESULT_PICTURE && data != null) {
				setResult(RESULT_PICTURE, data);
			}
			finish();
			return;
		}
		// A cancelled camera or album leaves the picker open for another choice.
		if (resultCode != RESULT_OK) {
			return;
		}
		String path = null;
		// The camera file is used only when it has data; otherwise a Uri in the result, if any, is
		// tried.
		if (requestCode == REQUEST_CAMERA && cameraFile != null && cameraFile.length() > 0) {
			path = cameraFile.getAbsolutePath();
		} else if (data != null && data.getData() != null) {
			path = copyToFile(data.getData());
		}
		if (path == null) {
			Toast.makeText(this, "获取图片出错", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent crop = new Intent(this, CropImageUI.class);
		crop.putExtra("filepath", path);
		// Both extras default to 1 when the caller gave none.
		crop.putExtra("index", getIntent().getIntExtra("index", 1));
		crop.putExtra("height", getIntent().getIntExtra("height", 1));
		startActivityForResult(crop, REQUEST_CROP);
	}

	/** Copies the picked picture into a file of the app, so that the crop screen can read it. */
	private String copyToFile(Uri uri) {
		// File Uris already name a readable path and are not copied.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		File file = new File(pictureDir(), "album_" + System.currentTimeMillis() + ".jpg");
		InputStream in = null;
		OutputStream out = null;
		try {
			in = getContentResolver().openInputStream(uri);
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			// Copies in 8 KB blocks until read reports no more bytes. Any failure returns null,
			// which onActivityResult reports with an error toast.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return file.getAbsolutePath();
		} catch (Exception e) {
			return null;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception ignored) {
			}
		}
	}
}
