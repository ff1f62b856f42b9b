/*
 * Stand-in for the Letv http library's request description (com.letv.http.impl.LetvHttpBaseParameter):
 * a small working replacement holding the address, the parameters, the method and the parser of
 * one request, for LetvHttpTool to send.
 */
package com.letv.http.impl;

import com.letv.http.bean.LetvBaseBean;
import com.letv.http.parse.LetvMainParser;

public abstract class LetvHttpBaseParameter<T extends LetvBaseBean, D, P> {

    /** Request methods as the callers pass them. */
    public interface Type {
        int POST = 8193;
        int GET = 8194;
    }

    private final String baseUrl;
    private final P params;
    private final int type;
    private final LetvMainParser<T, D> parser;

    public LetvHttpBaseParameter(String baseUrl, P params, int type, LetvMainParser<T, D> parser, int requestCode) {
        this.baseUrl = baseUrl;
        this.params = params;
        this.type = type;
        this.parser = parser;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public P getParams() {
        return params;
    }

    public int getType() {
        return type;
    }

    public LetvMainParser<T, D> getParser() {
        return parser;
    }

    /** The address to open: for GET it carries the parameters. */
    public abstract String buildUrl();

    /** The form body of a POST (key=value&...), or null. */
    public abstract String buildBody();

    protected static String encode(String value) {
        try {
            return java.net.URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
