/*
 * Item click handler for the company details list that opens a destination chosen by the clicked
 * entry's type string. Row n reads allActivities entry n-1, and the entry's value is passed on as
 * the target URL or id in an intent extra.
 */
package com.solteto.wozaijinan.ui.life;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.ui.business.AdWebViewActivity;
import com.solteto.wozaijinan.ui.business.ProductDetailsActivity;
import com.solteto.wozaijinan.ui.business.StoreActivity;
import com.solteto.wozaijinan.util.ToastUtils;

class CompanyItemClickListener implements AdapterView.OnItemClickListener {
    final CompanyActivityDetils activity;

    CompanyItemClickListener(CompanyActivityDetils activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 does nothing; position 3, for example, reads allActivities.get(2).
        if (position > 0) {
            String type = activity.allActivities.get(position - 1).getType();
            String value = activity.allActivities.get(position - 1).getValue();
            String title = activity.allActivities.get(position - 1).getTitle();
            // Types "1" and "2" need a value starting with "http"; any other value shows an error
            // toast instead of opening the web view.
            if ("1".equals(type) || "2".equals(type)) {
                if (value.startsWith("http")) {
                    Intent intent = new Intent(activity, AdWebViewActivity.class);
                    intent.putExtra("viewUrl", value);
                    intent.putExtra("title", title);
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showBottomToast(activity, "平台活动地址有误，请重试");
                }
            } else {
                // Types "3", "4" and "5" send the value as the shop, product or post id; any other
                // type opens nothing.
                if ("3".equals(type)) {
                    Intent intent = new Intent(activity, StoreActivity.class);
                    intent.putExtra("shopid", value);
                    activity.startActivity(intent);
                } else if ("4".equals(type)) {
                    Intent intent = new Intent(activity, ProductDetailsActivity.class);
                    intent.putExtra("productId", value);
                    activity.startActivity(intent);
                } else if ("5".equals(type)) {
                    Intent intent = new Intent(activity, JiNanbaActivityDetils.class);
                    intent.putExtra("postid", value);
                    activity.startActivity(intent);
                } else if ("6".equals(type)) {
                }
            }
        }
    }
}
