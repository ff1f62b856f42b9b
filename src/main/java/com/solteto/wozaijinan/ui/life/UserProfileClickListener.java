/*
 * Click handler that opens the profile screen of the user whose id is stored as the clicked view's
 * tag, passed as the userId extra. The view must carry a tag, or toString throws.
 */
package com.solteto.wozaijinan.ui.life;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.center.TAMovementActivity;

class UserProfileClickListener implements View.OnClickListener {
    final JiNanbaActivityDetils activity;

    UserProfileClickListener(JiNanbaActivityDetils activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TAMovementActivity.class);
        intent.putExtra("userId", v.getTag().toString());
        activity.startActivity(intent);
    }
}
