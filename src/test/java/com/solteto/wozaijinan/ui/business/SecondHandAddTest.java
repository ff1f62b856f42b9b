/*
 * Posts a second-hand item through SecondHandAddActivity as the default logged-in user, accepting
 * the category and area dialogs as they open. It checks that SecondhandAdd.do receives the title
 * and the smallType and bigArea the screen holds. It then opens TAMovementActivity for user 10001
 * and, from its row, ProductDetailsSecondhandActivity. Each screen is built through
 * StandIn.afterAnswer, named with the request that screen makes.
 */
package com.solteto.wozaijinan.ui.business;

import static com.solteto.wozaijinan.ui.Shopper.logIn;
import static com.solteto.wozaijinan.ui.business.ServicesTest.waitForFinish;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.data.FeedItem;
import com.solteto.wozaijinan.ui.center.TAMovementActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class SecondHandAddTest {

    @Test
    public void aSecondhandItemWithPickedCategoryAndAreaIsPosted() throws Exception {
        ServerStandIn server = StandIn.useServer();
        logIn();
        // Besides logIn(), the session is also marked as logged in through the isLogin flag in the
        // "user_pre" preferences.
        BaseApplication.getInstance().getSharedPreferences("user_pre", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).commit();
        SecondHandAddActivity add = Robolectric.buildActivity(SecondHandAddActivity.class,
                new Intent().putExtra("isEdit", false)).setup().get();
        ((EditText) add.findViewById(R.id.second_hand_title)).setText("八成新电动车");
        ((EditText) add.findViewById(R.id.contact_edit)).setText("小明");
        ((EditText) add.findViewById(R.id.phone_edit)).setText("13800000000");
        ((EditText) add.findViewById(R.id.price_edit)).setText("150");
        add.findViewById(R.id.category_edit).performClick();
        // OK is pressed without changing the dialog, so the request is compared with whatever
        // values the screen ends up with, not with fixed ones.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        add.findViewById(R.id.area_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        // Idling runs anything the dialog clicks posted before the upload starts.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        add.findViewById(R.id.upload_btn).performClick();
        waitForFinish(add);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> posted = server.lastRequest("SecondhandAdd.do");
        assertEquals("八成新电动车", posted.get("name"));
        assertEquals(add.smallType, posted.get("smalltype"));
        assertEquals(add.bigArea, posted.get("bigarea"));

        // the seller's page lists the item and opens its detail
        TAMovementActivity mine = StandIn.afterAnswer("TaDynamicList.do", () -> Robolectric.buildActivity(TAMovementActivity.class,
                new Intent().putExtra("userId", "10001")).setup().get());
        ListView feed = (ListView) mine.findViewById(R.id.ta_movement_user_listview);
        // Adapter item 1 and click position 1 name the same row, the item just posted.
        assertEquals("八成新电动车", ((FeedItem) feed.getAdapter().getItem(1)).getTitle());
        feed.performItemClick(null, 1, 1);
        // The detail screen is built from the intent the row click started, so it shows the item
        // the feed listed.
        ProductDetailsSecondhandActivity page = StandIn.afterAnswer("SecondhandDetail.do", () -> Robolectric.buildActivity(
                ProductDetailsSecondhandActivity.class, org.robolectric.Shadows.shadowOf(mine).getNextStartedActivity()).setup().get());
        assertEquals("八成新电动车", ((TextView) page.findViewById(R.id.productname_txt)).getText().toString());
    }
}
