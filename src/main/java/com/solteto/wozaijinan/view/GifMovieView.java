package com.solteto.wozaijinan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plays a GIF Movie in a loop, scaled as its ScaleType says (FIT_XY fills the view, any other
 * type keeps the aspect and centres it).
 */
public class GifMovieView extends ImageView {
	private Movie movie;
	private long movieStart;

	public GifMovieView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMovie(Movie movie) {
		this.movie = movie;
		movieStart = 0;
		// hardware layers do not draw Movie
		setLayerType(LAYER_TYPE_SOFTWARE, null);
		requestLayout();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null || movie.width() == 0 || movie.height() == 0) {
			super.onDraw(canvas);
			return;
		}
		long now = SystemClock.uptimeMillis();
		if (movieStart == 0) {
			movieStart = now;
		}
		int duration = movie.duration() > 0 ? movie.duration() : 1000;
		movie.setTime((int) ((now - movieStart) % duration));
		float scaleX = getWidth() / (float) movie.width();
		float scaleY = getHeight() / (float) movie.height();
		canvas.save();
		if (getScaleType() == ScaleType.FIT_XY) {
			canvas.scale(scaleX, scaleY);
			movie.draw(canvas, 0, 0);
		} else {
			float scale = Math.min(scaleX, scaleY);
			canvas.translate((getWidth() - movie.width() * scale) / 2f,
					(getHeight() - movie.height() * scale) / 2f);
			canvas.scale(scale, scale);
			movie.draw(canvas, 0, 0);
		}
		canvas.restore();
		postInvalidateOnAnimation();
	}
}
