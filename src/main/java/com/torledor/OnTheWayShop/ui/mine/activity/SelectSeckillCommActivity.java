/*
 * Lets the user pick products from a searchable list and returns the chosen ones to the caller.
 * init restyles the search box and builds a BaseQuickAdapter over SelectKillGoodsDto rows.
 * initListener starts an automatic refresh, and each refresh, submitted search or cleared query
 * sets page to 1 and calls initData with the current name. initData replaces mList and the adapter
 * data with the response and toggles the empty view. Tapping a row flips its check flag, and the
 * confirm button passes the checked items to finishResult. initListener uses the adapter, so init
 * must have created it first.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.KillApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.SelectKillGoodsDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择秒杀商品
 */
public class SelectSeckillCommActivity extends BaseActivity {

    @Bind(R.id.item_empty_view)
    View                itemEmptyView;
    @Bind(R.id.search_view)
    SearchView          searchView;
    @Bind(R.id.tv_max_count)
    TextView            tvMaxCount;
    @Bind(R.id.mCommodityView)
    RecyclerView        mCommodityView;
    @Bind(R.id.smart_refresh)
    SmartRefreshLayout  smartRefresh;
    @Bind(R.id.btn_determine)
    Button              btnDetermine;
    /**
     * Created in init; each successful first-page response replaces its data through setNewData.
     */
    private BaseQuickAdapter               selectSeckillCommAdapter;
    /**
     * Reassigned to each successful response list, so the check flags live on the response's own
     * objects.
     */
    private List<SelectKillGoodsDto> mList = new ArrayList<>();
    /**
     * Keyword sent with every request. It starts empty and is reset to empty when the query is
     * cleared.
     */
    String name = "";
    /**
     * Every path in this class sets it to 1 before a request, and load-more is disabled.
     */
    int    page = 1;

