/*
 * Drives the shopping cart, its edit screen, the firm-order screen, the payment choice, my orders,
 * order comments and factory orders as Robolectric activities against the server from
 * StandIn.useServer(), checking both what the screens show and which requests reach the server.
 * Each test first logs in through Shopper.logIn, and tearDown clears the static WeChat paid flag
 * so that a test which sets it does not carry into the next. Helpers open a screen and then poll
 * with waitFor until its asynchronous load has filled the list. Tests chain screens by taking the
 * Intent an activity started from its shadow and building the next activity with that Intent.
 */
package com.solteto.wozaijinan.ui.center;

import static com.solteto.wozaijinan.ui.Shopper.toast;
import static com.solteto.wozaijinan.ui.Shopper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.data.CartItem;
import com.solteto.wozaijinan.ui.Shopper;
import com.solteto.wozaijinan.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

/** The cart, its edit, the firm order and the payment choice, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Server handle from setUp; tests read the parameters of the last request to an endpoint from
     * it and override an endpoint's answer through it.
     */
    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.useServer();
        Shopper.logIn();
    }

    @After
    public void tearDown() {
        // The paid flag lives on WXAPIFactory as static state, so it is reset after every test;
        // only the WeChat payment test sets it to true.
        WXAPIFactory.setPaidForTest(false);
    }

    /**
     * Casts without a check, so it throws ClassCastException for any view that is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Opens the cart and waits for its rows (a shop's row, then its goods). */
    public static List<CartItem> openCart(int rows) throws Exception {
        // Builds the cart through StandIn.afterAnswer keyed on queryShoppingCart.do, so cartItems
        // is read only after the cart query. rows counts every entry of cartItems, the shop's row
        // included, so openCart(0) proves the cart is empty.
        MyShopingCarActivity cart = StandIn.afterAnswer("queryShoppingCart.do",
                () -> Robolectric.buildActivity(MyShopingCarActivity.class).setup().get());
        assertEquals(rows, cart.cartItems.size());
        return cart.cartItems;
    }

    /**
     * Waits only until the list is non-empty and asserts no count, so it suits a filled cart but
     * not one that is expected to stay empty.
     */
    private static MyShopingCarActivity openCart() throws InterruptedException {
        MyShopingCarActivity cart = Robolectric.buildActivity(MyShopingCarActivity.class).setup().get();
        waitFor(() -> !cart.cartItems.isEmpty());
        return cart;
    }

    @Test
    public void cartSelectAllTotalsThePriceAndSettlesTheChosenGoods() throws Exception {
        MyShopingCarActivity cart = openCart();
        assertEquals(2, cart.cartAdapter.getCount());
        assertEquals("小明便利店", cart.cartItems.get(0).getShopName());

        // Settling with nothing selected must start no activity.
        cart.findViewById(R.id.btn_settlement).performClick();
        assertEquals(null, shadowOf(cart).getNextStartedActivity());

        cart.findViewById(R.id.all_select).performClick();
        assertEquals("¥5.00", text(cart.findViewById(R.id.total_price)));
        cart.findViewById(R.id.btn_settlement).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call sees
        // the next started activity, not this one.
        Intent firmOrder = shadowOf(cart).getNextStartedActivity();
        assertEquals(FirmOrderActivity.class.getName(), firmOrder.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<CartItem> settled = (List<CartItem>) firmOrder.getSerializableExtra("list");
        // The settled list carries the shop's row as well as its good, which is why it has two
        // entries and the good sits at index 1.
        assertEquals(2, settled.size());
        assertEquals("2001", settled.get(1).getGoodsId());
    }

    @Test
    public void cartEditChangesTheCountAndDeletesTheChosenGoods() throws Exception {
        MyShopingCarActivity cart = openCart();
        // The title's right text opens the edit screen; its intent is kept and reused below to
        // build a second edit screen.
        cart.findViewById(R.id.title_right_text).performClick();
        Intent editIntent = shadowOf(cart).getNextStartedActivity();
        MyShopingCarEditActivity edit = Robolectric.buildActivity(MyShopingCarEditActivity.class, editIntent).setup().get();
        ListView list = (ListView) edit.findViewById(R.id.listview);
        // Position 0 is the shop's row, so position 1 is the good; one click on its right amount
        // button must leave the amount at 3, which both the update request and a reopened cart
        // check.
        edit.editAdapter.getView(1, null, list).findViewById(R.id.amount_right_btn).performClick();
        edit.findViewById(R.id.title_right_text).performClick();
        waitFor(() -> edit.isFinishing());
        assertTrue(edit.isFinishing());
        // The list parameter is sent as a JSON array string, and its first entry holds the edited
        // amount.
        assertEquals(3, new JSONArray(server.lastRequest("updateShoppingCart.do").get("list")).getJSONObject(0).getInt("amount"));
        assertEquals(3, openCart(2).get(1).getAmount());

        // Clears the earlier toasts, so the next toast check reads the one raised by the delete.
        ShadowToast.reset();
        MyShopingCarEditActivity delete = Robolectric.buildActivity(MyShopingCarEditActivity.class, editIntent).setup().get();
        delete.findViewById(R.id.all_select).performClick();
        delete.findViewById(R.id.btn_del).performClick();
        // Deleting first asks in a dialog, and save_enter confirms it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.save_enter).performClick();
        assertEquals("删除成功", toast());
        assertEquals("1", server.lastRequest("delshoppingCart.do").get("shoppingCartId"));
        // After the delete the adapter is empty and the empty-data image shows; openCart(0) then
        // confirms that the server's cart is empty too.
        assertEquals(0, delete.editAdapter.getCount());
        assertEquals(View.VISIBLE, delete.findViewById(R.id.nulldata_img).getVisibility());
        openCart(0);
    }

    @Test
    public void firmOrderNeedsAConsigneeThenSubmitsAndOpensThePaymentChoice() throws Exception {
        MyShopingCarActivity cart = openCart();
        cart.findViewById(R.id.all_select).performClick();
        cart.findViewById(R.id.btn_settlement).performClick();
        FirmOrderActivity order = Robolectric.buildActivity(FirmOrderActivity.class,
                shadowOf(cart).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, order.findViewById(R.id.foot_firm_order_address_layer).getVisibility());
        // The address field must sit directly in the visible address layer, not in some other
        // container.
        assertSame(order.findViewById(R.id.foot_firm_order_address_layer),
                order.findViewById(R.id.foot_firm_order_consigner_address).getParent());
        TextView name = (TextView) order.findViewById(R.id.foot_firm_order_consigner_name);
        name.setText("");
        order.findViewById(R.id.firm_order_submit).performClick();
        // With an empty consignee name, submit sets an error on the name field instead of sending.
        // String.valueOf turns a missing error into "null", so the assertion fails rather than
        // throwing.
        assertEquals("收件人不能为空", String.valueOf(name.getError()));

        name.setText("济南小明");
        ((TextView) order.findViewById(R.id.foot_firm_order_consigner_phone)).setText("13800000000");
        ((TextView) order.findViewById(R.id.foot_firm_order_consigner_address)).setText("历下区泉城路1号");
        order.findViewById(R.id.firm_order_submit).performClick();
        assertEquals("下单成功，请在30分钟内完成支付", toast());
        // ordetList is a JSON array string; its first entry carries shopId, needDeliver and the
        // goodsList of that shop.
        JSONArray sent = new JSONArray(server.lastRequest("shoppingCarOrderSubmit.do").get("ordetList"));
        assertEquals("301", sent.getJSONObject(0).getString("shopId"));
        assertEquals(1, sent.getJSONObject(0).getInt("needDeliver"));
        assertEquals("历下区泉城路1号", server.lastRequest("shoppingCarOrderSubmit.do").get("address"));
        assertEquals("2001", sent.getJSONObject(0).getJSONArray("goodsList").getJSONObject(0).getString("goodsId"));
        // A successful submit goes straight on to WXPayEntryActivity with a non-empty
        // logicOrderId.
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertFalse(pay.getStringExtra("logicOrderId").isEmpty());
        // The new order heads my orders as unpaid, with the cart's two items and total; its id is
        // kept to match the cancel request below.
        String placed = assertNewestOrder("小明便利店", "共2件商品", "¥5.0");
        // Submitting the order has emptied the server's cart.
        openCart(0);
        // cancelled from its detail, the order leaves my orders
        MyCenterOrderDetailActivity detail = openOrderDetail(openOrders(), 0);
        detail.findViewById(R.id.txt_cancel_order).performClick();
        waitFor(() -> detail.isFinishing());
        assertEquals(placed, server.lastRequest("cancelLogicOrder.do").get("logicOrderId"));
        // With the placed order cancelled, the first row is the order of 泉城老字号 that the server
        // already holds.
        assertEquals("泉城老字号", text(row(openOrders(), R.id.listview_order, 0).findViewById(R.id.txt_shopname)));
    }

    @Test
    public void weChatPaymentStaysUnpaidUnlessTheStandInIsSetPaid() throws Exception {
        Intent intent = new Intent().putExtra("logicOrderId", "90001");
        // setClassName sets the component on the same intent object, so the second payment screen
        // below, built from this intent, targets the same activity.
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class,
                intent.setClassName("com.solteto.wozaijinan", WXPayEntryActivity.class.getName())).setup().get();
        assertEquals("支付宝支付", text(((ViewGroup) pay.findViewById(R.id.pay_deposit_alipay_layout)).getChildAt(0)));
        assertEquals("银联支付", text(((ViewGroup) pay.findViewById(R.id.pay_deposit_uppay_layout)).getChildAt(0)));
        assertEquals("微信支付", text(((ViewGroup) pay.findViewById(R.id.pay_deposit_wxpay_layout)).getChildAt(0)));
        pay.findViewById(R.id.pay_deposit_wxpay_layout).performClick();
        // Without the paid flag, the WeChat path asks getTenPrepayidForLG.do with the order id,
        // shows the toast -2 and keeps the screen open.
        assertEquals("-2", toast());
        assertEquals("90001", server.lastRequest("getTenPrepayidForLG.do").get("logicOrderId"));
        assertFalse(pay.isFinishing());

        ShadowToast.reset();
        // With the flag set, the same click completes payment and finishes the screen.
        WXAPIFactory.setPaidForTest(true);
        pay.findViewById(R.id.pay_deposit_wxpay_layout).performClick();
        waitFor(() -> pay.isFinishing());
        assertTrue(pay.isFinishing());

        // UnionPay and Alipay get the order's trade number and order info from the server
        WXPayEntryActivity other = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        other.findViewById(R.id.pay_deposit_uppay_layout).performClick();
        // UnionPay starts its activity asynchronously; peek waits without taking the intent, so
        // the following get can still read its paydata.
        waitFor(() -> shadowOf(other).peekNextStartedActivity() != null);
        assertEquals("90001", shadowOf(other).getNextStartedActivity().getStringExtra("paydata"));
        ShadowToast.reset();
        other.findViewById(R.id.pay_deposit_alipay_layout).performClick();
        // Alipay asks getAliOrderInfoForLG.do with the order id and ends with the toast 支付未完成.
        assertEquals("支付未完成", toast());
        assertEquals("90001", server.lastRequest("getAliOrderInfoForLG.do").get("logicOrderId"));
    }

    /** The row view of the list's own adapter at position (headers left out). */
    static View row(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        // The cast requires the list to have a header or footer view. The wrapped adapter's
        // positions therefore start at the first real row.
        ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // A null convertView asks the adapter to build a new row view rather than reuse one.
        return adapter.getView(position, null, list);
    }

    /** Opens 我的订单 and waits for its rows (headers and footer counted). */
    static MyCenterOrderActivity openOrders() throws InterruptedException {
        MyCenterOrderActivity orders = Robolectric.buildActivity(MyCenterOrderActivity.class).setup().get();
        // The outer adapter also counts the headers and the footer, so a count above 2 means at
        // least one order row has loaded.
        waitFor(() -> ((ListView) orders.findViewById(R.id.listview_order)).getAdapter().getCount() > 2);
        return orders;
    }

    /**
     * The newest order in 我的订单 is an unpaid one of the shop with the goods count, and opens its
     * unpaid detail with the whole price to pay; gives the order's id.
     */
    public static String assertNewestOrder(String shop, String count, String due) throws InterruptedException {
        MyCenterOrderActivity orders = openOrders();
        View order = row(orders, R.id.listview_order, 0);
        assertEquals(shop, text(order.findViewById(R.id.txt_shopname)));
        assertEquals("待支付", text(order.findViewById(R.id.txt_order_status)));
        assertEquals(count, text(order.findViewById(R.id.txt_total_num)));
        MyCenterOrderDetailActivity detail = openOrderDetail(orders, 0);
        assertEquals("立即支付", text(detail.findViewById(R.id.txt_oper_order)));
        assertEquals(due, text(detail.findViewById(R.id.txt_pay)));
        // The id comes from the detail's launch intent, that is, whatever the list row passed on.
        return detail.getIntent().getStringExtra("logicOrderId");
    }

    private static MyCenterOrderDetailActivity openOrderDetail(MyCenterOrderActivity orders, int position) throws InterruptedException {
        // Clicking the row starts the detail; its intent builds the detail activity, which then
        // fills orderDetail asynchronously, so the method waits for it.
        row(orders, R.id.listview_order, position).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        MyCenterOrderDetailActivity activity = Robolectric.buildActivity(MyCenterOrderDetailActivity.class, detail).setup().get();
        waitFor(() -> activity.orderDetail != null);
        return activity;
    }

    private MyCenterOrderDetailActivity openOrderDetail() throws InterruptedException {
        MyCenterOrderActivity orders = openOrders();
        // Row 1 is the received order 70001 of 小明便利店, which both the detail test and the comment
        // test start from.
        View order = row(orders, R.id.listview_order, 1);
        assertEquals("小明便利店", text(order.findViewById(R.id.txt_shopname)));
        assertEquals("已收货", text(order.findViewById(R.id.txt_order_status)));
        assertEquals("共2件商品", text(order.findViewById(R.id.txt_total_num)));
        MyCenterOrderDetailActivity detail = openOrderDetail(orders, 1);
        assertEquals("70001", detail.getIntent().getStringExtra("logicOrderId"));
        return detail;
    }

    @Test
    public void ordersListTheUsersOrdersAndOneOpensItsDetail() throws Exception {
        MyCenterOrderDetailActivity unpaid = openOrderDetail(openOrders(), 0);
        assertEquals("泉城老字号 ¥12.00", text(unpaid.findViewById(R.id.txt_shopname)) + " " + text(unpaid.findViewById(R.id.txt_pay)));
        // An order id the server does not know makes the detail toast the server's error message.
        Robolectric.buildActivity(MyCenterOrderDetailActivity.class, new Intent().putExtra("logicOrderId", "79999")).setup();
        assertEquals("请求失败 : 没有找到", toast());
        MyCenterOrderDetailActivity detail = openOrderDetail();
        // orderInfo.do is sent with the logged-in user's uid.
        assertEquals("10001", server.lastRequest("orderInfo.do").get("uid"));
        assertEquals("小明便利店", text(detail.findViewById(R.id.txt_shopname)));
        assertEquals("已收货", text(detail.findViewById(R.id.txt_order_status)));
        assertEquals("¥4.00", text(detail.findViewById(R.id.txt_pay)));
        assertEquals("马上评价", text(detail.findViewById(R.id.txt_oper_order)));
    }

    @Test
    public void anOrderCommentShowsInTheProductsCommentList() throws Exception {
        MyCenterOrderDetailActivity detail = openOrderDetail();
        // For a received order the operation button offers 马上评价, and it opens the comment screen.
        detail.findViewById(R.id.txt_oper_order).performClick();
        MyCenterOrderCommentActivity comment = Robolectric.buildActivity(MyCenterOrderCommentActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ((TextView) row(comment, R.id.listview, 0).findViewById(R.id.edit_comment)).setText("水很清甜");
        // a refused comment leaves the goods its add-picture tile
        server.setAnswer("orderCommentBatch.do", "{\"retcode\":\"0\",\"retmsg\":\"评论失败\"}");
        comment.findViewById(R.id.btn_ok).performClick();
        assertEquals("评论失败", toast());
        assertEquals(1, ((android.widget.GridView) row(comment, R.id.listview, 0).findViewById(R.id.gridView_goods)).getAdapter().getCount());
        // The second try runs with this endpoint's override set to null, and it succeeds.
        server.setAnswer("orderCommentBatch.do", null);
        ShadowToast.reset();
        comment.findViewById(R.id.btn_ok).performClick();
        assertEquals("订单评论成功", toast());
        assertTrue(comment.isFinishing());

        Intent intent = new Intent(comment, ProductCommentActivity.class).putExtra("productId", "2001");
        ProductCommentActivity list = Robolectric.buildActivity(ProductCommentActivity.class, intent).setup().get();
        // The product now has two comments; the new one comes first, under the logged-in user's
        // name.
        waitFor(() -> list.comments != null && list.comments.size() == 2);
        assertEquals("水很清甜", list.comments.get(0).getContent());
        assertEquals("济南小明", list.comments.get(0).getUserName());
    }

    @Test
    public void factoryOrdersDeleteAnOrderInEditMode() throws Exception {
        MyFactoryOrderActivity factory = openFactoryOrders(2);
        // Edit mode puts a delete control on each row; idling the main looper lets the list redraw
        // before the rows are read.
        factory.findViewById(R.id.edit_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View order = row(factory, R.id.list, 0);
        assertEquals("泉城老字号", text(order.findViewById(R.id.txt_shopname)));
        order.findViewById(R.id.txt_cancel_order).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> factory.orders.size() == 1);
        assertEquals("70002", server.lastRequest("deleteLogicOrder.do").get("orderId"));
        // Row 0 in edit mode was order 70002; deleting it leaves only 70001, on the screen and
        // after a reload.
        assertEquals("70001", openFactoryOrders(1).orders.get(0).getLogicOrderId());
    }

    private static MyFactoryOrderActivity openFactoryOrders(int count) throws InterruptedException {
        MyFactoryOrderActivity factory = Robolectric.buildActivity(MyFactoryOrderActivity.class).setup().get();
        // Waits until the adapter exists and exactly count orders have loaded; the assert repeats
        // the count check, so the test fails here if waitFor returned without the condition
        // holding.
        waitFor(() -> factory.orderAdapter != null && factory.orders.size() == count);
        assertEquals(count, factory.orders.size());
        return factory;
    }
}
