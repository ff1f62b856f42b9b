/*
 * Plain stand-in for the Letv player's video view (com.letv.component.player): it decodes and
 * fetches nothing. It keeps the URL it is given, the play state and the position, and reports
 * each state change to the listeners the SDK registers.
 */
package com.letv.component.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;

import com.letv.component.player.Interface.OnPlayViewStateListener;
import com.letv.component.player.Interface.OnVideoViewStateChangeListener;

public class StandInVideoView extends View implements LetvMediaPlayerControl {

    private static final int STEP = 15000;

    private String path;
    private int state = STATE_IDLE;
    private int position;
    private int lastSeekWhenDestoryed;
    private boolean enforcementWait;
    private OnPlayViewStateListener playViewStateListener;
    private OnVideoViewStateChangeListener stateChangeListener;

    public StandInVideoView(Context context) {
        super(context);
    }

    /** The URL last given to setVideoPath, or null. */
    public String getVideoPath() {
        return path;
    }

    private void setState(int newState) {
        state = newState;
        if (stateChangeListener != null) {
            stateChangeListener.onChange(newState);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playViewStateListener != null) {
            playViewStateListener.onPlayViewCreate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lastSeekWhenDestoryed = position;
        if (playViewStateListener != null) {
            playViewStateListener.onPlayViewDestroyed(position, getDuration());
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setVideoPath(String path) {
        this.path = path;
        position = 0;
        setState(path == null ? STATE_IDLE : STATE_PREPARED);
    }

    @Override
    public void start() {
        if (path != null && !enforcementWait) {
            setState(STATE_PLAYING);
        }
    }

    @Override
    public void pause() {
        if (state == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    @Override
    public void stopPlayback() {
        if (state != STATE_IDLE && state != STATE_STOPBACK) {
            setState(STATE_STOPBACK);
        }
    }

    @Override
    public void seekTo(int msec) {
        position = Math.max(0, msec);
    }

    @Override
    public void forward() {
        seekTo(position + STEP);
    }

    @Override
    public void rewind() {
        seekTo(position - STEP);
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    @Override
    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    @Override
    public boolean isInPlaybackState() {
        return state == STATE_PREPARED || state == STATE_PLAYING || state == STATE_PAUSED;
    }

    @Override
    public boolean isEnforcementPause() {
        return enforcementWait;
    }

    @Override
    public void setEnforcementWait(boolean enforcementWait) {
        this.enforcementWait = enforcementWait;
        if (enforcementWait) {
            pause();
        }
    }

    @Override
    public int getCurrentPosition() {
        return position;
    }

    /** The stand-in reads no media, so the length is unknown (0). */
    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public int getLastSeekWhenDestoryed() {
        return lastSeekWhenDestoryed;
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
    }

    @Override
    public void setOnPlayViewStateListener(OnPlayViewStateListener listener) {
        playViewStateListener = listener;
    }

    @Override
    public void setVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        stateChangeListener = listener;
    }

    @Override
    public void setMediaController(MediaController controller) {
    }
}
