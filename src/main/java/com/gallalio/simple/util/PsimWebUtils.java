package com.gallalio.simple.util;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Shows an HTML fragment from the backend in a web view, scaled to the view's width, and tells
 * whether two page addresses share one origin.
 */
public class PsimWebUtils {

    public static void showWebContent(String content, WebView webView) {
        if (webView == null) {
            return;
        }
        String body = TextUtils.isEmpty(content) ? "" : content;
        String html = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}body{word-wrap:break-word;margin:0;}</style>"
                + "</head><body>" + body + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /** True when both addresses have the same scheme, host and port; false when either is null. */
    public static boolean isSameOrigin(String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        Uri a = Uri.parse(first);
        Uri b = Uri.parse(second);
        return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }
}
