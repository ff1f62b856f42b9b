/*
 * Drives the AppStart splash screen and checks which screen it opens next. While the
 * "isFirstStart2" flag in the "user_first" preferences is unset, it opens the guide,
 * NavigationActivity; once the flag is false, it opens MainActivity. The first-run test also needs
 * a non-empty AppStart.jpg in the files directory and the splash finishing itself. Both tests go
 * through splashEnds, after setUp has called StandIn.useServer().
 */
package com.solteto.wozaijinan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.StandIn;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        StandIn.useServer();
    }

    /**
     * Polls up to 50 times at 100 ms, about 5 s of real time, because AppStart.jpg is written off
     * the main thread. It then moves the main looper's clock on by 4 s so delayed work, such as
     * the hand-off to the next screen, runs before the started intent is read.
     */
    private Intent splashEnds(ActivityController<AppStart> controller) throws Exception {
        controller.setup();
        for (int i = 0; i < 50 && !new File(controller.get().getFilesDir(), "AppStart.jpg").exists(); i++) {
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void firstRunFetchesTheNextStartImageThenOpensTheGuide() throws Exception {
        ActivityController<AppStart> controller = Robolectric.buildActivity(AppStart.class);
        Intent next = splashEnds(controller);
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(controller.get().getFilesDir(), "AppStart.jpg").length() > 0);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void laterRunsOpenTheHomeScreen() throws Exception {
        BaseApplication.getInstance().getSharedPreferences("user_first", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstStart2", false).commit();
        Intent next = splashEnds(Robolectric.buildActivity(AppStart.class));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
