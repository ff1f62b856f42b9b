/*
 * Robolectric tests that drive the seller's shop screens from end to end: adding, editing,
 * deleting, sorting and buying slots for goods, registering and updating the shop, asking for an
 * unlock, and handling the shop's ads. setUp gets a server from StandIn.useServer() and logs the
 * seller in; each test then builds activities, fills and taps their views, and checks toasts,
 * dialogs, the parameters the server recorded per endpoint and what a newly opened
 * ManageStoreActivity shows. Hand-offs between screens are replayed by hand:
 * getNextStartedActivity gives the intent a click started, the next activity is built from it, and
 * receiveResult feeds results back. Background work is awaited with Shopper.waitFor, and the main
 * looper is idled where layout or posted callbacks must run first.
 */
package com.solteto.wozaijinan.ui.center;

import static com.solteto.wozaijinan.ui.Shopper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.data.GoodsItem;
import com.solteto.wozaijinan.ui.business.ShopRegisterActivity;
import com.solteto.wozaijinan.ui.business.ShopRegister_MapActivity;
import com.solteto.wozaijinan.widget.AdItemView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class ManageStoreTest {

    /**
     * Set anew in setUp; lastRequest(endpoint) gives the parameters of the last call to that
     * endpoint, or null before any such call, which the waits on lastRequest(...) != null rely on.
     */
    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.useServer();
        // Every test starts as the logged-in seller, whose shop id the requests below carry as
        // 301.
        logIn();
    }

    /** Logs the known seller in through the login screen. */
    public static void logIn() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.usernameEdit.setText("13800000000");
        login.passwordEdit.setText("123456");
        login.findViewById(R.id.btn_dl).performClick();
        final Activity activity = login;
        // The login screen finishes itself once the login has gone through, so waiting for that
        // marks the end of the login.
        waitFor(() -> activity.isFinishing());
        // Clears the recorded toasts so that later checks of the latest toast cannot pick up one
        // left over from logging in.
        ShadowToast.reset();
    }

    /**
     * Polls until the latest toast has the text, then asserts it, so a wait that ends without a
     * match still fails showing the expected and the actual text.
     */
    private static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * goodsData holds one entry more than the shop has goods: names are read from index 1, and
     * entry 0 lines up with the add cell at grid position 3. For example, openManageStore(2) waits
     * for 3 entries, which is the sign that the goods list has loaded.
     */
    private static ManageStoreActivity openManageStore(final int goods) throws Exception {
        final ManageStoreActivity manage = Robolectric.buildActivity(ManageStoreActivity.class).setup().get();
        waitFor(() -> manage.goodsData.size() == goods + 1);
        return manage;
    }

    private static String name(ManageStoreActivity manage, int index) {
        // Entries from index 1 on are GoodsItem objects.
        return ((GoodsItem) manage.goodsData.get(index)).getName();
    }

    /** Answers the picture picker that the activity just opened with a small PNG file. */
    static void pickPicture(Activity activity) throws Exception {
        // A temp file holds the picture, so the path that goes back to the screen points at a real
        // file.
        File picture = File.createTempFile("picked", ".png");
        FileOutputStream out = new FileOutputStream(picture);
        // A 40 by 40 bitmap compressed at quality 100 gives a valid PNG that the receiving code
        // can decode.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The picker has to be the activity started last; its result comes back with request code
        // 7 and the file path under the "path" extra.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 7,
                new Intent().putExtra("path", picture.getPath()));
    }

    /** Waits until the latest dialog (a task's progress dialog) is closed. */
    static void waitForDialogClosed() throws Exception {
        // Both conditions are needed: just after the pick there may be no dialog yet, and a dialog
        // that is still showing means the task is still running.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static AdItemView firstAd(ManageStoreActivity manage) {
        // lin1 holds the ad row views; the first one's tag is the ad id, and it is null when the
        // shop has no ad, as the off-shelf test shows.
        return (AdItemView) ((ViewGroup) manage.findViewById(R.id.lin1)).getChildAt(0);
    }

    /** Types a tag into the tag row's input and taps its add image. */
    private static void addTag(Activity activity, int layout, String text) {
        // The tag layout's first child is the input row: child 0 is the EditText and child 1 the
        // image that adds the tag.
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(layout)).getChildAt(0);
        ((EditText) row.getChildAt(0)).setText(text);
        row.getChildAt(1).performClick();
    }

    @Test
    public void addedCommodityShowsInTheManageStoreList() throws Exception {
        // Two goods to start with, so goodsData has 3 entries.
        ManageStoreActivity manage = openManageStore(2);
        assertEquals("小明便利店", manage.shopName);

        final CommodityAddActivity add = Robolectric.buildActivity(CommodityAddActivity.class).setup().get();
        // The photo button starts the picker; after the pick the picture uploads in the
        // background, and getImagesJson stays empty until that upload has returned.
        add.findViewById(R.id.commodity_add_photo).performClick();
        pickPicture(add);
        waitFor(() -> add.getImagesJson().length() > 0);

        add.findViewById(R.id.fenlei_spinner).performClick();
        // The category button opens a chooser dialog, and its OK accepts the category that is
        // preselected.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        ((EditText) add.findViewById(R.id.commodity_name_edittxt)).setText("泉水豆腐");
        ((EditText) add.findViewById(R.id.count_edittxt)).setText("10");
        ((EditText) add.findViewById(R.id.sort_begin_edittxt)).setText("1");
        ((EditText) add.findViewById(R.id.sort_end_edittxt)).setText("1");
        ((EditText) add.findViewById(R.id.old_price_edittxt)).setText("12");
        ((EditText) add.findViewById(R.id.zhekoujia_edittxt)).setText("9.5");
        // Each tag ends up in its own request field, color and size, as checked below.
        addTag(add, R.id.color_layout, "白色");
        addTag(add, R.id.style_layout, "一斤");
        ((EditText) add.findViewById(R.id.description_edittxt)).setText("现磨");
        add.findViewById(R.id.upload_btn).performClick();
        waitForToast("添加商品成功");
        assertTrue(add.isFinishing());
        // The goods goes to the seller's shop 301, and img is a JSON array whose first element is
        // the value StandIn.upload(1) gives for the upload made at the pick.
        assertEquals("301", server.lastRequest("AddMerchan.do").get("shopid"));
        assertEquals("白色", server.lastRequest("AddMerchan.do").get("color"));
        assertEquals("一斤", server.lastRequest("AddMerchan.do").get("size"));
        String picture = StandIn.upload(1);
        assertEquals(picture, new org.json.JSONArray(server.lastRequest("AddMerchan.do").get("img")).getString(0));

        // After reopening, there are 3 entries and the new goods is at index 1, ahead of the two
        // older ones.
        manage = openManageStore(3);
        assertEquals("泉水豆腐", name(manage, 1));
        assertEquals(picture, ((GoodsItem) manage.goodsData.get(1)).getImage());
        // the new goods took one of the shop's 10 slots, and opens in the editor with its picture
        assertEquals(9, manage.getSharedPreferences("user_pre", 0).getInt("merstockcount", -1));
        manage.findViewById(R.id.edit_btn).performClick();
        // Idling lets the grid redraw in edit mode before its children are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Grid positions run three ahead of goodsData indices, so position 4 is entry 1, the new
        // goods; getChildAt counts only laid-out children, which is why the first visible position
        // is subtracted.
        manage.productGrid.getChildAt(4 - manage.productGrid.getFirstVisiblePosition()).findViewById(R.id.layout).performClick();
        // The tap only records an intent; building CommodityEditActivity from it gives the editor
        // the extras the grid passed.
        CommodityEditActivity edit = Robolectric.buildActivity(CommodityEditActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        // The editor fills its fields when its own request returns, so the test waits for the name
        // first.
        waitFor(() -> text(edit, R.id.commodity_name_edittxt).length() > 0);
        assertEquals("泉水豆腐", text(edit, R.id.commodity_name_edittxt));
        assertEquals(picture, edit.getImagesJson().getString(0));
    }

    @Test
    public void deletingAGoodsAsksThenTellsTheServer() throws Exception {
        ManageStoreActivity manage = openManageStore(2);
        // Asks to delete goodsData entry 1, whose id is 2001; this only shows the confirm dialog.
        manage.showDeleteConfirm(1, "2001");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除此商品吗", ((TextView) confirm.findViewById(R.id.delete_txt)).getText().toString());
        // Only the confirm button sends DelMerchan.do with the goods id.
        confirm.findViewById(R.id.save_enter).performClick();
        waitForToast("删除成功");
        assertEquals("2001", server.lastRequest("DelMerchan.do").get("merchanid"));
        // With one goods left, the reopened list waits for 2 entries, and the freed slot raises
        // merstockcount from 10 to 11.
        ManageStoreActivity after = openManageStore(1);
        assertEquals("泉水茶具", name(after, 1));
        assertEquals(11, after.getSharedPreferences("user_pre", 0).getInt("merstockcount", -1));
    }

    @Test
    public void theGridsAddCellOpensTheAddScreenOrWithNoSlotLeftOffersBuyingOne() throws Exception {
        final ManageStoreActivity manage = openManageStore(2);
        // getView builds a new cell for position 3 outside the grid; its click listener still acts
        // on the activity.
        View add = manage.productGrid.getAdapter().getView(3, null, manage.productGrid).findViewById(R.id.add_layout);
        add.performClick();
        // While slots are left, the add cell starts CommodityAddActivity; reading the intent also
        // takes it off the queue of started activities.
        assertEquals(CommodityAddActivity.class.getName(),
                shadowOf(manage).getNextStartedActivity().getComponent().getClassName());

        // commit() writes at once, so the next click reads zero slots.
        manage.getSharedPreferences("user_pre", Context.MODE_PRIVATE).edit().putInt("merstockcount", 0).commit();
        add.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.stock_count) != null);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.stock_count) != null);
        // The first intent was already taken, so null here means the second click started nothing
        // and showed the buy dialog instead.
        assertEquals(null, shadowOf(manage).getNextStartedActivity());
    }

    @Test
    public void buyingGoodsSlotsCostsCoinsPerSlot() throws Exception {
        ManageStoreActivity manage = openManageStore(2);
        // The buy dialog appears once its data has loaded, which is why the test waits for
        // stock_count.
        manage.buyGoodsSlot();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.stock_count) != null);
        Dialog buy = ShadowDialog.getLatestDialog();
        ((EditText) buy.findViewById(R.id.stock_count)).setText("7");
        // At the 20 coins a slot that the 3-slot price shows, 7 slots would cost 140, more than
        // the 120 the account holds (60 spent below plus 60 left), so the purchase is refused with
        // the not-enough-coins toast.
        buy.findViewById(R.id.buy_right).performClick();
        waitForToast("您的金币数量不足");
        ((EditText) buy.findViewById(R.id.stock_count)).setText("3");
        // cost_coin follows the count as it is typed: 3 × 20 = 60.
        assertEquals("60", ((TextView) buy.findViewById(R.id.cost_coin)).getText().toString());
        buy.findViewById(R.id.buy_right).performClick();
        waitForToast("购买成功");
        // BuyStock.do carries the slot count and the computed cost as strings.
        assertEquals("3", server.lastRequest("BuyStock.do").get("unitamount"));
        assertEquals("60", server.lastRequest("BuyStock.do").get("coincost"));
        // asked again, the dialog shows the coins left and the slots bought
        manage.buyGoodsSlot();
        // The new dialog must be a different object from buy, because the old one still has the
        // same views.
        waitFor(() -> ShadowDialog.getLatestDialog() != buy && ShadowDialog.getLatestDialog().findViewById(R.id.stock_num) != null);
        Dialog again = ShadowDialog.getLatestDialog();
        // 60 coins are left after spending 60, and there are 13 slots: the 10 the shop had plus
        // the 3 bought.
        assertEquals("60 13", ((TextView) again.findViewById(R.id.coin_num)).getText() + " " + ((TextView) again.findViewById(R.id.stock_num)).getText());
    }

    @Test
    public void shopRegisterSendsThePlacePickedOnTheMapAndOpensTheManagement() throws Exception {
        // The location prefs are written before the register screen is built; the later check that
        // the picked longitude is not 117.12 shows that the map moved away from this stored point.
        BaseApplication.getInstance().getSharedPreferences("location_setting", Context.MODE_PRIVATE).edit()
                .putString("latitude", "36.651").putString("longitude", "117.12")
                .putString("address", "山东省济南市历下区泉城路1号").putString("province", "山东省")
                .putString("city", "济南市").putString("district", "历下区").putString("street", "泉城路")
                .putString("street_number", "9号").commit();
        final ShopRegisterActivity register = Robolectric.buildActivity(ShopRegisterActivity.class).setup().get();
        // The picture button starts the picker, and the upload that follows runs under a progress
        // dialog that the test waits to see closed.
        register.findViewById(R.id.tjzpt_btn).performClick();
        pickPicture(register);
        waitForDialogClosed();
        ((EditText) register.findViewById(R.id.shop_register_name_edittxt)).setText("泉城小馆");
        ((EditText) register.findViewById(R.id.shop_register_address_edittxt)).setText("泉城路1号");
        ((EditText) register.findViewById(R.id.shop_register_tel_edittxt)).setText("053188880000");

        register.findViewById(R.id.shop_register_map_btn).performClick();
        // The map button's intent is kept twice over: to build the map screen and to route its
        // result back.
        Intent mapIntent = shadowOf(register).getNextStartedActivity();
        ShopRegister_MapActivity map = Robolectric.buildActivity(ShopRegister_MapActivity.class, mapIntent).setup().get();
        // Idling runs the map screen's posted setup before any touch arrives.
        shadowOf(Looper.getMainLooper()).idle();
        MapView mapView = (MapView) map.findViewById(R.id.bmapView_reg);
        long now = SystemClock.uptimeMillis();
        // A drag of 60 pixels to the right pans the map, which moves its centre off the stored
        // point.
        mapView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        mapView.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 160, 100, 0));
        mapView.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 160, 100, 0));
        // Idling 1100 ms lets the delayed callbacks of the pan run before the map status is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        LatLng picked = mapView.getMap().getMapStatus().target;
        assertNotEquals(117.12, picked.longitude, 1e-9);
        map.findViewById(R.id.confirm_btn).performClick();
        assertTrue(map.isFinishing());
        // Activities built separately do not pass results to each other here, so the map's result
        // code and intent are handed to the register screen by hand.
        shadowOf(register).receiveResult(mapIntent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());

        register.findViewById(R.id.shop_register_btn).performClick();
        waitForToast("注册成功");
        // AddShop.do carries the name, the uploaded picture and the picked coordinates; the
        // coordinates are parsed from strings and compared within 1e-9.
        assertEquals("泉城小馆", server.lastRequest("AddShop.do").get("name"));
        assertEquals(StandIn.upload(1), server.lastRequest("AddShop.do").get("img"));
        assertEquals(picked.latitude, Double.parseDouble(server.lastRequest("AddShop.do").get("latitude")), 1e-9);
        assertEquals(picked.longitude, Double.parseDouble(server.lastRequest("AddShop.do").get("longitude")), 1e-9);
        // A successful registration starts ManageStoreActivity and then finishes the register
        // screen.
        assertEquals(ManageStoreActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> register.isFinishing());
        assertTrue(register.isFinishing());
        // The new shop has no goods, so goodsData holds only its one extra entry.
        assertEquals("泉城小馆", openManageStore(0).shopName);
    }

    @Test
    public void updateRegisterShowsTheShopAndSendsTheChangedName() throws Exception {
        ManageStoreActivity manage = openManageStore(2);
        // edit_layout opens the shop editor, which loads the shop's data itself; that is why the
        // test waits for the name field.
        manage.findViewById(R.id.edit_layout).performClick();
        final UpdateShopRegisterActivity update = Robolectric.buildActivity(UpdateShopRegisterActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        waitFor(() -> text(update, R.id.shop_register_name_edittxt).length() > 0);
        assertEquals("小明便利店", text(update, R.id.shop_register_name_edittxt));
        assertEquals("053100000000", text(update, R.id.shop_register_tel_edittxt));
        ((EditText) update.findViewById(R.id.shop_register_name_edittxt)).setText("小明便利总店");
        update.findViewById(R.id.shop_register_btn).performClick();
        waitForToast("商铺信息修改成功");
        assertTrue(update.isFinishing());
        // The change goes to the same AddShop.do as a registration, with shopid 301 and the
        // unchanged address next to the new name.
        assertEquals("301", server.lastRequest("AddShop.do").get("shopid"));
        assertEquals("小明便利总店", server.lastRequest("AddShop.do").get("name"));
        assertEquals("历下区泉城路1号", server.lastRequest("AddShop.do").get("addr"));
        // Reopening shows the new name as the server now returns it.
        assertEquals("小明便利总店", openManageStore(2).shopName);
    }

    @Test
    public void unlockApplyNeedsTextThenSendsItForTheShop() throws Exception {
        // The screen gets the shop id and the lock reason as extras, and the reason shows in the
        // input's hint.
        final UnLockApplyActivity unlock = Robolectric.buildActivity(UnLockApplyActivity.class,
                new Intent().putExtra("shopId", "301").putExtra("content", "证照过期")).setup().get();
        // Clears the earlier alert dialogs so that the wait below can only see the one shown after
        // submitting.
        ShadowAlertDialog.reset();
        EditText content = (EditText) unlock.findViewById(R.id.edittext);
        assertTrue(content.getHint().toString().contains("证照过期"));
        // With empty text the toast shows at once, so it is read without waiting.
        unlock.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请填写提交内容", ShadowToast.getTextOfLatestToast());

        content.setText("已换新证");
        unlock.findViewById(R.id.confirm_btn).performClick();
        // The alert appears after the reply; its positive button closes the screen once the looper
        // has run.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("301", server.lastRequest("requestUnblock.do").get("shopid"));
        assertEquals("已换新证", server.lastRequest("requestUnblock.do").get("content"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void adDetailShowsTheTappedAdAndOpensItsEditor() throws Exception {
        ManageStoreActivity manage = openManageStore(2);
        // The first ad's tag is its id, read before the tap.
        String adId = String.valueOf(firstAd(manage).getTag());
        // Outside edit mode, tapping an ad opens AdDetailActivity.
        firstAd(manage).performClick();
        final AdDetailActivity detail = Robolectric.buildActivity(AdDetailActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        waitFor(() -> "泉城夜市".equals(text(detail, R.id.post_title)));
        assertEquals("泉城夜市", text(detail, R.id.post_title));
        // AdDetail.do asks with type 1 and the id of the tapped ad.
        assertEquals("1", server.lastRequest("AdDetail.do").get("type"));
        assertEquals(adId, server.lastRequest("AdDetail.do").get("id"));
        detail.findViewById(R.id.edit_btn).performClick();
        // The detail screen's edit button passes the id on as the adid extra.
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(AdEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(adId, edit.getStringExtra("adid"));
    }

    @Test
    public void adEditLoadsTheAdAndSendsTheChangedTitle() throws Exception {
        ManageStoreActivity manage = openManageStore(2);
        // In edit mode the same tap on an ad opens AdEditActivity instead of the detail screen.
        manage.findViewById(R.id.edit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String adId = String.valueOf(firstAd(manage).getTag());
        firstAd(manage).performClick();
        final AdEditActivity edit = Robolectric.buildActivity(AdEditActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        waitFor(() -> "泉城夜市".equals(text(edit, R.id.post_title)));
        assertEquals("泉城夜市", text(edit, R.id.post_title));
        // delete asks first, and a cancel keeps the ad
        edit.findViewById(R.id.ad_delete_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除此平台活动吗", ((TextView) confirm.findViewById(R.id.delete_txt)).getText().toString());
        // save_cancle closes the dialog, and the screen stays open.
        confirm.findViewById(R.id.save_cancle).performClick();
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.post_title)).setText("泉城早市");
        edit.findViewById(R.id.upload_btn).performClick();
        waitForToast("平台活动修改成功");
        // After the save, the editor finishes with result code 999.
        assertEquals(999, shadowOf(edit).getResultCode());
        assertEquals(adId, server.lastRequest("AdEdit.do").get("adid"));
        assertEquals("泉城早市", server.lastRequest("AdEdit.do").get("title"));
        // A new detail screen built from adid and adType shows the changed title as the server now
        // returns it.
        final AdDetailActivity detail = Robolectric.buildActivity(AdDetailActivity.class,
                new Intent().putExtra("adid", adId).putExtra("adType", "1")).setup().get();
        waitFor(() -> "泉城早市".equals(text(detail, R.id.post_title)));
        assertEquals("泉城早市", text(detail, R.id.post_title));
        // confirmed, the delete takes the ad off
        final AdEditActivity again = Robolectric.buildActivity(AdEditActivity.class, edit.getIntent()).setup().get();
        waitFor(() -> "泉城早市".equals(text(again, R.id.post_title)));
        again.findViewById(R.id.ad_delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_enter).performClick();
        waitForToast("删除成功");
        // Deletion goes through the same AdEdit.do, marked by oper equal to
        // AppConfig.statusShipped.
        assertEquals(com.solteto.wozaijinan.common.AppConfig.statusShipped, server.lastRequest("AdEdit.do").get("oper"));
    }

    @Test
    public void addedAdShowsInTheManageStoreAds() throws Exception {
        ManageStoreActivity store = openManageStore(2);
        // The number of ad rows before adding, compared after the reload.
        int ads = ((ViewGroup) store.findViewById(R.id.lin1)).getChildCount();
        // Child 1 of an ad row is its add button, shown outside edit mode.
        View button = firstAd(store).getChildAt(1);
        assertTrue(button.isShown());
        button.performClick();
        AdsAddedActivity add = Robolectric.buildActivity(AdsAddedActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        // An empty submit is refused with a toast at once.
        add.findViewById(R.id.upload_btn).performClick();
        assertEquals("提交的数据不能为空", ShadowToast.getTextOfLatestToast());
        // add_select starts the picker, and the upload runs under a progress dialog.
        add.findViewById(R.id.add_select).performClick();
        pickPicture(add);
        waitForDialogClosed();
        ((EditText) add.findViewById(R.id.post_title)).setText("周末特价");
        ((EditText) add.findViewById(R.id.post_content)).setText("全场八折");
        add.findViewById(R.id.upload_btn).performClick();
        waitForToast("平台活动已经提交");
        assertTrue(add.isFinishing());
        // img carries the value StandIn.upload(1) gives for the picked picture.
        assertEquals(StandIn.upload(1), server.lastRequest("AdEdit.do").get("img"));
        ManageStoreActivity manage = openManageStore(2);
        // After the reload there is one more ad row.
        assertEquals(ads + 1, ((ViewGroup) manage.findViewById(R.id.lin1)).getChildCount());
    }

    @Test
    public void offShelfAsksThenTakesTheAdOff() throws Exception {
        ManageStoreActivity manage = openManageStore(2);
        manage.findViewById(R.id.edit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String adId = String.valueOf(firstAd(manage).getTag());
        // Child 2 is the delete button, visible once edit mode is on.
        View delete = firstAd(manage).getChildAt(2);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除此平台活动吗", ((TextView) confirm.findViewById(R.id.delete_txt)).getText().toString());
        confirm.findViewById(R.id.save_enter).performClick();
        waitForToast("删除成功");
        assertEquals(adId, server.lastRequest("AdEdit.do").get("adid"));
        // Taking the ad off sends its title again, with oper set to AppConfig.statusShipped.
        assertEquals("泉城夜市", server.lastRequest("AdEdit.do").get("title"));
        assertEquals(com.solteto.wozaijinan.common.AppConfig.statusShipped, server.lastRequest("AdEdit.do").get("oper"));
        // the shop's only ad gone, the ads row offers just the add button
        assertEquals(null, firstAd(openManageStore(2)).getTag());
    }

    /**
     * The tall 360 by 1600 dp screen lets grid positions 4 and 5 both be laid out, so getChildAt
     * finds them.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void draggingAGoodsInEditModeSendsItsNewPlace() throws Exception {
        ManageStoreActivity manage = openManageStore(2);
        manage.findViewById(R.id.edit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String first = name(manage, 1);
        String second = name(manage, 2);
        // Positions 4 and 5 are goodsData entries 1 and 2, the first two goods.
        View from = manage.productGrid.getChildAt(4 - manage.productGrid.getFirstVisiblePosition());
        View to = manage.productGrid.getChildAt(5 - manage.productGrid.getFirstVisiblePosition());
        long now = SystemClock.uptimeMillis();
        manage.productGrid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                from.getLeft() + 5, from.getTop() + 5, 0));
        // Holding for 1100 ms after the press lets the long press fire, and that starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        // The row's tappable area takes the press; the grid takes the gesture back on the first
        // move, as on a device, and the drag follows the next one.
        manage.productGrid.dispatchTouchEvent(MotionEvent.obtain(now, now + 1150, MotionEvent.ACTION_MOVE,
                from.getLeft() + 40, from.getTop() + 40, 0));
        manage.productGrid.dispatchTouchEvent(MotionEvent.obtain(now, now + 1200, MotionEvent.ACTION_MOVE,
                to.getLeft() + 5, to.getTop() + 5, 0));
        // The drop swaps the two entries in goodsData at once.
        manage.productGrid.dispatchTouchEvent(MotionEvent.obtain(now, now + 1300, MotionEvent.ACTION_UP,
                to.getLeft() + 5, to.getTop() + 5, 0));
        assertEquals(second, name(manage, 1));
        assertEquals(first, name(manage, 2));
        // The sort request goes out in the background after the drop.
        waitFor(() -> server.lastRequest("goodsSort.do") != null);
        // goodsSort.do carries no "3" and the id of the goods now at entry 2, which is the one
        // that was dragged.
        assertEquals("3", server.lastRequest("goodsSort.do").get("no"));
        assertEquals(((GoodsItem) manage.goodsData.get(2)).getId(), server.lastRequest("goodsSort.do").get("goodsId"));
        // The new order is still there after a reload.
        ManageStoreActivity reloaded = openManageStore(2);
        assertEquals(second, name(reloaded, 1));
        assertEquals(first, name(reloaded, 2));
    }

    @Test
    public void editedCommodityShowsInItsDetails() throws Exception {
        ManageStoreActivity manage = openManageStore(2);
        manage.findViewById(R.id.edit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the first goods, 泉水茶具, has the colour and size tags that the editor requires
        int first = 1;
        // 3 + first is grid position 4, entry 1; the layout view inside the cell takes the tap.
        manage.productGrid.getChildAt(3 + first - manage.productGrid.getFirstVisiblePosition())
                .findViewById(R.id.layout).performClick();
        final CommodityEditActivity edit = Robolectric.buildActivity(CommodityEditActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        waitFor(() -> text(edit, R.id.commodity_name_edittxt).length() > 0);
        ((EditText) edit.findViewById(R.id.commodity_name_edittxt)).setText("泉水茶具礼盒");
        ((EditText) edit.findViewById(R.id.zhekoujia_edittxt)).setText("2.5");
        edit.findViewById(R.id.upload_btn).performClick();
        // After a successful save, the editor finishes with result code 999.
        waitFor(() -> edit.isFinishing());
        assertEquals(999, shadowOf(edit).getResultCode());

        // The new ManageStoreActivity is not in edit mode, so tapping the same cell opens the
        // details screen, which loads from the server.
        manage = openManageStore(2);
        manage.productGrid.getChildAt(3 + first - manage.productGrid.getFirstVisiblePosition())
                .findViewById(R.id.layout).performClick();
        final CommodityDetailsActivity details = Robolectric.buildActivity(CommodityDetailsActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        waitFor(() -> text(details, R.id.commodityDetails_name).length() > 0);
        assertEquals("泉水茶具礼盒", text(details, R.id.commodityDetails_name));
        // The price shown is the changed discount price, 2.5.
        assertEquals("2.5", text(details, R.id.commodityDetails_price));
    }

    /**
     * Works for EditText too, since it extends TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
