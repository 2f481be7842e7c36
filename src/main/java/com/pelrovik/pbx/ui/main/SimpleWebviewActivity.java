/*
 * Shows one web page, whose address arrives in the launching intent's "url" extra, in a WebView
 * with JavaScript, DOM storage and wide-viewport layout turned on. A WebViewClient keeps every
 * followed link inside the same view, logs page start, finish, resource loads and errors, and
 * stops any load that hits a certificate error. The agreement and privacy pages get enlarged text,
 * and the WebView is torn down together with the activity.
 */
package com.pelrovik.pbx.ui.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonConsts;
import com.pelrovik.pbx.common.CommonUtil;

public class SimpleWebviewActivity extends AppCompatActivity {

    private WebView webView;

    private static final String TAG = "SimpleWebviewActivity";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_webview);

        webView = findViewById(R.id.simpleWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // LOAD_DEFAULT lets the WebView use cached copies as far as the HTTP cache headers allow
        // and go to the network otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);


        // Wide viewport honours the page's viewport meta tag, and overview mode then zooms out so
        // the page starts fitted to the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        //用WebView加载网页
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this activity
                // instead of letting the system hand the link to another app.
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon){
                Log.d(TAG, "-> 开始加载, url:" + url);
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view,String url){
                Log.d(TAG, "-> 结束加载, url:" + url);
                super.onPageFinished(view, url);
            }
            @Override
            public void onLoadResource(WebView view, String url) {
                Log.d(TAG, "-> loading resource:" + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                // Load errors are only logged; nothing is retried and the WebView shows whatever
                // it shows by itself.
                Log.d(TAG, "onReceivedError:" + error.getDescription().toString());
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                Log.d(TAG, "onReceivedHttpError:" + errorResponse.toString());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.d(TAG, "onReceivedSslError:" + error.toString());
                // cancel() makes the WebView abandon the load, so a page with any certificate
                // problem is never displayed.
                handler.cancel();
            }
        });


        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // A missing or empty extra leaves the WebView blank, since nothing is loaded.
        if (url != null && url.length() > 0) {
            if(url.equals(CommonConsts.agreementUrl) ||
                    url.equals(CommonConsts.privacyUrl)) {
                // Text zoom is a percentage with 100 as normal, so these two pages render their
                // text at 2.2 times the usual size.
                webView.getSettings().setTextZoom(220);
            }
            webView.loadUrl(url);
        }


        // 下面的代码是将状态栏转成白色
        CommonUtil.setStatusBarWhite(getWindow());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放资源
        webView.removeAllViews();
        // Child views are removed just before this, then destroy() releases the WebView; the view
        // must not be used after this call.
        webView.destroy();
    }
}
