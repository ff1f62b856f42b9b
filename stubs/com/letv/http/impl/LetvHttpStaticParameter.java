/*
 * Stand-in for the Letv http library's static-page request (com.letv.http.impl.LetvHttpStaticParameter):
 * a small working replacement. The address is head + "/name/value" for each parameter with a
 * value + end, fetched with GET; e.g. .../android/mod/mob/ctl/home/act/index/pcode/x/version/y.mindex.html
 */
package com.letv.http.impl;

import com.letv.http.bean.LetvBaseBean;
import com.letv.http.parse.LetvMainParser;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class LetvHttpStaticParameter<T extends LetvBaseBean, D> extends LetvHttpBaseParameter<T, D, ArrayList<NameValuePair>> {

    private final String urlEnd;

    public LetvHttpStaticParameter(String urlHead, String urlEnd, ArrayList<NameValuePair> params, LetvMainParser<T, D> parser,
            int requestCode) {
        super(urlHead, params, Type.GET, parser, requestCode);
        this.urlEnd = urlEnd;
    }

    @Override
    public String buildUrl() {
        StringBuilder sb = new StringBuilder(getBaseUrl());
        if (getParams() != null) {
            for (NameValuePair pair : getParams()) {
                if (pair.getValue() == null) {
                    continue;
                }
                sb.append('/').append(encode(pair.getName())).append('/').append(encode(pair.getValue()));
            }
        }
        if (urlEnd != null) {
            sb.append(urlEnd);
        }
        return sb.toString();
    }

    @Override
    public String buildBody() {
        return null;
    }
}
