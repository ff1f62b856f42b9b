/*
 * Each test logs in and opens product screens with intents built from the application context. It
 * then checks the UI (text, field errors, toasts) and the parameters the server recorded through
 * lastRequest. Buying flows chain screens by building the next activity from the intent captured
 * with getNextStartedActivity. Orders and the cart are cross-checked with helpers from OrdersTest.
 */
package com.solteto.wozaijinan.ui.business;

import static com.solteto.wozaijinan.ui.Shopper.toast;
import static com.solteto.wozaijinan.ui.Shopper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.data.CartItem;
import com.solteto.wozaijinan.ui.Shopper;
import com.solteto.wozaijinan.ui.center.OrdersTest;
import com.solteto.wozaijinan.wxapi.WXPayEntryActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

/** Product pages (store, paging store, secondhand) and the shop and factory buy forms, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {

    /**
     * A new server is made for each test in setUp, and lastRequest returns the most recent
     * parameters sent to a named endpoint.
     */
    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.useServer();
        // Logs in before every test, so the cart, order and collect actions run for a signed-in
        // user.
        Shopper.logIn();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static ProductDetailsActivity openProduct() throws InterruptedException {
        // Builds the intent for product "101", the id whose loaded name the wait below looks for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("productId", "101");
        ProductDetailsActivity product = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        // Returns only once the name view shows the loaded name, so callers read a filled page.
        waitFor(() -> "泉水茶具".equals(text(product.productNameView)));
        return product;
    }

    @Test
    public void storeProductShowsItsDetailsAndAddsTheChosenColourToTheCart() throws Exception {
        ProductDetailsActivity product = openProduct();
        assertEquals("68.00", text(product.priceView));
        product.findViewById(R.id.shop_car_btn).performClick();
        // The cart button opens a popup window, not a dialog, so its submit button is reached
        // through the application's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.shop_car_prodt_submit).performClick();
        assertEquals("该商品已成功加入购物车", toast());
        Map<String, String> added = server.lastRequest("addShoppingCart.do");
        assertEquals("101", added.get("goodsId"));
        assertEquals("301", added.get("shopId"));
        // The test taps submit without picking anything, so the colour and size sent are whatever
        // the popup has already selected.
        assertEquals("青", added.get("color"));
        assertEquals("大", added.get("specification"));
        // the cart that opens next holds the goods with the chosen colour, size and count
        CartItem kept = OrdersTest.openCart(3).get(1);
        // Joins the four fields into one string so that a mismatch reports all of them at once.
        // The amount is taken from the request, so the cart must hold the count that was sent.
        assertEquals("泉水茶具 青 大 " + added.get("amount"), kept.getGoodsName() + " " + kept.getColor() + " " + kept.getSpecification() + " " + kept.getAmount());

        // Clears the success toast so that toast() next reads only the message for the unknown
        // product.
        ShadowToast.reset();
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("productId", "199");
        // The activity is not kept; only the toast it raises is checked.
        Robolectric.buildActivity(ProductDetailsActivity.class, unknown).setup();
        assertEquals("没有符合条件的结果", toast());
    }

    @Test
    public void buyFormChecksTheConsigneeThenSubmitsAndOpensThePaymentChoice() throws Exception {
        ProductDetailsActivity product = openProduct();
        product.findViewById(R.id.buy_btn).performClick();
        // Under Robolectric the buy button only queues an intent, so the form is built by hand
        // from that intent.
        ShopStoreBuyActivity buy = Robolectric.buildActivity(ShopStoreBuyActivity.class,
                shadowOf(product).getNextStartedActivity()).setup().get();
        TextView name = (TextView) buy.findViewById(R.id.recipient_name);
        // Blanking the name makes submit set an error on the field instead of sending an order.
        name.setText("");
        buy.findViewById(R.id.order_submit).performClick();
        // String.valueOf turns a null error into the text "null", so a missing error fails with a
        // readable message.
        assertEquals("收件人不能为空", String.valueOf(name.getError()));

        // This single tap takes the order to amount "2". The total asserted below is 2 × 68.00 =
        // 136.00, twice the price shown on the product page.
        buy.findViewById(R.id.txt_zengjia).performClick();
        name.setText("济南小明");
        ((TextView) buy.findViewById(R.id.recipient_contact)).setText("13800000000");
        ((TextView) buy.findViewById(R.id.recipient_address)).setText("历下区泉城路1号");
        buy.findViewById(R.id.order_submit).performClick();
        assertEquals("下单成功，请在30分钟内完成支付", toast());
        Map<String, String> order = server.lastRequest("shopOrderSubmit.do");
        assertEquals("101", order.get("goodsId"));
        assertEquals("2", order.get("amount"));
        Intent pay = shadowOf(buy).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        // assertNewestOrder returns an id, and comparing it with logicOrderId ties the payment
        // screen to the order now listed as newest.
        assertEquals(OrdersTest.assertNewestOrder("小明便利店", "共2件商品", "¥136.00"), pay.getStringExtra("logicOrderId"));
    }

    @Test
    public void secondhandPageShowsTheSellerCallsThemAndCollectsTheGoods() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsSecondhandActivity.class).putExtra("secondhandid", "1");
        ProductDetailsSecondhandActivity page = Robolectric.buildActivity(ProductDetailsSecondhandActivity.class, intent).setup().get();
        TextView name = (TextView) page.findViewById(R.id.productname_txt);
        waitFor(() -> "九成新自行车".equals(text(name)));
        assertEquals("(个人)", text((TextView) page.findViewById(R.id.property_txt)));
        page.findViewById(R.id.tel_btn).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13800000000"), dial.getData());

        page.findViewById(R.id.collect_btn).performClick();
        assertEquals("收藏成功", toast());
        assertEquals("已收藏", text((TextView) page.findViewById(R.id.collect_btn)));
        assertEquals("1", server.lastRequest("AddMark.do").get("id"));
        // Both checks read the same recorded AddMark.do request.
        assertEquals("4", server.lastRequest("AddMark.do").get("type"));
    }

    @Test
    public void factoryBuyFormChecksTheReceiverThenSubmitsTheChosenSku() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FactoryDetailsActivity.class).putExtra("factoryId", "501");
        FactoryDetailsActivity factory = Robolectric.buildActivity(FactoryDetailsActivity.class, intent).setup().get();
        TextView factoryName = (TextView) factory.findViewById(R.id.factory_name);
        waitFor(() -> "章丘大葱".equals(text(factoryName)));
        factory.findViewById(R.id.buy_btn).performClick();
        FactoryStoreBuyActivity buy = Robolectric.buildActivity(FactoryStoreBuyActivity.class,
                shadowOf(factory).getNextStartedActivity()).setup().get();
        // The price of 25.00 matches the ¥25.00 total asserted at the end for a single item.
        assertEquals("25.00", text(buy.productPriceText));
        buy.receiverNameInput.setText("");
        buy.findViewById(R.id.order_submit).performClick();
        assertEquals("收件人不能为空", String.valueOf(buy.receiverNameInput.getError()));

        buy.receiverNameInput.setText("济南小明");
        buy.receiverPhoneInput.setText("13800000000");
        buy.addressInput.setText("历下区泉城路1号");
        buy.findViewById(R.id.order_submit).performClick();
        assertEquals("下单成功，请在30分钟内完成支付", toast());
        Map<String, String> order = server.lastRequest("orderSubmit.do");
        // The order carries productId 5011, not the factory id 501 the screen was opened with.
        assertEquals("5011", order.get("productId"));
        assertEquals("1", order.get("needDeliver"));
        assertEquals(OrdersTest.assertNewestOrder("平台自营", "共1件商品", "¥25.00"), shadowOf(buy).getNextStartedActivity().getStringExtra("logicOrderId"));
    }

    @Test
    public void storeProductPagePagesToTheNextProductAndStopsAtTheLast() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsStoreActivity.class)
                .putStringArrayListExtra("MerchanIds", new java.util.ArrayList<String>(Arrays.asList("101", "102")));
        ProductDetailsStoreActivity page = Robolectric.buildActivity(ProductDetailsStoreActivity.class, intent).setup().get();
        // A non-null adapter marks the end of the first load.
        waitFor(() -> page.adapter != null);
        assertEquals("泉水茶具", page.productName);
        page.onLoadMore();
        // Advances the paused main looper by one second so that tasks queued with a delay by
        // onLoadMore run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Waits for both the request for 102 and a null progressDialog, so the fields read next
        // come from a finished load.
        waitFor(() -> "102".equals(server.lastRequest("BusinessMerchan.do").get("merchanid")) && page.progressDialog == null);
        assertEquals("102", page.merchantId);
        assertEquals("黑虎泉明信片", page.productName);
        page.onLoadMore();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The second load has no id after 102, so it ends with this toast instead of a request.
        assertEquals("没有商品", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Collects product 102, the one now shown after paging.
        page.findViewById(R.id.collect_btn).performClick();
        assertEquals("收藏成功", toast());
        assertEquals("102", server.lastRequest("AddMark.do").get("id"));
        ShadowToast.reset();
        // A second collect of the same product gets the already-collected message; the reset
        // before it lets toast() read only the new text.
        page.findViewById(R.id.collect_btn).performClick();
        assertEquals("已收藏过该商品", toast());
        page.findViewById(R.id.tel_btn).performClick();
        // This dial intent is read from the application's shadow rather than from the page's
        // shadow.
        assertEquals(Uri.parse("tel:053100000000"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }
}
