package com.dorvefen.farming.agriculture.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.base.BaseActivity;

/**
 * 网页：显示传入的 url
 */
public class WebViewActivity extends BaseActivity {
    @Bind(R.id.webview)
    WebView webView;

    String url;

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            url = parms.getString("url");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public void initDate() {
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void logic() {
        webView.loadUrl(url);
    }
}
