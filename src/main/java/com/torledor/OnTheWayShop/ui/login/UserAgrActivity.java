/*
 * Shows the user agreement as a web page. init sets the bound Html5WebView to run JavaScript,
 * allows mixed content in compatibility mode from Lollipop on, and keeps link navigation inside
 * the view. It then loads a fixed article path under Http.baseUrl.
 */
package com.torledor.OnTheWayShop.ui.login;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.library.http.Http;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.widget.html.Html5WebView;

import timber.log.Timber;

public class UserAgrActivity extends BaseActivity {

    @Bind(R.id.web_view)
    Html5WebView webView;

    @Override
    protected int getViewId() {
        return R.layout.activity_user_agr;
    }

    @Override
    protected void onGetBundle(Bundle arguments) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        webView.getSettings().setJavaScriptEnabled(true); //打开H5 JavaScript接口
        webView.setBackgroundColor(getResources().getColor(R.color.white));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webView.getSettings().setBlockNetworkImage(false);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load the link itself instead of handing it to
                // another app.
                return false;
            }
        });
        // The path starts without a slash and is joined directly, so Http.baseUrl must end with
        // one.
        webView.loadUrl(Http.baseUrl + "api/common/article/view/2.jhtml");
        Timber.e(getClass().getSimpleName() + ":lazyLoad");
    }

    @Override
    protected void initListener() {

    }
}
