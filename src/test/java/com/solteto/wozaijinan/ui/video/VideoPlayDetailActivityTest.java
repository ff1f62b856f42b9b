/*
 * Opens the video detail screen for three video ids and checks that each one shows its own source
 * and description. Tapping the picture then starts the player SDK's BasePlayActivity with a stream
 * address built from the id. An id the server does not know ends in a "没有找到" toast. Background
 * work is awaited by sleeping and idling the main looper in bounded loops.
 */
package com.solteto.wozaijinan.ui.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.letv.android.sdk.play.BasePlayActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.ui.Shopper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayDetailActivityTest {

    @Test
    public void tappingThePictureStartsTheVideoThroughTheSdk() throws Exception {
        StandIn.useServer();
        ServerStandIn.start(80);
        // each video shows its own detail and plays its own stream
        String[][] videos = {{"701", "泉城视频", "大明湖的春夏秋冬。"}, {"702", "泉城视频", "清晨的泉水与打水的人。"},
            {"703", "美食探店", "油旋、把子肉、甜沫。"}};
        for (String[] video : videos) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayDetailActivity.class);
            intent.putExtra("videoId", video[0]);
            VideoPlayDetailActivity activity = Robolectric.buildActivity(VideoPlayDetailActivity.class, intent).setup().get();
            // Polls at most 800 times at 25 ms, about 20 s, idling the main looper each time so
            // posted results run, and stops once videoDetail is set.
            for (int i = 0; i < 800 && activity.videoDetail == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(video[1], ((TextView) activity.findViewById(R.id.video_source)).getText().toString());
            assertEquals(video[2], ((TextView) activity.findViewById(R.id.video_desc)).getText().toString());

            activity.findViewById(R.id.play_frame).performClick();
            Intent play = null;
            // Up to 200 polls of 25 ms, about 5 s, for the play screen to start; the loop ends as
            // soon as a started intent is taken.
            for (int i = 0; i < 200 && play == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                play = shadowOf(activity).getNextStartedActivity();
            }
            assertEquals(BasePlayActivity.class.getName(), play.getComponent().getClassName());
            // For id 701 the expected address is
            // ".../play/vu701_350.m3u8?tss=ios&format=2&expect=3".
            assertEquals("http://api.videocloud.example/play/vu" + video[0] + "_350.m3u8?tss=ios&format=2&expect=3",
                    play.getStringExtra("uri"));
        }
        Robolectric.buildActivity(VideoPlayDetailActivity.class, new Intent().putExtra("videoId", "799")).setup();
        assertEquals("没有找到", Shopper.toast());
    }
}
