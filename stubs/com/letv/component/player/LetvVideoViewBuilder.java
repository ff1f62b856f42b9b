/*
 * Stand-in for the Letv player's view factory (com.letv.component.player.LetvVideoViewBuilder):
 * a plain stand-in that builds a StandInVideoView whatever the type.
 */
package com.letv.component.player;

import android.content.Context;

public class LetvVideoViewBuilder {

    public enum Type {
        MOBILE_H264_MP4, MOBILE_H264_M3U8
    }

    private static final LetvVideoViewBuilder instance = new LetvVideoViewBuilder();

    public static LetvVideoViewBuilder getInstants() {
        return instance;
    }

    public LetvMediaPlayerControl build(Context context, Type type) {
        return new StandInVideoView(context);
    }
}
