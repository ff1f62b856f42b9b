/*
 * Opens MyFrendsAddActivity for one contact row, passing type "0" and the contact's phone as
 * "addcontent". It reads the adapter's context and items directly, so the stored position must
 * still index the adapter's current list when the tap happens.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.data.ContactItem;
import com.solteto.wozaijinan.ui.center.MyFrendsAddActivity;

class InviteAddClickListener implements android.view.View.OnClickListener{

			final InviteFriendsAdapter adapter;
			final int position;
			InviteAddClickListener(InviteFriendsAdapter inviteFriendsAdapter, int pos)
			{
				super();
				adapter = inviteFriendsAdapter;
				position = pos;
			}

			@Override
			public void onClick(View v) {
				Intent mMyFrendsAddActivity = new Intent(adapter.context,
						MyFrendsAddActivity.class);
				mMyFrendsAddActivity.putExtra("type", "0");
				mMyFrendsAddActivity.putExtra("addcontent",
						((ContactItem) adapter.items.get(position)).getPhone());
				adapter.context.startActivity(mMyFrendsAddActivity);
			}
		}
