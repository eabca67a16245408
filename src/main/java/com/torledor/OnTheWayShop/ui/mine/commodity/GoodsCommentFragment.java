/*
 * Shows paged comments for one goods id, filtered by a type picked with four tabs. init builds the
 * adapter over mList, fetches page 1 of type 1, and installs pull-to-refresh and load-more
 * listeners. Those listeners and the tab handler all call getData, which asks for 20 rows per page
 * and appends what comes back to the adapter. type and pageNum are shared by these paths: tabs and
 * refresh clear the rows and reset pageNum to 1, load more raises it first, and a failed later
 * page lowers it again. The goods id survives recreation through the saved-instance bundle.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.GoodsCommenAdapter;
import com.torledor.OnTheWayShop.api.GoodsOrderDeatilApi;
import com.torledor.OnTheWayShop.base.BaseLazyFragment;
import com.torledor.OnTheWayShop.dto.GoodeCommenDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GoodsCommentFragment extends BaseLazyFragment {


    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.text2)
    TextView text2;
    @Bind(R.id.text3)
    TextView text3;
    @Bind(R.id.text4)
    TextView text4;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    //商品编号
    String id;
    //评价筛选类型，1~4 对应 text1~text4
    private int type = 1;
    /**
     * A 1-based page counter that holds the page most recently requested for the current type.
     */
    private int pageNum = 1;
    GoodsCommenAdapter goodsCommenAdapter;
    /**
     * mList is handed to the adapter in init and is the argument to every removeAll call.
     */
    List<GoodeCommenDto> mList = new ArrayList<>();

    /**
     * The id is also written to the bundle in onSaveInstanceState, so the no-argument path can
     * recover it later.
     */
    public GoodsCommentFragment(String id) {
        String authentication = ((String) Hawk.get("authentication"));
        this.id = id;
    }

    /**
     * Android uses the no-argument constructor when it recreates a fragment. In that case id stays
     * null until onCreate reads it from the bundle.
     */
    public GoodsCommentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is read only while id is still null, so an id given to the constructor takes
        // priority.
        if (savedInstanceState != null && id == null) {
            id = savedInstanceState.getString("id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "id" must match the one read in onCreate.
        outState.putString("id", id);
    }

    @OnClick({R.id.text1, R.id.text2, R.id.text3, R.id.text4})
    public void check(View view) {
        switch (view.getId()) {
            case R.id.text1:
                type = 1;
                pageNum = 1;
                goodsCommenAdapter.removeAll(mList);
                getData(id, type, pageNum);
                text1.setTextColor(getResources().getColor(R.color.colorPrimary));
                text2.setTextColor(getResources().getColor(R.color.text_666666));
                text3.setTextColor(getResources().getColor(R.color.text_666666));
                text4.setTextColor(getResources().getColor(R.color.text_666666));

                break;
            case R.id.text2:
                type = 2;
                pageNum = 1;
                goodsCommenAdapter.removeAll(mList);
                getData(id, type, pageNum);
                text1.setTextColor(getResources().getColor(R.color.text_666666));
                text2.setTextColor(getResources().getColor(R.color.colorPrimary));
                text3.setTextColor(getResources().getColor(R.color.text_666666));
                text4.setTextColor(getResources().getColor(R.color.text_666666));

                break;
            case R.id.text3:
                type = 3;
                goodsCommenAdapter.removeAll(mList);
                pageNum = 1;
                getData(id, type, pageNum);
                text1.setTextColor(getResources().getColor(R.color.text_666666));
                text2.setTextColor(getResources().getColor(R.color.text_666666));
                text3.setTextColor(getResources().getColor(R.color.colorPrimary));
                text4.setTextColor(getResources().getColor(R.color.text_666666));
                break;
            case R.id.text4:
                type = 4;
                pageNum = 1;
                goodsCommenAdapter.removeAll(mList);
                getData(id, type, pageNum);
                text4.setTextColor(getResources().getColor(R.color.colorPrimary));
                text1.setTextColor(getResources().getColor(R.color.text_666666));
                text2.setTextColor(getResources().getColor(R.color.text_666666));
                text3.setTextColor(getResources().getColor(R.color.text_666666));
                text4.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            default:
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.fragment_commen;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter is built here rather than in a constructor because init runs after binding,
        // when recyclerView exists.
        goodsCommenAdapter = new GoodsCommenAdapter(getActivity(), R.layout.item_shop_commen, mList);
        recyclerView.setAdapter(goodsCommenAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first load uses type 1 and the starting pageNum of 1, and text1 is highlighted to
        // match.
        type = 1;
        getData(id, type, pageNum);
        text1.setTextColor(getResources().getColor(R.color.colorPrimary));

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request, and fail undoes it. For example,
                // pageNum goes from 2 to 3, page 3 fails, and pageNum drops back to 2, so the next
                // load more asks for page 3 again.
                pageNum++;
                getData(id, type, pageNum);

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps the current type and reloads it from page 1 after clearing the
                // rows.
                pageNum = 1;
                goodsCommenAdapter.removeAll(mList);
                getData(id, type, pageNum);
            }
        });
    }


    /**
     * The parameters shadow the fields, so pageNum here is the page number captured when the
     * request was made. The fourth argument to getCommen is the page size, 20.
     */
    private void getData(String goodId, int goodFlag, int pageNum) {
        Http.http.createApi(GoodsOrderDeatilApi.class)
                .getCommen(goodId, goodFlag, pageNum, 20)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<GoodeCommenDto>>() {
                    @Override
                    public void success(List<GoodeCommenDto> goodeCommenDtoList) throws IOException {
                        // Both indicators are stopped because the same callback serves refresh,
                        // load more, tab taps and the first load.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Results are appended, so every page-1 caller clears the rows before
                        // calling getData.
                        goodsCommenAdapter.addAll(goodeCommenDtoList);
                    }

                    @Override
                    public void fail(int code, String message) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // A failed later page steps the field back so it is requested again. The
                        // rows already shown stay in place and the server message is shown.
                        if (pageNum > 1 && GoodsCommentFragment.this.pageNum == pageNum) {
                            GoodsCommentFragment.this.pageNum--;
                        }
                        showMessage(message);
                    }
                });


    }

    @Override
    protected void lazyLoad() {

    }

}
