/*
 * Keeps system notifications in a local SQLite table through one shared helper. saveNotifies
 * updates or inserts incoming items, and it removes from the caller's list each item it updated or
 * skipped. loadNotifies reads the rows not marked removed, newest first. deleteNotifies only marks
 * rows as removed, so a later save with the same id is skipped, while clearNotifies deletes every
 * row, removed marks included. All four methods synchronize on the single instance.
 */
package com.solteto.wozaijinan.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.data.MessageItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 本地保存的系统通知：服务器返回的通知存入本地，下次打开时与服务器的通知一起显示，
 * 用户删除的通知从本地删除，清空时全部删除。
 */
public class NotifyDbHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "notify.db";
	/**
	 * Raising this runs onUpgrade, which drops the table and so loses every stored notification
	 * and removed mark.
	 */
	private static final int DB_VERSION = 2;
	private static final String TABLE = "notify";
	/**
	 * The order matters: loadNotifies reads the cursor by index, 0 for id through 11 for url.
	 * removed is left out because only rows with removed = 0 are read.
	 */
	private static final String[] COLUMNS = { "id", "msgid", "uid", "title", "img", "content",
			"date", "type", "oper", "entityid", "status", "url" };

	private static NotifyDbHelper instance;

	private NotifyDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Built lazily from the application context, so holding it keeps no Activity alive;
	 * synchronized so that concurrent callers share one helper.
	 */
	public static synchronized NotifyDbHelper getInstance() {
		if (instance == null) {
			instance = new NotifyDbHelper(BaseApplication.getInstance().getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// removed defaults to 0, so each newly inserted row is visible to loadNotifies until
		// deleteNotifies sets it to 1.
		db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, msgid TEXT, uid TEXT,"
				+ " title TEXT, img TEXT, content TEXT, date TEXT, type TEXT, oper TEXT,"
				+ " entityid TEXT, status TEXT, url TEXT, removed INTEGER DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping the table on any version change discards the stored rows instead of migrating
		// them.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE);
		onCreate(db);
	}

	/**
	 * 保存通知，同一id的通知以新的为准；已保存或已删除的通知从items中去掉，
	 * 保存的由loadNotifies给出，删除的不再显示
	 */
	public synchronized void saveNotifies(List<MessageItem> items) {
		if (items == null || items.isEmpty()) {
			return;
		}
		SQLiteDatabase db = getWritableDatabase();
		// One transaction lets the batch commit together; an exception before
		// setTransactionSuccessful rolls the rows back, and finally still ends the transaction.
		db.beginTransaction();
		try {
			for (Iterator<MessageItem> it = items.iterator(); it.hasNext();) {
				MessageItem item = it.next();
				ContentValues values = new ContentValues();
				values.put("id", item.getId());
				values.put("msgid", item.getMsgId());
				values.put("uid", item.getUserId());
				values.put("title", item.getTitle());
				values.put("img", item.getAvatar());
				values.put("content", item.getContent());
				values.put("date", item.getTime());
				values.put("type", item.getType());
				values.put("oper", item.getOperation());
				values.put("entityid", item.getTargetId());
				values.put("status", item.getStatus());
				values.put("url", item.getUrl());
				// The update changes only a live row with this id. When none exists, the insert
				// runs, and CONFLICT_IGNORE skips an id that is already stored with removed = 1,
				// which returns -1. Updated and skipped items are dropped through the iterator,
				// which avoids a ConcurrentModificationException; newly inserted items stay in
				// items.
				if (db.update(TABLE, values, "id = ? AND removed = 0", new String[] { item.getId() }) > 0
						|| db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE) == -1) {
					it.remove();
				}
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 读取全部本地通知，新的在前
	 */
	public synchronized List<MessageItem> loadNotifies() {
		List<MessageItem> items = new ArrayList<MessageItem>();
		// date DESC sorts text, so newest-first holds only while every date uses one zero-padded
		// format such as yyyy-MM-dd HH:mm:ss.
		Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, "removed = 0", null, null, null,
				"date DESC");
		try {
			while (cursor.moveToNext()) {
				MessageItem item = new MessageItem();
				item.setId(cursor.getString(0));
				item.setMsgId(cursor.getString(1));
				item.setUid(cursor.getString(2));
				item.setTitle(cursor.getString(3));
				item.setImg(cursor.getString(4));
				item.setContent(cursor.getString(5));
				item.setDate(cursor.getString(6));
				item.setType(cursor.getString(7));
				item.setOper(cursor.getString(8));
				item.setEntityId(cursor.getString(9));
				item.setStatus(cursor.getString(10));
				item.setUrl(cursor.getString(11));
				items.add(item);
			}
		} finally {
			// Closed in finally, so the cursor is released even if reading a row throws.
			cursor.close();
		}
		return items;
	}

	/**
	 * 删除给定id的通知（记为已删除，服务器再给出时也不显示），返回删除的条数
	 */
	public synchronized int deleteNotifies(List<String> ids) {
		int count = 0;
		SQLiteDatabase db = getWritableDatabase();
		ContentValues removed = new ContentValues();
		removed.put("removed", 1);
		// Only live rows match, so each id adds at most 1 and an unknown or already removed id
		// adds 0; a null ids list throws.
		for (String id : ids) {
			count += db.update(TABLE, removed, "id = ? AND removed = 0", new String[] { id });
		}
		return count;
	}

	/**
	 * 清空本地通知
	 */
	public synchronized void clearNotifies() {
		// Deleting every row also wipes the removed marks, so notifications deleted earlier are
		// stored and shown again if the server sends them later.
		getWritableDatabase().delete(TABLE, null, null);
	}
}
