/*
 * Covers three business screens. ReportActivity refuses an empty report. Otherwise it sends
 * Accuse.do with the id and type from its intent and the text from its edit box, then closes on
 * the dialog's OK. GiftWebViewActivity reloads the url it was opened with when pulled down.
 * AdWebViewActivity loads followed links itself and records them in urlHistory. It passes tel:
 * links on as an ACTION_VIEW intent and finishes on a closeWindow call from the page.
 */
package com.solteto.wozaijinan.ui.business;

import static com.solteto.wozaijinan.ui.Shopper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.ui.video.VideoScreensTest;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class BusinessPagesTest {

    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.useServer();
    }

    @Test
    public void reportNeedsTextThenPostsItAndClosesOnOk() throws Exception {
        final ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                new Intent().putExtra("reportId", "301").putExtra("type", "2")).setup().get();
        report.findViewById(R.id.confirm_btn).performClick();
        // The empty check happens at once, so the toast is there straight after the click, with no
        // waiting.
        assertEquals("请填写提交内容", ShadowToast.getTextOfLatestToast());

        ((EditText) report.findViewById(R.id.edittext)).setText("虚假宣传");
        report.findViewById(R.id.confirm_btn).performClick();
        // The report is sent asynchronously, so waitFor polls until the result dialog appears
        // before the posted fields are read.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("301", server.lastRequest("Accuse.do").get("id"));
        assertEquals("2", server.lastRequest("Accuse.do").get("type"));
        assertEquals("虚假宣传", server.lastRequest("Accuse.do").get("content"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(report.isFinishing());
    }

    @Test
    public void giftWebPageReloadsItsUrlOnPullDown() throws Exception {
        String url = AppConfig.serverBaseUrl + "/GiftListWeb.do";
        GiftWebViewActivity gift = Robolectric.buildActivity(GiftWebViewActivity.class,
                new Intent().putExtra("url", url).putExtra("title", "礼品")).setup().get();
        WebView page = gift.webView;
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // Another page is loaded first, so the url asserted after the pull can only come from the
        // reload.
        page.loadUrl(AppConfig.serverBaseUrl + "/ad/news.html");

        long now = SystemClock.uptimeMillis();
        // A down at y 10, a move to y 400 and an up make a 390-pixel downward drag, which the pull
        // view treats as a pull to refresh.
        gift.pullWebView.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        gift.pullWebView.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 400, 0));
        gift.pullWebView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 400, 0));
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void adWebPageKeepsFollowedLinksAndHandsPhoneLinksOn() throws Exception {
        String url = AppConfig.serverBaseUrl + "/ad/spring.html";
        AdWebViewActivity ad = Robolectric.buildActivity(AdWebViewActivity.class,
                new Intent().putExtra("viewUrl", url).putExtra("title", "广告")).setup().get();
        assertEquals(url, shadowOf(ad.webView).getLastLoadedUrl());

        String link = AppConfig.serverBaseUrl + "/ad/news.html";
        // Calling the WebViewClient directly acts like the page following a link. The screen loads
        // the link in the same WebView and appends it to urlHistory.
        shadowOf(ad.webView).getWebViewClient().shouldOverrideUrlLoading(ad.webView, link);
        assertEquals(link, shadowOf(ad.webView).getLastLoadedUrl());
        assertEquals(link, ad.urlHistory.get(ad.urlHistory.size() - 1));

        shadowOf(ad.webView).getWebViewClient().shouldOverrideUrlLoading(ad.webView, "tel:053100000000");
        Intent call = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:053100000000", call.getDataString());

        // callFromPage from VideoScreensTest makes the page's closeWindow call. The looper is then
        // idled so the finish it leads to has run before isFinishing is checked.
        VideoScreensTest.callFromPage(ad.webView, "closeWindow");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isFinishing());
    }
}
