/*
 * Walks the first-run guide: NavigationActivity shows four pages in a ViewPager, with one dot per
 * page, and the current page's dot is the disabled one. Clicking iv_start stores isFirstStart2 as
 * false in "user_first", which AppStart checks, then opens MainActivity and finishes the guide.
 */
package com.solteto.wozaijinan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.solteto.wozaijinan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    @Test
    public void fourPagesWithDotsThenTheStartButtonKeepsTheFlagAndOpensHome() {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        ViewGroup dots = (ViewGroup) activity.findViewById(R.id.ll);
        assertEquals(4, pager.getAdapter().getCount());
        assertFalse(dots.getChildAt(0).isEnabled());
        assertTrue(dots.getChildAt(3).isEnabled());

        // Jumps to the last page without a smooth scroll, then idles the looper so the dots
        // update: page 3's dot turns disabled and page 0's turns enabled.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dots.getChildAt(0).isEnabled());
        assertFalse(dots.getChildAt(3).isEnabled());

        activity.findViewById(R.id.iv_start).performClick();
        assertFalse(activity.getSharedPreferences("user_first", Context.MODE_PRIVATE)
                .getBoolean("isFirstStart2", true));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
