/*
 * Stand-in for the Letv p2p play-address lookup (com.letv.pp.url.PlayUrl): a plain stand-in that
 * hands the URL it is given through unchanged.
 */
package com.letv.pp.url;

import com.letv.pp.service.LeService;

public class PlayUrl {

    private final String url;

    public PlayUrl(LeService service, String url, String arg0, String arg1) {
        this.url = url;
    }

    public String getPlay() {
        return url;
    }
}
