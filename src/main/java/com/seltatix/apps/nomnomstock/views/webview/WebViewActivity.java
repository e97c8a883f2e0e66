/*
 * Opens the page named by the "url" extra in a WebView and uses the "title" extra as the toolbar
 * title. Its WebViewClient hides the progress bar when a page finishes loading, and it raises an
 * alert only for errors in the main frame.
 */
package com.seltatix.apps.nomnomstock.views.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progessbar)
    ProgressBar progessbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        loadWebPage();
    }

    private void loadWebPage() {
        Bundle bundle = ActivityNavigator.getExtras(this);
        // Without extras, no page is loaded and the progress bar stays visible.
        if (bundle != null) {
            String title = bundle.getString("title");
            String url = bundle.getString("url");
            setToolbarTitle(title);
            WebSettings webSettings = webView.getSettings();
            // Wide viewport together with overview mode makes the page fit the screen width;
            // built-in zoom lets the user scale it.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Navigating to the home page closes this screen
                    if (url.equals("https://loyalty.example/")) {
                        finish();
                    }
                    // Returning true cancels every navigation the page starts, so links other than
                    // the home page do not load in this view.
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // The bar is never shown again, so later navigations show no progress.
                    progessbar.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Failures in subresources such as images or scripts are ignored; only a
                    // failed main page produces the alert.
                    if (request.isForMainFrame()) {
                        AlertUtils.showMessageWithTitle(WebViewActivity.this, "Unable to load "+ getTitle(), "Error");
                    }
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    // Returning null lets the WebView fetch each request itself.
                    return null;
                }

                @Override
                public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                    // Returning true keeps key events away from the WebView, so the activity
                    // handles them instead.
                    return true;
                }
            });
            webView.loadUrl(url);
        }
    }
}
