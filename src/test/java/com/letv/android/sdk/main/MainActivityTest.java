/*
 * Runs the demo path end to end. StandIn points the app at its local server, and a click on
 * MainActivity's TextView must start BasePlayActivity. That screen's player must then be playing a
 * URL served from StandIn.PORT.
 */
package com.letv.android.sdk.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.letv.android.sdk.data.R;
import com.letv.android.sdk.play.BasePlayActivity;
import com.letv.component.player.StandInVideoView;
import com.solteto.wozaijinan.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theDemoButtonPlaysTheDemoFromTheConfiguredServer() throws Exception {
        StandIn.useServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.TextView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BasePlayActivity.class.getName(), intent.getComponent().getClassName());

        BasePlayActivity play = Robolectric.buildActivity(BasePlayActivity.class, intent).setup().get();
        // The cast works only while the play fragment's player control is a StandInVideoView.
        // Otherwise a ClassCastException fails the test.
        StandInVideoView player = (StandInVideoView) play.getPlayFragment().mLetvMediaPlayerControl;
        // Only the start and the end of the URL are checked, so the part between them may vary.
        assertTrue(player.getVideoPath(), player.getVideoPath().startsWith("http://127.0.0.1:" + StandIn.PORT
                + "/28/47/39/letv-uts/15/ver_00_16-25103076-avc-129963-aac-31999-7944867-169476223-"));
        assertTrue(player.getVideoPath().endsWith("&cips=10.59.2.53"));
        assertTrue(player.isPlaying());
    }
}
