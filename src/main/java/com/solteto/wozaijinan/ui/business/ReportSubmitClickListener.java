package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.Toast;

class ReportSubmitClickListener implements View.OnClickListener {

	final ReportActivity activity;

	ReportSubmitClickListener(ReportActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// Only the exact empty string is rejected, so text made only of spaces passes.
		if ("".equals(activity.contentEdit.getText().toString())) {
			Toast.makeText(activity.getApplicationContext(), "请填写提交内容",
					Toast.LENGTH_SHORT).show();
			return;
		}
		activity.new SubmitReportTask().execute();
	}

}
