/*
 * Robolectric tests of the messaging screens: chat, the message history, notices, friend requests,
 * and the boards for requirements, work rooms, friends and products. Each test logs in through
 * Shopper.logIn with the server from StandIn.useServer(), then builds activities, sends or deletes
 * messages, and checks the parameters the server recorded per endpoint and the text the lists
 * show. texts and collect flatten a list into one string of all its row texts, so checks can use
 * contains. Chat tests sign in to EMChatManager through openChat and inspect its conversations,
 * and the tests that change the memberMsgNew.do answer rely on tearDown to clear it.
 */
package com.solteto.wozaijinan.ui.center;

import static com.solteto.wozaijinan.ui.Shopper.logIn;
import static com.solteto.wozaijinan.ui.Shopper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.cache.NotifyDbHelper;
import com.solteto.wozaijinan.data.MessageItem;
import com.solteto.wozaijinan.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Set anew in setUp; lastRequest(endpoint) gives the parameters of the last call to that
     * endpoint, or null before any such call.
     */
    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.useServer();
        logIn();
    }

    @After
    public void tearDown() {
        // Clears any answer a test set for memberMsgNew.do, so the next test gets the server's
        // usual replies.
        server.setAnswer("memberMsgNew.do", null);
    }

    /** All the text that the list's rows show. */
    static String texts(ListView list) {
        // Builds a new view for each adapter position, so rows off screen count too, and puts a
        // '|' after each TextView's text; with no adapter the result is empty.
        StringBuilder all = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            collect(adapter.getView(i, null, list), all);
        }
        return all.toString();
    }

    /**
     * Depth first over the view tree; views that are neither TextView nor ViewGroup, such as
     * images, add nothing.
     */
    private static void collect(View view, StringBuilder all) {
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    /** Signs in at the chat stand-in and opens the chat with the given user, as MyMessageActivity does. */
    static ChatActivity openChat(String imid) throws Exception {
        // An array, so the anonymous callback can set the flag; only onSuccess sets it, so a
        // failed sign-in leaves the wait below unmet.
        final boolean[] signedIn = new boolean[1];
        EMChatManager.getInstance().login("im10001", "123456", new EMCallBack() {
            public void onSuccess() {
                signedIn[0] = true;
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        waitFor(() -> signedIn[0]);
        // chatType 0 with the friend's name, uid and an empty image, as the chat screen reads them
        // from the intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("toChatImid", imid).putExtra("chatType", 0).putExtra("friend_name", "泉城小李")
                .putExtra("friend_uid", "10002").putExtra("friend_img", "");
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    @Test
    public void sentChatMessagesStayInTheConversationAndShowInTheChatHistory() throws Exception {
        ChatActivity chat = openChat("im10002");
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("晚上一起吃饭");
        // First message: text.
        chat.findViewById(R.id.btn_send).performClick();

        // Second message: a location; the picker's result carries the coordinates and address, and
        // the address shows in the list.
        chat.findViewById(R.id.btn_location).performClick();
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("latitude", 36.66).putExtra("longitude", 117.02).putExtra("address", "泉城路1号"));
        assertTrue(texts((ListView) chat.findViewById(R.id.list)).contains("泉城路1号"));
        // Third message: an empty file in the cache dir, returned from the gallery as a file Uri.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        new FileOutputStream(picture).close();
        chat.openPictureGallery();
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));

        EMConversation conversation = EMChatManager.getInstance().getConversation("im10002");
        // Three sends give three messages, the last one an image, and the input was cleared after
        // the text send.
        assertEquals(3, conversation.getMsgCount());
        assertEquals(EMMessage.Type.IMAGE, conversation.getLastMessage().getType());
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());
        String shown = texts((ListView) chat.findViewById(R.id.list));
        assertTrue(shown, shown.contains("晚上一起吃饭") && shown.contains("泉城路1号"));

        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView history = (ListView) messages.findViewById(R.id.listview);
        assertEquals(View.VISIBLE, history.getVisibility());
        // Row 1 is the conversation with im10002; clicking it opens the chat with that user's id
        // and friend name.
        history.performItemClick(null, 1, 1);
        Intent opened = shadowOf(messages).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("im10002", opened.getStringExtra("toChatImid"));
        assertEquals("泉城小李", opened.getStringExtra("friend_name"));
        // After the switch to the system tab, its button is still shown.
        messages.findViewById(R.id.system_btn).performClick();
        assertTrue(messages.findViewById(R.id.system_btn).isShown());

        // a chat with someone outside the friends is named by the sender's name its message carries
        EMMessage received = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        // A received message from someone who is not among the friends, carrying user_send_name.
        received.setFrom("im10005");
        received.addBody(new TextMessageBody("你好"));
        received.setAttribute("user_send_name", "泉城小张");
        EMChatManager.getInstance().getConversation("im10005").addMessage(received);
        // A new history screen names that conversation by user_send_name, not by the im id.
        MyMessageActivity again = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shown = texts((ListView) again.findViewById(R.id.listview));
        assertTrue(shown, shown.contains("泉城小张") && !shown.contains("im10005"));

        // the notices tab lists the user's notices; one removed stays away when the tab is opened again
        PersonalMessageFragment notices = openNotices(2);
        // Two notices; the first one reports a reply to a post.
        assertEquals("回复了你的帖子", notices.messages.get(0).getOperation());
        // This call removes the first notice, as the drop in count and the id sent to MsgDel.do
        // show.
        new MessageMenuItemClickListener(notices).onMenuItemClick(0, null, 0);
        waitFor(() -> notices.messages.size() == 1);
        // Non-digits are stripped, so only the id 7101 is compared, whatever is around it.
        assertEquals("7101", server.lastRequest("MsgDel.do").get("msgid").replaceAll("\\D", ""));
        // After reopening, only 7102 is left.
        assertEquals("7102", openNotices(1).messages.get(0).getMessageId());
    }

    /**
     * system_btn switches to the notices tab, and idling commits the fragment into
     * linearlayout_container before it is looked up.
     */
    private static PersonalMessageFragment openNotices(int count) throws Exception {
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        messages.findViewById(R.id.system_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PersonalMessageFragment notices = (PersonalMessageFragment) messages.getSupportFragmentManager()
                .findFragmentById(R.id.linearlayout_container);
        waitFor(() -> notices.messages.size() == count);
        assertEquals(count, notices.messages.size());
        return notices;
    }

    @Test
    public void requirementMessagePostedShowsInTheListThatFollows() throws Exception {
        // The extras name requirement 701, whose board the message goes to.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequirementMessageActivity.class)
                .putExtra("fromId", "10002").putExtra("requirementId", "701").putExtra("showBottom", true)
                .putExtra("requirementTitle", "找人修水管").putExtra("requirementPrice", "50");
        final RequirementMessageActivity screen = Robolectric.buildActivity(RequirementMessageActivity.class, intent)
                .setup().get();
        final ListView list = (ListView) screen.findViewById(R.id.listview);
        ((EditText) screen.findViewById(R.id.edittext)).setText("明天上午可以上门");
        // sendMsg is the click handler, so it is called directly with a null view.
        screen.sendMsg(null);
        // The new message shows after the list reloads, and the toast is checked after that.
        waitFor(() -> texts(list).contains("明天上午可以上门"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("701", server.lastRequest("leaveMsgForDemand.do").get("demandId"));
        assertTrue(texts(list), texts(list).contains("明天上午可以上门"));
        // The screen stays open after posting.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void workRoomMessagePostedShowsInTheListThatFollows() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkRoomMessageActivity.class)
                .putExtra("fromId", "10002").putExtra("workRoomId", "10001").putExtra("showBottom", true)
                .putExtra("workRoomTitle", "泉城设计工作室");
        WorkRoomMessageActivity screen = Robolectric.buildActivity(WorkRoomMessageActivity.class, intent).setup().get();
        final ListView list = (ListView) screen.findViewById(R.id.listview);
        ((EditText) screen.findViewById(R.id.edittext)).setText("想做一个店铺招牌");
        // Same flow, posted to leaveMsgForSkill.do with the work room id as skillId.
        screen.sendMsg(null);
        waitFor(() -> texts(list).contains("想做一个店铺招牌"));
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10001", server.lastRequest("leaveMsgForSkill.do").get("skillId"));
        assertTrue(texts(list), texts(list).contains("想做一个店铺招牌"));
    }

    @Test
    public void friendRequestIsAcceptedWithARemarkAndADeletedOneLeavesTheList() throws Exception {
        // Two requests are listed, fetched with type 2.
        final FriendRequestFragment fragment = openFriendRequests(2);
        assertEquals("2", server.lastRequest("memberMsgNew.do").get("type"));
        // Message 260 with row 0 as its object accepts the first request: FriendRequest.do goes
        // out for uid 10005 with oper 1, the row's status becomes 1, and the remark dialog opens.
        fragment.handler.obtainMessage(260, 0).sendToTarget();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.remarks_edit) != null);
        assertEquals("10005", server.lastRequest("FriendRequest.do").get("touid"));
        assertEquals("1", server.lastRequest("FriendRequest.do").get("oper"));
        assertEquals("1", fragment.friendList.get(0).getStatus());
        android.app.Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.remarks_edit)).setText("小张");
        // OK sends the remark in the background.
        remark.findViewById(R.id.ok_btn).performClick();
        waitFor(() -> server.lastRequest("FriendRemarksUpdate.do") != null);
        assertEquals("小张", server.lastRequest("FriendRemarksUpdate.do").get("remarks"));

        // This swipe-menu call asks to delete a request; confirming removes 7004 and leaves 7003.
        new SwipeMenuItemClickListener(fragment).onMenuItemClick(1, null, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.save_enter).performClick();
        waitFor(() -> fragment.friendList.size() == 1);
        assertTrue(server.lastRequest("MsgDel.do").get("msgid").contains("7004"));
        assertEquals("7003", fragment.friendList.get(0).getMsgId());

        // reopened, the deleted request stays gone, the accepted one stays accepted, and the new
        // friend shows with the remark in the friends list
        assertEquals("1", openFriendRequests(1).friendList.get(0).getStatus());
        // The friends list grows to 3, and uid 10005 carries the remark that was saved.
        final MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        waitFor(() -> friends.allFriends.size() == 3);
        assertEquals("小张", friends.allFriends.stream().filter(f -> "10005".equals(f.getUid())).findFirst().get().getRemark());
    }

    @Test
    public void aRemarkAfterLoadingMoreRequestsShowsTheFirstPageOnce() throws Exception {
        // a page of one request out of two, answered to every start
        server.setAnswer("memberMsgNew.do", "{\"retcode\":\"1\",\"start\":1,\"total\":2,\"list\":[{\"msgid\":\"7003\","
                + "\"id\":\"7003\",\"type\":\"1\",\"title\":\"好友申请\",\"uid\":\"10005\",\"content\":\"我是泉城小张\",\"status\":\"0\"}]}");
        // The override answers every start with the same one-item page, so the first load gives 1
        // row and onLoadMore appends the same request again, giving 2.
        final FriendRequestFragment fragment = openFriendRequests(1);
        fragment.onLoadMore();
        waitFor(() -> fragment.friendList.size() == 2);
        // Accepting row 0 opens the remark dialog, as in the test above.
        fragment.handler.obtainMessage(260, 0).sendToTarget();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.remarks_edit) != null);
        android.app.Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.remarks_edit)).setText("小张");
        remark.findViewById(R.id.ok_btn).performClick();
        waitFor(() -> server.lastRequest("FriendRemarksUpdate.do") != null);
        StandIn.finishTasks();
        // After the remark the list is rebuilt from the first page alone, so it ends at 1 row
        // instead of keeping the extra copy.
        assertEquals(1, fragment.friendList.size());
    }

    /**
     * type friend_request with req_type 2 makes SystemMessageActivity's listFragment a
     * FriendRequestFragment, as the cast needs; the wait is for the given row count.
     */
    private static FriendRequestFragment openFriendRequests(final int rows) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemMessageActivity.class)
                .putExtra("type", "friend_request").putExtra("req_type", "2");
        SystemMessageActivity screen = Robolectric.buildActivity(SystemMessageActivity.class, intent).setup().get();
        final FriendRequestFragment fragment = (FriendRequestFragment) screen.listFragment;
        waitFor(() -> fragment.friendList.size() == rows);
        return fragment;
    }

    @Test
    public void leftMessageToAFriendShowsInTheListAndOneToTheEditorIsSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendsMessageActivity.class)
                .putExtra("touid", "10002").putExtra("toName", "泉城小李").putExtra("type", "1");
        // The screen is for the conversation with uid 10002.
        FriendsMessageActivity screen = Robolectric.buildActivity(FriendsMessageActivity.class, intent).setup().get();
        final ListView list = (ListView) screen.findViewById(R.id.listview);
        ((EditText) screen.findViewById(R.id.edittext)).setText("周末营业吗？");
        screen.sendFriendMsg(null);
        waitFor(() -> texts(list).contains("周末营业吗？"));
        assertEquals("10002", server.lastRequest("LeaveMsg.do").get("touid"));
        // Besides the sent message, the list holds the earlier reply from the other side.
        assertTrue(texts(list), texts(list).contains("周末营业吗？") && texts(list).contains("早上八点就开了。"));
        // deleted in edit mode, the message stays away when the conversation is opened again
        screen.findViewById(R.id.edit_btn).performClick();
        // Rows come from new adapter views, and only the row whose texts contain the sent message
        // gets its delete tapped.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder shown = new StringBuilder();
            collect(row, shown);
            if (shown.toString().contains("周末营业吗？")) {
                row.findViewById(R.id.center_leavemessage_list_item_delete).performClick();
            }
        }
        // The delete request is awaited after leaving edit mode.
        screen.findViewById(R.id.edit_btn).performClick();
        waitFor(() -> server.lastRequest("deleteLeaveMsg.do") != null);
        // A new screen with the same intent reloads from the server: the reply shows and the
        // deleted message does not.
        FriendsMessageActivity reopened = Robolectric.buildActivity(FriendsMessageActivity.class, intent).setup().get();
        ListView kept = (ListView) reopened.findViewById(R.id.listview);
        waitFor(() -> texts(kept).contains("早上八点就开了。"));
        assertFalse(texts(kept), texts(kept).contains("周末营业吗？"));

        final MessagePostActivity post = Robolectric.buildActivity(MessagePostActivity.class).setup().get();
        ((EditText) post.findViewById(R.id.post_content)).setText("建议增加夜市专栏");
        post.findViewById(R.id.upload_btn).performClick();
        waitFor(() -> ((EditText) post.findViewById(R.id.post_content)).getText().length() == 0);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // MessagePostActivity posts through the same LeaveMsg.do with touid -1 and clears its
        // input on success.
        assertEquals("-1", server.lastRequest("LeaveMsg.do").get("touid"));
        assertEquals("建议增加夜市专栏", server.lastRequest("LeaveMsg.do").get("content"));
    }

    @Test
    public void friendRequestCommandReachingHomeOpensTheRequestListFromMyMessages() throws Exception {
        // The home screen connects to chat; the test waits for the connection before the command
        // broadcast.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> EMChatManager.getInstance().isConnected());
        EMMessage command = EMMessage.createSendMessage(EMMessage.Type.CMD);
        command.addBody(new CmdMessageBody("friend_request"));
        command.setAttribute("friend_imid", "im10003");
        // The command goes out as the chat manager's command broadcast, ordered, with its id and
        // the message itself as extras; idling delivers it.
        home.sendOrderedBroadcast(new Intent(EMChatManager.getInstance().getCmdMessageBroadcastAction())
                .putExtra("msgid", command.getMsgId()).putExtra("message", command), null);
        shadowOf(Looper.getMainLooper()).idle();
        // center_msg_iv becomes visible for the new request.
        assertEquals(View.VISIBLE, home.findViewById(R.id.center_msg_iv).getVisibility());

        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView history = (ListView) messages.findViewById(R.id.listview);
        // Row 0 is skipped; the loop searches from row 1 on for im10003's conversation and relies
        // on finding it.
        int row = 1;
        while (!"im10003".equals(((EMConversation) history.getItemAtPosition(row)).getUserName())) {
            row++;
        }
        // Clicking that conversation opens the friend request list, not a chat.
        history.performItemClick(history.getAdapter().getView(row, null, history), row, row);
        Intent opened = shadowOf(messages).getNextStartedActivity();
        assertEquals(SystemMessageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("friend_request", opened.getStringExtra("type"));
        assertEquals("2", opened.getStringExtra("req_type"));
    }

    @Test
    public void heldVoiceMessageStaysInTheConversationAndATapSendsNone() throws Exception {
        // External storage is marked as mounted before recording.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ChatActivity chat = openChat("im10004");
        chat.findViewById(R.id.btn_set_mode_voice).performClick();
        View speak = chat.findViewById(R.id.btn_press_to_speak);
        assertEquals(View.VISIBLE, speak.getVisibility());
        // A press and release with no time between them is too short: the toast shows and nothing
        // is added, as the later count of 1 shows.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());

        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Holding for 3 seconds records a voice message, which is sent on release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        EMConversation conversation = EMChatManager.getInstance().getConversation("im10004");
        assertEquals(1, conversation.getMsgCount());
        assertEquals(EMMessage.Type.VOICE, conversation.getLastMessage().getType());
        // The chat list holds one row, the voice message.
        assertEquals(1, ((ListView) chat.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void productMessagePostedOnTheBoardShowsInItsList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductMessageBoardActivity.class)
                .putExtra("productId", "2001").putExtra("fromId", "10001").putExtra("showBottom", true)
                .putExtra("pruductTitle", "泉水矿泉水").putExtra("pruductPrice", "2");
        ProductMessageBoardActivity screen = Robolectric.buildActivity(ProductMessageBoardActivity.class, intent)
                .setup().get();
        final ListView list = (ListView) screen.findViewById(R.id.listview);
        ((EditText) screen.findViewById(R.id.edittext)).setText("周末能送货吗？");
        // sendMsg with a null view posts to GoodConsultAdd.do for goods 2001; the list then shows
        // it next to the earlier question, and the input is cleared.
        screen.sendMsg(null);
        waitFor(() -> texts(list).contains("周末能送货吗？"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2001", server.lastRequest("GoodConsultAdd.do").get("goodid"));
        assertTrue(texts(list), texts(list).contains("周末能送货吗？") && texts(list).contains("这款水有整箱的吗？"));
        assertEquals("", ((EditText) screen.findViewById(R.id.edittext)).getText().toString());
    }

    @Test
    public void storedNotificationsShowBesideTheServerOnesAndClearingRemovesThem() throws Exception {
        // A notice saved only in the local store, with id 7100 and type 7.
        MessageItem stored = new MessageItem();
        stored.setId("7100");
        stored.setTitle("订单通知");
        stored.setContent("您的订单已发货。");
        stored.setDate("2025-03-01 10:00:00");
        stored.setType("7");
        NotifyDbHelper.getInstance().saveNotifies(Collections.singletonList(stored));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemMessageActivity.class)
                .putExtra("type", "notification").putExtra("req_type", "0");
        // notification with req_type 0 gives a ProductMessageFragment2, which lists 3 notices: the
        // server's 2 and the stored one.
        SystemMessageActivity screen = Robolectric.buildActivity(SystemMessageActivity.class, intent).setup().get();
        final ProductMessageFragment2 fragment = (ProductMessageFragment2) screen.listFragment;
        waitFor(() -> fragment.messages.size() == 3);
        ListView list = (ListView) fragment.getView().findViewById(R.id.listview);
        String shown = texts(list);
        assertTrue(shown, shown.contains("您的店铺已通过审核。") && shown.contains("您的订单已发货。"));
        // Row 3 opens MyCenterOrderActivity.
        list.performItemClick(null, 3, 3);
        assertEquals(MyCenterOrderActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // a deleted notice stays deleted when the screen is opened again, and each shows once
        new ProductMessageLongClickListener(fragment).onItemLongClick(list, null, 1, 1);
        // The long click on row 1 asks first; confirming removes one notice and leaves 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.save_enter).performClick();
        waitFor(() -> fragment.messages.size() == 2);
        final ProductMessageFragment2 reopened = (ProductMessageFragment2) Robolectric
                .buildActivity(SystemMessageActivity.class, intent).setup().get().listFragment;
        waitFor(() -> reopened.messages.size() > 0);
        // Each id is followed by a space, so the expected string ends in one; 7002 and 7100 each
        // appear once.
        StringBuilder ids = new StringBuilder();
        reopened.messages.forEach(m -> ids.append(m.getId()).append(' '));
        assertEquals("7002 7100 ", ids.toString());
        // a page without a list still shows the stored ones
        server.setAnswer("memberMsgNew.do", "{\"retcode\":\"1\",\"list\":\"\"}");
        // With list set to an empty string instead of an array, the stored notice still loads.
        final ProductMessageFragment2 noList = (ProductMessageFragment2) Robolectric
                .buildActivity(SystemMessageActivity.class, intent).setup().get().listFragment;
        waitFor(() -> noList.messages.size() > 0);
        assertTrue(noList.messages.stream().anyMatch(m -> "7100".equals(m.getId())));
        // Back to the usual answer before the clear below.
        server.setAnswer("memberMsgNew.do", null);

        // Clearing, once confirmed, empties both the first screen's list and the local store.
        screen.findViewById(R.id.clear_txt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_enter).performClick();
        assertFalse(texts(list), texts(list).contains("您的订单已发货。") || texts(list).contains("您的店铺已通过审核。"));
        assertTrue(NotifyDbHelper.getInstance().loadNotifies().isEmpty());
    }
}
