/*
 * Hashes text with MD5 and encrypts or decrypts strings with DES in CBC mode, using the
 * transformation from AppConfig. encryptDes produces uppercase hex through toHex, and decryptDes
 * reverses it through fromHex with the same key and IV. md5 and md5Hex produce the same lowercase
 * 32-character hex for the same bytes, but a failure gives "" in one and null in the other.
 */
package com.solteto.wozaijinan.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Md5与DES算法
 *
 */
public class CryptoUtil {

    /**
     * Md5加密算法
     */
    public static String md5(String text) {
        String result = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(text.getBytes());
            byte[] b = md5.digest();
            int i;
            StringBuffer sb = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Bytes are signed, so adding 256 maps -1 to 255 ("ff"). Values below 16 get a
                // leading "0", so 10 becomes "0a" and the result always has two characters per
                // byte.
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(i));
            }
            result = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * 加密，失败时返回原文
     */
    public static String encryptDes(String key, String text) {
        // On failure the input comes back unchanged, so callers cannot tell ciphertext from
        // plaintext by the return value alone.
        String result = text;
        if (text == null) {
            return null;
        } else {
            try {
                // DESKeySpec reads the first eight key bytes and throws if there are fewer. That
                // throw is caught below and leaves the input unchanged. PKCS5 padding rounds the
                // data up to a multiple of eight bytes, so a 5-byte text gives 16 hex characters
                // and an 8-byte text gives 32.
                DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
                SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
                Cipher cipher = Cipher.getInstance(AppConfig.desTransformation);
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec("12345678".getBytes()));
                byte[] byteResult = cipher.doFinal(text.getBytes());
                result = toHex(byteResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 解密，失败时返回原串
     */
    public static String decryptDes(String key, String source) {
        String result = source;
        if (source == null) {
            return null;
        } else {
            try {
                DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
                SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
                Cipher cipher = Cipher.getInstance(AppConfig.desTransformation);
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec("12345678".getBytes()));
                // An odd-length source makes fromHex throw, and a wrong key makes doFinal throw;
                // both are caught, so the source string is returned.
                byte[] byteResult = cipher.doFinal(fromHex(source.getBytes()));
                result = new String(byteResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static String toHex(byte[] buf) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; buf != null && i < buf.length; i++) {
            // Masking with 0xFF removes sign extension, so the byte -1 becomes "ff" rather than
            // "ffffffff".
            String s = Integer.toHexString(0xFF & buf[i]);
            if (s.length() == 1) {
                sb.append('0');
            }
            sb.append(s);
        }
        return sb.toString().toUpperCase();

    }

    private static byte[] fromHex(byte[] buf) {
        // 需保证字节长度为2的倍数，十六进制转为普通字节
        if (buf.length % 2 != 0) {
            throw new IllegalArgumentException();
        }

        byte[] bytes = new byte[buf.length / 2];
        for (int i = 0; i < buf.length; i += 2) {
            // parseInt with radix 16 accepts both cases, so "0A" and "0a" both give 10.
            String s = new String(buf, i, 2);
            bytes[i / 2] = (byte) Integer.parseInt(s, 16);
        }
        return bytes;
    }

    // ---------------------------MD5----------------------------------------

    /**
     * 把字节流按MD5算法算出16进制结果。
     *
     * @param buf 字节流
     * @return 16进制字符串
     */
    public static final String md5Hex(byte[] buf) {
        char[] md5String = null;
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(buf);
            byte tmp[] = md.digest();
            char str[] = new char[16 * 2];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte b = tmp[i];
                // >>> binds tighter than &, so the byte is widened with its sign, shifted, and
                // then masked to its high nibble. For example, 0xAB gives 'a' and then 'b'.
                str[k++] = hexDigits[b >>> 4 & 0xf];
                str[k++] = hexDigits[b & 0xf];
            }
            md5String = str;
        } catch (Exception e) {
        }
        return md5String == null ? null : new String(md5String);
    }
}
