package com.solteto.wozaijinan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.solteto.wozaijinan.data.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Opens screens from the intents their callers build, as the screen tables of the ScreensOpenTests list them. */
public class ScreenOpener {

    /** One row: the activity, whether its callers only open it for a logged-in user, and the extras they pass. */
    public static Object[] screen(Class<? extends Activity> activity, boolean loggedIn, Object... extras) {
        return new Object[] {activity, loggedIn, extras};
    }

    /**
     * Opens each row, for user or for nobody as the row says, and gives what failed: an error on any
     * thread, or a screen that closes itself (with a toast, unless anyClose).
     */
    @SuppressWarnings("unchecked")
    public static List<String> openAll(List<Object[]> screens, UserInfo user, boolean anyClose) {
        final List<String> failures = new ArrayList<String>();
        final String[] current = new String[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread thread, Throwable error) {
                synchronized (failures) {
                    failures.add(current[0] + " (" + thread.getName() + "): " + cause(error));
                }
            }
        });
        try {
            for (Object[] row : screens) {
                Class<? extends Activity> activityClass = (Class<? extends Activity>) row[0];
                current[0] = activityClass.getSimpleName();
                boolean loggedIn = (Boolean) row[1];
                BaseApplication.getInstance().setUserInfo(loggedIn ? user : null);
                BaseApplication.getInstance().getSharedPreferences("user_pre", Context.MODE_PRIVATE).edit()
                        .putBoolean("isLogin", loggedIn).commit();
                ShadowToast.reset();
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass,
                        intent(activityClass, (Object[]) row[2]));
                try {
                    Activity activity = controller.setup().get();
                    for (int i = 0; i < 30; i++) {
                        shadowOf(Looper.getMainLooper()).idle();
                        Thread.sleep(50);
                    }
                    shadowOf(Looper.getMainLooper()).idle();
                    // A screen that gives up on its load tells the user with a toast and closes.
                    if (activity.isFinishing() && (anyClose || ShadowToast.getLatestToast() != null)) {
                        synchronized (failures) {
                            failures.add(current[0] + ": finishes, toast " + ShadowToast.getTextOfLatestToast());
                        }
                    }
                } catch (Throwable error) {
                    synchronized (failures) {
                        failures.add(current[0] + ": " + cause(error));
                    }
                } finally {
                    try {
                        controller.pause().stop().destroy();
                    } catch (Throwable ignored) {
                        // a screen that failed to open may fail to close too; its failure is counted above
                    }
                }
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        return failures;
    }

    private static Intent intent(Class<?> activityClass, Object[] extras) {
        Intent intent = new Intent(BaseApplication.getInstance(), activityClass);
        for (int i = 0; i < extras.length; i += 2) {
            String key = (String) extras[i];
            Object value = extras[i + 1];
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else {
                intent.putExtra(key, (Serializable) value);
            }
        }
        return intent;
    }

    /** The error with the first frame of the app's own code that it passed through. */
    private static String cause(Throwable error) {
        Throwable root = error;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        for (StackTraceElement frame : root.getStackTrace()) {
            if (frame.getClassName().startsWith("com.solteto") || frame.getClassName().startsWith("com.letv")) {
                return root + " at " + frame;
            }
        }
        return String.valueOf(root);
    }
}
