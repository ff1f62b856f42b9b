/*
 * Stand-in for the Letv p2p service (com.letv.pp.service.LeService): a plain stand-in that starts
 * nothing and only keeps the settings it is given; PlayUrl hands URLs through it unchanged.
 */
package com.letv.pp.service;

import android.content.Context;

import java.io.IOException;

public class LeService {

    private boolean useGatewayUtpServer;
    private int port;
    private String params;

    public LeService(boolean arg0, boolean arg1, boolean arg2) {
    }

    public void setUseGatewayUtpServer(boolean useGatewayUtpServer) {
        this.useGatewayUtpServer = useGatewayUtpServer;
    }

    public void startService(Context context, int port, String params) throws IOException {
        this.port = port;
        this.params = params;
    }
}
