/*
 * Stand-in for FinestWebView's activity (the library is not served by any registry here): a plain
 * WebView that loads the URL or the HTML it is given. The payment pages it may show belong to a
 * billing service; nothing pays here and nothing is marked paid.
 */
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class FinestWebViewActivity extends Activity {

    static final String EXTRA_URL = "url";
    static final String EXTRA_DATA = "data";
    static final String EXTRA_MIME_TYPE = "mimeType";
    static final String EXTRA_ENCODING = "encoding";
    static final String EXTRA_BUILT_IN_ZOOM = "builtInZoomControls";
    static final String EXTRA_DISPLAY_ZOOM = "displayZoomControls";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Only the WebView fills the screen; the library's activity also shows its own toolbar
        // with the page title, URL and a menu.
        WebView webView = new WebView(this);
        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(intent.getBooleanExtra(EXTRA_BUILT_IN_ZOOM, false));
        webView.getSettings().setDisplayZoomControls(intent.getBooleanExtra(EXTRA_DISPLAY_ZOOM, false));
        setContentView(webView);
        String url = intent.getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, intent.getStringExtra(EXTRA_DATA),
                    intent.getStringExtra(EXTRA_MIME_TYPE), intent.getStringExtra(EXTRA_ENCODING), null);
        }
    }
}
