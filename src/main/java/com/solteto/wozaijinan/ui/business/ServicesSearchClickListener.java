/*
 * Works as a two-step search button. While the search field is hidden, a click hides the title and
 * reveals the field. Once the field is visible, a click searches.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.R;

class ServicesSearchClickListener implements View.OnClickListener {

    final ServicesActivity activity;

    ServicesSearchClickListener(ServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.searchEdit.getVisibility() == View.VISIBLE) {
            String keyword = activity.searchEdit.getText().toString();
            // An empty keyword gives a long search_null toast. Otherwise ServicesTypeActivity
            // opens with the keyword, an empty type and a fixed title, which is the reverse of the
            // category path.
            if ("".equals(keyword)) {
                Toast.makeText(activity, R.string.search_null, Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent(activity, ServicesTypeActivity.class);
                intent.putExtra("keyword", keyword);
                intent.putExtra("title", "便民信息");
                intent.putExtra("type", "");
                activity.startActivity(intent);
            }
        } else {
            activity.titleText.setVisibility(View.GONE);
            activity.searchEdit.setVisibility(View.VISIBLE);
        }
    }
}
