/*
 * Builds the signed query string for the video cloud request from static account values, so init
 * must run first. commonParams turns those values into fixed request fields. signForParams merges
 * them into a caller's map and emits sorted, URL-encoded pairs ending in a sign field. md5
 * hex-encodes a digest of the key and value concatenation that signForParams builds.
 */
package com.letv.android.sdk.utp;

import com.letv.android.sdk.utils.BuildOption;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LetvSign {

    protected static String userKey = null; // 用户秘钥
    protected static String userUnique = null; // 用户唯一标识
    protected static String videoUnique = null; // 贵公司视频唯一编号

    protected static String payer_name = "";
    protected static String check_code = "";

    public static void init(String userKey,
                            String userUnique,
                            String videoUnique,
                            String payer_name,
                            String check_code) {

        LetvSign.userKey = userKey;
        LetvSign.userUnique = userUnique;
        LetvSign.videoUnique = videoUnique;

        LetvSign.payer_name = payer_name;
        LetvSign.check_code = check_code;
    }

    /**
     * Returns a new map on each call; uu and vu are null if init has not run, and "cf" depends on
     * the build flag.
     */
    protected static Map<String, String> commonParams() {
        long time = new Date().getTime();
        Map<String, String> map = new HashMap<String, String>();
        map.put("uu", userUnique);
        map.put("vu", videoUnique);

        map.put("payer_name", payer_name);
        map.put("check_code", check_code);

        if (!BuildOption.IS_CONTAIN_NEO_VFP_SO_LIB) {
            map.put("cf", "android");
        } else {
            map.put("cf", "ios");
        }

        map.put("format", "json");
        map.put("plat", "android2.1");
        map.put("ver", "2.0");

        return map;
    }

    /**
     * Mutates the caller's map, and common fields overwrite same-named keys. Keys sort by String
     * order, so the common fields come out as cf, check_code, format, payer_name, plat, uu, ver,
     * vu, then sign.
     */
    protected static String signForParams(Map<String, String> params) {

        params.putAll(commonParams());

        StringBuffer keyOfParam = new StringBuffer();
        List<String> keyList = new ArrayList(params.keySet());

        Collections.sort(keyList);

        StringBuffer stringField = new StringBuffer();
        // An exception while encoding ends the loop; pairs already appended are kept and a string
        // is still returned.
        try {
            for (String e : keyList) {
                String value = params.get(e);

                stringField.append(e).append(value);
                String encodeValue = URLEncoder.encode(value, "utf-8");
                keyOfParam.append(e).append("=").append(encodeValue).append("&");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The digest input is each sorted key followed directly by its raw value, with the user
        // key last, e.g. "cfandroidcheck_code..." plus userKey.
        stringField.append(userKey);

        String keyOfMD5 = md5(stringField.toString());

        keyOfParam.append("sign").append("=").append("signxxxxx");
        return keyOfParam.toString();
    }

    /**
     * Gives 32 lowercase hex characters for the 16-byte digest; the input is encoded with the
     * platform default charset.
     */
    protected static String md5(String input) {
        byte[] bytes;
        try {
            bytes = MessageDigest.getInstance("MD5").digest(input.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        }
        StringBuilder hexString = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            int intValue = b & 0xFF;
            // Integer.toHexString drops a leading zero, so byte 0x0a would give "a" without this
            // pad.
            if (intValue < 0x10) {
                hexString.append('0');
            }
            hexString.append(Integer.toHexString(intValue));
        }
        return hexString.toString();
    }

}
