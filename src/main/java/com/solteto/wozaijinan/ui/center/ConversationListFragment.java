package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solteto.wozaijinan.BaseFragment;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.hxchat.adapter.ConversationAdapter;
import com.solteto.wozaijinan.hxchat.helper.ChatHelper;
import com.solteto.wozaijinan.util.CustomDialog;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private SwipeMenuListView listView;
    private ImageView emptyImage;
    List<EMConversation> conversations = new ArrayList<EMConversation>();
    private ConversationAdapter adapter = null;
    private Handler handler = null;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.activity_center_my_chat_history, container, false);
        listView = (SwipeMenuListView) root.findViewById(R.id.listview);
        SwipeMenuCreator creator = new DeleteMenuCreator(this);
        listView.setMenuCreator(creator);

        listView.setOnMenuItemClickListener(new DeleteMenuItemClickListener(this));

        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setPullIsEnable(false);
        emptyImage = (ImageView) root.findViewById(R.id.data_null);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        listView.setOnItemClickListener(this);

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        reloadConversations();
        super.onResume();
    }

    private void refresh() {

        if (null != conversations) {
            conversations.addAll(loadConversations());
        }
        if (null == conversations || conversations.size() <= 0) {
            emptyImage.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);

        } else {
            emptyImage.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            int num = 0;
            for (EMConversation emConversation : conversations) {
                num += emConversation.getUnreadMsgCount();
            }
            if (num > 0) {
                if (null != handler) {
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = num;
                    handler.sendMessage(msg);
                }

            } else {
                if (null != handler) {
                    handler.sendEmptyMessage(1);
                }
            }

        }
        if (adapter == null) {
            adapter = new ConversationAdapter(getActivity(), conversations);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(conversations);

        }


    }

    public void reloadConversations() {
        conversations.clear();
        refresh();
    }

    private List<EMConversation> loadConversations() {
        List<EMConversation> resultList = new ArrayList<EMConversation>();
        try {
            EMChatManager.getInstance().loadAllConversations();
            for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
                if (conversation.getAllMessages().size() != 0)
                    resultList.add(conversation);
            }
            sortConversations(resultList);
        } catch (Exception e) {

        }

        return resultList;
    }

    private void sortConversations(List<EMConversation> conversaions) {
        Collections.sort(conversaions, new ConversationTimeComparator(this));

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        if (conversations != null && conversations.size() > 0) {

            EMConversation conversation = conversations.get(position - 1);
            String toChatId = conversation.getUserName();

            if (!TextUtils.isEmpty(toChatId)) {
                try {
                    EMMessage messge = conversation.getLastMessage();
                    String msgType = messge.getStringAttribute("msg_type");
                    if ("notification".equals(msgType) || "friend_request".equals(msgType)) {

                        String reqType = messge.getStringAttribute("req_type");
                        Intent intent = new Intent(getActivity(), SystemMessageActivity.class);
                        intent.putExtra("type", msgType);
                        intent.putExtra("req_type", reqType);
                        startActivity(intent);
                        view.findViewById(R.id.unread_msg_number).setVisibility(View.INVISIBLE);
                    } else {
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("toChatImid", toChatId);
                        intent.putExtra("chatType", 0);
                        if (EMMessage.Direct.SEND == messge.direct) {
                            if (!"".equals(messge.getStringAttribute("user_rcve_name"))
                                    && !"".equals(messge.getStringAttribute("user_rcve_id"))) {

                                intent.putExtra("friend_name", messge.getStringAttribute("user_rcve_name"));

                                intent.putExtra("friend_img", messge.getStringAttribute("user_rcve_img"));

                                intent.putExtra("friend_uid", messge.getStringAttribute("user_rcve_id"));
                            } else {
                                UserInfo info = findFriend(toChatId);
                                if (null != info) {
                                    intent.putExtra("friend_name", info.getName());
                                    intent.putExtra("friend_img", info.getImg());
                                    intent.putExtra("friend_uid", info.getUid());
                                }
                            }
                        } else {
                            intent.putExtra("friend_name", messge.getStringAttribute("user_send_name"));
                            intent.putExtra("friend_img", messge.getStringAttribute("user_send_img"));
                            intent.putExtra("friend_uid", messge.getStringAttribute("user_send_id"));
                        }

                        startActivity(intent);
                    }
                    conversation.resetUnreadMsgCount();
                    adapter.setData(conversations);
                } catch (Exception e) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("toChatImid", toChatId);
                    intent.putExtra("chatType", 0);
                    UserInfo user = findFriend(toChatId);
                    if (null != user) {
                        intent.putExtra("friend_name", user.getName());
                        intent.putExtra("friend_img", user.getImg());
                        intent.putExtra("friend_uid", user.getUid());
                        startActivity(intent);
                    } else {
                        intent.putExtra("friend_name", "匿名用户");
                        intent.putExtra("friend_img", "");
                        intent.putExtra("friend_uid", "");
                        startActivity(intent);
                    }


                }

            }
        }
    }

    private UserInfo findFriend(String imId) {

        UserInfo userInfo = ChatHelper.getInstance(getActivity()).getUserByImId(imId);
        if (userInfo != null) {

            return userInfo;
        }
        return null;
    }

    public void showDeleteDialog(EMConversation tobeDeleteCons) {

        if (null != tobeDeleteCons) {

            View main = LayoutInflater.from(getActivity()).inflate(
                    R.layout.dialog_save_image, null);
            CustomDialog dialog = new CustomDialog(getActivity(),
                    main, R.style.dialog_style);
            dialog.show();
            TextView dialogDec = (TextView) main.findViewById(R.id.delete_txt);
            dialogDec.setText("确定要删除该消息吗?");
            Button cancle = (Button) main.findViewById(R.id.save_cancle);
            Button deleteConfirm = (Button) main
                    .findViewById(R.id.save_enter);
            deleteConfirm.setText("确定");
            deleteConfirm.setOnClickListener(new DeleteConversationListener(this, dialog, tobeDeleteCons));
            cancle.setOnClickListener(new DismissDialogListener2(this, dialog));
        }
    }
}
