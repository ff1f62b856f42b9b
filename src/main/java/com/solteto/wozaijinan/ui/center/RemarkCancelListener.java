package com.solteto.wozaijinan.ui.center;

import android.app.Dialog;
import android.view.View;

	/**
	 * Dismisses the remark dialog without saving, resets start and total to 0 and reloads the
	 * list. loadingMore is left as it was, and it decides whether the reload replaces or appends
	 * rows.
	 */
	class RemarkCancelListener implements View.OnClickListener {
		final FriendRequestFragment fragment;
		final Dialog dlg;

		RemarkCancelListener(
				FriendRequestFragment friendRequestFragment, Dialog dialog) {
			this.fragment = friendRequestFragment;
			this.dlg = dialog;
		}

		@Override
		public void onClick(View v) {
			dlg.dismiss();
			fragment.start = 0;
			fragment.total = 0;
			fragment.new FriendListLoadTask().execute();
		}
	}
