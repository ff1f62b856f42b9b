package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.FileResult;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FileResultApi {

  /**
   * Returns the raw response for callers that read other fields themselves.
   */
  public static JSONObject requestRaw(List<NameValuePair> formitems) throws Exception {
    JSONObject jsonObject = null;

    jsonObject = HttpJsonClient.requestJsonPost(AppConfig.uploadImageApi, formitems);

    return jsonObject;
  }

  public static FileResult requestFileResult(List<NameValuePair> formitems) throws Exception {
    JSONObject jsonObject = null;

    jsonObject = HttpJsonClient.requestJsonPost(AppConfig.uploadImageApi, formitems);

    return parseFileResult(jsonObject);
  }

  /**
   * A null response gives an empty FileResult, and a retcode other than "1" gives one with no
   * filename. A missing retcode, or a missing filename on success, gives null.
   */
  private static FileResult parseFileResult(JSONObject jsonObject) {
    FileResult result = new FileResult();
    if (jsonObject != null) {
      try {
        if ("1".equals(jsonObject.getString("retcode"))) {
          result.setFilename(jsonObject.getString("filename"));
        }

      } catch (JSONException e) {
        result = null;
      }
    }
    return result;
  }

}
