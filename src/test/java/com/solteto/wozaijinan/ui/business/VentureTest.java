/*
 * Tests the venture post list and an investment page. A post row starts the post details screen
 * with that post's id. On the investment page, a message sent from the comment box then shows
 * first among the loaded comments.
 */
package com.solteto.wozaijinan.ui.business;

import static com.solteto.wozaijinan.ui.business.ServicesTest.clickRow;
import static com.solteto.wozaijinan.ui.Shopper.logIn;
import static com.solteto.wozaijinan.ui.business.ServicesTest.text;
import static com.solteto.wozaijinan.ui.Shopper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.data.VentureCategory;
import com.solteto.wozaijinan.ui.life.JiNanbaActivityDetils;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VentureTest {

    @Before
    public void setUp() throws Exception {
        // The server is not kept, because these tests check screens and intents, not recorded
        // requests.
        StandIn.useServer();
    }

    @Test
    public void aVenturePostOpensItsDetails() throws Exception {
        final VentureListActivity list = Robolectric.buildActivity(VentureListActivity.class,
                new Intent().putExtra("data", new VentureCategory())).setup().get();
        final ListView rows = (ListView) list.findViewById(R.id.venture_listview);
        // The list's adapter wraps headers and footers, so the wrapped adapter's count is checked
        // to see whether real posts have loaded.
        waitFor(() -> ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() > 0);
        // clickRow uses the ListView position, which counts any header rows ahead of the posts.
        clickRow(rows, 2);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(JiNanbaActivityDetils.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", open.getStringExtra("postid"));
    }

    @Test
    public void anInvestmentShowsItsDetailAndTakesAMessage() throws Exception {
        // Logs in before opening the page so that the message can be sent as a user.
        logIn();
        final VentureInvestNewActivity invest = Robolectric.buildActivity(VentureInvestNewActivity.class,
                new Intent().putExtra("investmentId", "1001")).setup().get();
        waitFor(() -> invest.investment != null);
        assertEquals("连锁早餐店加盟", text(invest, R.id.titlename_txt));
        assertEquals("济南市区", text(invest, R.id.invest_area_tv));
        // The company grid shows two entries for investment 1001.
        assertEquals(2, invest.companyGrid.getAdapter().getCount());

        invest.findViewById(R.id.invest_msg_btn).performClick();
        ((EditText) invest.findViewById(R.id.edittext)).setText("请问加盟费多少？");
        invest.findViewById(R.id.btn_send).performClick();
        // Waits until the new message is at index 0, since the comments reload with the newest one
        // first.
        waitFor(() -> !invest.comments.isEmpty() && "请问加盟费多少？".equals(invest.comments.get(0).getContent()));
        assertEquals("请问加盟费多少？", invest.comments.get(0).getContent());
    }
}
