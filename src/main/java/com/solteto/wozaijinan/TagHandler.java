/*
 * Handles the delayed tag retries that JPushTagAliasCallback posts. On message 1002 it resends the
 * tags from msg.obj with a null alias and the same callback, so another 6002 result schedules
 * another retry a minute later. Any other code is only logged.
 */
package com.solteto.wozaijinan;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送标签/别名处理Handler
 *
 */
class TagHandler extends Handler {
    final BaseApplication application;
    TagHandler(BaseApplication application) {
        this.application = application;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1002:
                Log.d("BaseApplication", "Set tags in handler.");
                JPushInterface.setAliasAndTags(application.getApplicationContext(), null, (Set) msg.obj, application.pushTagCallback);
                break;
            default:
                Log.i("BaseApplication", "Unhandled msg - " + msg.what);
        }
    }
}
