/*
 * Gathers the checked rows whose state is 1 into a comma-separated id string on the activity. It
 * then asks for confirmation through a dialog given the activity's handler and code 458, or shows
 * a toast when nothing qualifies. ShopingCarEditHandler reads idBuffer when code 458 arrives.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.util.SaveImageDialog;
import com.solteto.wozaijinan.util.ToastUtils;

class ShopingCarEditDeleteListener implements View.OnClickListener {
    private final MyShopingCarEditActivity activity;
    ShopingCarEditDeleteListener(MyShopingCarEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // idBuffer and changed are reset on every click, so ids from an earlier selection do not
        // carry over.
        activity.idBuffer = "";
        activity.changed = false;
        activity.cartCount = activity.editAdapter.getCount();
        // collect the ids of the checked items, comma separated
        for (int i = 0; i < activity.cartCount; i++) {
            // A row counts only when its state is 1 and it is checked. Checked rows in any other
            // state are skipped.
            if (activity.editAdapter.getItems().get(i).getState() == 1
                    && activity.editAdapter.getItems().get(i).isChecked()) {
                activity.changed = true;
                // A separator goes before every id except the first one collected. For
                // example, rows 0 and 2 of 3 selected give "id0,id2".
                if (activity.idBuffer.length() > 0) {
                    activity.idBuffer += ","
                            + activity.editAdapter.getItems().get(i).getId();
                } else {
                    activity.idBuffer += String.valueOf(activity.editAdapter.getItems()
                            .get(i).getId());
                }
            }
        }
        // changed is true exactly when at least one id was added to idBuffer.
        if (activity.changed) {
            SaveImageDialog.showSaveImageDialog(activity.context, activity.handler,
                    activity.resources.getString(R.string.confirm_to_delet_product),
                    activity.context.getResources().getString(R.string.ok),458);
        } else {
            ToastUtils.showBottomToast(activity.context,
                    activity.resources.getString(R.string.please_selset_product_for_delet));
        }
    }}
