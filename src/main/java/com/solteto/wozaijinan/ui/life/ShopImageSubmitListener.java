/*
 * Upload button handler that returns the selected goods to the posting screen. The selection is
 * copied into the application-wide checked states. Each checked position's goods fields are then
 * appended to the screen's six lists, which go back as string-list extras with result code 10
 * before the screen finishes.
 */
package com.solteto.wozaijinan.ui.life;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.BaseApplication;

class ShopImageSubmitListener implements View.OnClickListener {
    final ShopImageActivity activity;

    ShopImageSubmitListener(ShopImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If nothing has been tapped yet, the lists stay as they are and the result is still sent.
        if (activity.selectedItems != null && activity.selectedItems.size() > 0) {
            BaseApplication.getInstance().getCheckedStates().putAll(activity.selectedItems);
            for (int i = 0; i < activity.shops.size(); i++) {
                // Positions absent from the map count as unchecked; with {0=true, 2=false}, only
                // shops entry 0 is added.
                if (activity.selectedItems.get(i) != null && activity.selectedItems.get(i).booleanValue()) {
                    activity.shopImageUrls.add(activity.shops.get(i).getImageUrl());
                    activity.commodities.add(activity.shops.get(i).getGoodsId());
                    activity.commodityPrices.add(activity.shops.get(i).getPrice());
                    activity.commodityOldPrices.add(activity.shops.get(i).getOldPrice());
                    activity.commodityImgUrls.add(activity.shops.get(i).getImageUrl());
                    activity.commodityNames.add(activity.shops.get(i).getName());
                }
            }
        }


        Intent intent = new Intent(activity, PostingActivity.class);
        intent.putStringArrayListExtra("shopImageStr", activity.shopImageUrls);
        intent.putStringArrayListExtra("commodityList", activity.commodities);
        intent.putStringArrayListExtra("commodityPriceList", activity.commodityPrices);
        intent.putStringArrayListExtra("commodityOldList", activity.commodityOldPrices);
        intent.putStringArrayListExtra("commodityImgList", activity.commodityImgUrls);
        intent.putStringArrayListExtra("commodityNameList", activity.commodityNames);
        activity.setResult(10, intent);
        activity.finish();
    }
}
