package com.solteto.wozaijinan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.solteto.wozaijinan.wxapi.AppRegister;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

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
        shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.SECONDS);
        assertEquals(1, count("Set tags in handler."));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(2, count("Set tags in handler."));
        assertEquals(2, count("Set tag and alias success"));

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.pushTagCallback.gotResult(6002, null, new HashSet<String>());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MINUTES);
        assertEquals(2, count("Set tags in handler."));
        assertEquals(1, count("No network"));
    }

    @Test
    public void weChatRefreshReachesAppRegister() {
        List<ResolveInfo> receivers = BaseApplication.getInstance().getPackageManager().queryBroadcastReceivers(
                new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), 0);
        assertEquals(AppRegister.class.getName(), receivers.get(0).activityInfo.name);
    }
}
