/*
 * Checks that HostChangeActivity shows version code "54" and channel "wozaijinan". It also checks
 * that picking a city and editing the server URL is written to the "config" preferences, so
 * BaseApplication.loadConfig() brings both back into AppConfig. AppConfig's fields are static and
 * shared by every test in the JVM, so they are saved and put back around this test.
 */
package com.solteto.wozaijinan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostChangeActivityTest {

    /**
     * JUnit builds a fresh instance per test method, so this captures the values from before the
     * test changed them, and restoreConfig writes exactly these back.
     */
    private final String[] before = {AppConfig.serverBaseUrl, AppConfig.cityId, AppConfig.cityName, AppConfig.cityZone};

    @After
    public void restoreConfig() {
        AppConfig.serverBaseUrl = before[0];
        AppConfig.cityId = before[1];
        AppConfig.cityName = before[2];
        AppConfig.cityZone = before[3];
    }

    @Test
    public void showsVersionAndChannelAndKeepsCityAndServerUrlInConfig() {
        BaseApplication app = BaseApplication.getInstance();
        HostChangeActivity activity = Robolectric.buildActivity(HostChangeActivity.class,
                new Intent(app, HostChangeActivity.class)).setup().get();
        assertEquals("54", ((TextView) activity.findViewById(R.id.version_code)).getText().toString());
        assertEquals("wozaijinan", ((TextView) activity.findViewById(R.id.umeng_channel)).getText().toString());

        activity.findViewById(R.id.guangzhou).performClick();
        TextView host = (TextView) activity.findViewById(R.id.current_host);
        // The first click on edit_button makes the host field editable; the second click, after
        // the new text is set, stores it.
        activity.findViewById(R.id.edit_button).performClick();
        assertTrue(host.isEnabled());
        host.setText("http://127.0.0.1:18080/inHere");
        activity.findViewById(R.id.edit_button).performClick();

        SharedPreferences config = app.getSharedPreferences("config", Context.MODE_PRIVATE);
        assertEquals("440100", config.getString("cid", null));
        assertEquals("020", config.getString("czone", null));
        // AppConfig is overwritten with other values first, so the asserts below can only pass if
        // loadConfig reads the saved preferences back.
        AppConfig.cityId = "370100";
        AppConfig.serverBaseUrl = "";
        app.loadConfig();
        assertEquals("440100", AppConfig.cityId);
        assertEquals("广州", AppConfig.cityName);
        assertEquals("http://127.0.0.1:18080/inHere", AppConfig.serverBaseUrl);
    }
}
