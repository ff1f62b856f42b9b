package com.solteto.wozaijinan.ui.center;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.util.ToastUtils;

	/**
	 * Confirm-button listener for the remark dialog, holding the fragment, the remark field and
	 * the dialog.
	 */
	class RemarkConfirmListener implements View.OnClickListener {
		final FriendRequestFragment fragment;
		final TextView tvRemark;
		final Dialog dlg;

		RemarkConfirmListener(
				FriendRequestFragment friendRequestFragment,
				TextView remarkView, Dialog dialog) {
			this.fragment = friendRequestFragment;
			this.tvRemark = remarkView;
			this.dlg = dialog;
		}

		@Override
		public void onClick(View v) {
			String remark = tvRemark.getText().toString();
			// Empty text keeps the dialog open and shows a toast. A remark made only of spaces
			// counts as non-empty and is sent.
			if (remark == null || "".equals(remark)) {
				ToastUtils.showBottomToast(
						fragment.getActivity(),
						fragment.resources
								.getString(R.string.input_myfriends_name));
			} else {
				// The dialog closes before the update starts, so a failed update can only be
				// reported by a toast.
				dlg.dismiss();
				fragment.new RemarkUpdateTask().execute(remark);
			}
		}
	}
