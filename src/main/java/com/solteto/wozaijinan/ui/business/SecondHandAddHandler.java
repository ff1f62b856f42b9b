/*
 * Copies a chosen category or area, delivered as a Bundle in msg.obj, into the second-hand posting
 * activity's fields and labels. A what of 0 carries a category and 1 carries an area. Any other
 * code skips both branches and only reaches the base handler.
 */
package com.solteto.wozaijinan.ui.business;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class SecondHandAddHandler extends Handler {

    final SecondHandAddActivity activity;

    SecondHandAddHandler(SecondHandAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle b;
        switch (msg.what) {
            case 0:
                // Category result: the big and small codes are stored, and the small name is
                // stored and shown.
                b = (Bundle) msg.obj;
                activity.bigType = b.getString("bigOkCode");
                activity.smallType = b.getString("smallOkCode");
                activity.typeName = b.getString("smallOkName");
                activity.categoryText.setText(activity.typeName);
                break;
            case 1:
                b = (Bundle) msg.obj;
                activity.bigAreaName = b.getString("bigOkName");
                activity.bigArea = b.getString("bigOkCode");
                activity.smallArea = b.getString("smallOkCode");
                activity.smallAreaName = b.getString("smallOkName");
                // An empty small area name means only a big area applies, so the big area's name
                // is shown instead.
                if ("".equals(activity.smallAreaName)) {
                    activity.areaText.setText(activity.bigAreaName);
                } else {
                    activity.areaText.setText(activity.smallAreaName);
                }
                break;
        }
        super.handleMessage(msg);
    }

}
