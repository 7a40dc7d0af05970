/*
 * Stand-in for the X5 (TBS) SDK: com.tencent.smtt.sdk.WebChromeClient. com.tencent.smtt.sdk.WebView
 * calls it from the android.webkit.WebChromeClient it installs on the view it wraps.
 */
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
