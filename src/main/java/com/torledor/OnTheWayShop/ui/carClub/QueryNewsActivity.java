/*
 * Shows one message in a web view. onGetBundle reads the newsId extra, and init loads a page built
 * from that id, so the extra has to be read before init runs.
 */
package com.torledor.OnTheWayShop.ui.carClub;

import android.os.Bundle;

import butterknife.Bind;

import com.library.http.Http;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.widget.html.Html5WebView;

public class QueryNewsActivity extends BaseActivity {

    @Bind(R.id.wb_content)
    Html5WebView wbContent;

    private int id;

    @Override
    protected void init(Bundle savedInstanceState) {

        // For an id of 42 this loads the base URL followed by
        // api/common/shopMessageView/view/42.jhtml.
        wbContent.loadUrl(Http.baseUrl + "api/common/shopMessageView/view/" + id + ".jhtml");
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getInt("newsId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_query_news;
    }

    @Override
    protected void initListener() {

    }
}
