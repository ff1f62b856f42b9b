/*
 * Stand-in for the Letv http library's request runner (com.letv.http.impl.LetvHttpTool): a small
 * working replacement. It sends the request with HttpURLConnection, hands the body to the
 * request's parser and returns the bean in a LetvDataHull (no bean when it failed).
 */
package com.letv.http.impl;

import com.letv.http.LetvHttpLog;
import com.letv.http.bean.LetvBaseBean;
import com.letv.http.bean.LetvDataHull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class LetvHttpTool<T extends LetvBaseBean> {

    private static final int TIMEOUT = 15000;

    public <D> LetvDataHull<T> requsetData(LetvHttpBaseParameter<T, D, ?> parameter) {
        LetvDataHull<T> hull = new LetvDataHull<T>();
        String body;
        try {
            body = send(parameter);
        } catch (IOException e) {
            LetvHttpLog.Err("request failed: " + e);
            return hull;
        }
        try {
            hull.setDataEntity(parameter.getParser().initialParse(body));
        } catch (Exception e) {
            LetvHttpLog.Err("parse failed: " + e);
        }
        return hull;
    }

    private String send(LetvHttpBaseParameter<T, ?, ?> parameter) throws IOException {
        String url = parameter.buildUrl();
        LetvHttpLog.Err("request: " + url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            String form = parameter.buildBody();
            if (parameter.getType() == LetvHttpBaseParameter.Type.POST) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                try {
                    out.write((form == null ? "" : form).getBytes("UTF-8"));
                } finally {
                    out.close();
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int read;
                while ((read = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }
                return buffer.toString("UTF-8");
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
