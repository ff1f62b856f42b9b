/*
 * Turns a JSON response into a CanPlayResult that carries only the integer under "status".
 * canParse accepts text only when it parses as a JSON object with that key, and getData passes the
 * text through unchanged.
 */
package com.letv.android.sdk.play;

import com.letv.android.sdk.play.bean.CanPlayResult;
import com.letv.http.parse.LetvMainParser;

import org.json.JSONException;
import org.json.JSONObject;

public class CanPlayResultParser extends LetvMainParser<CanPlayResult, String> {

    private final static String STATUS = "status";

    @Override
    public CanPlayResult parse(String data) throws JSONException {
        JSONObject jsonObject = new JSONObject(data);
        CanPlayResult result = new CanPlayResult();
        result.setStatus(getInt(jsonObject, STATUS));
        return result;
    }

    @Override
    protected boolean canParse(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            return jsonObject.has(STATUS);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected String getData(String data) throws JSONException {
        return data;
    }

}
