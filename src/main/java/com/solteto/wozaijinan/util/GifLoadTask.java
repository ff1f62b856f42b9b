/*
 * Downloads a GIF from a URL on a background thread and decodes it into a Movie. The result is
 * handed to a GifMovieView on the UI thread, and that result is null if the download or decoding
 * failed.
 */
package com.solteto.wozaijinan.util;

import android.graphics.Movie;
import android.os.AsyncTask;

import com.solteto.wozaijinan.view.GifMovieView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class GifLoadTask extends AsyncTask<Void, Void, Movie> {
	final ImageLoaderHelper helper;
	final String url;
	final GifMovieView view;

	GifLoadTask(ImageLoaderHelper parent,final String url,final GifMovieView view) {
		helper = parent;
		this.url = url;
		this.view = view;
	}
	@Override
	protected Movie doInBackground(Void... params) {
		return decodeMovie(params);
	}

	@Override
	protected void onPostExecute(Movie result) {
		showMovie(result);
	}

	/**
	 * An IOException or OutOfMemoryError leaves movie null. The finally block closes the stream if
	 * it is still open and always disconnects.
	 */
	protected Movie decodeMovie(Void... params){
		Movie movie = null;
		HttpURLConnection connection = null;
		InputStream input = null;
		try {
			URL thumb_u;
			thumb_u = new URL(url);
			connection = (HttpURLConnection) thumb_u
					.openConnection();
			input = connection.getInputStream();

			// The whole response body is read into memory before decoding.
			byte[] dcmData = ImageLoaderHelper.readStream(input);
			movie = Movie
					.decodeByteArray(dcmData, 0, dcmData.length);
			input.close();
			// Nulled after closing so that the finally block does not close the stream a second
			// time.
			input = null;
		} catch (OutOfMemoryError e) {
			// Requests a collection and returns null instead of letting the error propagate.
			System.gc();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
		return movie;
	}
	
	protected void showMovie(Movie movie){
		// Runs on the UI thread. The view receives null when the download or decoding failed.
		view.setMovie(movie);
	}
}
