/*
 * Stand-in for the Letv http library's dynamic request (com.letv.http.impl.LetvHttpParameter): a
 * small working replacement. The Bundle's entries go into the query string (GET) or the form
 * body (POST); a URL that already has a query keeps it and gets the rest after "&".
 */
package com.letv.http.impl;

import android.os.Bundle;

import com.letv.http.bean.LetvBaseBean;
import com.letv.http.parse.LetvMainParser;

public class LetvHttpParameter<T extends LetvBaseBean, D> extends LetvHttpBaseParameter<T, D, Bundle> {

    public LetvHttpParameter(String baseUrl, Bundle params, int type, LetvMainParser<T, D> parser, int requestCode) {
        super(baseUrl, params, type, parser, requestCode);
    }

    @Override
    public String buildUrl() {
        String query = getType() == Type.POST ? null : encodeParams();
        if (query == null || query.length() == 0) {
            return getBaseUrl();
        }
        return getBaseUrl() + (getBaseUrl().indexOf('?') < 0 ? "?" : "&") + query;
    }

    @Override
    public String buildBody() {
        return getType() == Type.POST ? encodeParams() : null;
    }

    private String encodeParams() {
        Bundle params = getParams();
        if (params == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            String value = params.getString(key);
            if (value == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(key)).append('=').append(encode(value));
        }
        return sb.toString();
    }
}
