/*
 * Sizes an ImageView inside a LinearLayout to a remote image before displaying it. In the
 * background, loadSize opens the image stream, reads its dimensions against the screen width and
 * closes the stream. On the main thread, applyLayout narrows the size to the padded screen width
 * while keeping the aspect ratio, then starts the display and applies the layout.
 */
package com.solteto.wozaijinan.api;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.common.ImageUtils;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.InputStream;

public class LoadDetailImageTask extends AsyncTask<String, Void, Void> {

  Context context;
  ImageLoader imageLoader = ImageLoader.getInstance();
  ImageLoaderHelper imageHelper;
  String imageUrl;
  ImageView imageView;
  int[] size;
  InputStream stream;
  LinearLayout container;

  public LoadDetailImageTask(Context context, ImageView imageView,
      LinearLayout layout) {
    this.context = context;
    this.imageView = imageView;
    this.container = layout;
    imageHelper = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
  }

  @Override
  protected Void doInBackground(String... params) {
    return loadSize(params);
  }

  /**
   * imageUrl and size are fields because they are written here and read later in applyLayout. A
   * failed open passes a null stream to getImageSize.
   */
  protected Void loadSize(String... params) {
    imageUrl = params[0];
    try {
      stream = ImageDownloader.openStream(String.valueOf(params[0]));
    } catch (IOException e) {
      stream = null;
    }
    size = ImageUtils.getImageSize(stream, AppUtils.getDisplayMetrics(context).widthPixels);
    if (stream != null) {
      try {
        stream.close();
      } catch (IOException ignored) {
      }
    }
    return null;
  }

  @Override
  protected void onPostExecute(Void result) {
    applyLayout(result);
  }

  protected void applyLayout(Void result) {
    // The available width is the screen width minus the detail padding resource.
    int screenWidth = AppUtils.getDisplayMetrics(context).widthPixels
        - context.getResources()
            .getDimensionPixelSize(R.dimen.tiezi_xaingqing_padding);
    // Scaling keeps the aspect ratio. With screenWidth 700 and an image of 1400x1000, the result
    // is 700 x (1000*700/1400) = 700x500. Multiplying before dividing limits the precision lost to
    // integer division.
    if (size[0] >= screenWidth) {
      int originWidth = size[0];
      int originHeight = size[1];
      size[0] = screenWidth;
      size[1] = originHeight * size[0] / originWidth;
    }
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size[0], size[1]);
    imageHelper.displayImage(imageUrl, imageView);
    container.updateViewLayout(imageView, layoutParams);
  }

}
