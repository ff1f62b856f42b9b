/*
 * Exercises the home screen, MainActivity, against the server that StandIn.useServer() returns.
 * The tests cover its first refresh, paging from the list footer, the back-key prompt, the area
 * popup, the targets of the nav grid and promos, the center entry by login state, the update check
 * and area choice from a stored location. Most tests begin with open(), which returns only once
 * both the area list and the feed hold data. Some tests override the answers for LatestVersion.do
 * and homepageSubModelListNewEight.do through server.setAnswer. tearDown sets these back to null
 * after StandIn.finishTasks(), so one test's override does not reach the next.
 */
package com.solteto.wozaijinan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.data.PostItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.service.UpdateService;
import com.solteto.wozaijinan.ui.business.ProductDetailsActivity;
import com.solteto.wozaijinan.ui.center.LoginActivity;
import com.solteto.wozaijinan.ui.center.MyCenterActivity;
import com.solteto.wozaijinan.ui.fragment.MainFragmentActivity;
import com.solteto.wozaijinan.ui.video.VideoWebViewActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ServerStandIn server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandIn.useServer();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.finishTasks();
        server.setAnswer("LatestVersion.do", null);
        server.setAnswer("homepageSubModelListNewEight.do", null);
    }

    /** Opens the home screen and waits for its refresh: the area list and the first page. */
    private void open() throws Exception {
        // setup() runs create, start and resume. The refresh fills both lists asynchronously, so
        // waitFor lets the main looper run for up to 5 s until both are non-empty.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Shopper.waitFor(() -> !activity.cities.isEmpty() && !activity.feedList.isEmpty());
    }

    @Test
    public void refreshShowsOnlineCountPromoDotsNavGridAndTheFirstPage() throws Exception {
        open();
        // The online count from the default answer is shown with R.string.person appended. The
        // same load gives 3 children under gallery_bottom, 8 nav cells, 4 promo children and 2
        // feed posts.
        assertEquals("1280" + activity.getString(R.string.person),
                ((TextView) activity.findViewById(R.id.online_persons)).getText().toString());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.gallery_bottom)).getChildCount());
        assertEquals(8, ((GridView) activity.findViewById(R.id.nav_grid)).getAdapter().getCount());
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.center_nav_container)).getChildCount());
        assertEquals(2, activity.feedList.size());
    }

    @Test
    public void footerLoadsTheSecondPageAfterTheFirstThenReportsTheEnd() throws Exception {
        open();
        ListView list = activity.listView;
        // The last adapter row is the footer; building its view and clicking it asks for the next
        // page. The loop then polls for up to 5 s, idling the looper each time, until the feed
        // reaches 4 posts.
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
        for (int i = 0; i < 50 && activity.feedList.size() < 4; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Post "1005" at index 2 shows that the second page was appended after the two posts of
        // the first, not put in their place.
        assertEquals("1005", activity.feedList.get(2).getId());
        // A second footer click adds nothing, so the size stays at 4, and the end is reported with
        // the all_data_search_ok toast.
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
        assertEquals(4, activity.feedList.size());
        assertEquals(activity.getString(R.string.all_data_search_ok), ShadowToast.getTextOfLatestToast());

        // each row opens that same post
        for (int row = list.getHeaderViewsCount(); row < list.getHeaderViewsCount() + 4; row++) {
            // ListView positions include header views, so rows are counted from
            // getHeaderViewsCount(). The item at each position is the post whose title the opened
            // screen must show.
            PostItem post = (PostItem) list.getItemAtPosition(row);
            list.performItemClick(null, row, list.getItemIdAtPosition(row));
            assertOpens(shadowOf(activity).getNextStartedActivity(), R.id.titlename_txt, post.getTitle());
        }
    }

    /** Opens the screen that intent names and waits until the view shows the text. */
    private static void assertOpens(Intent intent, int view, String text) throws Exception {
        // Builds the Activity class the intent names and passes it the intent, so its extras reach
        // the new screen. It then waits for the text, because the screen may fill the view only
        // after a request.
        Activity opened = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        final TextView shown = (TextView) opened.findViewById(view);
        Shopper.waitFor(() -> text.equals(shown.getText().toString()));
        assertEquals(text, shown.getText().toString());
    }

    @Test
    public void backAsksBeforeLeavingAndLeavesOnlyOnConfirm() throws Exception {
        open();
        // A back press is sent as a down and an up event. The screen must answer with a showing
        // dialog and stay open until the positive button is clicked.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertFalse(activity.isFinishing());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper is idled so work posted by the confirm click runs before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickingAnAreaInThePopupSetsTheAreaTheRequestsSend() throws Exception {
        open();
        // The title text must be a direct child of area_layout, the view whose click opens the
        // area popup.
        assertSame(activity.findViewById(R.id.area_layout), activity.appNameText.getParent());
        activity.findViewById(R.id.area_layout).performClick();
        ListView areas = (ListView) activity.areaPopup.getContentView().findViewById(R.id.pop_list);
        assertEquals(6, areas.getAdapter().getCount());
        // Position 2 of the six areas is picked. The title then gains that area's name in
        // full-width brackets, and the settings store its id under child_city_id.
        areas.performItemClick(null, 2, 2);
        assertEquals(activity.getString(R.string.app_name) + "（市中区）", activity.appNameText.getText().toString());
        assertEquals("370103", BaseApplication.getInstance().getSettings().get("child_city_id"));
    }

    @Test
    public void navGridOpensTheChannelScreenTheVideoPageOrAWaitMessage() throws Exception {
        open();
        GridView grid = (GridView) activity.findViewById(R.id.nav_grid);
        assertEquals(8, grid.getChildCount());
        // Cell 0 opens MainFragmentActivity with selectType "90001", and cell 5 opens
        // VideoWebViewActivity on a /weishi/ page.
        grid.performItemClick(null, 0, 0);
        Intent channel = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainFragmentActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("90001", channel.getStringExtra("selectType"));
        grid.performItemClick(null, 5, 5);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoWebViewActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("viewUrl").endsWith("/weishi/?id=1&sblx=1"));
        grid.performItemClick(null, 7, 7);
        // getNextStartedActivity removes each intent it returns, so null here means cell 7 started
        // nothing new and showed a dialog instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void promoOpensItsTarget() throws Exception {
        open();
        ViewGroup promos = (ViewGroup) activity.findViewById(R.id.center_nav_container);
        // Child 0 is not clicked. Children 1 to 3 each open a screen whose named view must come to
        // show the expected title.
        promos.getChildAt(1).performClick();
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertOpens(product, R.id.product_name, "泉水茶具");
        promos.getChildAt(2).performClick();
        assertOpens(shadowOf(activity).getNextStartedActivity(), R.id.factory_name, "章丘大葱");
        promos.getChildAt(3).performClick();
        assertOpens(shadowOf(activity).getNextStartedActivity(), R.id.titlename_txt, "周末去哪儿玩");
    }

    @Test
    public void aRefreshWhoseHomeDataFailsKeepsThePromosItShows() throws Exception {
        open();
        // Only the home data answer is broken, so the test checks that a failed refresh leaves the
        // promos and click targets from the earlier load in place.
        server.setAnswer("homepageSubModelListNewEight.do", "not json");
        activity.onRefresh();
        // StandIn.finishTasks() is called so the failed refresh has run before the promo is
        // clicked.
        StandIn.finishTasks();
        ((ViewGroup) activity.findViewById(R.id.center_nav_container)).getChildAt(1).performClick();
        assertEquals(ProductDetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myCenterEntryOpensLoginWhenLoggedOutAndMyCenterWhenLoggedIn() throws Exception {
        open();
        activity.findViewById(R.id.go_to_center).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        UserInfo user = new UserInfo();
        user.setUserId("10001");
        BaseApplication.getInstance().setUserInfo(user);
        // The user is set, then the screen is paused and resumed before the second click, so the
        // entry sees the logged-in state; before that, it opened LoginActivity.
        controller.pause().resume();
        activity.findViewById(R.id.go_to_center).performClick();
        assertEquals(MyCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs the update check that the home screen started and returns the screen it opened. */
    private Intent runUpdateCheck() throws Exception {
        // peekNextStartedService leaves the intent queued, so a second call in the same test finds
        // the same UpdateService intent. The service is built and started here because Robolectric
        // does not run started services itself. It is then polled for up to 5 s until it stops
        // itself.
        Intent check = shadowOf(activity.getApplication()).peekNextStartedService();
        assertEquals(UpdateService.class.getName(), check.getComponent().getClassName());
        UpdateService service = Robolectric.buildService(UpdateService.class, check).create().startCommand(0, 1).get();
        for (int i = 0; i < 50 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // This is null when the check opened no screen.
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void updateCheckOpensTheUpdatePromptOnlyForANewerVersion() throws Exception {
        open();
        // With the default LatestVersion.do answer, no prompt opens. An answer with code 55, one
        // above the version code 54 the app shows, opens UpdateActivity and passes 55 in the "ver"
        // extra.
        assertNull(runUpdateCheck());
        server.setAnswer("LatestVersion.do", "{\"retcode\":\"1\",\"code\":55,\"desc\":\"新版本\",\"url\":\"http://127.0.0.1/a.apk\"}");
        Intent prompt = runUpdateCheck();
        assertEquals(UpdateActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals(55, prompt.getIntExtra("ver", 0));
    }

    @Test
    public void theLocationReportedOnceTheHomeHasItsAreasPicksTheAreaOfItsDistrict() throws Exception {
        // The location is stored before the screen opens. Once the areas load, its district is
        // matched to an area, whose id lands in child_city_id. The extra second of looper time
        // lets work posted with a delay run.
        BaseApplication.getInstance().getSharedPreferences("location_setting", Context.MODE_PRIVATE).edit()
                .putString("latitude", "36.66").putString("longitude", "117.0").putString("district", "槐荫区").commit();
        open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.app_name) + "（槐荫区）", activity.appNameText.getText().toString());
        assertEquals("370104", BaseApplication.getInstance().getSettings().get("child_city_id"));
    }
}
