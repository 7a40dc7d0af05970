package com.welvarix.live.util;

import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Shows an HTML fragment from the backend in a web view, scaled to the view's width.
 */
public class WebUtils {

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
}
