/*
 * Tests the store page and the screens it leads to. openStore waits for the goods grid to fill.
 * Each test then follows a button into the details, search, route, ad or factory screen, building
 * the next activity from the intent the store queued. Results from those screens are handed back
 * by hand with receiveResult. Tests that depend on location write latitude and longitude into the
 * "location_setting" preferences before the screen is built. Checks cover both on-screen text and
 * the parameters that server.lastRequest recorded.
 */
package com.solteto.wozaijinan.ui.business;

import static com.solteto.wozaijinan.ui.business.ServicesTest.text;
import static com.solteto.wozaijinan.ui.Shopper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.BaseApplication;
import android.content.Context;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        // Only the server is set up here; no user logs in except in the factory test.
        server = StandIn.useServer();
    }

    private static StoreActivity openStore() throws Exception {
        // Shop "301" is the default shop, titled 小明便利店 in these tests.
        return openStore("301");
    }

    private static StoreActivity openStore(String shopId) throws Exception {
        final StoreActivity store = Robolectric.buildActivity(StoreActivity.class,
                new Intent().putExtra("shopid", shopId)).setup().get();
        // A non-empty goods grid marks the end of the store load, so callers can read the title
        // and counts right away.
        waitFor(() -> ((GridView) store.findViewById(R.id.store_gridview)).getAdapter().getCount() > 0);
        return store;
    }

    @Test
    public void storePageShowsGoodsAndTakesFavouriteFollowAndFriendRequest() throws Exception {
        final StoreActivity store = openStore();
        assertEquals("小明便利店", text(store, R.id.titlename_txt));
        assertEquals(2, ((GridView) store.findViewById(R.id.store_gridview)).getAdapter().getCount());

        store.findViewById(R.id.collect_btn).performClick();
        // The toast arrives after an asynchronous request, so the test waits for any toast before
        // it checks the text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", text(store, R.id.collect_btn));
        // Collect and follow both go to AddMark.do and are told apart only by the oper value.
        assertEquals("fav", server.lastRequest("AddMark.do").get("oper"));

        store.findViewById(R.id.attention_btn).performClick();
        // Follow raises no toast that is checked here, so the wait is on the button's text
        // instead.
        waitFor(() -> "已关注".equals(text(store, R.id.attention_btn)));
        assertEquals("follow", server.lastRequest("AddMark.do").get("oper"));

        store.findViewById(R.id.friends_btn).performClick();
        // The friends button opens a dialog, which is reached as the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.add_info_edit)).setText("你好");
        dialog.findViewById(R.id.ok_btn).performClick();
        waitFor(() -> "添加好友信息已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("添加好友信息已发送", ShadowToast.getTextOfLatestToast());
        assertEquals("10001", server.lastRequest("AddFriend.do").get("byuid"));
        assertEquals("你好", server.lastRequest("AddFriend.do").get("content"));
    }

    @Test
    public void storeDetailsShowTheLoadedShop() throws Exception {
        StoreActivity store = openStore();
        store.findViewById(R.id.store_online_btn).performClick();
        Intent intent = shadowOf(store).getNextStartedActivity();
        // The details screen is built from the intent the online button queued.
        StoreDetailsActivity details = Robolectric.buildActivity(StoreDetailsActivity.class, intent).setup().get();
        assertEquals("小明便利店", text(details, R.id.titlename_txt));
        assertEquals("08:00-22:00", text(details, R.id.time_txt));
        assertEquals("053100000000", text(details, R.id.tel_txt));
        assertEquals(1, ((ListView) details.findViewById(R.id.shop_list)).getAdapter().getCount());
        // the branch chosen there opens as the store page
        ((ListView) details.findViewById(R.id.shop_list)).performItemClick(null, 0, 0);
        // Hand-built activities do not pass results to each other, so this delivers the details
        // screen's result code and intent to the store as onActivityResult would.
        shadowOf(store).receiveResult(intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        waitFor(() -> "小明便利店二店".equals(text(store, R.id.titlename_txt)));
        assertEquals("小明便利店二店", text(store, R.id.titlename_txt));

        // Shop 303 is a second shop with a single good, which shows the grid reloads for each shop
        // id.
        StoreActivity other = openStore("303");
        assertEquals("泉城老字号", text(other, R.id.titlename_txt));
        assertEquals(1, ((GridView) other.findViewById(R.id.store_gridview)).getAdapter().getCount());
        ShadowToast.reset();
        // Shop "399" is an unknown id; the activity is not kept, and only its toast is checked.
        Robolectric.buildActivity(StoreActivity.class, new Intent().putExtra("shopid", "399")).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该店铺不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inShopSearchSendsTheShopAndKeywordAndListsTheGoods() throws Exception {
        StoreActivity store = openStore();
        store.findViewById(R.id.search_btn).performClick();
        Intent intent = shadowOf(store).getNextStartedActivity();
        final SearchGoodsResultInshopActivity search = Robolectric.buildActivity(SearchGoodsResultInshopActivity.class, intent)
                .setup().get();
        search.searchEdit.setText("茶");
        search.findViewById(R.id.search_btn).performClick();
        // Waits for results and for the latest dialog to have been shown and then closed, so the
        // checks run after the search has finished.
        waitFor(() -> search.goodsList.size() > 0 && ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("301", server.lastRequest("Search.do").get("inshopid"));
        assertEquals("茶", server.lastRequest("Search.do").get("keyword"));
        assertEquals("泉水茶具", search.goodsList.get(0).getName());
        // Only one good in shop 301 matches the keyword.
        assertEquals(1, search.goodsList.size());
    }

    @Test
    public void nearbyStoresListBothOrdersFromTheSetLocationAndOpenAStore() throws Exception {
        BaseApplication.getInstance().getSharedPreferences("location_setting", Context.MODE_PRIVATE).edit()
                .putString("latitude", "36.651").putString("longitude", "117.12").commit();
        // The location that the app asked for at its start comes a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        final NeiborStoreFragmentActivity nearby = Robolectric.buildActivity(NeiborStoreFragmentActivity.class,
                new Intent().putExtra("title", "附近商家").putExtra("type", "1")).setup().get();
        // Waits until both fragment 0 and fragment 1 have loaded shops, because each one fetches
        // its own list.
        waitFor(() -> ((StoreListFragment) nearby.getFragment(0)).shopList.size() > 0 && ((SortedStoreListFragment) nearby.getFragment(1)).shopList.size() > 0);
        StoreListFragment list = (StoreListFragment) nearby.getFragment(0);
        assertEquals("小明便利店", list.shopList.get(0).getName());
        // The latitude written to preferences reaches DownFloor.do as the same string.
        assertEquals("36.651", server.lastRequest("DownFloor.do").get("latitude"));

        ListView listView = list.listView;
        // Position 1 opens shop 301, whose page title matches shopList's first name, so positions
        // here run one ahead of shopList indices.
        listView.performItemClick(null, 1, listView.getAdapter().getItemId(1));
        Intent open = shadowOf(nearby).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("301", open.getStringExtra("shopid"));
    }

    @Test
    public void routePlanDrawsAWalkingRouteFromTheSetLocationToTheShop() throws Exception {
        BaseApplication.getInstance().getSharedPreferences("location_setting", Context.MODE_PRIVATE).edit()
                .putString("latitude", "36.651").putString("longitude", "117.12").commit();
        StoreActivity store = openStore();
        store.findViewById(R.id.location_btn).performClick();
        final RoutePlanActivity route = Robolectric.buildActivity(RoutePlanActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        // infoView stays null until the shop's info is shown on the map.
        waitFor(() -> route.infoView != null);
        assertEquals("小明便利店", ((TextView) route.infoView.findViewById(R.id.shoptitle_text)).getText().toString());
        // Clears toasts so that a null latest toast at the end shows the walking search raised
        // none.
        ShadowToast.reset();
        route.infoView.findViewById(R.id.walk_btn).performClick();
        waitFor(() -> route.overlay != null);
        assertTrue(route.overlay instanceof WalkingRouteOverlay);
        // The overlay built from this route holds exactly two overlay options.
        assertEquals(2, route.overlay.getOverlayOptions().size());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adsDetailFromTheStoreGalleryShowsTheAdAndLinksItsShop() throws Exception {
        final StoreActivity store = openStore();
        // Promotions load apart from the goods grid, so the test also waits for them before it
        // taps the gallery.
        waitFor(() -> store.promotions.size() > 0);
        android.widget.AdapterView<?> gallery = (android.widget.AdapterView<?>) store.findViewById(R.id.promote_gallery);
        gallery.performItemClick(null, 0, 0);
        final AdsDetailActivity ad = Robolectric.buildActivity(AdsDetailActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        // The shop link is a Button found by a tag equal to the shop id, so the wait checks the
        // title, the tag and the button text together.
        waitFor(() -> "泉城夜市".equals(text(ad, R.id.titlename_txt)) && ad.getWindow().getDecorView().findViewWithTag("301") instanceof Button && "小明便利店".equals(((Button) ad.getWindow().getDecorView().findViewWithTag("301")).getText().toString()));
        assertEquals("泉城夜市", text(ad, R.id.titlename_txt));
        // The id sent to AdDetail.do equals the first promotion's id, so gallery item 0 is
        // promotions[0].
        assertEquals(store.promotions.get(0).getId(), server.lastRequest("AdDetail.do").get("id"));
        Button shop = (Button) ad.getWindow().getDecorView().findViewWithTag("301");
        assertEquals("小明便利店", shop.getText().toString());
        shop.performClick();
        Intent open = shadowOf(ad).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("301", open.getStringExtra("shopid"));
    }

    @Test
    public void factoryDetailsShowTheGoodsAndTakeAComment() throws Exception {
        // Logs in through ManageStoreTest's helper rather than Shopper's, before the comment is
        // sent.
        com.solteto.wozaijinan.ui.center.ManageStoreTest.logIn();
        final FactoryDetailsActivity factory = Robolectric.buildActivity(FactoryDetailsActivity.class,
                new Intent().putExtra("factoryId", "501").putExtra("factoryImg", "")).setup().get();
        final ListView comments = (ListView) factory.findViewById(R.id.factory_comment_list);
        // The adapter counts header and footer views, so the wait subtracts them to see whether
        // any real comment has loaded.
        waitFor(() -> comments.getAdapter().getCount() > comments.getHeaderViewsCount() + comments.getFooterViewsCount());
        assertEquals("章丘大葱", text(factory, R.id.factory_name));
        assertEquals("立即抢购", text(factory, R.id.buy_btn));
        // The first real comment sits at position getHeaderViewsCount().
        TextView author = (TextView) comments.getAdapter().getView(comments.getHeaderViewsCount(), null, comments)
                .findViewById(R.id.comment_user_name);
        assertEquals("大明湖老王", author.getText().toString());
        // Taken after the first load, so the new comment must raise the count by exactly one.
        final int before = comments.getAdapter().getCount();

        factory.findViewById(R.id.comment_btn).performClick();
        ((EditText) factory.findViewById(R.id.edittext)).setText("葱白很长");
        factory.findViewById(R.id.btn_send).performClick();
        waitFor(() -> comments.getAdapter().getCount() > before);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("501", server.lastRequest("goodsComment.do").get("goodsId"));
        assertEquals(before + 1, comments.getAdapter().getCount());

        // a reply that ends right after the name's colon still shows
        factory.findViewById(R.id.comment_btn).performClick();
        ((EditText) factory.findViewById(R.id.edittext)).setText("@大明湖老王:");
        factory.findViewById(R.id.btn_send).performClick();
        waitFor(() -> comments.getAdapter().getCount() > before + 1);
        // Builds the view of every row between the headers and the footers; the test fails only if
        // a row, such as the new reply, throws while it is drawn.
        for (int row = comments.getHeaderViewsCount(); row < comments.getCount() - comments.getFooterViewsCount(); row++) {
            comments.getAdapter().getView(row, null, comments);
        }
    }
}
