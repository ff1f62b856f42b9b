/*
 * Robolectric tests drive the my-center screens for collections, coupons, gifts and the gift and
 * ad web pages, all against the ServerStandIn that setUp installs before logging in. Each test
 * clicks real views, waits with waitFor for asynchronous loads to land, then checks both the UI
 * state and the parameters of the last request the server saw for a given endpoint. The helpers
 * openCollectedGoods and openCoupons build an activity and block until its first load has
 * finished, so assertions never race the network. Tests that reopen a screen after changing data
 * confirm the change on the server, not just in the list.
 */
package com.solteto.wozaijinan.ui.center;

import static com.solteto.wozaijinan.ui.Shopper.toast;
import static com.solteto.wozaijinan.ui.Shopper.waitFor;
import static com.solteto.wozaijinan.ui.video.VideoScreensTest.callFromPage;
import static com.solteto.wozaijinan.ui.video.VideoScreensTest.followOutside;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.ui.Shopper;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.solteto.wozaijinan.ui.business.AdWebViewActivity;
import com.solteto.wozaijinan.ui.business.CouponsDetailActivity;
import com.solteto.wozaijinan.ui.business.GiftWebViewActivity;
import com.solteto.wozaijinan.ui.business.ProductDetailsActivity;
import com.solteto.wozaijinan.ui.business.ProductDetailsSecondhandActivity;
import com.solteto.wozaijinan.util.CustomDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

