/*
 * Shows an image in an ImageView, preferring a "-thumb" variant of its URL. onPreExecute displays
 * the given URL at once. In the background, resolveThumbUrl probes the thumbnail URL and records
 * whether it opened. showThumb then displays whichever URL was chosen and starts
 * RequestThumbImageTask with it when no thumbnail was found.
 */
package com.solteto.wozaijinan.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.solteto.wozaijinan.R;

import java.io.IOException;
import java.io.InputStream;

public class LoadThumbImageTask extends AsyncTask<String, Void, String> {

  Context context;
  ImageView imageView;
  com.solteto.wozaijinan.util.ImageLoaderHelper displayer;
  String thumbUrl;
  boolean thumbExists;
  InputStream stream;
  private String imageUrl;

  public LoadThumbImageTask(Context context, ImageView imageView, String imageUrl) {
    this.context = context;
    this.imageView = imageView;
    displayer =
        new com.solteto.wozaijinan.util.ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
    this.imageUrl = imageUrl;
  }

  @Override
  protected void onPreExecute() {
    displayer.displayImage(imageUrl, imageView);
  }

  @Override
  protected String doInBackground(String... params) {
    return resolveThumbUrl(params);
  }

  /**
   * The suffix goes before the last dot, so "a/b.jpg" becomes "a/b-thumb.jpg". A null stream or an
   * IOException falls back to the original URL with thumbExists false. The probe stream is only
   * closed, never read. A null or empty params[0] returns "" and leaves thumbExists false.
   */
  protected String resolveThumbUrl(String... params) {
    String result = "";
    if (params[0] != null && !"".equals(params[0])) {
      StringBuilder sb = new StringBuilder(params[0]);
      sb.insert(params[0].lastIndexOf("."), "-thumb");
      try {
        stream = ImageDownloader.openStream(sb.toString());
        if (stream == null) {
          this.thumbUrl = params[0];
          thumbExists = false;
        } else {
          this.thumbUrl = sb.toString();
          thumbExists = true;
          try {
            stream.close();
          } catch (IOException ignored) {
          }
        }
      } catch (IOException e) {
        thumbExists = false;
        thumbUrl = params[0];
        Log.e("LoadImageSpannStringAsyncTask", "" + e.getMessage());
      }
      result = thumbUrl;
    }
    return result;
  }

  @Override
  protected void onPostExecute(String result) {
    showThumb(result);
  }

  protected void showThumb(String url) {
    displayer.displayImage(url, imageView);
    // thumbExists is written in doInBackground and read here. AsyncTask runs onPostExecute only
    // after doInBackground returns, so the flag is already set.
    if (!thumbExists) {
      new RequestThumbImageTask().execute(url);
    }
  }

}
