/*
 * Displays a server-hosted article page in a WebView, with the toolbar title chosen from the
 * article id the caller passes in. onGetBundle stores the id, and init configures the WebView,
 * sets the title and loads the page URL built from that id.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.utils.Constant;
import com.torledor.OnTheWayShop.widget.Toolbar;

public class UserWebViewActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.aty_web)
    WebView atyWeb;
    private String aId = "";

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The caller must supply "aId"; if it is absent, getString returns null and the switch on
        // it in init throws.
        aId = bundle.getString("aId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_user_web_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        WebSettings settings = atyWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        atyWeb.setBackgroundColor(getResources().getColor(R.color.white));
        // setMixedContentMode exists from API 21. Compatibility mode lets an https page load some
        // http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            atyWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            atyWeb.getSettings().setBlockNetworkImage(false);
        }
        atyWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps link navigation inside this WebView instead of handing it
                // to another app.
                return false;
            }
        });
        // Only ids 1, 2, 3, 4 and 7 set a title; any other id leaves the toolbar title unchanged
        // but still loads the page.
        switch (aId) {
            case "1":
                toolbarTitle.setTitle("用户协议");
                break;
            case "2":
                toolbarTitle.setTitle("商家入驻协议");
                break;
            case "3":
                toolbarTitle.setTitle("骑手入驻协议");
                break;
            case "4":
                toolbarTitle.setTitle("关于我们");

                break;
            case "7":

                toolbarTitle.setTitle("隐私政策");

                break;
        }

        // For example, aId "7" loads HTTP_HOST + "/api/common/article/view/7.jhtml".
        atyWeb.loadUrl(Constant.HTTP_HOST + "/api/common/article/view/" + aId + ".jhtml");
    }

    @Override
    protected void initListener() {

    }
}
