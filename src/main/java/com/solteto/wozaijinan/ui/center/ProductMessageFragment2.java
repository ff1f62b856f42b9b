/*
 * Shows a paged list of messages of one type and merges server results with notifications stored
 * locally through NotifyDbHelper. Each resume or pull-to-refresh resets the offset, reloads the
 * local cache and runs LoadMessagesTask. On success that task updates offset and total, saves the
 * new items locally, appends the cached items on the last page, and either replaces or extends the
 * shared messages list. Load-more runs the same task with isLoadingMore set. A long press opens a
 * confirm dialog that runs DeleteMessageTask, which removes the message from the local store and
 * then from the in-memory list.
 */
package com.solteto.wozaijinan.ui.center;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.BaseFragment;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.MessageListParser;
import com.solteto.wozaijinan.cache.NotifyDbHelper;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.MessageItem;
import com.solteto.wozaijinan.data.MessageListResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.SystemMessageAdapter;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductMessageFragment2 extends BaseFragment implements XListView.IXListViewListener{

	private XListView listView;
	private ImageView emptyView;
	private boolean isLoadingMore;
	/**
	 * Local notifications read by reloadCachedMessages. They are appended after the server items
	 * once the last page is reached.
	 */
	private List<MessageItem> cachedMessages = null;
	/**
	 * Package-visible so the click listeners can look up items. The same instance is handed to the
	 * adapter, so it is cleared and refilled in place.
	 */
	List<MessageItem> messages = null;
	private UserInfo user = null;
	private int offset = 0;
	/**
	 * Starts at -1, so before any response offset 0 >= -1 holds and onLoadMore stops instead of
	 * sending a request.
	 */
	private int total = -1;
	private SystemMessageAdapter adapter = null;

	private String type;

	public ProductMessageFragment2(String type) {
		super();
		this.type = type;
	}


	@Override
	public void onResume() {
		super.onResume();
		// Each resume restarts from the first page with isLoadingMore false, so the list is
		// rebuilt rather than extended.
		offset = 0;
		isLoadingMore = false;
		reloadCachedMessages();
		new LoadMessagesTask().execute();
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.activity_center_my_product_message, container, false);
		listView = (XListView) view.findViewById(R.id.listview);
		listView.setPullLoadEnable(false);
		listView.setPullIsEnable(false);
		listView.setXListViewListener(this);
		listView.setDivider(null);
		listView.setOnItemClickListener(new ProductMessageClickListener(this));
		listView.setOnItemLongClickListener(new ProductMessageLongClickListener(this));
		
		emptyView = (ImageView) view.findViewById(R.id.data_null);
		messages = new ArrayList<MessageItem>();
		adapter = new SystemMessageAdapter(getActivity(), messages);
		listView.setAdapter(adapter);
		return view;
	}

	@Override
	public void refreshData() {
		NotifyDbHelper.getInstance().clearNotifies();
		listView.finishRefresh();
	}

	@Override
	public void onRefresh() {
		reloadCachedMessages();
		isLoadingMore = false;
		offset = 0;
		listView.setPullIsEnable(true);
		new LoadMessagesTask().execute();
	}

	@Override
	public void onLoadMore() {
		isLoadingMore = true;
		// No request is sent once the server offset has caught up, e.g. offset 20 and total 20;
		// the indicators are simply closed.
		if (offset >= total) {
			listView.setPullIsEnable(false);
			stopLoading();
		} else {
			new LoadMessagesTask().execute();
		}
	}
	
	/**
	 * Stops both indicators, stamps the refresh time and turns pull-to-refresh off until onRefresh
	 * turns it back on.
	 */
	private void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime();
		listView.setPullIsEnable(false);
	}

	/**
	 * 清空所有系统消息
	 */
	@Override
	public void clearMessages() {
		// Clears both the local store and the list on screen. The null checks cover calls made
		// before the view exists.
		NotifyDbHelper.getInstance().clearNotifies();
		if (messages != null && adapter != null) {
			messages.clear();
			adapter.notifyDataSetChanged();
		}
	}

	private void reloadCachedMessages() {
		cachedMessages = NotifyDbHelper.getInstance().loadNotifies();
	}


	/**
	 * 删除对话框
	 */
	public void showDeleteDialog(String id) {
		if(null == id){
			return;
		}
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_save_image, null);
		final CustomDialog dialog = new CustomDialog(getActivity(), view, R.style.dialog_style);
		dialog.show();
		TextView message = (TextView) view.findViewById(R.id.delete_txt);
		message.setText("确定要删除该消息吗?");

		Button cancelBtn = (Button) view.findViewById(R.id.save_cancle);
		Button enterBtn = (Button) view.findViewById(R.id.save_enter);
		enterBtn.setText("确定");
		enterBtn.setOnClickListener(new DeleteConfirmListener(this, id, dialog));
		cancelBtn.setOnClickListener(new CancelDialogListener2(this, dialog));
	}

	private class LoadMessagesTask extends AsyncTask<Void, Void, MessageListResult> {
		@Override
		protected MessageListResult doInBackground(Void... params) {
			// The user is re-read on every load. Without a user, the request carries an empty uid
			// and token.
			user = BaseApplication.getInstance().getUserInfo();
			MessageListResult result = null;
			try {
				JSONObject jso = new JSONObject();
				jso.put("sblx", "1");
				jso.put("ver", "5.4");
				jso.put("zone", AppConfig.cityZone);
				if (user != null) {
					jso.put("uid", user.getUid());
					jso.put("token", user.getToken());
				} else {
					jso.put("uid", "");
					jso.put("token", "");
				}

				jso.put("start", offset);
				jso.put("type", type);
				result = MessageListParser.fetchMessageDetail(jso);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(MessageListResult result) {
			showResult(result);
		}

		protected void showResult(MessageListResult result) {
			// Skips all UI work, including stopping the indicators, when the fragment is detached
			// or its activity is finishing.
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}

			if (result != null) {
				if ("1".equals(result.getCode())) {
					offset = result.getOffset();
					total = result.getTotal();

					if (offset >= total) {
						listView.setPullLoadEnable(false);
					} else {
						listView.setPullLoadEnable(true);
					}

					List<MessageItem> messageItems = result.getList();
					// Proceeds if either the server page or the cache has items, so an empty
					// server page can still show the cached notifications.
					if ((messageItems != null && messageItems.size() > 0) || (cachedMessages != null && cachedMessages.size() > 0)) {
						if (messageItems == null) {
							messageItems = new ArrayList<MessageItem>();
						}
						// Only server items are in this list when it is saved; the cached items
						// are appended afterwards.
						NotifyDbHelper.getInstance().saveNotifies(messageItems);

						if (offset >= total && cachedMessages != null) {
							messageItems.addAll(cachedMessages);
						}

						emptyView.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						// A refresh replaces the list contents, and a load-more appends to them.
						if (!isLoadingMore) {
							messages.clear();
							messages.addAll(messageItems);
						} else {
							messages.addAll(messageItems);
						}
						adapter.setMessages(messages);
						adapter.notifyDataSetChanged();

					} else {
						listView.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
					}

				} else if ("401".equals(result.getCode())) {
					// Code 401 opens the authorization dialog. Any other code that is not "1"
					// shows the server message in a toast.
					AppUtils.showAuthDialog(getActivity(), "");
				} else {
					ToastUtils.showBottomToast(BaseApplication.getInstance()
							.getApplicationContext(), "请求失败 : " + result.getMessage());
				}
			}

			stopLoading();
		}
	}

	/**
	 * 删除消息
	 */
	class DeleteMessageTask extends AsyncTask<String, Void, Integer> {

		/**
		 * Holds only the first constructor argument. deleteMessages works from this list, not from
		 * the execute parameters.
		 */
		private List<String> messageIds = new ArrayList<String>();

		public DeleteMessageTask(String... id) {
			messageIds.add(id[0]);
		}

		@Override
		protected Integer doInBackground(String... params) {
			return deleteMessages(params);
		}

		protected Integer deleteMessages(String... change) {
			return NotifyDbHelper.getInstance().deleteNotifies(messageIds);
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			showDeleteResult(result);
		}

		protected void showDeleteResult(Integer result) {
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}
			// A result of 1 counts as success. For each ID, only the first matching item is
			// removed before the adapter is refreshed; any other result shows a toast and leaves
			// the list unchanged.
			if (result == 1) {
				int size = messageIds.size();
				for (int i = 0; i < size; i++) {
					for (int j = 0; j < messages.size(); j++) {
						MessageItem message = messages.get(j);
						if (messageIds.get(i).equals(message.getId())) {
							messages.remove(j);
							break;
						}
					}
				}
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(BaseApplication.getInstance().getApplicationContext(), R.string.result_null, Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}
}
