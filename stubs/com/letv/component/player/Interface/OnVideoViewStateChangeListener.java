/*
 * Stand-in for the Letv player's playback state listener
 * (com.letv.component.player.Interface.OnVideoViewStateChangeListener): a plain stand-in; the
 * states are LetvMediaPlayerControl's STATE_* values.
 */
package com.letv.component.player.Interface;

public interface OnVideoViewStateChangeListener {

    void onChange(int state);
}
