/*
 * Tests PlayUtils.playVideo against the server's gpc.php answer. Each test calls play, then
 * startedScreen polls until an activity start is recorded or a toast appears. If a screen starts,
 * player builds BasePlayActivity from that intent and reads the path handed to its
 * StandInVideoView. Two tests override gpc.php to cover a reply holding only video_2 and a refused
 * reply, and tearDown clears the override. startedScreen and player are static so other tests in
 * the package can use them.
 */
package com.letv.android.sdk.utp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.letv.android.sdk.main.BDVideoPartner;
import com.letv.android.sdk.main.IVideo;
import com.letv.android.sdk.play.BasePlayActivity;
import com.letv.component.player.StandInVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class PlayUtilsTest {

    /** video_1's main_url in data/gpc.php.json, decoded, with the format PlayUtils adds. */
    static final String PLAY_URL = "http://api.videocloud.example/play/vu701_350.m3u8?tss=ios&format=2&expect=3";

    private ServerStandIn server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start(80);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.setAnswer("gpc.php", null);
    }

    /** Waits (bounded) for the play-URL answer and returns the screen it started, or null. */
    static Intent startedScreen(Activity activity) throws InterruptedException {
        Intent next = null;
        // At most 200 rounds of 25 ms, about 5 s. The loop also stops as soon as any toast exists,
        // because a refused reply shows a toast and starts nothing, so the method returns null
        // without waiting out the bound.
        for (int i = 0; i < 200 && next == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Opens the play screen with the intent PlayUtils started and returns its player stand-in. */
    static StandInVideoView player(Intent intent) {
        BasePlayActivity play = Robolectric.buildActivity(BasePlayActivity.class, intent).setup().get();
        return (StandInVideoView) play.getPlayFragment().mLetvMediaPlayerControl;
    }

    private void play() {
        // The callback ignores every event; the tests judge the outcome only by the started screen
        // or the toast.
        PlayUtils.playVideo(activity, "key", "uu", "vu701", "", new BDVideoPartner.Callback() {
            public void onEvent(int event, String name, IVideo video) {
            }
        }, false, 0, "", "");
    }

    @Test
    public void playVideoAsksForThePlayUrlAndThePlayerGetsItDecoded() throws Exception {
        play();
        Intent intent = startedScreen(activity);
        assertEquals(BasePlayActivity.class.getName(), intent.getComponent().getClassName());
        StandInVideoView player = player(intent);
        assertEquals(PLAY_URL, player.getVideoPath());
        assertTrue(player.isPlaying());
    }

    @Test
    public void aReplyWithOnlyTheSecondVideoPlaysIt() throws Exception {
        // The reply has no video_1 entry, so the URL can come only from video_2.
        server.setAnswer("gpc.php", "{\"code\":0,\"data\":{\"video_id\":\"vu702\",\"video_list\":{\"video_2\":"
                + "{\"main_url\":\"aHR0cDovL2V4YW1wbGUvdjIubTN1OA==\"}}}}");
        play();
        // The uri extra must be the URL from video_2's main_url with the same format suffix that
        // PLAY_URL ends with.
        assertEquals("http://example/v2.m3u8&format=2&expect=3", startedScreen(activity).getStringExtra("uri"));
    }

    @Test
    public void aRefusedReplyShowsItsMessageAndPlaysNothing() throws Exception {
        server.setAnswer("gpc.php", "{\"code\":10071,\"message\":\"视频不存在\"}");
        play();
        // A non-zero code starts no screen. The toast shows a fixed prefix followed by the reply's
        // message.
        assertNull(startedScreen(activity));
        assertEquals("播放失败:视频不存在", ShadowToast.getTextOfLatestToast());
    }
}
