/*
 * Applies the results of the investment page's background loads on the main thread, writing them
 * into the activity's fields and views. The detail path (1 and 3) ends in finishDetail and the
 * comment path (2 and 4) ends in finishComments. Each path closes the progress dialog and
 * completes only the pull-to-refresh side that the activity's refreshing or loadingMore flag marks
 * as started.
 */
package com.solteto.wozaijinan.ui.business;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.data.CommentItem3;
import com.solteto.wozaijinan.data.InvestmentInfo;
import com.solteto.wozaijinan.ui.adapter.CommentAdapter;
import com.solteto.wozaijinan.ui.adapter.CompanyGridAdapter;

import java.util.List;

/**
 * what 1: the investment detail fills the screen and its company grid. what 2: a page of
 * comments; offset 0 replaces the list, a later page is appended. what 3 and 4: an answer that
 * could not be read.
 */
class VentureInvestHandler extends Handler {

	final VentureInvestNewActivity activity;

	VentureInvestHandler(VentureInvestNewActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			showDetail((InvestmentInfo) msg.obj);
			break;
		case 2:
			// The activity sets commentOffset before the load; at 0 the first page replaces the
			// old comments, so a refresh does not duplicate them.
			if (activity.commentOffset == 0) {
				activity.comments.clear();
			}
			activity.comments.addAll((List<CommentItem3>) msg.obj);
			// arg1 carries the total comment count from the answer, which is also shown in the
			// message counter below.
			activity.commentTotal = msg.arg1;
			// The adapter is made once over the shared comments list; later pages only notify it.
			if (activity.commentAdapter == null) {
				activity.commentAdapter = new CommentAdapter(activity, activity.comments);
				activity.commentList.setAdapter(activity.commentAdapter);
			} else {
				activity.commentAdapter.notifyDataSetChanged();
			}
			activity.msgNumText.setText(String.valueOf(msg.arg1));
			finishComments();
			break;
		case 3:
			Toast.makeText(activity, "数据异常，稍后再试", Toast.LENGTH_LONG).show();
			finishDetail();
			break;
		case 4:
			Toast.makeText(activity, "数据异常，稍后再试", Toast.LENGTH_LONG).show();
			finishComments();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

	private void showDetail(InvestmentInfo investment) {
		activity.investment = investment;
		activity.titleText.setText(investment.getTitle());
		activity.postContentLayout.setContent(investment.getContent(), 20);
		activity.areaText.setText(investment.getArea());
		activity.modelText.setText(investment.getModel());
		activity.contactText.setText(investment.getContact());
		activity.lookNumText.setText(String.valueOf(investment.getViewCount()));
		activity.msgNumText.setText(String.valueOf(investment.getCommentCount()));
		activity.gridItems = investment.getCompanies();
		// getCompanies is expected to be non-null; an empty list hides the whole grid block.
		if (activity.gridItems.size() == 0) {
			activity.gridLayout.setVisibility(View.GONE);
		} else {
			activity.gridLayout.setVisibility(View.VISIBLE);
			activity.companyAdapter = new CompanyGridAdapter(activity, activity.gridItems);
			activity.companyGrid.setAdapter(activity.companyAdapter);
		}
		finishDetail();
	}

	private void finishDetail() {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		// Completes the header only if the activity marked a pull-down refresh as running.
		if (activity.refreshing) {
			activity.pullRefreshView.onHeaderRefreshComplete();
		}
	}

	private void finishComments() {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		if (activity.loadingMore) {
			activity.pullRefreshView.onFooterRefreshComplete();
		}
	}
}
