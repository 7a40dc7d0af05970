/*
 * Hosts one WebView whose address comes from the url argument set by newInstance. onCreateView
 * reads that argument and configures the view, and onResume loads the page and shows a loading
 * dialog. The page client closes the dialog at page finish and the chrome client at full progress,
 * so whichever comes first closes it and the other does nothing. onDestroyView tears the view down
 * and clears the field, which makes later onResume calls skip loading.
 */
package com.welvarix.live.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvarix.live.R;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.widget.Dialogs;

/**
 * A tab of a match or live room showing one of the match's data pages (happenings, analysis,
 * index, line-up) from the "url" argument. A loading dialog shows until the page is done; the
 * page is loaded again each time the tab comes back. Links open in the same view for a
 * logged-in visitor only; a page with a certificate error is not shown.
 */
public class WebFragment extends Fragment {

    private WebView webview;
    private Dialog dialog;
    private String url;

    /**
     * The url travels in the arguments bundle, so it survives the system recreating the fragment.
     */
    public static WebFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        webview = view.findViewById(R.id.v_webview);
        // No arguments or no url leaves url null, and onResume then loads nothing.
        url = getArguments() == null ? null : getArguments().getString("url");
        webSettings();
        webView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped after onDestroyView has nulled the view or when no url was given, so no dialog
        // opens then.
        if (webview != null && !TextUtils.isEmpty(url)) {
            showProgress();
            webview.loadUrl(url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void webSettings() {
        WebSettings webSettings = webview.getSettings();
        // JavaScript and DOM storage are on for the page's scripts; pinch zoom works while the
        // on-screen zoom buttons stay hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    private void webView() {
        webview.setFocusable(true);
        webview.setFocusableInTouchMode(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgress();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel() refuses the page, and nothing else here reacts, so the user sees no
                // message about it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in both branches keeps every link inside this WebView: a visitor
                // who is not logged in gets a toast and the link is not followed, while a
                // logged-in one has it loaded here.
                if (!MyUserInstance.getInstance().visitorIsLogin()) {
                    ToastUtils.showT("请先登录");
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // This and onPageFinished both call hideProgress, which checks isShowing first, so
                // the second of the two does nothing.
                if (newProgress >= 100) {
                    hideProgress();
                }
            }
        });
    }

    private void showProgress() {
        // Skipped while the tab is hidden, detached or its activity is finishing; a dialog already
        // up is reused rather than stacked.
        if (isHidden() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = Dialogs.createLoadingDialog(getActivity());
        dialog.show();
    }

    private void hideProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is closed first so it does not outlive the view it was waiting on.
        hideProgress();
        if (webview != null) {
            // Loading is stopped, JavaScript switched off and history and child views cleared
            // before destroy, so nothing of the page keeps running while the view is torn down.
            webview.stopLoading();
            webview.getSettings().setJavaScriptEnabled(false);
            webview.clearHistory();
            webview.removeAllViews();
            try {
                webview.destroy();
            } catch (Exception ignored) {
                // The view is dropped either way.
            }
            webview = null;
        }
        super.onDestroyView();
    }
}
