/*
 * Shows a paged list of distribution orders split by commission status into two tabs, with
 * pull-to-refresh and load-more. Each refresh, load-more and tab click sets pageNumber and
 * loadMode and then calls initData, which asks DistributionApi for 20 rows of the current type.
 * The response either replaces or appends to the adapter's rows, toggles the empty view and sets
 * the refresh layout's no-more-data state. requestSeq lets only the newest request's success or
 * failure touch this shared state.
 */
package com.torledor.OnTheWayShop.ui.mine.distribution;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.DistributionApi;
import com.torledor.OnTheWayShop.base.BaseAxLazyFragment;
import com.torledor.OnTheWayShop.dto.DistributionDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分销订单
 */
public class DistriOrderFragment extends BaseAxLazyFragment {

    @Bind(R.id.tv_wait_distribution)
    TextView tvWaitDistribution;
    @Bind(R.id.tv_distribution)
    TextView tvDistribution;
    @Bind(R.id.mDistriOrderView)
    RecyclerView mDistriOrderView;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.item_empty_view)
    View item_empty_view;
    /**
     * Page numbers are 1-based; load-more raises this before sending and a failed load-more lowers
     * it again.
     */
    int pageNumber = 1;
    /**
     * Passed to getData as its third argument and chosen by the tabs: 1 for the waiting tab, 2 for
     * the distributed tab; it starts at 1 to match the first tab.
     */
    int type = 1;
    /**
     * Read when the response arrives, not when the request is sent: 1 replaces the list and
     * decides the empty view, 2 appends.
     */
    private int loadMode = 1;
    /**
     * Raised by each initData call; only the response to the latest request is applied.
     */
    private int requestSeq = 0;
    private BaseQuickAdapter distributionAdapter;

    @Override
    protected int getViewId() {
        return R.layout.fragment_distri_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Each row maps a DistributionDto onto the item layout; status "1" shows as waiting for
        // commission and any other value as commission paid, and money fields go through
        // ToolUtils.formatDecimal.
        distributionAdapter = new BaseQuickAdapter<DistributionDto, BaseViewHolder>(R.layout.item_distri_commodity, new ArrayList()) {

            @Override
            protected void convert(BaseViewHolder helper, DistributionDto item) {
                helper.setText(R.id.txt_name,"来源："+item.getName());
                helper.setText(R.id.txt_status,item.getStatus().equals("1")?"待分佣":"已分佣");
                helper.setText(R.id.txt_goodsName,item.getGoodsName());
                helper.setText(R.id.txt_goodsPrice,"¥"+ToolUtils.formatDecimal(item.getPrice()));
                helper.setText(R.id.txt_goodsNum,"x"+item.getGoodsNum());
                helper.setText(R.id.txt_commission,"+¥"+ToolUtils.formatDecimal(item.getCommission()));
                helper.setText(R.id.txt_goodsNum1,"共"+item.getGoodsNum()+"件,合计：");
                helper.setText(R.id.txt_amount,"¥"+ToolUtils.formatDecimal(item.getAmount()));
                Glide.with(mContext).load(item.getThumbnailPic()).into((ImageView) helper.getView(R.id.img_thumbnailPic));
            }
        };
        mDistriOrderView.setAdapter(distributionAdapter);
        mDistriOrderView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //刷新
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so initData asks for the next 20 rows;
                // fail undoes this step.
                pageNumber++;
                loadMode = 2;
                initData(pageNumber,type);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull always restarts at page 1 in replace mode for the current tab.
                pageNumber = 1;
                loadMode = 1;
                initData(pageNumber,type);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    //网络请求
    private void initData(int pageNum,int type) {
        // Each call takes a new number and the callbacks compare it with requestSeq, so a slow
        // reply to an older request is dropped. Example: tap tab 1 (seq 1), then tab 2 (seq 2); if
        // seq 1 answers last it returns at once and tab 2's rows stay.
        final int seq = ++requestSeq;
        Http.http.createApi(DistributionApi.class)
                .getData(pageNum,20,type)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<DistributionDto>>() {
                    @Override
                    public void success(List<DistributionDto> result) {
                        if (seq != requestSeq) {
                            return;
                        }
                        if (loadMode == 1) {
                            // The empty view is decided only on a replace; an empty load-more page
                            // leaves it as it was.
                            if (result.size() <= 0) {
                                item_empty_view.setVisibility(View.VISIBLE);
                            } else {
                                item_empty_view.setVisibility(View.GONE);
                            }
                            distributionAdapter.setNewData(result);
                        } else {
                            distributionAdapter.addData(result);
                        }
                        // A full page of 20 means more may follow, so the no-more flag is cleared;
                        // a shorter page, for example 7 rows, marks the end and load-more stops.
                        if (result.size() >= 20) {
                            refreshLayout.resetNoMoreData();//恢复没有更多数据的原始状态
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();//完成刷新并设置全部加载
                        }
                        // Both finish calls run whichever gesture started the request, ending
                        // whichever indicator is showing.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Only a failed load-more is rolled back: pageNumber 3 drops to 2, so the
                        // next load-more asks for page 3 again.
                        if (loadMode == 2) {
                            pageNumber--;
                        }
                        context.showMessage(msg);
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        mHasLoadedOnce = true;
        // autoRefresh shows the refresh header and fires the refresh listener, so the first load
        // goes through the same page-1 path as a pull.
        refreshLayout.autoRefresh();//第一次进入触发自动刷新
        pageNumber = 1;
        loadMode = 1;
    }

    /**
     * Both tabs reset to page 1 in replace mode before requesting, then make the chosen label bold
     * and highlighted and return the other to normal text.
     */
    @OnClick({R.id.tv_wait_distribution, R.id.tv_distribution})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wait_distribution:
                //待返佣
                type = 1;
                pageNumber = 1;
                loadMode = 1;
                initData(pageNumber,type);
                //加粗
                tvWaitDistribution.setTypeface(Typeface.DEFAULT_BOLD);
                tvWaitDistribution.setTextColor(getResources().getColor(R.color.color_FDC826));
                //字体正常
                tvDistribution.setTypeface(Typeface.DEFAULT);
                tvDistribution.setTextColor(getResources().getColor(R.color.text_333333));
                break;

            case R.id.tv_distribution:
                //已返佣
                type = 2;
                pageNumber = 1;
                loadMode = 1;
                initData(pageNumber,type);
                //字体正常
                tvWaitDistribution.setTypeface(Typeface.DEFAULT);
                tvWaitDistribution.setTextColor(getResources().getColor(R.color.text_333333));
                //加粗
                tvDistribution.setTypeface(Typeface.DEFAULT_BOLD);
                tvDistribution.setTextColor(getResources().getColor(R.color.color_FDC826));
                break;
        }
    }
}
