package com.welvarix.live.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * String helpers: an MD5 digest and the app version sent with requests.
 */
public class StringUtil {

    /**
     * Upper-case hex MD5 of the UTF-8 bytes (the rooms' password checks compare it with the upper-cased hash); "" for an empty or null input.
     */
    public static String md5(String content) {
        if (content == null || content.isEmpty()) {
            return "";
        }
        byte[] bytes;
        try {
            bytes = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xff);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString().toUpperCase();
    }

    /**
     * The installed version code as a string; "0" when the package manager has none.
     */
    public static String getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info != null && info.versionCode > 0) {
                return String.valueOf(info.versionCode);
            }
        } catch (Exception e) {
        }
        return "0";
    }
}
