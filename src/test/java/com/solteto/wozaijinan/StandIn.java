package com.solteto.wozaijinan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

/** Starts the server stand-in once and points the app at it through the "config" setting. */
public final class StandIn {

    public static final int PORT = 18080;

    private StandIn() {
    }

    /** The address that the stand-in gives the n-th picture uploaded. */
    public static String upload(int n) {
        return "http://127.0.0.1:" + PORT + "/img/upload_" + n + ".png";
    }

    public static ServerStandIn useServer() throws Exception {
        finishTasks();
        ShadowToast.reset();
        ServerStandIn server = ServerStandIn.start(PORT);
        server.reset();
        BaseApplication app = BaseApplication.getInstance();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("url", "http://127.0.0.1:" + PORT + "/inJiNan").commit();
        app.loadConfig();
        return server;
    }

    /**
     * Runs open (which opens a screen or taps it), then waits (at most 5 s) until the stand-in has
     * been asked for path anew, and for the screens' tasks; gives what open gave.
     */
    public static <T> T afterAnswer(String path, Callable<T> open) throws Exception {
        ServerStandIn server = ServerStandIn.start(PORT);
        Map<String, String> before = server.lastRequest(path);
        T result = open.call();
        for (int i = 0; i < 50 && server.lastRequest(path) == before; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        finishTasks();
        return result;
    }

    /**
     * Waits (at most 10 s) until the screens' background tasks have ended and delivers their
     * results, so that no task of one test finishes inside the next.
     */
    public static void finishTasks() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // a result delivered on the main looper may start another task: done when none runs after it.
        // A task just handed to a waking worker is not counted active yet, so the pool must be
        // found quiet twice, some time apart.
        for (int i = 0, quiet = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0;
            if (quiet == 2) {
                break;
            }
            Thread.sleep(quiet == 1 ? 50 : 100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
