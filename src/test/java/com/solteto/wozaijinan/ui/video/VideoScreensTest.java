/*
 * Tests the video screens: the native video grid with paging, search and opening a video page; the
 * web video list that searches inside its page and opens the videos the page asks for; the video
 * web page and the calls its page makes into the app; and the pause ad that is downloaded, cached
 * and closed by a broadcast. The two static helpers stand in for a page: one calls the bridge
 * registered as "jsObj" only through methods marked @JavascriptInterface, the other navigates the
 * view off the app's server.
 */
package com.solteto.wozaijinan.ui.video;

import static com.solteto.wozaijinan.ui.Shopper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.center.TAMovementActivity;

import java.io.File;
import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    @Before
    public void setUp() throws Exception {
        StandIn.useServer();
    }

    /** Calls the page bridge's method as a page does: the WebView offers only methods marked @JavascriptInterface. */
    public static Object callFromPage(WebView view, String name, Object... args) throws Exception {
        // Returns the result of the first method found with this name and the annotation; with
        // overloads, getMethods gives no fixed order, so which one runs is not defined.
        Object bridge = shadowOf(view).getJavascriptInterface("jsObj");
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
                // Needed because a public method of a non-public nested bridge class cannot be
                // invoked by reflection from another package otherwise.
                method.setAccessible(true);
                return method.invoke(bridge, args);
            }
        }
        // fail throws, so the return below only satisfies the compiler.
        fail(name + " is not offered to the page");
        return null;
    }

    /** A link on the page leads the view to a page off the app's server. */
    public static void followOutside(WebView view) {
        // Completes the client callbacks for the page already loaded before moving to the outside
        // address; idling then runs what the load posted.
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        view.loadUrl("http://www.example.com/");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theVideoListShowsACategoryAndOpensAVideoPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class);
        intent.putExtra("title", "泉城风光");
        intent.putExtra("categoryId", "1");
        final VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        final GridView grid = (GridView) list.findViewById(R.id.grid);
        // The first page of category "1" has two videos; a footer refresh finds no more and only
        // toasts.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals(2, grid.getAdapter().getCount());

        list.onFooterRefresh(null);
        assertEquals("已经到最后了", ShadowToast.getTextOfLatestToast());

        grid.performItemClick(null, 1, 1);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // Position 1 is video 702; its page address is the server base plus
        // "/weishi/?id=702&sblx=1".
        assertEquals(AppConfig.serverBaseUrl + "/weishi/?id=702&sblx=1", opened.getStringExtra("viewUrl"));
        assertEquals("趵突泉的早晨", opened.getStringExtra("title"));

        // a search from the video channel lists only the videos whose name holds the words
        Intent search = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)
                .putExtra("title", "搜索").putExtra("searchkey", "芙蓉");
        VideoListActivity results = Robolectric.buildActivity(VideoListActivity.class, search).setup().get();
        final GridView found = (GridView) results.findViewById(R.id.grid);
        waitFor(() -> found.getAdapter().getCount() > 0);
        // Only one video name holds "芙蓉".
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        assertEquals("芙蓉街小吃", shadowOf(results).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void theWebVideoListSearchesInItsPageAndOpensTheVideoThePageAsksFor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListWebViewActivity.class);
        intent.putExtra("categoryId", "21");
        intent.putExtra("title", "微视频");
        VideoListWebViewActivity list = Robolectric.buildActivity(VideoListWebViewActivity.class, intent).setup().get();
        // The page address carries the category id as its final "categoryid" parameter.
        assertTrue(shadowOf(list.webView).getLastLoadedUrl().startsWith(AppConfig.serverBaseUrl + "/weishi/weishiIndex.jsp?"));
        assertTrue(shadowOf(list.webView).getLastLoadedUrl().endsWith("&categoryid=21"));

        // The first click comes before any text is typed; only the second, with "大明湖" typed, is
        // checked.
        list.findViewById(R.id.search_txt).performClick();
        ((EditText) list.findViewById(R.id.search_edit)).setText("大明湖");
        list.findViewById(R.id.search_txt).performClick();
        // The search runs inside the page as a javascript: URL with the words in double quotes.
        assertEquals("javascript:listSearch(\"大明湖\")", shadowOf(list.webView).getLastLoadedUrl());

        ((VideoListWebViewActivity.WebJsBridge) shadowOf(list.webView).getJavascriptInterface("jsObj"))
                .exchangeJumptoVideoDetail("/weishi/?id=703&sblx=1");
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(AppConfig.serverBaseUrl + "/weishi/?id=703&sblx=1", opened.getStringExtra("viewUrl"));
        // Goes through callFromPage, so it also checks that showCommentResult is marked for the
        // page.
        callFromPage(list.webView, "showCommentResult", "评论成功");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theVideoPageLoadsItsUrlAndAnswersThePagesCalls() throws Exception {
        // A logged-in user is needed for getAuthInfo to answer with a uid and token.
        UserInfo user = new UserInfo();
        user.setUid("10001");
        user.setToken("token-10001");
        BaseApplication.getInstance().setUserInfo(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoWebViewActivity.class);
        intent.putExtra("viewUrl", AppConfig.serverBaseUrl + "/weishi/?id=701&sblx=1");
        VideoWebViewActivity page = Robolectric.buildActivity(VideoWebViewActivity.class, intent).setup().get();
        WebView webView = page.webView;
        assertEquals(AppConfig.serverBaseUrl + "/weishi/?id=701&sblx=1", shadowOf(webView).getLastLoadedUrl());

        VideoWebViewActivity.VideoWebJsBridge bridge =
                (VideoWebViewActivity.VideoWebJsBridge) shadowOf(webView).getJavascriptInterface("jsObj");
        // getAuthInfo answers a JSON string holding the user's "uid" and "token".
        JSONObject auth = new JSONObject(bridge.getAuthInfo());
        assertEquals("10001", auth.getString("uid"));
        assertEquals("token-10001", auth.getString("token"));

        // goTaDy opens the other user's activity screen with that id as "userId".
        bridge.goTaDy("10002");
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(TAMovementActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("10002", opened.getStringExtra("userId"));

        callFromPage(webView, "showCommentResult", "评论成功");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // goBack finishes the page screen itself.
        bridge.goBack();
        assertTrue(page.isFinishing());
        // Once the view has left the app's server, the bridge gives no auth info.
        followOutside(webView);
        assertNull(bridge.getAuthInfo());
    }

    @Test
    public void thePauseAdIsDownloadedAndClosesWhenPlayResumes() throws Exception {
        // The ad is served from the host root: "/inJiNan" is removed from the server base.
        String url = AppConfig.serverBaseUrl.replace("/inJiNan", "") + "/img/pause_ad.gif";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPauseAdActivity.class);
        intent.putExtra("url", url);
        Robolectric.buildActivity(VideoPauseAdActivity.class, intent).setup();
        final File cached = new File(AppConfig.imageCacheDir, url.replace("/", ".").replace(":", "."));
        waitFor(() -> cached.length() > 0);
        assertTrue(cached.length() > 0);

        // Shown again, the ad comes from the cache and waits for play to resume.
        VideoPauseAdActivity ad = Robolectric.buildActivity(VideoPauseAdActivity.class, intent).setup().get();
        // A cached ad stays open until play resumes.
        assertFalse(ad.isFinishing());
        // Idling delivers the "videoAdCancel" broadcast on the main looper, and the ad finishes.
        ad.sendBroadcast(new Intent("com.solteto.wozaijinan.videoAdCancel"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isFinishing());
    }
}
