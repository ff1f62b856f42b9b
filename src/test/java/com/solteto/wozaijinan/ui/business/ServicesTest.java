/*
 * Tests the services screens under Robolectric. A tap on a service type starts the type screen
 * with that title, and the type screen loads its providers from the server. A provider row then
 * starts the route planner with the provider and an isService flag. The static helpers for
 * waiting, reading text and tapping list rows are also imported by the other business tests.
 */
package com.solteto.wozaijinan.ui.business;

import static com.solteto.wozaijinan.ui.Shopper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.data.ShopInfo;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /** Idles until the screen finishes. */
    static void waitForFinish(final Activity activity) throws Exception {
        // Polls through Shopper.waitFor until isFinishing() is true, which happens as soon as
        // finish() has been called on the screen.
        waitFor(() -> activity.isFinishing());
    }

    static String text(Activity activity, int id) {
        // Casts without a check, so an id that names a view other than a TextView throws
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Expands GROUP and taps its CHILD row as a user does. */
    static void clickChild(ExpandableListView list, int group, int child) {
        // Expands the group first so that the child has a flat list position to pass to the click.
        list.expandGroup(group);
        // Builds the row fresh from the adapter, with no recycled view and false for isLastChild.
        View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // The child index is passed as the id argument, so a listener that reads the id sees the
        // child index, not the adapter's child id.
        list.performItemClick(row, position, child);
    }

    /** Clicks row POSITION of the list as a user's tap does. */
    static void clickRow(AbsListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        // Passes the adapter's own item id, so the listener gets the same position and id that a
        // real tap would give.
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    @Test
    public void aServiceTypeListsItsProvidersAndOpensTheRoute() throws Exception {
        ServerStandIn server = StandIn.useServer();
        ServicesActivity services = Robolectric.buildActivity(ServicesActivity.class).setup().get();
        ListView types = (ListView) services.findViewById(R.id.list);
        // Row 1 is the type the server later receives as type "2".
        clickRow(types, 1);
        Intent typeIntent = shadowOf(services).getNextStartedActivity();
        assertEquals("搬家运输", typeIntent.getStringExtra("title"));

        final ServicesTypeActivity type = Robolectric.buildActivity(ServicesTypeActivity.class, typeIntent).setup().get();
        // The providers load asynchronously, so this wait keeps the request check and the list
        // assertions after the load.
        waitFor(() -> !type.dataList.isEmpty());
        assertEquals("2", server.lastRequest("ConvinienceList.do").get("type"));
        assertEquals("搬家运输", ((TextView) type.findViewById(R.id.titlename_txt)).getText().toString());
        assertEquals("搬家公司", type.dataList.get(0).getName());

        // Position 1 opens the provider that is dataList's first entry, so positions in this list
        // run one ahead of dataList indices.
        clickRow(type.listView, 1);
        Intent route = shadowOf(type).getNextStartedActivity();
        assertEquals(RoutePlanActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("搬家公司", ((ShopInfo) route.getSerializableExtra("data")).getShopName());
        assertTrue(route.getBooleanExtra("isService", false));
    }
}