/** Collections, coupons and gifts in my center, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyCenterShoppingTest {

    /**
     * Replaced in setUp before every test, so lastRequest only ever reports requests from the
     * current test.
     */
    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        // The server is chosen before logIn; each test then starts logged in, which the later uid
        // 10001 and token-10001 checks rely on.
        server = StandIn.useServer();
        Shopper.logIn();
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The row view of a list that has a header, as its own adapter draws it. */
    private static View row(ListView list, int position) {
        // The cast requires a list with a header; the wrapped adapter counts from the first data
        // item, so position 0 is the first item while performItemClick on the list itself needs
        // position 1.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(position, null, list);
    }

    @Test
    public void aProductCollectedFromItsPageShowsInTheGoodsTabAndIsDeleted() throws Exception {
        // The product page is started the same way the app would start it, with the product id as
        // the productId extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("productId", "101");
        ProductDetailsActivity product = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        product.findViewById(R.id.collect_btn).performClick();
        assertEquals("收藏成功", toast());
        // Pins the collection type that a product's page sends to AddMark.do.
        assertEquals("2", server.lastRequest("AddMark.do").get("type"));

        // After one product is collected, the goods tab must list exactly one item.
        MyCenterCollectActivity collect = openCollectedGoods(1);
        assertEquals(View.VISIBLE, collect.goodsList.getVisibility());
        assertEquals("101", collect.goodsItems.get(0).getProductId());
        assertEquals("泉水茶具 68.00", collect.goodsItems.get(0).getName() + " " + collect.goodsItems.get(0).getPrice());
        // Position 1 skips the list header and clicks the first product; the started intent must
        // carry its id.
        collect.goodsList.performItemClick(null, 1, 1);
        assertEquals("101", shadowOf(collect).getNextStartedActivity().getStringExtra("productId"));

        int before = collect.goodsItems.size();
        String collectId = collect.goodsItems.get(0).getCollectId();
        collect.editButton.performClick();
        // Drains the main looper so whatever entering edit mode posts has run before the row is
        // drawn and its delete control is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        row(collect.goodsList, 0).findViewById(R.id.center_collect_list_item_delete).performClick();
        collect.editButton.performClick();
        // Deletion finishes asynchronously, so the test polls until the item count drops below the
        // count taken before the click.
        waitFor(() -> collect.goodsItems.size() < before);
        // DelMark.do receives its id parameter as a JSON array string, and its first element must
        // be the deleted item's collect id.
        assertEquals(collectId, new JSONArray(server.lastRequest("DelMark.do").get("id")).getString(0));
        assertEquals(before - 1, collect.goodsItems.size());
        // Both the item list and the adapter the list draws from must shrink by one.
        assertEquals(before - 1, ((HeaderViewListAdapter) collect.goodsList.getAdapter()).getWrappedAdapter().getCount());
        // Reopening the tab asks the server again, so a count of 0 proves the deletion reached the
        // server.
        openCollectedGoods(0);

        // a secondhand item collected from its page shows in the same tab and opens its own page
        Intent secondhand = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsSecondhandActivity.class).putExtra("secondhandid", "1");
        // The secondhand page is built and collected inside StandIn.afterAnswer calls named for
        // SecondhandDetail.do and AddMark.do.
        ProductDetailsSecondhandActivity page = StandIn.afterAnswer("SecondhandDetail.do",
                () -> Robolectric.buildActivity(ProductDetailsSecondhandActivity.class, secondhand).setup().get());
        StandIn.afterAnswer("AddMark.do", () -> page.findViewById(R.id.collect_btn).performClick());
        MyCenterCollectActivity mine = openCollectedGoods(1);
        assertEquals("九成新自行车", mine.goodsItems.get(0).getName());
        mine.goodsList.performItemClick(null, 1, 1);
        Intent opened = shadowOf(mine).getNextStartedActivity();
        // Secondhand items open ProductDetailsSecondhandActivity with the secondhandid extra, not
        // the ordinary product page.
        assertEquals(ProductDetailsSecondhandActivity.class.getName() + " 1", opened.getComponent().getClassName() + " " + opened.getStringExtra("secondhandid"));
    }

    /** Opens my collections on the goods tab and waits for the count of goods. */
    private MyCenterCollectActivity openCollectedGoods(int count) throws Exception {
        MyCenterCollectActivity collect = Robolectric.buildActivity(MyCenterCollectActivity.class).setup().get();
        // The first FavList.do request and a non-null storeAdapter mark the end of the initial
        // load; clicking the goods tab before then could race it.
        waitFor(() -> server.lastRequest("FavList.do") != null && collect.storeAdapter != null);
        // Clicking the goods tab triggers another FavList.do, and goodsItems is checked against
        // the expected count only after that request is answered.
        StandIn.afterAnswer("FavList.do", () -> collect.findViewById(R.id.center_collect_goods).performClick());
        assertEquals(count, collect.goodsItems.size());
        return collect;
    }

    private MyCenterCouponsActivity openCoupons() throws Exception {
        MyCenterCouponsActivity coupons = Robolectric.buildActivity(MyCenterCouponsActivity.class).setup().get();
        // A non-null couponAdapter means the coupon list has loaded at least once.
        waitFor(() -> coupons.couponAdapter != null);
        return coupons;
    }

    @Test
    public void aCouponOpensItsActivityWhereAnotherCouponIsReceived() throws Exception {
        MyCenterCouponsActivity coupons = openCoupons();
        // A coupon row holds a group of texts as its first child, and the title is that group's
        // first child.
        ViewGroup texts = (ViewGroup) ((ViewGroup) row(coupons.couponList, 0)).getChildAt(0);
        assertEquals("满五十减十", text(texts.getChildAt(0)));
        // As with collections, position 1 is the first coupon because of the list header.
        coupons.couponList.performItemClick(null, 1, 1);
        Intent intent = shadowOf(coupons).getNextStartedActivity();
        assertEquals("401", intent.getStringExtra("couponId"));

        CouponsDetailActivity detail = Robolectric.buildActivity(CouponsDetailActivity.class, intent).setup().get();
        TextView title = (TextView) detail.findViewById(R.id.titlename_txt);
        // The title text is polled because the activity detail arrives asynchronously.
        waitFor(() -> "开业满减".equals(title.getText().toString()));
        assertEquals("401", server.lastRequest("activityDetail.do").get("activityId"));
        detail.findViewById(R.id.get_txt).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        ListView offered = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.coupons_list);
        // The offered-coupon list in the dialog has no header, so position 0 is its first coupon.
        offered.performItemClick(null, 0, 0);
        assertEquals("恭喜您已经成功领取优惠券", toast());
        assertEquals("3101", server.lastRequest("receiveCoupon.do").get("couponId"));
        // Clearing ShadowToast's record keeps the first toast from being read for the second click
        // on the same coupon.
        ShadowToast.reset();
        offered.performItemClick(null, 0, 0);
        assertEquals("您已经领取过该优惠券", toast());
        MyCenterCouponsActivity mine = openCoupons();
        // Reopening the list must show two coupons, including the one just received.
        waitFor(() -> mine.coupons.size() == 2);
        assertEquals("满五十减五 401 小明便利店", mine.coupons.get(0).getTitle() + " " + mine.coupons.get(0).getRule() + " " + mine.coupons.get(0).getShopName());
    }

    @Test
    public void couponDeleteAsksFirstThenTakesTheCouponOffTheList() throws Exception {
        MyCenterCouponsActivity coupons = openCoupons();
        coupons.findViewById(R.id.edit_btn).performClick();
        // The looper is drained after edit mode starts and again after the delete control is
        // clicked, so the row is drawn in edit mode and the confirm dialog is shown.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((ViewGroup) row(coupons.couponList, 0)).getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> coupons.coupons.isEmpty());
        assertEquals("3001", server.lastRequest("delCoupon.do").get("couponId"));
        // An empty list shows nullDataImage.
        assertEquals(View.VISIBLE, coupons.nullDataImage.getVisibility());
        // The list is reopened after myCouponList.do is answered, and the empty image shows again,
        // so the deletion was made on the server.
        MyCenterCouponsActivity reopened = StandIn.afterAnswer("myCouponList.do", () -> openCoupons());
        assertEquals(View.VISIBLE, reopened.nullDataImage.getVisibility());
    }

    @Test
    public void aListedGiftOpensItsDetailAndIsExchangedForAVerifyCode() throws Exception {
        GiftListAcitivity list = Robolectric.buildActivity(GiftListAcitivity.class).setup().get();
        // The grid adapter is filled asynchronously; the test holds two gifts.
        waitFor(() -> list.adapter.getCount() == 2);
        GridView grid = (GridView) list.findViewById(R.id.giftlist);
        // Clicking the image layout of the second gift opens its detail page.
        list.adapter.getView(1, null, grid).findViewById(R.id.gift_image_layout).performClick();
        GiftDetailActivity other = Robolectric.buildActivity(GiftDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> "一套十张".equals(text(other.findViewById(R.id.gift_size))));
        assertEquals("一套十张", text(other.findViewById(R.id.gift_size)));
        // A detail page for gift id 899 shows the failure toast instead of gift details.
        Robolectric.buildActivity(GiftDetailActivity.class, new Intent().putExtra("giftid", "899")).setup();
        assertEquals("获取礼品详情失败", toast());

        View gift = list.adapter.getView(0, null, grid);
        assertEquals("泉城纪念杯", text(gift.findViewById(R.id.gift_name)));
        gift.findViewById(R.id.gift_image_layout).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("801", intent.getStringExtra("giftid"));

        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class, intent).setup().get();
        waitFor(() -> "300毫升".equals(text(detail.findViewById(R.id.gift_size))));
        // Submitting on the detail page finishes it and starts the buy page, whose intent is
        // reused for every exchange below.
        detail.findViewById(R.id.gift_submit).performClick();
        assertTrue(detail.isFinishing());

        Intent buyIntent = shadowOf(detail).getNextStartedActivity();
        GiftBuyActivity buy = Robolectric.buildActivity(GiftBuyActivity.class, buyIntent).setup().get();
        waitFor(() -> "泉城纪念杯".equals(text(buy.findViewById(R.id.gift_name))));
        TextView address = (TextView) buy.findViewById(R.id.gift_address);
        ((TextView) buy.findViewById(R.id.gift_contact)).setText("13800000000");
        address.setText("路");
        buy.findViewById(R.id.gift_submit).performClick();
        // One Chinese character counts as two characters, so the address "路" measures 2, below the
        // minimum of 4; the later address has seven Chinese characters and one digit, 7 × 2 + 1 =
        // 15, inside the range.
        assertEquals("地址长度 4~72字符（一个汉字占两个字符）", String.valueOf(address.getError()));

        // the user's 120 coins pay for two cups of 50, and the third is refused
        for (int i = 0; i < 3; i++) {
            // The first round reuses the page already opened; later rounds build a fresh buy page
            // from the same intent.
            GiftBuyActivity exchange = i == 0 ? buy : Robolectric.buildActivity(GiftBuyActivity.class, buyIntent).setup().get();
            waitFor(() -> "泉城纪念杯".equals(text(exchange.findViewById(R.id.gift_name))));
            ((TextView) exchange.findViewById(R.id.gift_contact)).setText("13800000000");
            ((TextView) exchange.findViewById(R.id.gift_address)).setText("历下区泉城路1号");
            // Cleared on every round so the refusal toast read in the third round cannot be an
            // older one.
            ShadowToast.reset();
            exchange.findViewById(R.id.gift_submit).performClick();
            if (i == 2) {
                assertEquals("兑换失败 : 金币不足", toast());
                break;
            }
            // On success a CustomDialog shows the verify code; the test waits until it is actually
            // showing.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing());
            assertEquals("801", server.lastRequest("BuyGift.do").get("giftid"));
            Dialog code = ShadowDialog.getLatestDialog();
            assertTrue(text(code.findViewById(R.id.dialog_gift_verifycode)).contains("QC"));
            code.findViewById(R.id.ok).performClick();
            waitFor(() -> exchange.isFinishing());
            // The coin balance is saved to the user_pre preferences: 120 − 50 = 70 after the first
            // cup and 70 − 50 = 20 after the second, and 20 is less than 50, so the third exchange
            // is refused.
            assertEquals(i == 0 ? "70" : "20", exchange.getSharedPreferences("user_pre", 0).getString("coin", ""));
        }
    }

    @Test
    public void giftWebListLoadsForTheUserAndItsExchangeLinkOpensTheGiftPage() throws Exception {
        GiftListWebViewActivity web = Robolectric.buildActivity(GiftListWebViewActivity.class).setup().get();
        String loaded = shadowOf(web.webView).getLastLoadedUrl();
        // The loaded URL carries its query as a JSON object instead of key=value pairs.
        assertTrue(loaded, loaded.startsWith(AppConfig.serverBaseUrl + "/GiftListWeb.do?"));
        assertEquals("10001", new JSONObject(loaded.substring(loaded.indexOf('?') + 1)).getString("uid"));

        // The page reaches the app through the interface registered under the name jsObj.
        GiftListWebViewActivity.JsInterface page = (GiftListWebViewActivity.JsInterface) shadowOf(web.webView).getJavascriptInterface("jsObj");
        assertEquals("token-10001", new JSONObject(page.getAuthInfo()).getString("token"));
        // The relative link is prefixed with AppConfig.serverBaseUrl and passed to
        // GiftWebViewActivity as the url extra.
        page.exchangeJump("/GiftDetail.do?id=801", "保温杯", false, "", "", "", "", 0);
        Intent opened = shadowOf(web).getNextStartedActivity();
        assertEquals(GiftWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(AppConfig.serverBaseUrl + "/GiftDetail.do?id=801", opened.getStringExtra("url"));
        // the pages answer with the user while they show the server's page, not one a link led to
        WebView gift = ((PullToRefreshWebView) Robolectric.buildActivity(GiftWebViewActivity.class, opened).setup().get()
                .findViewById(R.id.ad_webview)).getRefreshableView();
        assertEquals("token-10001", new JSONObject((String) callFromPage(gift, "getAuthInfo")).getString("token"));
        followOutside(gift);
        // After followOutside, getAuthInfo on the gift page returns null.
        assertNull(callFromPage(gift, "getAuthInfo"));
        followOutside(web.webView);
        assertNull(page.getAuthInfo());
        // Off the server's page, getUidAndCid returns only AppConfig.cityId, with no user id.
        assertEquals(AppConfig.cityId, page.getUidAndCid());
    }

    @Test
    public void theAdPageGivesTheUserIdOnlyToTheServersPages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdWebViewActivity.class)
                .putExtra("viewUrl", AppConfig.serverBaseUrl + "/ad/news.html").putExtra("title", "泉城新闻");
        WebView view = ((PullToRefreshWebView) Robolectric.buildActivity(AdWebViewActivity.class, intent).setup().get()
                .findViewById(R.id.ad_webview)).getRefreshableView();
        // On a page under serverBaseUrl the ad page reports the logged-in user id; after
        // followOutside it reports an empty string.
        assertEquals("10001", callFromPage(view, "getUserId"));
        followOutside(view);
        assertEquals("", callFromPage(view, "getUserId"));
    }
}
