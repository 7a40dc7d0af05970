package com.tx.im.utils;

import android.text.TextUtils;

public class PsimUIKitConstants {
    /**
     * Folder (ending in "/") for downloaded chat images; set by PsimUIKit.init under the app's
     * cache dir.
     */
    public static String IMAGE_DOWNLOAD_DIR = "";

    /**
     * Plain text made safe for Html.fromHtml: the HTML special characters are escaped.
     */
    public static String covert2HTMLString(String original) {
        return TextUtils.htmlEncode(original == null ? "" : original);
    }
}
