/*
 * Receives JPush's result for setting the alias and tags, and logs success or any other error
 * code. On code 6002 with the network available, it schedules a retry through the application's
 * handler; without a network it only logs.
 */
package com.solteto.wozaijinan;

import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * 极光推送标签/别名回调
 *
 */
class JPushTagAliasCallback implements TagAliasCallback {

    final BaseApplication application;

    JPushTagAliasCallback(BaseApplication application) {
        this.application = application;
    }
    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        String logs ;
        switch (code) {
            case 0:
                logs = "Set tag and alias success";
                Log.i("BaseApplication", logs);
                break;
            case 6002:
                // 网络可用时60秒后重试
	            if(BaseApplication.isNetworkAvailable(application.getApplicationContext())) {
		            // The delay is 1000 * 60 ms, which is 60 s; obtainMessage puts the tags in
		            // msg.obj, and TagHandler casts them back to a Set for the retry.
		            application.messageHandler.sendMessageDelayed(application.messageHandler.obtainMessage(1002, tags),1000 * 60);
	            }else{
		            Log.i("BaseApplication", "No network");
	            }
                break;
            default:
                logs = "Failed with errorCode = " + code;
                Log.e("BaseApplication", logs);
        }
    }
}
