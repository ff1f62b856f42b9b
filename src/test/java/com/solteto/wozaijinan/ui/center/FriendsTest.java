/*
 * Exercises the friend screens under Robolectric: the friend list with its search, remarks and
 * deletion; adding friends from phone contacts, by name or by phone number; and the page that
 * shows another user and their posts. Every test starts with the server from StandIn.useServer and
 * a user logged in through Shopper.logIn. The app's background work is awaited with
 * Shopper.waitFor, and what the app sent is read back through server.lastRequest. One test
 * registers the Contacts provider under the contacts authority so that the contacts screen reads
 * its three fixed rows.
 */
package com.solteto.wozaijinan.ui.center;

import static com.solteto.wozaijinan.ui.Shopper.logIn;
import static com.solteto.wozaijinan.ui.Shopper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.data.ContactItem;
import com.solteto.wozaijinan.hxchat.helper.ChatHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.useServer();
        // Logging in before every test means the screens act for one user, whose referral code and
        // request message the assertions expect.
        logIn();
    }

    @Test
    public void friendsFromTheServerAreOpenedSearchedAndRemarked() throws Exception {
        final MyFriendsActivity screen = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        // The friends load asynchronously; the count of 2 marks that loading has finished.
        waitFor(() -> screen.allFriends.size() == 2);
        String rows = MessagesTest.texts(screen.friendsList);
        assertTrue(rows, rows.contains("vip2") && rows.contains("vip1") && !rows.contains("vip0"));
        // Header views come first in the list's positions, so the first friend's row sits at
        // position getHeaderViewsCount().
        assertEquals(View.VISIBLE, screen.friendsList.getAdapter().getView(screen.friendsList.getHeaderViewsCount(), null,
                screen.friendsList).findViewById(R.id.user_sex_iv).getVisibility());
        // Position is the header count plus 1, which is the second friend, so the chat intent must
        // carry the im id of adapter index 1.
        int last = screen.friendsList.getHeaderViewsCount() + 1;
        screen.friendsList.performItemClick(null, last, last);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(screen.friendsAdapter.getContact(1).getImId(), chat.getStringExtra("toChatImid"));

        ((EditText) screen.findViewById(R.id.search_edit)).setText("小李");
        // Typing into the search field filters the adapter straight away, leaving only the one
        // matching friend.
        assertEquals(1, screen.friendsAdapter.getCount());
        // The swipe listener is called directly. In these calls, a last argument of 0 opens the
        // remarks dialog and 1 opens the dialog whose save_enter button deletes the friend.
        new FriendsSwipeMenuListener(screen).onMenuItemClick(0, null, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.remarks_edit)).setText("小李子");
        dialog.findViewById(R.id.ok_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("10002", server.lastRequest("FriendRemarksUpdate.do").get("friendid"));
        // The remark must also be stored on the local chat user for that friend's im id, not only
        // on the server.
        assertEquals("小李子", ChatHelper.getInstance(screen).getUserByImId("im10002").getRemark());
        assertEquals(screen.getString(R.string.modify_suc), ShadowToast.getTextOfLatestToast());

        // the remark reloads the list, which then shows both friends again
        waitFor(() -> screen.friendsAdapter.getCount() == 2);
        // The order of the two friends is not fixed after the reload, so the row of user 10003 is
        // found first and then deleted.
        new FriendsSwipeMenuListener(screen).onMenuItemClick("10003".equals(screen.friendsAdapter.getContact(0).getUid()) ? 0 : 1, null, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.save_enter).performClick();
        waitFor(() -> server.lastRequest("FriendDelete.do") != null);
        assertEquals("10003", server.lastRequest("FriendDelete.do").get("deluid"));
        // A freshly opened screen must list the one remaining friend, still with the remark given
        // above.
        final MyFriendsActivity reopened = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        waitFor(() -> reopened.allFriends.size() == 1);
        StandIn.finishTasks();
        assertEquals("小李子", reopened.allFriends.get(0).getRemark());
    }

    /** The phone's contacts, as the contacts app serves them: a user, a friend and a number of nobody. */
    public static class Contacts extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        /**
         * Every argument but the projection is ignored. Each row has four values, so the
         * projection must name four columns (name, number and two integers); otherwise
         * MatrixCursor.addRow rejects the row. The first number is written with spaces, and the
         * test still expects it to match user 10005.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"小张", "138 0000 0001", 1, 1});
            cursor.addRow(new Object[] {"小李", "13700000002", 2, 2});
            cursor.addRow(new Object[] {"楼下超市", "13011112222", 3, 3});
            return cursor;
        }

        /**
         * The remaining operations return nothing and change nothing.
         */
        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void friendFoundByNameGetsTheRequestAndAnUnknownPhoneIsRefused() throws Exception {
        // Registered before the screen is built, so its contacts queries reach the three rows
        // above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        MyFrendsAddSelectActivity select = Robolectric.buildActivity(MyFrendsAddSelectActivity.class).setup().get();
        // the contacts' numbers come back as a user to add, a friend already, and one to invite
        select.findViewById(R.id.phone_number_add).performClick();
        ListView contacts = (ListView) select.findViewById(R.id.contact_list);
        waitFor(() -> contacts.getAdapter().getCount() == 3);
        StringBuilder found = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            ContactItem contact = (ContactItem) contacts.getAdapter().getItem(i);
            found.append(contact.getUserId()).append(':').append(contact.getFriendFlag()).append(' ');
        }
        // Each entry is the user id, a colon, the friend flag and a space. The number of nobody
        // gives an empty id.
        assertEquals("10005:false 10002:true :false ", found.toString());
        // the one to invite gets an SMS with the user's referral code
        contacts.getAdapter().getView(2, null, contacts).findViewById(R.id.tel_name_yq).performClick();
        waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        // The invitation SMS body must contain the logged-in user's referral code.
        assertTrue(shadowOf(select).getNextStartedActivity().getStringExtra("sms_body").contains("推荐码QC10001"));

        select.findViewById(R.id.name_add).performClick();
        ((EditText) select.findViewById(R.id.add_frends_input)).setText("泉城小张");
        select.findViewById(R.id.add_frends_btn).performClick();
        Intent intent = shadowOf(select).getNextStartedActivity();
        // A search by name is sent with type 1; a search by phone number, further down, uses type
        // 0.
        assertEquals("1", intent.getStringExtra("type"));
        MyFrendsAddActivity add = requestFriend(intent, "泉城小张");
        assertEquals("添加好友信息发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals("泉城小张", server.lastRequest("AddFriend.do").get("byusername"));
        assertEquals("我是小明", server.lastRequest("AddFriend.do").get("content"));
        // a user who is a friend already is refused with the server's words
        requestFriend(new Intent(intent).putExtra("addcontent", "泉城小李"), "泉城小李");
        assertEquals("你们已经是好友了", ShadowToast.getTextOfLatestToast());

        // For a number that matches no user, the screen closes by itself, without any click.
        final MyFrendsAddActivity unknown = Robolectric.buildActivity(MyFrendsAddActivity.class,
                new Intent(add, MyFrendsAddActivity.class).putExtra("type", "0").putExtra("addcontent", "13011112222"))
                .setup().get();
        waitFor(() -> unknown.isFinishing());
        assertTrue(unknown.isFinishing());
    }

    @Test
    public void taPageShowsTheUserAndTheirPostsAndSendsAFriendRequest() throws Exception {
        // User 10002 is a friend already, so the friend button is refused with the server's
        // message.
        openTaPage("10002").findViewById(R.id.ta_movement_user_friend).performClick();
        assertEquals("你们已经是好友了", ShadowToast.getTextOfLatestToast());
        assertEquals("大明湖老王", ((TextView) openTaPage("10003").findViewById(R.id.ta_movement_user_name)).getText().toString());

        TAMovementActivity page = openTaPage("10005");
        assertEquals("泉城小张", ((TextView) page.findViewById(R.id.ta_movement_user_name)).getText().toString());
        String posts = MessagesTest.texts(page.listView);
        // The page must list only the posts of this user.
        assertTrue(posts, posts.contains("经十路今晚施工绕行提示") && !posts.contains("黑虎泉打水排队攻略"));
        page.findViewById(R.id.ta_movement_user_friend).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("泉城小张", ((TextView) dialog.findViewById(R.id.friendname_txt)).getText().toString());
        ((EditText) dialog.findViewById(R.id.add_info_edit)).setText("我是小明");
        ShadowToast.reset();
        dialog.findViewById(R.id.ok_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("添加好友请求已发送", ShadowToast.getTextOfLatestToast());
        assertEquals("10005", server.lastRequest("AddFriend.do").get("byuid"));
    }

    /** Opens the add-friend screen for the user the search names, sends the request and waits for the screen to close. */
    private static MyFrendsAddActivity requestFriend(Intent intent, final String name) throws Exception {
        final MyFrendsAddActivity add = Robolectric.buildActivity(MyFrendsAddActivity.class, intent).setup().get();
        // The name arrives asynchronously; waiting for it means the search has finished before the
        // add button is clicked.
        waitFor(() -> name.equals(((TextView) add.findViewById(R.id.frends_add_name)).getText().toString()));
        assertEquals(name, ((TextView) add.findViewById(R.id.frends_add_name)).getText().toString());
        add.findViewById(R.id.add_frends_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.add_info_edit)).setText("我是小明");
        ShadowToast.reset();
        dialog.findViewById(R.id.ok_btn).performClick();
        waitFor(() -> add.isFinishing());
        return add;
    }

    /**
     * The page is built for the user id in its intent. A set adapter on its post list marks that
     * loading has finished.
     */
    private static TAMovementActivity openTaPage(String userId) throws Exception {
        final TAMovementActivity page = Robolectric.buildActivity(TAMovementActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TAMovementActivity.class)
                        .putExtra("userId", userId)).setup().get();
        waitFor(() -> page.listView.getAdapter() != null);
        return page;
    }
}
