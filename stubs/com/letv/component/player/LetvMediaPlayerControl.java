/*
 * Stand-in for the Letv player's control interface (com.letv.component.player.LetvMediaPlayerControl):
 * a plain stand-in with the members the SDK calls.
 */
package com.letv.component.player;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;

import com.letv.component.player.Interface.OnPlayViewStateListener;
import com.letv.component.player.Interface.OnVideoViewStateChangeListener;

public interface LetvMediaPlayerControl {

    int STATE_IDLE = 0;
    int STATE_PREPARED = 2;
    int STATE_PLAYING = 3;
    int STATE_PAUSED = 4;
    int STATE_STOPBACK = 6;

    View getView();

    void setVideoPath(String path);

    void start();

    void pause();

    void stopPlayback();

    void seekTo(int msec);

    void forward();

    void rewind();

    boolean isPlaying();

    boolean isPaused();

    boolean isInPlaybackState();

    boolean isEnforcementPause();

    void setEnforcementWait(boolean enforcementWait);

    int getCurrentPosition();

    int getDuration();

    int getBufferPercentage();

    int getLastSeekWhenDestoryed();

    void setOnPreparedListener(MediaPlayer.OnPreparedListener listener);

    void setOnCompletionListener(MediaPlayer.OnCompletionListener listener);

    void setOnErrorListener(MediaPlayer.OnErrorListener listener);

    void setOnPlayViewStateListener(OnPlayViewStateListener listener);

    void setVideoViewStateChangeListener(OnVideoViewStateChangeListener listener);

    void setMediaController(MediaController controller);
}
