/*
 * When the more link is tapped, opens MainFragmentActivity from the adapter's context with the
 * selectType extra set to "90001".
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.fragment.MainFragmentActivity;

class FirstPageMoreListener implements View.OnClickListener {

	final FirstPageListAdapter adapter;

	FirstPageMoreListener(FirstPageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, MainFragmentActivity.class);
		intent.putExtra("selectType", "90001");
		adapter.context.startActivity(intent);
	}

}
