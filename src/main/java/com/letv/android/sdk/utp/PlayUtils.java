/*
 * Starts a local UTP service, asks the cloud endpoint for a video's play address, and launches the
 * player with the address that service resolves. Each playVideo overload calls init, stores
 * account values in LetvSign, appends the signed query to URL, queues a Volley GET and shows a
 * progress dialog. PlayResponseHandler decodes the per-definition URLs from data.video_list,
 * resolves video_1 or else video_2 through mUtp and hands the result to BasePlayActivity. The
 * dialog, the last decoded play URL, the service and the volume and brightness values are static
 * and shared by every call.
 */
package com.letv.android.sdk.utp;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.letv.android.sdk.letvhttpresultdata.LetvHttpRequestData;
import com.letv.android.sdk.main.BDVideoPartner;
import com.letv.android.sdk.main.CallBackManager;
import com.letv.android.sdk.play.BasePlayActivity;
import com.letv.android.sdk.play.utils.PreferencesManager;
import com.letv.component.player.utils.LogTag;
import com.letv.pp.service.LeService;
import com.letv.pp.url.Downloads;
import com.letv.pp.url.PlayUrl;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class PlayUtils {
    /**
     * Ends in "?" so the signed query can be concatenated directly.
     */
    private static String URL = "http://api.videocloud.example/gpc.php?";
    /**
     * Set by onResponse to the decoded video_1 or video_2 address; the loop there declares its own
     * local of the same name, so only that later assignment lands here.
     */
    static String playUrl = "";
    /**
     * Holds only the most recent dialog; a later playVideo replaces it, so dismissProgressDialog
     * closes just that one.
     */
    static ProgressDialog mProgressBar;
    private static RequestQueue mRequestQueue;

    /**
     * Replaced with a new instance on every init, so each playVideo starts a new service.
     */
    public static LeService mUtp = null;
    public static Downloads mUtpDl = null;

    /**
     * Both stay -1 until initSoundVolume or initBrightness is called, and are passed to
     * BasePlayActivity at every launch.
     */
    private static int initSoundVolume = -1;
    private static float initBrightness = -1;

    /**
     * A failure to start the service on port 16990 is only printed; the Downloads object is still
     * built on mUtp.
     */
    public static void init(Context ctx) {
        mUtp = new LeService(false, false, false);
        mUtp.setUseGatewayUtpServer(true);
        try {
            mUtp.startService(ctx, 16990, "http_port=16990&cache.max_size=30M&downloader.pre_download_size=10M&pp.enable_upnp=on&m3u8_target_duration=3&app_id=1000");
        } catch (IOException e) {
            e.printStackTrace();
        }
        //initial downloads
        mUtpDl = new Downloads(PlayUtils.mUtp, "100id", "");
    }

    /**
     * Uses play type 1 and a dialog built by showProgressDialog.
     */
    public static void playVideo(Context ctx, String userKey, String userUnique, String videoUnique, String videoName, BDVideoPartner.Callback callback, boolean mStartInHighQuality,int start_mode,String payerName,String checkCode) {
        init(ctx);

        LetvSign.init(userKey, userUnique, videoUnique, payerName, checkCode);
        // signForParams merges commonParams() again; the keys are the same, so the second merge
        // only rewrites them with equal values.
        Map<String, String> params = LetvSign.commonParams();
        String sign = LetvSign.signForParams(params);

        String url = URL.concat(sign);
        LogTag.e("======================" + url);
        RequestQueue requestQueue = getRequestQueue(ctx);
        // Two handlers with identical arguments are passed, one receiving the JSON result and the
        // other the error.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, new PlayResponseHandler(ctx, videoName, 1,callback, mStartInHighQuality,start_mode), new PlayResponseHandler(ctx, videoName, 1,callback, mStartInHighQuality,start_mode));
        requestQueue.add(jsonObjectRequest);
        showProgressDialog(ctx, null);
    }

    /**
     * Shows the caller's dialog, falling back to a new one when pg is null.
     */
    public static void playVideo(Context ctx, String userKey, String userUnique, String videoUnique, String videoName, ProgressDialog pg, BDVideoPartner.Callback callback, boolean mStartInHighQuality,int start_mode,String payerName,String checkCode) {
        init(ctx);

        LetvSign.init(userKey, userUnique, videoUnique, payerName, checkCode);
        Map<String, String> params = LetvSign.commonParams();
        String sign = LetvSign.signForParams(params);
        String url = URL.concat(sign);
        RequestQueue requestQueue = getRequestQueue(ctx);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, new PlayResponseHandler(ctx, videoName, 1,callback, mStartInHighQuality,start_mode), new PlayResponseHandler(ctx, videoName, 1,callback, mStartInHighQuality,start_mode));
        requestQueue.add(jsonObjectRequest);
        showProgressDialog(ctx, pg);
    }

    /**
     * Lets the caller choose the play type, which reaches cloudData as "ap".
     */
    public static void playVideo(Context ctx, String userKey, String userUnique, String videoUnique, String videoName, int type, ProgressDialog pg, BDVideoPartner.Callback callback, boolean mStartInHighQuality,int start_mode,String payerName,String checkCode) {
        init(ctx);

        LetvSign.init(userKey, userUnique, videoUnique, payerName, checkCode);
        Map<String, String> params = LetvSign.commonParams();
        String sign = LetvSign.signForParams(params);
        String url = URL.concat(sign);
        RequestQueue requestQueue = getRequestQueue(ctx);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, new PlayResponseHandler(ctx, videoName, type,callback, mStartInHighQuality,start_mode), new PlayResponseHandler(ctx, videoName, type,callback, mStartInHighQuality,start_mode));
        requestQueue.add(jsonObjectRequest);
        showProgressDialog(ctx, pg);
    }

    /**
     * Either way the shown dialog becomes mProgressBar, which the handler later dismisses.
     */
    private static void showProgressDialog(Context ctx, ProgressDialog pb) {
        if (pb == null) {
            mProgressBar = new ProgressDialog(ctx);
            mProgressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressBar.setMessage("加载播放地址");
        } else {
            mProgressBar = pb;
        }
        mProgressBar.show();
    }

    private static void dismissProgressDialog() {
        // Does nothing if no dialog was shown or it is already closed; cancel() also fires any
        // cancel listener set on a caller-supplied dialog.
        if (mProgressBar != null && mProgressBar.isShowing()) {
            mProgressBar.cancel();
            mProgressBar.dismiss();
        }
    }

    /**
     * Unlike the other overloads, shows the dialog before queuing the request.
     */
    public static void playVideo(Context ctx, String userKey, String userUnique, String videoUnique, String videoName, int type, BDVideoPartner.Callback callback, boolean mStartInHighQuality,int start_mode,String payerName,String checkCode) {
        init(ctx);
        LetvSign.init(userKey, userUnique, videoUnique, payerName, checkCode);
        Map<String, String> params = LetvSign.commonParams();
        String sign = LetvSign.signForParams(params);
        String url = URL.concat(sign);
        RequestQueue requestQueue = getRequestQueue(ctx);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, new PlayResponseHandler(ctx, videoName, type,callback, mStartInHighQuality,start_mode), new PlayResponseHandler(ctx, videoName, type,callback, mStartInHighQuality,start_mode));
        showProgressDialog(ctx, null);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Synchronized so concurrent first calls build a single queue; the application context keeps
     * the queue from holding an activity.
     */
    private static synchronized RequestQueue getRequestQueue(Context ctx) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(ctx.getApplicationContext());
        }
        return mRequestQueue;
    }

    private static void showErrorMessage(Context ctx, String message) {
        Toast.makeText(ctx, "播放失败:" + message, Toast.LENGTH_SHORT).show();
    }

    private static class PlayResponseHandler implements Response.ErrorListener, Response.Listener<JSONObject> {
        private Context context;
        private int type;
        /**
         * Replaced by the server's video_name when the caller passes an empty name.
         */
        private String videoName;
        private BDVideoPartner.Callback callback;
        /**
         * Cleared in onResponse unless both definitions are available.
         */
        private boolean highQuality;
        private int startMode;

        public PlayResponseHandler(Context ctx, String videoName, int type, BDVideoPartner.Callback callback, boolean mStartInHighQuality,int start_mode) {
            this.context = ctx;
            this.type = type;
            this.videoName = videoName;
            this.callback=callback;
            this.highQuality = mStartInHighQuality;
            this.startMode=start_mode;
        }

        @Override
        public void onResponse(JSONObject response) {
            dismissProgressDialog();
            // A missing code reads as -1 and takes the error branch, which toasts the server's
            // message.
            if (response.optInt("code", -1) == 0) {
                JSONObject res = response.optJSONObject("data");
                if (res == null) {
                    showErrorMessage(context, "data为空");
                    return;
                }
                JSONObject videoList = res.optJSONObject("video_list");
                if (videoList == null) {
                    showErrorMessage(context, "video_list为空");
                    return;
                }
                JSONObject video_1 = videoList.optJSONObject("video_1");
                JSONObject video_2 = videoList.optJSONObject("video_2");
                // At least one entry must be an object; main_url is later read from whichever
                // exists, preferring video_1.
                if (video_1 == null && video_2 == null) {
                    showErrorMessage(context, "video_1和video_2为空");
                    return;
                }
                HashMap<String, String> cloudData = new HashMap<String, String>();
                // Every object-valued entry of video_list, not only video_1 and video_2, is
                // base64-decoded and stored in cloudData under its own key; entries that are not
                // objects are skipped.
                Iterator<String> iterator = videoList.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject video = videoList.optJSONObject(key);
                    if (video != null) {
                        String mainUrl = video.optString("main_url");
                        String definition = video.optString("definition");
                        byte[] bytes = Base64.decode(mainUrl, Base64.DEFAULT);
                        String playUrl = null;
                        try {
                            playUrl = new String(bytes, "UTF-8");
                            LogTag.e("playUrl:" + playUrl);
                            cloudData.put(key, playUrl);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }

                String ch = res.optString("user_id");
                String vid = res.optString("video_id");
                // user_id and video_id come from data first and fall back to video_list when
                // missing or empty.
                if (TextUtils.isEmpty(ch)) {
                    ch = videoList.optString("user_id");
                }
                if (TextUtils.isEmpty(vid)) {
                    vid = videoList.optString("video_id");
                }
                if (TextUtils.isEmpty(videoName)) {
                    videoName = res.optString("video_name");
                }

                // ch gets a "bcloud_" prefix, e.g. user_id "123" gives "bcloud_123", and ap is the
                // play type as text.
                cloudData.put("ch", "bcloud_" + ch);
                cloudData.put("ap", type + "");
                cloudData.put("videoName", videoName);
                cloudData.put("vid", vid);
                cloudData.put("uuid", getUUID());

                String playUrlMain = (video_1 != null ? video_1 : video_2).optString("main_url");
                if (TextUtils.isEmpty(playUrlMain)) {
                    showErrorMessage(context, "main_url为空");
                    return;
                }
                byte[] bytes = Base64.decode(playUrlMain, Base64.DEFAULT);
                try {
                    playUrl = new String(bytes, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    showErrorMessage(context, "playUrl错误");
                }

                // High quality is kept only when video_1, video_2 and the chosen address all
                // decoded to non-empty strings; a response with only video_1 sets play level 0
                // below.
                if(cloudData==null||TextUtils.isEmpty(cloudData.get("video_2"))||TextUtils.isEmpty(cloudData.get("video_1"))||TextUtils.isEmpty(playUrl))
                {
                    highQuality=false;
                }

                LetvHttpRequestData letvHttpRequestData= new LetvHttpRequestData();
                letvHttpRequestData.initialize(context);

                // Registered before launch so the player side can reach the callback through the
                // CallBackManager singleton.
                CallBackManager.getInstance().registerCallBack(callback);

                // Fixed request fields are appended to the decoded address before the local
                // service sees it.
                playUrl += "&format=2&expect=3";

                // 请求utp，获取真实播放地址
                LogTag.e("request utp:" + playUrl);
                // Needs the service that init started, which every playVideo overload runs first.
                PlayUrl getPlayUrl = new PlayUrl(mUtp, playUrl, "", "");
                String realUrl = getPlayUrl.getPlay();
                LogTag.e("utp response realurl :" + realUrl);
                PreferencesManager.getInstance().setPlayLevel(highQuality ? 1 : 0);
                // All static player settings are set before launch, since launch receives only the
                // context, the resolved URL, 1 and the start mode.
                BasePlayActivity.setCloudData(cloudData);
                BasePlayActivity.setSoundVolume(initSoundVolume);
                BasePlayActivity.setBrightness(initBrightness);
                BasePlayActivity.launch(context, realUrl, 1,startMode);

            } else {
                showErrorMessage(context, response.optString("message"));
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Closes the dialog and toasts the Volley error text with the same prefix as other
            // failures.
            dismissProgressDialog();
            showErrorMessage(context, error.toString());
        }
    }

    public static String getUUID() {
        // Drops the hyphens at indexes 8, 13, 18 and 23, e.g.
        // "123e4567-e89b-12d3-a456-426614174000" becomes "123e4567e89b12d3a456426614174000".
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.substring(0, 8) + uuid.substring(9, 13) + uuid.substring(14, 18)
                + uuid.substring(19, 23) + uuid.substring(24);
        return uuid;
    }

    /**
     * Read when a response arrives, so it must be set before then to reach that launch.
     */
    public static void initSoundVolume(int soundVolume) {
        initSoundVolume = soundVolume;
    }

    /**
     * Same timing as initSoundVolume.
     */
    public static void initBrightness(float brightness) {
        initBrightness = brightness;
    }

}
