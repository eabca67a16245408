/*
 * Shows a paged list of flash-sale goods for one activity and activity setting; both IDs are read
 * from the arguments that newInstance sets. When lazyLoad runs, the refresh layout starts a
 * refresh, and its listener resets the page to 1 and requests goods. Load-more increments the page
 * before requesting. The request callback reads the shared pageNum field to choose between
 * replacing and appending the adapter data. It shows the empty view when the first page is empty
 * and marks no-more-data when a page holds fewer than 10 items. Tapping a row's view button opens
 * the goods detail screen for that goods ID.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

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
import com.torledor.OnTheWayShop.api.KillApi;
import com.torledor.OnTheWayShop.base.BaseAxLazyFragment;
import com.torledor.OnTheWayShop.dto.KillGoodsStatusEnum;
import com.torledor.OnTheWayShop.dto.ShopActivityGoodsDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 秒杀商品列表
 */
public class KillDetailFragment extends BaseAxLazyFragment {

    @Bind(R.id.rcy_goods)
    RecyclerView rcyGoods;
    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Created in init; initListener dereferences it to attach the child-click listener, so it must
     * exist before that runs.
     */
    private BaseQuickAdapter goodsAdapter;
    @Bind(R.id.item_empty_view)
    View itemEmptyView;

    /**
     * Page currently requested, starting at 1. It is shared by both listeners and the request
     * callback, which reads this field rather than the method parameter.
     */
    private int pageNum = 1;

    /**
     * Defaults to empty and is overwritten from the arguments in init; it is passed unchanged to
     * every request, as is activitySettingId.
     */
    private String activityId = "";

    private String activitySettingId = "";

    @Override
    protected int getViewId() {
        return R.layout.fragment_spike_goods_list;
    }

    /**
     * Puts both IDs in the arguments Bundle, which Android keeps across fragment recreation; init
     * reads them back with empty-string defaults.
     */
    public static KillDetailFragment newInstance(String activityId, String activitySettingId) {
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        args.putString("activitySettingId", activitySettingId);
        KillDetailFragment fragment = new KillDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        activityId = getArguments().getString("activityId", "");
        activitySettingId = getArguments().getString("activitySettingId", "");
        // The adapter starts with an empty list and is filled only by the request callback through
        // setNewData or addData.
        goodsAdapter = new BaseQuickAdapter<ShopActivityGoodsDto, BaseViewHolder>(R.layout.item_kill_detail_goods, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, ShopActivityGoodsDto item) {

                Glide.with(context)
                        .load(item.getThumbnail())
                        .into((ImageView) helper.getView(R.id.iv_photo));

                helper.setText(R.id.tv_commodity_name, item.getGoodsName()); // 商品名称
                helper.setText(R.id.tv_preferential, "¥" + ToolUtils.formatDecimal(item.getActicityPrice())); // 秒杀价
                helper.setText(R.id.tv_price, "¥" + ToolUtils.formatDecimal(item.getLinePrice())); // 划线价
                ((TextView) helper.getView(R.id.tv_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                helper.setText(R.id.tv_sales_volume, "销量" + item.getSaleCount()); // 销量
                helper.setText(R.id.tv_stock, "库存" + item.getRealRepertory()); // 库存
                // KillGoodsStatusEnum.of maps the numeric status to the text shown.
                helper.setText(R.id.txt_status, KillGoodsStatusEnum.of(item.getStatus())); // 状态
                // Registers the view button with the child-click listener set in initListener; a
                // button not registered here would not reach that listener.
                helper.addOnClickListener(R.id.btn_view);

            }
        };

        rcyGoods.setLayoutManager(new LinearLayoutManager(context));
        rcyGoods.setAdapter(goodsAdapter);

    }

    @Override
    protected void initListener() {
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request; fail steps it back, so after page 3 fails
                // the field returns to 2 and the next load-more asks for 3 again.
                pageNum++;
                shopActivityGoods(activityId, activitySettingId, pageNum);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, which makes success replace the list
                // instead of appending to it.
                pageNum = 1;
                shopActivityGoods(activityId, activitySettingId, pageNum);
            }
        });

        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                ShopActivityGoodsDto item = (ShopActivityGoodsDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.btn_view: // 查看
                        bundle.putString("id", item.getGoodsId());
                        // Passes the goods ID under the key "id" to GoodsDetailActivity.
                        startActivity(bundle, GoodsDetailActivity.class);
                        break;
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // Sets the inherited mHasLoadedOnce flag; autoRefresh then fires the refresh listener,
        // which loads page 1.
        mHasLoadedOnce = true;
        refresh.autoRefresh();
        Timber.e(getClass().getSimpleName() + ":lazyLoad");
    }

    /**
     * Requests one page of 10 goods. The pageNum parameter shadows the field, so the callbacks
     * name KillDetailFragment.this.pageNum explicitly.
     */
    private void shopActivityGoods(String activityId, String activitySettingId, int pageNum){
        Http.http.createApi(KillApi.class)
                .shopActivityGoods(activityId, activitySettingId, pageNum, 10)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<ShopActivityGoodsDto>>() {
                    @Override
                    public void success(List<ShopActivityGoodsDto> data) throws Exception {
                        // The field is read when the response arrives, so a refresh that reset it
                        // to 1 makes this response replace the list.
                        if (KillDetailFragment.this.pageNum == 1) {
                            // The empty view is toggled only for the first page; a later empty
                            // page leaves it as it was.
                            if (data.size() <= 0) {
                                itemEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                itemEmptyView.setVisibility(View.GONE);
                            }

                            goodsAdapter.setNewData(data);
                        } else {
                            goodsAdapter.addData(data);
                        }

                        // A short page ends paging. With a page size of 10, a response of 7 items
                        // turns off load-more, while exactly 10 keeps it on. So a final page of
                        // exactly 10 is followed by one more request that returns fewer.
                        if (data.size() < 10) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            refresh.resetNoMoreData();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Undoes the load-more increment so the failed page is requested again;
                        // the page never goes below 1.
                        if (KillDetailFragment.this.pageNum > 1) {
                            KillDetailFragment.this.pageNum--;
                        }
                        // Shows the empty view only when nothing is loaded, so rows already on
                        // screen stay visible after a failure.
                        if (goodsAdapter.getData().isEmpty()) {
                            itemEmptyView.setVisibility(View.VISIBLE);
                        }
                        context.showMessage(msg);
                    }

                    @Override
                    public void hideProgress() {
                        // Finishes both the refresh and the load-more animation, whichever one
                        // started this request.
                        super.hideProgress();
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }

}
