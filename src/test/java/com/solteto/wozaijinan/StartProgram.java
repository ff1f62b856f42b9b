/*
 * Runs the app from its launcher activity under Robolectric with native graphics, after
 * StandIn.useServer has pointed it at the local server. The launcher activity is found through the
 * package manager and built. settle then advances real and looper time, and open builds whatever
 * activity was started next. show lays the screen out at 480×800, writes it to a PNG under target
 * and prints its visible texts. Only when that screen has a ViewPager with id viewpager does the
 * test page to the end, tap iv_start and show the following screen.
 */
package com.solteto.wozaijinan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as a user would: the manifest's launcher activity with the server stand-in
 * running. After the splash it writes target/start.png and prints the visible texts of the screen
 * that follows (the guide on a first run), then leaves the guide and does the same for the home
 * screen (target/home.png). Run with: mvn -B test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        StandIn.useServer();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        settle(6);
        // If the splash has started nothing by now, getNextStartedActivity returns null and open
        // throws NullPointerException.
        Activity guide = open(shadowOf(splash).getNextStartedActivity());
        show(guide, "start.png");
        if (guide.findViewById(R.id.viewpager) instanceof ViewPager) {
            ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
            // Jumps to the last page without the scroll animation. With three pages, for example,
            // this is item 2.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            settle(1);
            guide.findViewById(R.id.iv_start).performClick();
            settle(1);
            show(open(shadowOf(guide).getNextStartedActivity()), "home.png");
        }
    }

    private static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        settle(3);
        return activity;
    }

    /** Lets background loads from the stand-in arrive and the main looper deliver them. */
    private static void settle(int seconds) throws InterruptedException {
        // Each round sleeps 250 ms of real time so background loads can run, then moves the main
        // looper's clock 250 ms so delayed messages fire. settle(6) thus makes 24 rounds, covering
        // 6 s of both clocks.
        for (int i = 0; i < seconds * 4; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    private static void show(Activity activity, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out at exactly 480×800 to match the bitmap, so the whole decor view is
        // drawn at a fixed size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target directory does not exist.
        File file = new File("target", png);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getName() + " (" + file.getAbsolutePath() + ")");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole. Texts print depth first in child order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
