/*
 * Starts a new InviteCodeTask for the tapped contact's phone, so each tap runs its own request.
 * The task never reads its arguments, which is why an empty array is passed.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.view.View;

import com.solteto.wozaijinan.data.ContactItem;

class InviteSmsClickListener implements android.view.View.OnClickListener{

			final InviteFriendsAdapter adapter;
			final int position;
			InviteSmsClickListener(InviteFriendsAdapter inviteFriendsAdapter, int pos)
			{
				super();
				adapter = inviteFriendsAdapter;
				position = pos;
			}
	
			@Override
			public void onClick(View v) {
				adapter.new InviteCodeTask((((ContactItem) adapter.items
						.get(position)).getPhone())).execute(new String[0]);
			}
		}
