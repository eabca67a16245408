/*
 * Shows logistics tracking entries for an id read from the launch bundle. The bundle's type picks
 * the QueryLogisticsApi call: getData for 1, viewAfterLogistics for anything else. Both calls
 * append the returned entries to the adapter over mList. Both show the same fixed message on any
 * failure.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.QuerrrLogistAdapter;
import com.torledor.OnTheWayShop.api.QueryLogisticsApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.QueeryLogist;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class QueryLogisticsActivity extends BaseActivity {
    @Bind(R.id.mLogisticsView)
    RecyclerView mLogisticsView;

    private QuerrrLogistAdapter querrrLogistAdapter;
    /**
     * Backing list handed to the adapter, which appends entries to it.
     */
    private List<QueeryLogist.DataBean> mList = new ArrayList<>();
    private String id;
    private int type=1;
    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id");
        // Overwrites the default of 1; Bundle.getInt returns 0 for a missing key, and 0 selects
        // viewAfterLogistics.
        type=bundle.getInt("type");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind field mLogisticsView through the generated view binder.
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_query_logistics;
    }

    @Override
    protected void init(Bundle bundle) {
        // Only a type of exactly 1 uses the normal logistics query; for example 0 or 2 use the
        // after-sales query.
        if(type==1){
            viewLogistics();
        }else{
            viewAfterLogistics();
        }

        querrrLogistAdapter = new QuerrrLogistAdapter(this, R.layout.item_logistics, mList);
        mLogisticsView.setAdapter(querrrLogistAdapter);
        mLogisticsView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {

    }
    //查看物流
    private void viewLogistics() {
        Http.http.createApi(QueryLogisticsApi.class).getData(id).compose(context.applySchedulers()).subscribe(new RequestCallBack<QueeryLogist>() {
            @Override
            public void success(QueeryLogist logist) throws IOException {
                // Entries are appended rather than replaced, so a second response would add to the
                // existing list.
                querrrLogistAdapter.addAll(logist.getData());
            }

            @Override
            public void fail(int code, String str) {
                // The code and server text are ignored; every failure shows this one message.
                showMessage("物流单号有误");
            }
        });
    }
    //查看物流
    private void viewAfterLogistics() {
        Http.http.createApi(QueryLogisticsApi.class).viewAfterLogistics(id).compose(context.applySchedulers()).subscribe(new RequestCallBack<QueeryLogist>() {
            @Override
            public void success(QueeryLogist logist) throws IOException {
                querrrLogistAdapter.addAll(logist.getData());
            }

            @Override
            public void fail(int code, String str) {
                showMessage("物流单号有误");
            }
        });
    }
}
