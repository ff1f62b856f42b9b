/*
 * Stand-in for the Letv p2p download manager (com.letv.pp.url.Downloads): a plain stand-in that
 * holds the service it was made for; it downloads nothing.
 */
package com.letv.pp.url;

import com.letv.pp.service.LeService;

public class Downloads {

    private final LeService service;

    public Downloads(LeService service, String appId, String path) {
        this.service = service;
    }
}