    @Override
    protected int getViewId() {
        return R.layout.activity_select_seckill_comm;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initSearchView();
        selectSeckillCommAdapter = new BaseQuickAdapter<SelectKillGoodsDto, BaseViewHolder>(R.layout.item_seckill_select_llb, mList) {
            @Override
            protected void convert(final BaseViewHolder helper, final SelectKillGoodsDto item) {
                helper.setText(R.id.tv_commodity_name, item.getName());
                // The minimum price is shown as the offer price, and the maximum price is shown
                // struck through.
                helper.setText(R.id.tv_preferential, "¥" + ToolUtils.formatDecimal(item.getMinPrice()));
                helper.setText(R.id.tv_price, "¥" + ToolUtils.formatDecimal(item.getMaxPrice()));
                TextView tv_price = helper.getView(R.id.tv_price);
                tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                helper.setText(R.id.tv_sales_volume, "销量" + item.getSalesNum());
                helper.setText(R.id.tv_stock, "库存" + item.getSurplusRepertorySum());
                Glide.with(mContext).load(item.getThumbnail()).into((ImageView) helper.getView(R.id.iv_photo));
                ImageView cb_is_check = helper.getView(R.id.cb_is_check);
                // The icon only follows the item's check flag, so a toggle shows only after the
                // row is bound again.
                if (item.isCheck()) {
                    cb_is_check.setImageResource(R.drawable.icon_checkbox_press);
                } else {
                    cb_is_check.setImageResource(R.drawable.icon_checkbox_normal);
                }
            }
        };
        mCommodityView.setAdapter(selectSeckillCommAdapter);
        mCommodityView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initSearchView() {
        // Looks up the SearchView's inner text field, plate, submit area and close button by id so
        // they can be restyled.
        TextView txt_search = searchView.findViewById(R.id.search_src_text);
        txt_search.setTextSize(14);
        txt_search.setTextColor(Color.parseColor("#333333"));
        txt_search.setHintTextColor(Color.parseColor("#999999"));
        View search_plate = searchView.findViewById(R.id.search_plate);
        search_plate.setBackground(null);
        View submit_area = searchView.findViewById(R.id.submit_area);
        submit_area.setBackground(null);
        ImageView search_close_btn = searchView.findViewById(R.id.search_close_btn);
        boolean clickable = search_close_btn.isClickable();
        if (clickable) {
            // Clearing the text here fires onQueryTextChange with an empty string, which reloads
            // the list without a keyword.
            search_close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txt_search.setText("");
                    searchView.clearFocus();
                }
            });
        }
    }

    @Override
    protected void initListener() {
        // The first load comes from this automatic refresh reaching the onRefresh callback below.
        smartRefresh.autoRefresh();
        // Only pull-to-refresh is active, so pages beyond 1 are never requested.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData(page, name);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            //当点击搜索按钮时触发该方法
            @Override
            public boolean onQueryTextSubmit(String query) {
                name = query;
                page = 1;
                initData(page, name);
                searchView.clearFocus();
                // Returning false lets SearchView also run its default submit handling.
                return false;
            }

            //当搜索内容改变时触发该方法
            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an emptied query reloads, and non-empty typing waits for a submit. For
                // example, deleting the last letter of "tea" arrives here as "" and fetches the
                // list with no keyword.
                if (TextUtils.isEmpty(newText)) {
                    name = "";
                    page = 1;
                    initData(page, name);
                    searchView.clearFocus();
                }
                return false;
            }
        });

        //选择
        selectSeckillCommAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the tapped position flips, and the other items keep their flags, so several
                // items can be checked at once.
                for (int i=0; i<mList.size(); i++) {
                    if (i == position) {
                        if (mList.get(i).isCheck()) {
                            mList.get(i).setCheck(false);
                        } else {
                            mList.get(i).setCheck(true);
                        }
                    }
                }
                // A full rebind redraws every check icon.
                selectSeckillCommAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_determine)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_determine:
                // Checked items are collected in list order.
                List<SelectKillGoodsDto> goodsDtoList = new ArrayList<>();
                for (SelectKillGoodsDto selectKillGoodsDto : mList) {
                    if (selectKillGoodsDto.isCheck()) {
                        goodsDtoList.add(selectKillGoodsDto);
                    }
                }
                // With nothing checked, a message is shown and the activity stays open.
                if (goodsDtoList.size() < 1) {
                    showMessage("请选择商品");
                    return;
                }
                // The cast lets the ArrayList go in as one Serializable extra, so
                // SelectKillGoodsDto must also be serializable for the intent to be written.
                Intent intent = new Intent().putExtra("goodsDtoList", (Serializable) goodsDtoList);
                finishResult(intent);
                break;
        }
    }

    //获取列表数据
    private void initData(final int page, String name) {
        // Requests the given page with a size of 1000 and the current name, passing the other
        // string arguments empty; the schedulers come from context.applySchedulers.
        Http.http.createApi(KillApi.class)
                .selectGoods(page, 1000, "", name, "", "")
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<SelectKillGoodsDto>>() {
                    @Override
                    public void success(List<SelectKillGoodsDto> result) {
                        // Because page is always 1 here, mList and the adapter share this list, so
                        // item clicks and the confirm button read the same objects the adapter
                        // draws.
                        mList = result;
                        if (page == 1) {
                            // For example, an empty result shows the empty view and sets an empty
                            // list.
                            if (result.size() <= 0) {
                                itemEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                itemEmptyView.setVisibility(View.GONE);
                            }
                            selectSeckillCommAdapter.setNewData(mList);
                        }
                        // For example, 7 rows calls finishLoadMoreWithNoMoreData, and 10 or more
                        // rows resets the no-more-data state.
                        if (result.size() < 10) {
                            smartRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            smartRefresh.resetNoMoreData();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure the message is displayed. mList and the adapter keep their
                        // previous data, so the empty view shows only when there is none.
                        if (selectSeckillCommAdapter.getData().isEmpty()) {
                            itemEmptyView.setVisibility(View.VISIBLE);
                        }
                        SelectSeckillCommActivity.this.showMessage(msg);
                    }

                    @Override
                    public void hideProgress() {
                        super.hideProgress();
                        // Stops both the refresh and the load-more indicators when the callback
                        // hides its progress.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                    }
                });
    }
}
