/*
 * Lists records in two tabs with pull-to-refresh and load-more paging of 20 rows. The
 * tv_wait_examine tab uses type 1 and the tv_examine tab uses type 2. Refresh and load-more set
 * pageNumber and loadMode, then call initData for type 1 or getStat otherwise; both send results
 * to showData, which replaces or appends the rows according to loadMode. Tapping a row opens
 * AuditDetailsActivity with its id and the current type. The row's buttons either open
 * RejectReasonActivity or approve directly. Any RiderManagerEvent received from EventBus triggers
 * a refresh of the current tab.
 */
package com.torledor.OnTheWayShop.ui.mine.rider;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.AuditedAdapter;
import com.torledor.OnTheWayShop.api.RiderManagerApi;
import com.torledor.OnTheWayShop.base.BaseLazyFragment;
import com.torledor.OnTheWayShop.dto.RidMangerDto;
import com.torledor.OnTheWayShop.event.RiderManagerEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamineFragment extends BaseLazyFragment {


    @Bind(R.id.tv_wait_examine)
    TextView tvWaitExamine;
    @Bind(R.id.tv_examine)
    TextView tvExamine;
    @Bind(R.id.mExamineViwe)
    RecyclerView mExamineViwe;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.item_empty_view)
    View item_empty_view;
    /**
     * Backs the adapter at first. showData later swaps or extends the adapter's data through
     * setNewData and addData.
     */
    private List<RidMangerDto> mList = new ArrayList<>();
    private int pageNumber = 1;
    private AuditedAdapter mAdapter;
    /**
     * Set to 1 for a refresh, which replaces the rows, and to 2 for load-more, which appends rows.
     */
    private int loadMode = 1;
    /**
     * The selected tab. It decides which endpoint is called, the type stamped on each row, and the
     * type passed to the details screen.
     */
    private int type = 1;

    @Override
    protected int getViewId() {
        return R.layout.fragment_examine;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // EventBus rejects registering the same subscriber twice. So both this and onCreate check
        // isRegistered first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The first page of tab 1 is requested before the adapter exists. showData reads mAdapter,
        // so the response must arrive after this method has returned.
        initData();
        mAdapter = new AuditedAdapter(mList);
        mExamineViwe.setLayoutManager(new LinearLayoutManager(getActivity()));
        mExamineViwe.setAdapter(mAdapter);

    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                loadMode = 1;

                if (type == 1) {
                    initData();
                } else {
                    getStat();
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before the request is sent. If the request fails, the
                // fail callback undoes this step.
                pageNumber++;
                loadMode = 2;

                if (type == 1) {
                    initData();
                } else {
                    getStat();
                }
            }
        });


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RidMangerDto item = (RidMangerDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                // Passes the current tab's type along. AuditDetailsActivity uses it to choose
                // between its pending loader and its decided loader.
                bundle.putInt("type", type);
                startActivity(bundle, AuditDetailsActivity.class);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RidMangerDto item = (RidMangerDto) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_refuse:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        startActivity(bundle, RejectReasonActivity.class);
                        break;
                    case R.id.btn_agree:
                        // Approves straight from the list without a confirmation dialog, unlike
                        // the details screen.
                        agree(item.getId());
                        break;
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoadRescueEvent(RiderManagerEvent event) {
        // autoRefresh fires the OnRefreshListener above, which reloads page 1 of whichever tab is
        // selected.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters when the view is destroyed. init registers again when it runs next.
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        Http.http.createApi(RiderManagerApi.class)
                .getData(pageNumber, 20, 2)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<RidMangerDto>>() {
                    @Override
                    public void success(List<RidMangerDto> o) {
                        showData(o);
                    }

                    @Override
                    public void fail(int code, String message) {
                        // Undoes the increment made by load-more, so the next load-more asks for
                        // the same page again. For example, page 3 fails, pageNumber goes back to
                        // 2, and the next load-more asks for 3 again.
                        if (loadMode == 2 && pageNumber > 1) {
                            pageNumber--;
                        }
                        showMessage(message);
                        // Both finish calls are made, because the failure may belong to either a
                        // refresh or a load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void getStat() {
        Http.http.createApi(RiderManagerApi.class)
                .getStatus(pageNumber, 20)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<RidMangerDto>>() {
                    @Override
                    public void success(List<RidMangerDto> o) {
                        showData(o);
                    }

                    @Override
                    public void fail(int code, String message) {
                        if (loadMode == 2 && pageNumber > 1) {
                            pageNumber--;
                        }
                        showMessage(message);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Shows a loading overlay that is dismissed in both callbacks. This fragment is subscribed to
     * RiderManagerEvent, so posting one here also triggers onRoadRescueEvent in addition to the
     * direct autoRefresh.
     */
    private void agree(String id) {
        context.showLoading();
        Http.http.createApi(RiderManagerApi.class)
                .argue(id, 3)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String o) throws IOException {
                        context.dismissLoading();
                        showMessage(o);
                        EventBus.getDefault().post(new RiderManagerEvent(1));
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void fail(int code, String message) {
                        context.dismissLoading();
                        showMessage(message);
                    }
                });
    }


    private void showData(List<RidMangerDto> data) {
        // Stamps every row with the current tab's type before the adapter receives it.
        for (RidMangerDto ridMangerDto : data) {
            ridMangerDto.setItemType(type);
        }
        if (loadMode == 1) {
            // The empty placeholder is decided only on refresh. An empty load-more page leaves the
            // placeholder as it was.
            if (data.size() <= 0) {
                item_empty_view.setVisibility(View.VISIBLE);
            } else {
                item_empty_view.setVisibility(View.GONE);
            }
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // A short page means the server has no more rows. For example, 7 rows disables further
        // load-more, and exactly 20 re-enables it. An empty final page therefore also stops
        // paging.
        if (data.size() < 20) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.resetNoMoreData();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @OnClick({R.id.tv_wait_examine, R.id.tv_examine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wait_examine:
                // loadMode is not set here. autoRefresh goes through onRefresh, which sets
                // loadMode to 1 and pageNumber to 1 again.
                pageNumber = 1;
                type = 1;
                refreshLayout.autoRefresh();
                // The selected tab is highlighted with color_FECB2B and the other tab is dimmed to
                // text_999999.
                tvWaitExamine.setTextColor(getResources().getColor(R.color.color_FECB2B));
                tvExamine.setTextColor(getResources().getColor(R.color.text_999999));
                break;
            case R.id.tv_examine:
                pageNumber = 1;
                type = 2;
                refreshLayout.autoRefresh();
                tvWaitExamine.setTextColor(getResources().getColor(R.color.text_999999));
                tvExamine.setTextColor(getResources().getColor(R.color.color_FECB2B));
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
