/*
 * Shows a paged list of seckill entries, each labelled with its name, and opens killActivity with
 * the tapped entry's id. The first lazy load triggers an automatic refresh, which fires the
 * refresh listener: it sets pageNum to 1 and requests that page. Pulling up raises pageNum and
 * requests the next page. Every request asks for 10 items; page 1 replaces the list and sets the
 * empty view, later pages are appended. pageNum is shared between the listeners and the callbacks,
 * and hideProgress ends both indicators after a request.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.KillActivityApi;
import com.torledor.OnTheWayShop.base.BaseAxLazyFragment;
import com.torledor.OnTheWayShop.dto.KillTimeDto;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class KillDataFragment extends BaseAxLazyFragment {
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.kill_recicle)
    RecyclerView recyclerView;
    @Bind(R.id.item_empty_view)
    View itemEmptyView;
    private BaseQuickAdapter seckillAdapter;
    /**
     * The adapter works on this list at first; setNewData later gives it the server's lists
     * instead.
     */
    private List<KillTimeDto>mList = new ArrayList<>();
    /**
     * The page last requested, counted from 1; the success callback reads this field, not the page
     * it was asked for.
     */
    private int pageNum = 1;
    /**
     * 初始化数据
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        seckillAdapter = new BaseQuickAdapter<KillTimeDto, BaseViewHolder>(R.layout.item_kill_data,mList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, KillTimeDto seckillTimeDto) {
                baseViewHolder.setText(R.id.tv_name,seckillTimeDto.getName());
            }
        };
        recyclerView.setAdapter(seckillAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * 初始化布局
     */
    @Override
    protected int getViewId() {
        return R.layout.fragment_kill_data;
    }

    @Override
    protected void lazyLoad() {
        mHasLoadedOnce = true;
        // autoRefresh runs the refresh listener set in initListener, so the first load goes
        // through the same path as a pull-down.
        refreshLayout.autoRefresh();
        Timber.e(this.getClass().getSimpleName() + ":lazyLoad");
    }

    /**
     * 初始化监听事件
     */
    @Override
    protected void initListener() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request, and fail steps it back when that page
                // does not arrive.
                pageNum++;
                initData(pageNum);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, which makes the success callback replace
                // the list instead of appending to it.
                pageNum = 1;
                initData(pageNum);
            }
        });

        seckillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KillTimeDto timeDto = (KillTimeDto) adapter.getItem(position);
                Bundle b = new Bundle();
                // The tapped entry's id is passed on under the key activityId.
                b.putString("activityId",timeDto.getId());
                startActivity(b,killActivity.class);
            }
        });
    }

    private void initData(int p) {
        Http.http.createApi(KillActivityApi.class)
                .getData(p,10)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<KillTimeDto>>() {
                    @Override
                    public void success(List<KillTimeDto> result) {
                        // Page 1 replaces the list and decides whether the empty view shows; any
                        // later page is appended and leaves the empty view as it is.
                        if (pageNum == 1) {
                            if (result.size() <= 0) {
                                itemEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                itemEmptyView.setVisibility(View.GONE);
                            }
                            seckillAdapter.setNewData(result);
                        } else {
                            seckillAdapter.addData(result);
                        }
                        // A page of fewer than 10 items is taken as the last one and stops further
                        // pull-ups. A full page clears that state, so after a refresh pulling up
                        // works again. For example, 10 items allow another load and 7 end it.
                        if (result.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        // A failed later page steps the counter back so it is requested again. The
                        // empty view shows only over an empty list. The server message is shown either way.
                        if (p > 1 && pageNum == p) {
                            pageNum--;
                        }
                        if (seckillAdapter.getData().isEmpty()) {
                            itemEmptyView.setVisibility(View.VISIBLE);
                        }
                        context.showMessage(message);
                    }

                    @Override
                    public void hideProgress() {
                        // One callback serves both kinds of request, so it ends both the pull-down
                        // and the pull-up animation.
                        super.hideProgress();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
