/*
 * Confirms the add screen's category picker dialog. It reads both wheel positions and resolves
 * them to an id and a name from the application's category data. It stores both on the activity,
 * shows the name in categoryText and closes the dialog.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.widget.wheelview.WheelView;

import java.util.HashMap;
import java.util.List;

class CommodityAddPickConfirmListener implements View.OnClickListener {
    final WheelView firstWheel;
    final WheelView secondWheel;
    final CustomDialog dialog;
    final CommodityAddActivity activity;

    CommodityAddPickConfirmListener(CommodityAddActivity activity, WheelView firstWheel, WheelView secondWheel, CustomDialog dialog) {
        this.activity = activity;
        this.firstWheel = firstWheel;
        this.secondWheel = secondWheel;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Sub-category lists are looked up by the first wheel's index, so their order must match
        // the first wheel's items.
        List tmpArrayList = (List) BaseApplication.getInstance().getGoodsSubCategories().get(firstWheel.getCurrentItem());
        // A null or empty sub-list falls back to the top-level category at the same index, read
        // from getGoodsCategories.
        if (tmpArrayList != null && tmpArrayList.size() > 0) {
            // The second wheel's index picks the map. A missing listid or listname key becomes the
            // text "null" through String.valueOf.
            activity.categoryId = String.valueOf(((HashMap) tmpArrayList.get(secondWheel.getCurrentItem())).get("listid"));
            activity.categoryName = String.valueOf(((HashMap) tmpArrayList.get(secondWheel.getCurrentItem())).get("listname"));
        } else {
            activity.categoryId = String.valueOf(((HashMap) activity.application.getGoodsCategories().get(firstWheel.getCurrentItem())).get("categoryid"));
            activity.categoryName = String.valueOf(((HashMap) activity.application.getGoodsCategories().get(firstWheel.getCurrentItem())).get("categoryname"));
        }

        activity.categoryText.setText(activity.categoryName);
        dialog.dismiss();
    }
}
