/*
 * Stand-in for the Letv player's view life-cycle listener
 * (com.letv.component.player.Interface.OnPlayViewStateListener): a plain stand-in.
 */
package com.letv.component.player.Interface;

public interface OnPlayViewStateListener {

    void onPlayViewCreate();

    void onPlayViewChanged();

    /** seek: the position (ms) when the view went away; duration: the length (ms) it knew. */
    void onPlayViewDestroyed(int seek, int duration);
}
