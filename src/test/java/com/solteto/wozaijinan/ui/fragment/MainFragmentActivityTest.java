/*
 * Checks the main channel screen against the application's menu items. A selectType extra picks
 * the matching tab, pager page and title; tapping a tab switches the page; and the ad channel's
 * web page can open a tapped ad in a view intent. The server from StandIn.useServer() feeds the
 * shopping page's list, which the first test waits for.
 */
package com.solteto.wozaijinan.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.data.NavItem;
import com.solteto.wozaijinan.ui.video.VideoScreensTest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.useServer();
    }

    @Test
    public void theNavGridTypeSelectsItsChannelTabAndFillsItsListFromTheServer() throws Exception {
        // MainItemClickListener opens the channel screen with the grid item's type as "selectType".
        Intent intent = new Intent(BaseApplication.getInstance(), MainFragmentActivity.class)
                .putExtra("selectType", "90003");
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class, intent).setup().get();

        List<NavItem> channels = BaseApplication.getInstance().getMenuItems();
        assertEquals(channels.size(), activity.tabBar.getChildCount());
        assertEquals(channels.size(), activity.viewPager.getAdapter().getCount());
        // The selected page must be the menu entry whose channel id is 90003, and its title must
        // show both in the title bar and on the checked radio button.
        int selected = activity.viewPager.getCurrentItem();
        assertEquals("90003", channels.get(selected).getChannelId());
        assertEquals(channels.get(selected).getTitle(), activity.titleText.getText().toString());
        assertEquals(channels.get(selected).getTitle(), ((RadioButton) activity.tabBar.getChildAt(selected)).getText().toString());
        assertTrue(((RadioButton) activity.tabBar.getChildAt(selected)).isChecked());

        ShoppingFragment page = (ShoppingFragment) activity.shoppingFragment;
        // Polls at most 50 times, 100 ms apart, idling the main looper each time so that posted
        // callbacks can fill shops; that gives up after about five seconds.
        for (int i = 0; i < 50 && page.shops.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("501", page.shops.get(0).getId());
        // The list adapter holds more entries than there are shops.
        assertTrue(page.listView.getAdapter().getCount() > page.shops.size());
    }

    @Test
    public void tappingAChannelTabShowsThatChannelsTitle() throws Exception {
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        List<NavItem> channels = BaseApplication.getInstance().getMenuItems();
        // Clicking the third tab's radio button moves the pager to index 2 and retitles the
        // screen.
        activity.tabBar.getChildAt(2).performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(channels.get(2).getTitle(), activity.titleText.getText().toString());
    }

    @Test
    public void theAdChannelsPageOpensTheAdItsPageReportsTapped() throws Exception {
        Intent intent = new Intent(BaseApplication.getInstance(), MainFragmentActivity.class).putExtra("selectType", "90007");
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class, intent).setup().get();
        // Calls the ad page's adClick with a title, a number and a URL; the activity must then
        // start an ACTION_VIEW intent for that URL.
        VideoScreensTest.callFromPage(((AdWebFragment) activity.searchFragment).webView, "adClick", "春节活动", "2", "http://127.0.0.1/ad.html");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/ad.html", opened.getDataString());
    }
}
