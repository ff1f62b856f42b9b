/*
 * Opens another member's activity screen when a requirement's poster photo is tapped, passing the
 * member id. The current user's id is read from the "user_pre" preferences at click time, so it
 * reflects the latest saved login.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.solteto.wozaijinan.data.Notice;
import com.solteto.wozaijinan.ui.center.TAMovementActivity;

/**
 * @ClassName: RequirementUserClickListener
 * @Description: 需求-跳转
 */
class RequirementUserClickListener implements View.OnClickListener {
    final RequirementAdapter adapter;
    final Notice            requirement;

    /**
     * @param adapter
     * @param requirement
     */
    RequirementUserClickListener(final RequirementAdapter adapter, final Notice requirement) {
        super();
        this.adapter = adapter;
        this.requirement = requirement;
    }

    /**
     * @param view
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View view) {
                // A missing "userid" reads as "", so any member id whose string form is not empty
                // counts as another member. The compare uses String.valueOf on the member id, so
                // the id must print exactly as it was stored.
                final SharedPreferences sprefs = this.adapter.context
                        .getSharedPreferences("user_pre",
                                Context.MODE_PRIVATE);
                // Only open the profile page of other members
                if (!sprefs
                        .getString("userid", "")
                        .equals(String.valueOf(this.requirement.getMemberId()))) {
                    final Intent intent = new Intent(this.adapter.context,
                            TAMovementActivity.class);
                    intent.putExtra("userId",
                            this.requirement.getMemberId());
                    this.adapter.context.startActivity(intent);
                }
    }
}
