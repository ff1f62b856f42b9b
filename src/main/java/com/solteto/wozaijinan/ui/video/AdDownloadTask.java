/*
 * Fetches the pause ad from the activity's adUrl on a worker thread, saves the bytes to the image
 * cache and decodes them as a Movie. The result comes back on the main thread to showMovie, which
 * hands it to the activity's movie view or, when nothing could be decoded, finishes the activity.
 * The cache file name is built the same way VideoPauseAdActivity builds it when looking for a
 * cached copy, so the two must stay in step.
 */
package com.solteto.wozaijinan.ui.video;

import android.graphics.Movie;
import android.os.AsyncTask;

import com.solteto.wozaijinan.common.AppConfig;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 加载视频Gif广告
 */
class AdDownloadTask extends AsyncTask<Void, Movie, Object> {
    final VideoPauseAdActivity activity;

    AdDownloadTask(VideoPauseAdActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Void... params) {
        return downloadMovie(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showMovie((Movie) result);
    }

    /**
     * 下载电影广告
     */
    protected Movie downloadMovie(Void... params) {
        Movie movie = null;
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(activity.adUrl).openConnection();
            inputStream = connection.getInputStream();
            byte[] data = VideoPauseAdActivity.readStream(inputStream);
            if (data == null) {
                return null;
            }
            // The cache directory is created first so that createNewFile on the file inside it has
            // a parent directory.
            File destFile = new File(AppConfig.imageCacheDir);
            if (!destFile.exists()) {
                destFile.mkdirs();
            }
            destFile = new File(AppConfig.imageCacheDir + File.separator + activity.adUrl.replace("/", ".").replace(":", "."));
            if (!destFile.exists()) {
                destFile.createNewFile();
            }
            out = new FileOutputStream(destFile);
            // The Movie is decoded from the bytes in memory, so decoding does not depend on the
            // file write that follows.
            movie = Movie.decodeByteArray(data, 0, data.length);
            out.write(data);
            out.close();
            inputStream.close();
            return movie;
        } catch (OutOfMemoryError oom) {
            // Running out of memory while buffering or decoding a large GIF falls through to the
            // null return below, so the ad screen closes.
            System.gc();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes both streams and the connection on every path, including
            // the early return when the read failed.
            closeQuietly(out);
            closeQuietly(inputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Runs on the main thread; a null Movie from a failed download, read or decode closes the ad
     * screen instead of leaving it empty.
     */
    protected void showMovie(Movie result) {
        if (result == null) {
            activity.finish();
        } else {
            activity.movieView.setMovie(result);
        }
    }
}
