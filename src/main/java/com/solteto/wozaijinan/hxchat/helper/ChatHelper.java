package com.solteto.wozaijinan.hxchat.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.solteto.wozaijinan.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat side's local store: each user's friends (with their chat ids, nicknames, remarks and
 * avatars), so that chat screens and notifications can name a sender. A friend request that
 * arrives by chat command goes into the chat's conversations.
 */
public class ChatHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "chat_friends.db";
	private static final int DB_VERSION = 2;
	private static final String FRIENDS = "friends";
	private static ChatHelper instance;

	private ChatHelper(Context context) {
		super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
	}

	/** Opens the store for the application (BaseApplication calls it at start). */
	public static synchronized void init(Context context) {
		if (instance == null) {
			instance = new ChatHelper(context);
		}
	}

	public static synchronized ChatHelper getInstance(Context context) {
		init(context);
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + FRIENDS + " (owner TEXT, uid TEXT, imid TEXT, name TEXT,"
				+ " nickname TEXT, remarks TEXT, avatar TEXT, header TEXT, gender TEXT, originalvip TEXT,"
				+ " level INTEGER, PRIMARY KEY (owner, uid))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + FRIENDS);
		onCreate(db);
	}

	/** Replaces the owner's friends with the list given. */
	public synchronized boolean saveFriends(String owner, List<UserInfo> friends) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			db.delete(FRIENDS, "owner = ?", new String[] { owner });
			for (UserInfo friend : friends) {
				ContentValues values = new ContentValues();
				values.put("owner", owner);
				// FriendList.do's parser fills id and name; the friend screens read uid and nickname.
				values.put("uid", friend.getUid() != null ? friend.getUid() : friend.getId());
				values.put("imid", friend.getImId());
				values.put("name", friend.getName());
				values.put("nickname", friend.getNickName() != null ? friend.getNickName() : friend.getName());
				values.put("remarks", friend.getRemark());
				values.put("avatar", friend.getAvatar());
				values.put("header", friend.getHeader());
				values.put("gender", friend.getGender());
				values.put("originalvip", friend.getOriginalVip());
				values.put("level", friend.getLevel());
				db.insertWithOnConflict(FRIENDS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
			}
			db.setTransactionSuccessful();
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			db.endTransaction();
		}
	}

	/** The owner's friends, or null when none are stored. */
	public synchronized List<UserInfo> getFriends(String owner) {
		Cursor cursor = getReadableDatabase().query(FRIENDS, null, "owner = ?",
				new String[] { owner }, null, null, null);
		try {
			List<UserInfo> friends = new ArrayList<UserInfo>();
			while (cursor.moveToNext()) {
				friends.add(read(cursor));
			}
			return friends.isEmpty() ? null : friends;
		} finally {
			cursor.close();
		}
	}

	/** The friends screen names a friend by chat id (MyFriendsActivity's selectedUid). */
	public synchronized boolean updateRemark(String owner, String imId, String remarks) {
		ContentValues values = new ContentValues();
		values.put("remarks", remarks);
		return getWritableDatabase().update(FRIENDS, values, "owner = ? AND imid = ?",
				new String[] { owner, imId }) > 0;
	}

	public synchronized boolean removeFriend(String owner, String imId) {
		return getWritableDatabase().delete(FRIENDS, "owner = ? AND imid = ?",
				new String[] { owner, imId }) > 0;
	}

	/** The friend with this chat id (any owner's), or null. */
	public synchronized UserInfo getUserByImId(String imId) {
		if (imId == null) {
			return null;
		}
		Cursor cursor = getReadableDatabase().query(FRIENDS, null, "imid = ?",
				new String[] { imId }, null, null, null, "1");
		try {
			return cursor.moveToFirst() ? read(cursor) : null;
		} finally {
			cursor.close();
		}
	}

	/** The sender of a chat message, by its chat id; its nickname falls back to the remarks or name. */
	public UserInfo getUserInfo(String imId) {
		UserInfo user = getUserByImId(imId);
		if (user != null && (user.getNickName() == null || user.getNickName().length() == 0)) {
			String remarks = user.getRemark();
			user.setNickName(remarks != null && remarks.length() > 0 ? remarks
					: user.getName() != null ? user.getName() : "");
		}
		return user;
	}

	/**
	 * A friend request from this chat id shows in the signed-in user's conversations as a
	 * "friend_request" message, which the conversation list opens as the request list
	 * (SystemMessageActivity, loading the requests of type "2").
	 */
	public void handleFriendRequest(String owner, String friendImId) {
		EMMessage request = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		request.setFrom(friendImId);
		request.addBody(new TextMessageBody("好友申请"));
		request.setAttribute("msg_type", "friend_request");
		request.setAttribute("req_type", "2");
		EMChatManager.getInstance().getConversation(friendImId).addMessage(request);
	}

	private UserInfo read(Cursor cursor) {
		UserInfo user = new UserInfo();
		user.setUid(cursor.getString(cursor.getColumnIndexOrThrow("uid")));
		user.setImId(cursor.getString(cursor.getColumnIndexOrThrow("imid")));
		user.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
		user.setNickName(cursor.getString(cursor.getColumnIndexOrThrow("nickname")));
		user.setRemarks(cursor.getString(cursor.getColumnIndexOrThrow("remarks")));
		user.setAvatar(cursor.getString(cursor.getColumnIndexOrThrow("avatar")));
		user.setHeader(cursor.getString(cursor.getColumnIndexOrThrow("header")));
		user.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
		user.setOriginalVip(cursor.getString(cursor.getColumnIndexOrThrow("originalvip")));
		user.setLevel(cursor.getInt(cursor.getColumnIndexOrThrow("level")));
		return user;
	}
}
