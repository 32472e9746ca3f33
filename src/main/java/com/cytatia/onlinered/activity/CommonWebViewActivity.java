/*
 * Loads the page from the "url" extra into a WebView that keeps link navigation inside itself,
 * with a progress bar that fills as the page loads and hides when it is done. Back steps through
 * the WebView history before it closes the screen, and the WebView is destroyed together with the
 * activity.
 */
package com.cytatia.onlinered.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.util.SystemBarHelper;

/**
 * Shows the H5 page of the extra "url" under the title of the extra "title" (the user agreement
 * and the privacy terms from the settings). Links open inside the page; back goes back in the
 * page history before it closes the screen.
 */
public class CommonWebViewActivity extends BaseActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_common_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("title"));
        // The WebChromeClient below updates this bar as the page loads.
        final ProgressBar progress = findViewById(R.id.progress);
        webView = findViewById(R.id.web_view);
        // Script and DOM storage are switched on so pages that run JavaScript or use localStorage
        // work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // With a plain WebViewClient, followed links load in this WebView and are not handed to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                // At 40 the bar shows 40% and stays visible; at 100 it is hidden.
                progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without the extra, nothing is loaded and the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the activity finishes being destroyed and must not be
        // used after this call.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected String activityName() {
        // This is null when the opener gave no title.
        return getIntent().getStringExtra("title");
    }
}
