package com.solteto.wozaijinan.ui.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.letv.android.sdk.play.BasePlayActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;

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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayDetailActivity.class);
        intent.putExtra("videoId", "701");
        VideoPlayDetailActivity activity = Robolectric.buildActivity(VideoPlayDetailActivity.class, intent).setup().get();
        TextView source = (TextView) activity.findViewById(R.id.video_source);
        for (int i = 0; i < 800 && activity.videoDetail == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("泉城视频", source.getText().toString());

        activity.findViewById(R.id.play_frame).performClick();
        Intent play = null;
        for (int i = 0; i < 200 && play == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            play = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(BasePlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://api.videocloud.example/play/vu701_350.m3u8?tss=ios&format=2&expect=3",
                play.getStringExtra("uri"));
    }
}
