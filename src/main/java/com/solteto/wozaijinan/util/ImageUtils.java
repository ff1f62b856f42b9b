/*
 * Starts the system camera, gallery picker and crop activities, and decodes, downsamples,
 * re-encodes, saves and scales bitmaps. The start methods use request codes 1 (camera), 2 (pick)
 * and 3 (crop). Camera and crop write their output to fixed AppConfig paths instead of the result
 * intent, so the calling Activity must match those codes and read those files. decodeScaledBitmap
 * uses computeSampleSize, which builds on calculateRawSampleSize, to load a large file at reduced
 * size before a JPEG round trip. The path helpers map a remote URL to a local file in the chat
 * image directory.
 */
package com.solteto.wozaijinan.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.solteto.wozaijinan.common.AppConfig;
import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {

	public static void startCamera(Activity activity) {
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri photoUri = Uri.fromFile(new File(AppConfig.tempImagePath));
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		activity.startActivityForResult(openCameraIntent, 1);
	}

	public static void startPickImage(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 2);
	}

	public static void startCropImage(Activity activity, Uri uri, int aspectX,
			int aspectY) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", aspectX);
		intent.putExtra("aspectY", aspectY);
		intent.putExtra("output",
				Uri.fromFile(new File(AppConfig.zoomImagePath)));
		intent.putExtra("outputFormat", "JPEG");// 图片格式
		activity.startActivityForResult(intent, 3);

	}

	/**
	 * 计算图片的缩放值
	 *
	 * @param options
	 * @param minSideLength
	 * @param maxNumOfPixels
	 * @return
	 */
	public static int computeSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		int initialSize = calculateRawSampleSize(options, minSideLength,
				maxNumOfPixels);

		int roundedSize;
		// Raw sizes up to 8 pass through; larger ones round up to a multiple of 8, so 11 becomes
		// (11 + 7) / 8 * 8 = 16.
		if (initialSize <= 8) {
			roundedSize = initialSize;
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}

		return roundedSize;
	}

	private static int calculateRawSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		int inSampleSize = 0;
		/** 原始图片的宽 高 **/
		double w = options.outWidth;
		double h = options.outHeight;

		// A value of -1 disables either limit. lowerBound is the smallest factor keeping the pixel
		// count within maxNumOfPixels: 4000x3000 with 1,000,000 gives ceil(sqrt(12)) = 4.
		// upperBound is the largest factor keeping both sides at least minSideLength: with 500 it
		// is min(8, 6) = 6.
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
				.sqrt(w * h / maxNumOfPixels));
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math
				.floor(w / minSideLength), Math.floor(h / minSideLength));

		// When the bounds conflict, the pixel limit wins. Otherwise upperBound is used whenever
		// minSideLength is set, so the example above yields 6, or 4 when minSideLength is -1.
		if (upperBound < lowerBound) {
			return lowerBound;
		}

		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			inSampleSize = 1;
		} else if (minSideLength == -1) {
			inSampleSize = lowerBound;
		} else {
			inSampleSize = upperBound;
		}

		return inSampleSize;
	}

	/**
	 * 压缩一张本地图片
	 * 
	 * @param path
	 * @param minSideLength
	 * @param maxNumOfPixels
	 * @return
	 */
	public static Bitmap decodeScaledBitmap(String path, int minSideLength,
			int maxNumOfPixels) {
		Bitmap resultBitmap = null;
		if (path != null && path.length() != 0) {
			try {
				FileInputStream fis = new FileInputStream(path);
				FileDescriptor fd = fis.getFD();
				BitmapFactory.Options op = new BitmapFactory.Options();
				// The first pass reads only the dimensions, so the sample size is chosen without
				// allocating the full bitmap. The stream is closed before the second decode
				// reopens the file by path.
				op.inJustDecodeBounds = true;
				BitmapFactory.decodeFileDescriptor(fd, null, op);
				fis.close();
				op.inSampleSize = ImageUtils.computeSampleSize(op,
						minSideLength, maxNumOfPixels);

				Log.d("test", "tryGetBitmap  options.inSampleSize ="
						+ op.inSampleSize);

				try {
					
					op.inJustDecodeBounds = false;
					Bitmap bmpRet = BitmapFactory.decodeFile(path, op);
					ByteArrayOutputStream vbaos = new ByteArrayOutputStream();
					
					// The decoded bitmap is re-encoded as JPEG at quality 40 and decoded again, so
					// the result carries that loss. Running out of memory here, or any other
					// failure such as an unreadable file, leaves the result null.
					bmpRet.compress(CompressFormat.JPEG, 40, vbaos); // 进行压缩
					ByteArrayInputStream  isBitmap = new ByteArrayInputStream (vbaos.toByteArray());
					resultBitmap = BitmapFactory.decodeStream(isBitmap, null, null);			
				} catch (OutOfMemoryError e) {
					// 内存不足时返回null
				}
			} catch (Exception e) {
				// 读取失败时返回null
			}
		}

		return resultBitmap;
	}

	/*
	 * @param bitmap 需要压缩的图片
	 * @param size 压缩后的大小
	 */
	private static Bitmap compressToSize(Bitmap bitmap, double size) {
		ByteArrayOutputStream vbaos = new ByteArrayOutputStream();
		int step = 10;
		int quality = 100;
		int quality2 = 100;
		bitmap.compress(CompressFormat.JPEG, 70, vbaos);// 进行压缩
		// size is a byte limit. While the encoding is larger, quality drops by 10 per pass until
		// it reaches 10, then by 1, and the loop stops when quality hits 1.
		while (vbaos.toByteArray().length > size) {
			Log.d("test", " vbaos.toByteArray().length = "
					+ vbaos.toByteArray().length);
			quality = quality - step;
			vbaos.reset();// 重置baos即清空baos
			if (quality <= step) {
				if (quality == 1) {
					break;
				}
				step = 1;
			}
			bitmap.compress(CompressFormat.JPEG, quality, vbaos);// 这里压缩quality%，把压缩后的数据存放到baos中
		}

		// A second pass with the same stepping runs on its own quality counter, starting again
		// from 100.
		step = 10;
		while (vbaos.toByteArray().length > size) {
			Log.d("test", " vbaos.toByteArray().length = "
					+ vbaos.toByteArray().length);
			quality2 = quality2 - step;
			vbaos.reset();// 重置baos即清空baos
			if (quality2 <= step) {
				if (quality2 == 1) {
					break;
				}
				step = 1;
			}
			bitmap.compress(CompressFormat.JPEG, quality2, vbaos);// 这里压缩quality2%，把压缩后的数据存放到baos中
		}
		ByteArrayInputStream isBitmap = new ByteArrayInputStream(vbaos
				.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		Bitmap bmpRet = BitmapFactory.decodeStream(isBitmap, null, null);// 把ByteArrayInputStream数据生成图片
		return bmpRet;

	}

	/**
	 * decodeByteArray 方法生成的bitmap 生成缩略图
	 * 
	 */
	private static Bitmap decodeThumbnail(byte[] data, double size) {

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;// 设置解码器只保留bitmap对象的边框大小属性

		// Bounds are read first only to learn the full width and height; the thumbnail is then
		// extracted at those same dimensions.
		BitmapFactory.decodeByteArray(data, 0, data.length, opts);// 获取图片尺寸

		int height = opts.outHeight;
		int width = opts.outWidth;

		opts.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,
				opts);// 获取decodeByteArray()方法生成的bitmap对象

		bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height);// 获取指定大小的bitmap
		return bitmap;
	}

	/**
	 * 对 bitmap 生成的方法重新压缩处理
	 */
	private static Bitmap recompressBitmap(Bitmap bitmap) {
		ByteArrayOutputStream vbaos = new ByteArrayOutputStream();

		// JPEG round trip at quality 40 that returns a newly decoded bitmap.
		bitmap.compress(CompressFormat.JPEG, 40, vbaos);

		ByteArrayInputStream isBitmap = new ByteArrayInputStream(vbaos
				.toByteArray());
		Bitmap bmpRet = BitmapFactory.decodeStream(isBitmap, null, null);
		return bmpRet;
	}

	/**
	 * 将bitmap 保存到本地
	 * 
	 */
	public static String saveBitmapToFile(Bitmap bitmap) {
		String filePathRoot = AppConfig.imageCacheDir;
		File fileImage = null;
		String datetime;
		// Names the file by the current time to the second. It replaces any file of the same name
		// and creates the cache directory if absent.
		datetime = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		try {
			fileImage = new File(filePathRoot + File.separator + datetime
					+ ".jpg");
			if (fileImage.exists()) {
				fileImage.delete();
			}
			if (!new File(filePathRoot).exists()) {
				new File(filePathRoot).mkdirs();
			}
			fileImage.createNewFile();
			FileOutputStream out = null;
			out = new FileOutputStream(fileImage);
			try {
				bitmap.compress(CompressFormat.JPEG, 70, out); // JPEG的压缩质量为70

				out.flush();
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The bitmap is recycled in every case, so callers must not draw or reuse it
			// afterwards. Write failures are only printed, and the path is returned either way.
			if (bitmap != null)
				bitmap.recycle();// 最后回收bitmap内存
		}
		return fileImage.getPath();
	}

	public static Bitmap scaleBitmap(Bitmap origin, int screenWidth,
			int screenHeigh) {
		int width = origin.getWidth();
		int height = origin.getHeight();
		Log.e("jj", "图片宽度" + width + ",screenWidth=" + screenWidth);
		Matrix matrix = new Matrix();

		// Both axes use the width ratio, so the aspect ratio is kept: a 540x300 bitmap with
		// screenWidth 1080 scales by 2.0 to 1080x600.
		float scaleWidth = ((float) screenWidth / width);
		float scaleHeight = ((float) screenHeigh / height);
		matrix.postScale(scaleWidth, scaleWidth);// 产生缩放后的Bitmap对象
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix,
				true);

		return newBM;

	}

	public static String getImagePath2(String remoteUrl) {
		// The file name is the text after the last slash, or the whole string if there is none.
		// "x/y/c.jpg" maps to c.jpg in the image directory, and getThumbnailPath maps it to
		// thc.jpg.
		int lastSplitIndex = remoteUrl.lastIndexOf("/");
		String fileName = remoteUrl.substring(lastSplitIndex + 1,
				remoteUrl.length());
		String path = PathUtil.getInstance().getImagePath() + "/" + fileName;
		EMLog.d("msg", "image path:" + path);
		return path;
	}
	
	public static String getThumbnailPath(String remoteUrl) {

		int lastSplitIndex = remoteUrl.lastIndexOf("/");
		String fileName = remoteUrl.substring(lastSplitIndex + 1,
				remoteUrl.length());
		String path = PathUtil.getInstance().getImagePath() + "/" + "th"
				+ fileName;
		EMLog.d("msg", "thum image path:" + path);
		return path;
	}
	
	
	
	
	
}
