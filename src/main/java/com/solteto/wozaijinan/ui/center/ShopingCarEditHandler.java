/*
 * Main-thread message hub for the cart edit screen. The delete listener, the confirm dialog,
 * DeleteCartItemTask and the adapter all use it through the activity. Deleting takes two steps:
 * the delete listener or code 460 fills idBuffer and shows a dialog given this handler and code
 * 458, and then 458 starts DeleteCartItemTask with idBuffer. Codes 0, 1 and 461 reload everything,
 * 459 removes the ids in idBuffer from the screen, and 462 closes the activity.
 */
package com.solteto.wozaijinan.ui.center;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.DeleteCartItemTask;
import com.solteto.wozaijinan.data.CartItem;
import com.solteto.wozaijinan.ui.adapter.ShopCartAdapter2;
import com.solteto.wozaijinan.util.SaveImageDialog;

class ShopingCarEditHandler extends Handler {
    private final MyShopingCarEditActivity activity;
    ShopingCarEditHandler(MyShopingCarEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.refreshAll();
                break;
            case 1:
                activity.refreshAll();
                break;
            case 459:
                activity.removeByIds(activity.idBuffer);
                break;
            case 461:
                activity.refreshAll();
                break;
            case 363:
                // Code 363 carries a Bundle whose color and size strings are applied to the row at
                // ShopCartAdapter2.selectedIndex, a static value. That index must still be valid
                // for the current item list.
                activity.pendingCount = ShopCartAdapter2.selectedIndex;
                Bundle bundle=(Bundle) msg.obj;
                activity.pendingIds=bundle.getString("color");
                activity.selectedText=bundle.getString("size");
                ((CartItem)(activity.editAdapter.getItems().get(activity.pendingCount))).setColor(activity.pendingIds);
                ((CartItem)(activity.editAdapter.getItems().get(activity.pendingCount))).setSize(activity.selectedText);
                activity.editAdapter.notifyDataSetChanged();
                break;
            case 460:
                // Replaces idBuffer with the single id from the message data, which drops any ids
                // the delete listener collected.
                activity.idBuffer=msg.getData().getString("shopingcartid");
                SaveImageDialog.showSaveImageDialog(activity.context, activity.handler,
                        activity.resources.getString(R.string.confirm_to_delet_product),
                        activity.context.getResources().getString(R.string.ok),458);
                break;
            case 458:
                // idBuffer is read when 458 arrives, so the delete listener or code 460 must have
                // set it first.
                new DeleteCartItemTask(activity, activity.handler).execute(activity.idBuffer);
                break;
            case 462:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
