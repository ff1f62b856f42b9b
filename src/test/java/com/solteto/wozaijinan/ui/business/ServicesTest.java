package com.solteto.wozaijinan.ui.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.data.ShopInfo;
import com.solteto.wozaijinan.data.UserInfo;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /** Idles the main looper until the condition holds (5 s at most). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 50 && !condition.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until the screen finishes. */
    static void waitForFinish(final Activity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The stand-in's known user, kept as LoginActivity keeps it after a login. */
    static UserInfo logIn() {
        UserInfo user = new UserInfo();
        user.setLogin(true);
        user.setUserId("10001");
        user.setUserName("济南小明");
        user.setAccount("13800000000");
        user.setToken("token-10001");
        user.setImId("im10001");
        BaseApplication.getInstance().setUserInfo(user);
        return user;
    }

    /** Expands GROUP and taps its CHILD row as a user does. */
    static void clickChild(ExpandableListView list, int group, int child) {
        list.expandGroup(group);
        View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(row, position, child);
    }

    /** Clicks row POSITION of the list as a user's tap does. */
    static void clickRow(AbsListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    @Test
    public void aServiceTypeListsItsProvidersAndOpensTheRoute() throws Exception {
        ServerStandIn server = StandIn.useServer();
        ServicesActivity services = Robolectric.buildActivity(ServicesActivity.class).setup().get();
        ListView types = (ListView) services.findViewById(R.id.list);
        clickRow(types, 1);
        Intent typeIntent = shadowOf(services).getNextStartedActivity();
        assertEquals("搬家运输", typeIntent.getStringExtra("title"));

        ServicesTypeActivity type = Robolectric.buildActivity(ServicesTypeActivity.class, typeIntent).setup().get();
        for (int i = 0; i < 50 && type.dataList.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("2", server.lastRequest("ConvinienceList.do").get("type"));
        assertEquals("搬家运输", ((TextView) type.findViewById(R.id.titlename_txt)).getText().toString());
        assertEquals("搬家公司", type.dataList.get(0).getName());

        clickRow(type.listView, 1);
        Intent route = shadowOf(type).getNextStartedActivity();
        assertEquals(RoutePlanActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("搬家公司", ((ShopInfo) route.getSerializableExtra("data")).getShopName());
        assertTrue(route.getBooleanExtra("isService", false));
    }
}
