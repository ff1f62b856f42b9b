package com.solteto.wozaijinan.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.api.UserApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.CryptoUtil;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.center.LoginActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The stand-in's known user, logged in and kept as LoginActivity keeps a login, and a bounded wait for screens. */
public final class Shopper {

    private Shopper() {
    }

    public static UserInfo logIn() throws Exception {
        return logIn("13800000000");
    }

    /** Logs in the stand-in's user of that phone number (password 123456). */
    public static UserInfo logIn(String tel) throws Exception {
        JSONObject params = new JSONObject();
        params.put("zone", AppConfig.cityZone);
        params.put("username", tel);
        params.put("password", CryptoUtil.md5("123456"));
        UserInfo user = UserApi.fetchAccountInfo(params);
        user.setPassword("123456");
        Robolectric.buildActivity(LoginActivity.class).create().get().saveUserInfo(user);
        BaseApplication.getInstance().setUserInfo(user);
        return user;
    }

    /** Lets the main looper run, its clock going with the wait, until done holds (5 s at most). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast and gives its text. */
    public static String toast() throws InterruptedException {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
