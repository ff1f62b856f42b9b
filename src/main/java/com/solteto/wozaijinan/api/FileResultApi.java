/*
 * Posts form fields to the image-upload API and reads the stored file name from the JSON reply.
 * requestRaw and requestFileResult share the same request. parseFileResult turns a reply into a
 * FileResult, and uploadImage wraps that as an UploadResult path.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import org.apache.http.message.BasicNameValuePair;
import com.solteto.wozaijinan.data.UploadResult;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.FileResult;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FileResultApi {

  public static JSONObject requestRaw(List<? extends NameValuePair> formitems) throws Exception {
    JSONObject jsonObject = null;

    // Copying into a new ArrayList lets a List<? extends NameValuePair> be passed as a
    // List<NameValuePair>, which Java generics do not allow directly.
    jsonObject = HttpJsonClient.requestJsonPost(AppConfig.uploadImageApi, new ArrayList<NameValuePair>(formitems));

    return jsonObject;
  }

  public static FileResult requestFileResult(List<? extends NameValuePair> formitems) throws Exception {
    JSONObject jsonObject = null;

    jsonObject = HttpJsonClient.requestJsonPost(AppConfig.uploadImageApi, new ArrayList<NameValuePair>(formitems));

    return parseFileResult(jsonObject);
  }

  /**
   * A null reply gives an empty FileResult. A retcode other than "1" leaves the filename unset. A
   * missing retcode, or a missing filename when retcode is "1", throws JSONException and gives
   * null.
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

  /**
   * Uploads an image and hands back the stored file name as its path, "" unless retcode is "1".
   * A failed request gives null.
   */
  public static UploadResult uploadImage(List<BasicNameValuePair> formitems) throws Exception {
    JSONObject jsonObject = requestRaw(formitems);
    if (jsonObject == null) {
      return null;
    }
    FileResult file = parseFileResult(jsonObject);
    UploadResult result = new UploadResult();
    // Both a null FileResult and an unset filename end as "". For example, a reply without retcode
    // makes parseFileResult return null, so the path is "".
    result.setPath(file == null || file.getFilename() == null ? "" : file.getFilename());
    return result;
  }

}
