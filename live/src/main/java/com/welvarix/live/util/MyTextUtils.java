package com.welvarix.live.util;

/**
 * True for null, "" and the text "null" that some responses carry.
 */
public class MyTextUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0 || "null".contentEquals(str);
    }
}
