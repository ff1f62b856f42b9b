/*
 * Stand-in for the Easemob chat SDK (no chat server here): keeps the application context that the
 * chat stand-in and PathUtil use.
 */
package com.easemob.chat;

import android.content.Context;

public class EMChat {

    private static final EMChat INSTANCE = new EMChat();

    private Context appContext;
    private boolean autoLogin = true;
    private boolean appInited;

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    /** Marks that the app has registered its receivers and is ready for message broadcasts. */
    public void setAppInited() {
        appInited = true;
    }
}
