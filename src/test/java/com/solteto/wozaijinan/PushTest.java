/*
 * Checks BaseApplication's push-tag setting by counting its exact log lines under the
 * "BaseApplication" tag. A city change makes one tag set. A gotResult with code 6002 schedules
 * another set on the main looper one minute later. With no active network, that retry logs "No
 * network" and sets nothing.
 */
package com.solteto.wozaijinan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;


import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Counts only exact matches. Robolectric clears ShadowLog between tests, so counts begin at
     * zero.
     */
    private static int count(String message) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BaseApplication")) {
            if (message.equals(item.msg)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void cityTagsAreSetAndAFailedAnswerRetriesAfterAMinuteOnlyWithNetwork() {
        BaseApplication app = BaseApplication.getInstance();
        app.notifyCityChange("济南");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count("Set tags in handler."));
        assertEquals(1, count("Set tag and alias success"));

        app.pushTagCallback.gotResult(6002, null, new HashSet<String>());
        // After 59 s of looper time there is still one set, and one more second brings the second.
        // So the retry delay is more than 59 s and at most 60 s.
        shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.SECONDS);
        assertEquals(1, count("Set tags in handler."));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(2, count("Set tags in handler."));
        assertEquals(2, count("Set tag and alias success"));

        // Removing the active network makes the next retry find no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.pushTagCallback.gotResult(6002, null, new HashSet<String>());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MINUTES);
        assertEquals(2, count("Set tags in handler."));
        assertEquals(1, count("No network"));
    }
}
