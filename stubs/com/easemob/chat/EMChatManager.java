/*
 * Stand-in for the Easemob chat SDK (no chat server here): sign-in keeps the user name (the app's
 * own server has checked the account), conversations and their messages are kept in memory for the
 * signed-in user, and a sent message is stored in the conversation with its receiver and marked
 * sent. No message ever comes in, so the broadcasts named here are never sent.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.Hashtable;

public class EMChatManager {

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
    private EMChatOptions chatOptions = new EMChatOptions();
    private volatile String currentUser;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    String getCurrentUser() {
        return currentUser;
    }

    /** Signs in on a worker thread and answers through the callback, as the SDK does. */
    public void login(final String userName, final String password, final EMCallBack callback) {
        new Thread() {
            @Override
            public void run() {
                if (userName == null || userName.length() == 0 || password == null || password.length() == 0) {
                    callback.onError(-1005, "user name or password is empty");
                    return;
                }
                if (!userName.equals(currentUser)) {
                    conversations.clear();
                }
                currentUser = userName;
                callback.onSuccess();
            }
        }.start();
    }

    public void logout(final EMCallBack callback) {
        currentUser = null;
        conversations.clear();
        new Thread() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        }.start();
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    /** Conversations live in memory, so there is nothing more to load. */
    public void loadAllConversations() {
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public EMConversation getConversation(String userName) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(userName);
            if (conversation == null) {
                conversation = new EMConversation(userName, false);
                conversations.put(userName, conversation);
            }
            return conversation;
        }
    }

    public boolean deleteConversation(String userName, boolean isGroup) {
        return conversations.remove(userName) != null;
    }

    public boolean clearConversation(String userName) {
        EMConversation conversation = conversations.get(userName);
        if (conversation == null) {
            return false;
        }
        conversation.clear();
        return true;
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Sends on a worker thread: with a signed-in user the message is kept in the receiver's
     * conversation (command messages are not kept) and marked sent, else it is marked failed.
     */
    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        new Thread() {
            @Override
            public void run() {
                if (!isConnected()) {
                    message.status = EMMessage.Status.FAIL;
                    callback.onError(-1001, "not signed in");
                    return;
                }
                message.setFrom(currentUser);
                if (message.getType() != EMMessage.Type.CMD) {
                    getConversation(message.getTo()).addMessage(message);
                }
                message.status = EMMessage.Status.SUCCESS;
                callback.onSuccess();
            }
        }.start();
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    public void setChatOptions(EMChatOptions options) {
        chatOptions = options;
    }

    /** Called by each resumed screen; there are no pending notifications to clear. */
    public void activityResumed() {
    }

    public String getNewMessageBroadcastAction() {
        return "easemob.newmsg.wozaijinan";
    }

    public String getCmdMessageBroadcastAction() {
        return "easemob.cmdmsg.wozaijinan";
    }

    public String getDeliveryAckMessageBroadcastAction() {
        return "easemob.deliverymsg.wozaijinan";
    }
}
