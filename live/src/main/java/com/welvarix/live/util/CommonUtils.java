/*
 * Static, stateless helpers for the app: date formatting and parsing, a relative "time ago" label
 * built on the formatter, clipboard copy, WebView setup, launching external pages with ACTION_VIEW
 * intents, soft keyboard control, and reading the channel value from manifest meta-data. Each call
 * creates its own formatter or looks up its own system service. goCustomer and openMeiqia read the
 * current user and config from MyUserInstance.
 */
package com.welvarix.live.util;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvarix.live.net.APIService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通用工具类
 */
public class CommonUtils {
    /**
     * 转换时间date转String
     *
     * @param simplePattern "yyyy-MM-dd HH:mm:ss"
     */
    public static String dateToString(Date date, String simplePattern) {
        // A new formatter per call uses the default locale and time zone, so the same Date can
        // print differently on devices set to other zones.
        SimpleDateFormat formatter = new SimpleDateFormat(simplePattern);
        return formatter.format(date);

    }

    /**
     * 转换时间string to date
     *
     * @param strdate       时间字符串
     * @param simplePattern "yyyy-MM-dd HH:mm:ss"
     */
    public static Date stringToDate(String strdate, String simplePattern) {
        // Starts as null, so an unparseable string returns null instead of throwing, and callers
        // must check for it.
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat(simplePattern);
        try {
            date = sdf.parse(strdate);  //字符串时间转Date
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 计算时间
     */
    public static String getFriendTime(long timestamp) {
        long curTime = System.currentTimeMillis();
        // Whole seconds elapsed, truncated toward zero. A timestamp in the future gives a negative
        // gap, which lands in the first branch.
        long timeGap = (curTime - timestamp) / 1000;//与现在时间相差秒数


        // The buckets go from the smallest gap to the largest. For example, a gap of 3700 seconds
        // fails the first three tests and gives 3700/3600 = 1 hour.
        if (timeGap < 5) {
            return "刚刚";
        } else if (timeGap < 60) {
            return timeGap + "秒前";
        } else if (timeGap < 60 * 60) {//1小时内
            long min = timeGap / 60;
            return min + "分钟前";
        } else if (timeGap < 60 * 60 * 24) {//1天内
            long hour = timeGap / (60 * 60);
            return hour + "小时前";
        } else if (timeGap < 60 * 60 * 24 * 3) {//3天内
            // Within this range the day count can only be 1 or 2, so one of the two returns always
            // fires and this branch never reaches the full-date fallback.
            long ms = timeGap / (60 * 60 * 24);
            if (ms == 1) {
                return "昨天 " + dateToString(new Date(timestamp), "HH:mm");
            } else if (ms == 2) {
                return "前天 " + dateToString(new Date(timestamp), "HH:mm");
            }
        } else if (timeGap < 60 * 60 * 24 * 365) {//一年以内 显示月日  其他显示年月日
            // Gaps from three days up to just under 365 days show month-day only; 365 days or more
            // falls through to the full year-month-day.
            return dateToString(new Date(timestamp), "MM-dd");
        }
        return dateToString(new Date(timestamp), "yyyy-MM-dd");
    }


    //复制信息
    public static void copyMsg(Context mContext, String url) {

        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        clipboardManager.setText(url);
    }


    /**
     * 初始化h5 WebView
     */

    public static void initH5WebView(final Context context, WebView webView) {

        // JavaScript and DOM storage are on so script-driven H5 pages run. A wide viewport plus
        // overview mode fits the page to the screen width. Pinch zoom is allowed, but the
        // on-screen zoom controls are not shown.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);

        // Mixed content mode exists only from API 21. Compatibility mode lets an HTTPS page load
        // some HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links load inside this same WebView, and returning true tells the WebView
                // the URL was handled here.
                if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url);
                    return true;
                }
                // 非http链接交给系统处理
                try {
                    // Other schemes go to whatever app handles the URI. NEW_TASK is set because
                    // the context may not be an Activity. If no app handles the URI, the exception
                    // is caught and the page stays usable.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes any page with a certificate error fail to load instead of
                // continuing.
                handler.cancel();
            }
        });

        //webView的下载监听
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in the app: the file URL is passed on to an external
                // app through ACTION_VIEW.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }


    public static void goCustomer(Activity context) {
        // When visitorIsLogin2 is true, uid and token are appended as query parameters. They are
        // joined with & if the URL already has a query and with ? otherwise, so a base with no ?
        // becomes base?uid=7&token=abc.
        String url = APIService.FeedBack;
        Uri uri;
        if (MyUserInstance.getInstance().visitorIsLogin2()) {
            if (url.contains("?")) {
                url += "&";
            } else {
                url += "?";
            }
            url += "uid=" + MyUserInstance.getInstance().getUserinfo().getId()
                    + "&token=" + MyUserInstance.getInstance().getUserinfo().getToken();
            uri = Uri.parse(url);
        } else {
            uri = Uri.parse(url);
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    public static void openMeiqia(Activity view) {
        // Each getter in this chain is dereferenced without a check, so the user config must
        // already be loaded in MyUserInstance.
        Uri uri = Uri.parse(MyUserInstance.getInstance().getUserConfig().getConfig().getService_link());
        view.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 显示键盘
     */
    public static void showInput(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for example by
        // hideInput.
        inputManager.showSoftInput(view, inputManager.SHOW_FORCED);
    }

    /**
     * 隐藏键盘
     */
    public static void hideInput(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of a view that is attached to a window.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }



    /**
     * 获取友盟的channel
     */
    public static String getUmengChannel(Context context) {
        // Returns null for a null context, a missing meta-data bundle, an absent UMENG_CHANNEL
        // key, or a failed package lookup.
        if (context == null) {
            return null;
        }
        String channel = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info != null && info.metaData != null) {
                    // String.valueOf keeps non-string meta-data usable; for example, a channel
                    // stored as the integer 5 becomes the text 5.
                    channel = info.metaData.get("UMENG_CHANNEL") != null ? String.valueOf(info.metaData.get("UMENG_CHANNEL")) : null;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return channel;
    }

}
