package com.solteto.wozaijinan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.ThreadPoolExecutor;

import standin.ServerStandIn;

/** Starts the server stand-in once and points the app at it through the "config" setting. */
public final class StandIn {

    public static final int PORT = 18080;

    private StandIn() {
    }

    public static ServerStandIn useServer() throws java.io.IOException {
        ServerStandIn server = ServerStandIn.start(PORT);
        server.reset();
        BaseApplication app = BaseApplication.getInstance();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("url", "http://127.0.0.1:" + PORT + "/inJiNan").commit();
        app.loadConfig();
        return server;
    }

    /**
     * Waits (at most 10 s) until the screens' background tasks have ended and delivers their
     * results, so that no task of one test finishes inside the next.
     */
    public static void finishTasks() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 100 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
