/*
 * Sends requests to AppConfig.serverBaseUrl and returns the reply body as a JSONObject. The GET
 * and POST helpers share the application's HttpClient and add the city parameters cid and aid to
 * the caller's own arguments. They return null on any exception, so callers treat null as failure.
 * uploadFile instead builds its own client with 60-second timeouts, posts one file as multipart
 * data, parses the body only for HTTP 200 and lets exceptions reach the caller.
 */
package com.solteto.wozaijinan.api;

import android.app.Activity;
import android.util.Log;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.common.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 
 * @Description: http请求方式工具类
 */
public class HttpJsonClient
{
    private static final String TAG = "HttpJsonObject";

    /**
     * get请求方式
     * @param methodName
     * @param jsonObject
     */
    @SuppressWarnings("deprecation")
    public static JSONObject requestJsonGet(String methodName, JSONObject jsonObject)
    {
        JSONObject json = null;
        HttpClient httpClient;
        HttpGet get;
        HttpResponse httpResponse;
        try
        {
            // 得到当前配置的cityId
            if (jsonObject != null)
            {
                // This writes into the caller's JSONObject, so after the call it carries cid and
                // aid; aid falls back to AppConfig.cityId when the child_city_id setting is empty
                // or missing.
                jsonObject.put("cid", AppConfig.cityId);
                String aid = BaseApplication.getInstance().getSettings().get("child_city_id");
                if ("".equals(aid) || aid == null)
                {
                    jsonObject.put("aid", AppConfig.cityId);
                }
                else
                {
                    jsonObject.put("aid", aid);
                }
            }
            httpClient = BaseApplication.getInstance().getHttpClient();
            // methodName goes straight after serverBaseUrl, then "?" and the URL-encoded UTF-8
            // text of the whole JSON object, so the query is one encoded JSON string rather than
            // key=value pairs. A null jsonObject skips the city block and fails here, giving null.
            String url = AppConfig.serverBaseUrl + methodName + "?"
                    + URLEncoder.encode(jsonObject.toString(), "utf-8");
            Log.d("letv", "--------- url  = " + url);
            get = new HttpGet(url);

            get.addHeader("Content-Type", "application/json; encoding=utf-8");
            get.addHeader("Accept", "application/json");
            // 新建HttpResponse对象
            httpResponse = httpClient.execute(get);
            // The body is read as UTF-8 whatever the HTTP status, so a reply that is not JSON
            // makes the JSONObject constructor throw and the method return null.
            String result = EntityUtils.toString(httpResponse.getEntity(),
                "utf-8");
            // 获取execute 方法返回的结果
            json = new JSONObject(result);
        }
        catch (Exception e)
        {
            Log.e(TAG, e.getMessage() + "");
            json = null;
        }
        return json;
    }

    /**
     * post请求方式
     * @param methodName
     * @param list
     */
    public static JSONObject requestJsonPost(String methodName, List<NameValuePair> list)
    {
        JSONObject json = null;
        // 新建HttpPost对象
        HttpPost httpPost;
        HttpClient httpClient;
        HttpResponse response;
        try
        {
            // 得到当前配置的cityId
            if (list != null)
            {
                // Entries are appended to the caller's list, so reusing one list for a second
                // request adds a second cid and aid pair.
                list.add(new BasicNameValuePair("cid", AppConfig.cityId));
                String aid = BaseApplication.getInstance().getSettings().get("child_city_id");
                if ("".equals(aid) || aid == null)
                {
                    list.add(new BasicNameValuePair("aid", AppConfig.cityId));
                }
                else
                {
                    list.add(new BasicNameValuePair("aid", aid));
                }
            }
            httpPost = new HttpPost(AppConfig.serverBaseUrl + methodName);
            httpClient = BaseApplication.getInstance().getHttpClient();
            // Parameters are sent as a UTF-8 form body; the response is read and parsed the same
            // way as in requestJsonGet.
            httpPost.setEntity(new UrlEncodedFormEntity(list, "utf-8"));
            // 获取HttpResponse实例
            response = httpClient.execute(httpPost);
            String result = EntityUtils.toString(response.getEntity(), "utf-8");
            json = new JSONObject(result);
        }
        catch (Exception e)
        {
            Log.e(TAG, e.getMessage() + "");
            json = null;
        }
        return json;
    }

    /** 上传文件到服务器 */
    public static JSONObject uploadFile(Activity activity, String filePath) throws Exception
    {

        BasicHttpParams httpParameters = new BasicHttpParams();
        // Both timeouts are 60000 ms (60 seconds), one for connecting and one for waiting on data;
        // this client is separate from the shared one.
        HttpConnectionParams.setConnectionTimeout(httpParameters, 60000);
        HttpConnectionParams.setSoTimeout(httpParameters, 60000);
        HttpClient httpclient = new DefaultHttpClient(httpParameters);
        HttpPost httppost = new HttpPost(AppConfig.serverBaseUrl + "/gifUpload.do");
        MultipartEntity reqEntity = new MultipartEntity();
        FileBody fileBody = new FileBody(new File(filePath));
        // The file is sent under the part name "file" to the gifUpload.do path.
        reqEntity.addPart("file", fileBody);
        httppost.setEntity(reqEntity);
        JSONObject json = null;
        try
        {
        HttpResponse response = httpclient.execute(httppost);
        // Only a 200 reply is parsed; any other status is logged and the method returns null.
        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
        {
            HttpEntity resEntity = response.getEntity();
            InputStream is = resEntity.getContent();
            json = readJsonStream(is);
        }
        else
        {
            Log.w(TAG, "uploadFile: " + filePath + " error:"
                    + response.getStatusLine().getStatusCode());
        }
        }
        finally
        {
        // Shutting down this private client's connection manager runs on success and on exception,
        // and does not touch the shared client.
        if (httpclient.getConnectionManager() != null)
            httpclient.getConnectionManager().shutdown();
        }
        return json;
    }

    private static JSONObject readJsonStream(InputStream is) throws Exception
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int reads;
        // Copies the stream in chunks of up to 1024 bytes until read returns -1 at end of stream.
        while ((reads = is.read(buf)) != -1)
        {
            bos.write(buf, 0, reads);
        }
        // Decodes with the platform default charset, unlike the explicit UTF-8 used by the GET and
        // POST helpers.
        String jsonString = new String(bos.toByteArray());
        return new JSONObject(jsonString);
    }

}
