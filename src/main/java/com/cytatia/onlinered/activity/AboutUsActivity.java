/*
 * Shows the installed version and an embedded web page loaded from Constants.ABOUTUNICORN, under a
 * toolbar whose back icon closes the screen.
 */
package com.cytatia.onlinered.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.net.Constants;
import com.cytatia.onlinered.util.SystemBarHelper;

/**
 * 关于我们: the app name and installed version, above the "about" H5 page (Constants.ABOUTUNICORN).
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_about_us);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The version comes from this app's own package info; if the lookup throws
        // NameNotFoundException, the stack trace is printed and tv_version keeps whatever text the
        // layout gives it.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        WebView webView = findViewById(R.id.web_view);
        // JavaScript is switched on so that scripts in the loaded page can run.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constants.ABOUTUNICORN);
    }

    @Override
    protected String activityName() {
        return "关于我们";
    }
}
