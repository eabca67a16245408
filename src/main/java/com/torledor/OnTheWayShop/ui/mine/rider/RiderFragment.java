/*
 * Shows a paged, pull-to-refresh list of riders with detail and delete actions. init registers for
 * events, builds the adapter and triggers autoRefresh. The refresh and load-more listeners set
 * pageNumber and loadMode and then call initData, whose callback either replaces or appends rows
 * and updates the no-more-data state. A refresh gesture, a type 1 RiderManagerEvent and a
 * successful delete each restart the list from page one. Tapping a row opens its audit details;
 * tapping its delete button asks for confirmation before delete runs.
 */
package com.torledor.OnTheWayShop.ui.mine.rider;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.RiderManagerApi;
import com.torledor.OnTheWayShop.base.BaseLazyFragment;
import com.torledor.OnTheWayShop.dialog.CloseOrderDialog;
import com.torledor.OnTheWayShop.dto.RidMangerDto;
import com.torledor.OnTheWayShop.event.RiderManagerEvent;
import com.torledor.OnTheWayShop.ui.mine.AuditDetailsActivitys;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RiderFragment extends BaseLazyFragment {

    @Bind(R.id.mRiderView)
    RecyclerView mRiderView;
    @Bind(R.id.btn_set_rate)
    Button btnSetRate;
    private BaseQuickAdapter mAdapter;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    private CloseOrderDialog closeOrderDialog;
    @Bind(R.id.item_empty_view)
    View item_empty_view;
    /**
     * Initial backing list handed to the adapter; rows are later read through adapter.getItem.
     */
    private List<RidMangerDto> mList = new ArrayList<>();
    /**
     * 1-based page requested by initData; reset to 1 on refresh and incremented on load-more.
     */
    private int pageNumber = 1;
    /**
     * Sent to the server and also used as the last-page threshold: any page with fewer than 20
     * rows ends load-more.
     */
    private int pageSize = 20;
    /**
     * 加载模式 1：刷新   2：加载
     */
    private int loadMode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because init registers again, and EventBus throws if the same subscriber
        // registers twice.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void init(Bundle bundle) {
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Starts the first load through the refresh path, which resets pageNumber to 1.
        refreshLayout.autoRefresh();
        mAdapter = new BaseQuickAdapter<RidMangerDto, BaseViewHolder>(R.layout.item_rider, mList) {

            @Override
            protected void convert(BaseViewHolder helper, RidMangerDto item) {
                // A missing or failed avatar falls back to the default rider drawable.
                Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().error(R.drawable.ic_qishou)).into((ImageView) helper.getView(R.id.iv_photo));
                helper.setText(R.id.tv_rider_name, item.getRealName());
                helper.setText(R.id.tv_rider_id,"工号："+item.getJobNum());
                // Routes taps on the delete button to the item-child listener instead of the row
                // listener.
                helper.addOnClickListener(R.id.btn_delete);

            }
        };
        mRiderView.setLayoutManager(new LinearLayoutManager(context));
        mRiderView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                loadMode = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; fail steps it back when the page cannot be loaded.
                pageNumber++;
                loadMode = 2;
                initData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RidMangerDto dto = (RidMangerDto)adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id",dto.getId());
                RiderFragment.this.startActivity(bundle,AuditDetailsActivitys.class);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RidMangerDto dto = (RidMangerDto)adapter.getItem(position);
                // A new dialog is built for each tap and kept in the field so that ok() can cancel
                // it; dto is captured for its id.
                closeOrderDialog = new CloseOrderDialog(getActivity(), "确认删除该骑手") {
                    @Override
                    public void ok() {
                        super.ok();
                        closeOrderDialog.cancel();
                        delete(dto.getId());
                    }
                };
                closeOrderDialog.show();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoadRescueEvent(RiderManagerEvent event) {
        // Type 1 reloads from page one; other types, such as the 2 posted after a rejection, are
        // ignored here.
        if(event.getType() == 1){
            refreshLayout.autoRefresh();
        }
    }

    private void initData() {
        Http.http.createApi(RiderManagerApi.class).getData(pageNumber,pageSize,3).compose(context.applySchedulers()).subscribe(new RequestCallBack<List<RidMangerDto>>() {
            @Override
            public void success(List<RidMangerDto> ridMangerDtos) {
                if (loadMode == 1) {
                    // 是否空布局  如空，则显示
                    if (ridMangerDtos.size() <= 0) {
                        item_empty_view.setVisibility(View.VISIBLE);
                    } else {
                        item_empty_view.setVisibility(View.GONE);
                    }
                    mAdapter.setNewData(ridMangerDtos);
                } else {
                    mAdapter.addData(ridMangerDtos);
                }
                // 是否已全部加载
                if (ridMangerDtos.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
                // Both finish calls run whichever gesture started the request, so the active
                // indicator always stops.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void fail(int i, String s) {
                // Failure stops the indicators. The list keeps its rows, and a failed load-more
                // steps pageNumber back so the same page is requested again.
                if (loadMode == 2 && pageNumber > 1) {
                    pageNumber--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                showMessage(s);
            }
        });
    }

    private void delete(String id){
        context.showLoading();
        Http.http.createApi(RiderManagerApi.class).delted(id).compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String s) throws IOException {
                context.dismissLoading();
                showMessage(s);
                // Reloads from page one so the deleted rider disappears and paging restarts.
                refreshLayout.autoRefresh();
            }

            @Override
            public void fail(int i, String s) {
                context.dismissLoading();
                showMessage(s);
            }
        });
    }

    @OnClick(R.id.btn_set_rate)
    public void onViewClicked() {
        startActivity(null, SetRateActivity.class);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_rider;
    }
}
