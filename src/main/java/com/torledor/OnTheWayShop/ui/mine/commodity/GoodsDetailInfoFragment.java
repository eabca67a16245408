/*
 * Shows a goods item's detail page in a web view. The page key comes from the constructor or,
 * after recreation, from the saved bundle under "web". init turns on JavaScript, a white
 * background and mixed-content loading, keeps link clicks inside the view, then loads the page
 * built from Http.baseUrl and the key.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.library.http.Http;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseLazyFragment;
import com.torledor.OnTheWayShop.widget.NoScrollWebView;

import timber.log.Timber;

public class GoodsDetailInfoFragment extends BaseLazyFragment {


    @Bind(R.id.web_view)
    NoScrollWebView webView;
    private String web;

    /**
     * web becomes the path segment before ".jhtml". For example, "42" loads baseUrl +
     * "api/common/goods/detail/42.jhtml".
     */
    public GoodsDetailInfoFragment(String web) {
        this.web = web;
    }

    public GoodsDetailInfoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is restored only when the constructor did not supply one. The "web" key must
        // match the one written in onSaveInstanceState.
        if (savedInstanceState != null && web == null) {
            web = savedInstanceState.getString("web");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("web", web);
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_goods_detail_info;
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void init(Bundle savedInstanceState) {
        webView.getSettings().setJavaScriptEnabled(true);//开启js
        webView.setBackgroundColor(getResources().getColor(R.color.white));
        // setMixedContentMode exists only from API 21. Compatibility mode lets a secure page still
        // load some insecure content such as images.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webView.getSettings().setBlockNetworkImage(false);//允许加载网络图片
        }
        webView.setWebViewClient(new WebViewClient() {//链接在WebView内打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // A null web would be inserted into the URL as the text "null".
        webView.loadUrl(Http.baseUrl + "api/common/goods/detail/" + web + ".jhtml");
        Timber.e(this.getClass().getSimpleName() + ":" + "lazyLoad");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void lazyLoad() {

    }
}
