package com.solteto.wozaijinan;

import android.content.Context;

import standin.ServerStandIn;

/** Starts the server stand-in once and points the app at it through the "config" setting. */
public final class StandIn {

    public static final int PORT = 18080;

    private StandIn() {
    }

    public static ServerStandIn useServer() throws java.io.IOException {
        ServerStandIn server = ServerStandIn.start(PORT);
        BaseApplication app = BaseApplication.getInstance();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("url", "http://127.0.0.1:" + PORT + "/inJiNan").commit();
        app.loadConfig();
        return server;
    }
}
