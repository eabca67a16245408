/*
 * Lists commodities a page at a time, sortable by price, sales volume or stock, and lets each item
 * be edited, previewed or taken off the shelf. Every load goes through initDate, which requests
 * page pageNumber of pageSize items with the current order and desc; loadMode decides whether the
 * result replaces the list (refresh, sort change, event) or is appended (load more). Sort taps set
 * order and desc and then trigger a refresh. Taking an item off the shelf posts a GoodsEvent and
 * refreshes, while GoodsEvents of type 0 or 3 reload page 1.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torledor.OnTheWayShop.adapter.CommoditySettingAdapter;
import com.torledor.OnTheWayShop.api.CommoditySettingApi;
import com.torledor.OnTheWayShop.api.DownGgodsApi;
import com.torledor.OnTheWayShop.base.BaseLazyFragment;
import com.torledor.OnTheWayShop.dialog.DiaLogDown;
import com.torledor.OnTheWayShop.dto.CommoditySettingDto;
import com.torledor.OnTheWayShop.event.GoodsEvent;
import com.torledor.OnTheWayShop.ui.mine.activity.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已上架商品管理
 */
public class CommoditySellFragment extends BaseLazyFragment {


    @Bind(R.id.iv_price)
    ImageView ivPrice;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.iv_stock)
    ImageView ivStock;
    @Bind(R.id.ll_stock)
    LinearLayout llStock;
    @Bind(R.id.iv_sales_volume)
    ImageView ivSalesVolume;
    @Bind(R.id.ll_sales_volume)
    LinearLayout llSalesVolume;
    @Bind(R.id.mCommoditySettingView)
    RecyclerView mCommoditySettingView;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tvstock)
    TextView tvStock;
    @Bind(R.id.sale_volume)
    TextView tvSaleVolume;
    @Bind(R.id.item_empty_view)
    View item_empty_view;
    /**
     * List first handed to the adapter; later pages reach the adapter through setNewData and
     * addData with the response lists, not through this field.
     */
    private List<CommoditySettingDto> mList=new ArrayList<>();
    private CommoditySettingAdapter mAdapter;
    /**
     * Page index starting at 1; each refresh resets it to 1 and each load more increments it
     * before the request is sent.
     */
    private int pageNumber=1;
    private int pageSize=10;
    /**
     * order is the sort key sent with each request: price, salesNum or repertory.
     */
    private String order="price";
    /**
     * desc1, desc2 and desc3 hold, for price, stock and sales volume respectively, whether the
     * next tap on that column picks the up icon with an empty desc; when it is false the tap picks
     * the down icon and desc "desc". desc1 starts false because the price column already starts
     * with the up icon.
     */
    private boolean desc1=false;//降序
    private boolean desc2=true;//默认排序
    private boolean desc3=true;//默认排序
    private String desc="";
    private int loadMode=1;//1 刷新 2加载

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is guarded because init registers too, and EventBus throws when the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts the first load through the refresh layout; the header styling after it matches
        // the starting sort state, with the price column highlighted, the up icon shown and desc
        // empty.
        refreshLayout.autoRefresh();
        ivPrice.setImageResource(R.drawable.icon_up);
        tvPrice.setTextColor(getResources().getColor(R.color.FFC31A));
        // initListener sets listeners on this adapter instance, so init has to run before
        // initListener or those calls hit a null mAdapter.
        mAdapter = new CommoditySettingAdapter(R.layout.item_commodity_setting1, mList);
        mCommoditySettingView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommoditySettingView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 in replace mode, so sort changes, which
                // reload via autoRefresh, land here and replace the list rather than appending to
                // it.
                pageNumber = 1;
                loadMode=1;
                initDate();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNumber moves ahead before the request is sent. Example: after page 2 has
                // loaded, a load more asks for page 3, and if that request fails, fail steps
                // pageNumber back to 2.
                pageNumber++;
                loadMode=2;
                initDate();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id goes to EditCommodityActivity with type 1 and status 1; the
                // preview button below puts type as the String "goods" instead, so the same key
                // carries different value types depending on the target screen.
                CommoditySettingDto data = (CommoditySettingDto)(adapter.getItem(position));
                Bundle bundle=new Bundle();
                bundle.putString("id",data.getId());
                bundle.putInt("type",1);
                bundle.putInt("status",1);
                startActivity(bundle,EditCommodityActivity.class);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommoditySettingDto data = (CommoditySettingDto)(adapter.getItem(position));
                switch (view.getId()) {
                    case R.id.btn_preview:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.getId());
                        bundle.putString("type", "goods");
                        startActivity(bundle, GoodsDetailActivity.class);
                        break;
                    case R.id.btn_shelf:
                        // diaLogDown is a field so the anonymous dialog can refer to itself inside
                        // ok(); data is captured from this tap, so confirming acts on the id of
                        // the row that was tapped.
                        diaLogDown = new DiaLogDown(getActivity(), "确认下架该商品") {

                            @Override
                            public void ok() {
                                // The dialog is closed before the request starts, and the loading
                                // indicator in offShelfGoods takes over from there.
                                super.ok();
                                diaLogDown.cancel();
                                offShelfGoods(data.getId());
                            }
                        };
                        diaLogDown.show();
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsEvent(GoodsEvent event) {
        // Only types 0 and 3 reload here; the type 1 event this fragment posts after taking an
        // item off the shelf does not match, so that action refreshes once, through autoRefresh.
        // This path calls initDate directly, without the pull-down animation.
        if (event.getType()==0||event.getType()==3){
            pageNumber = 1;
            loadMode=1;
            initDate();
        }
    }

    @OnClick({R.id.ll_price, R.id.ll_sales_volume, R.id.ll_stock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Trace from the start state, where desc1 is false: the first tap shows the down icon
            // and sends desc "desc", and the second shows the up icon and sends an empty desc. The
            // stock and sales flags are reset to true, so their next tap starts from the up icon.
            case R.id.ll_price://价格
                //文本高亮、修改图标
                tvPrice.setTextColor(getResources().getColor(R.color.FFC31A));
                tvStock.setTextColor(getResources().getColor(R.color.text_999999));
                tvSaleVolume.setTextColor(getResources().getColor(R.color.text_999999));
                ivStock.setImageResource(R.drawable.icon_default);
                ivSalesVolume.setImageResource(R.drawable.icon_default);
                desc2=true;
                desc3=true;
                order="price";
                pageNumber=1;
                if (desc1){
                    ivPrice.setImageResource(R.drawable.icon_up);
                    desc="";
                }else {
                    ivPrice.setImageResource(R.drawable.icon_down);
                    desc="desc";
                }
                desc1=!desc1;
                // The refresh listener resets pageNumber and loadMode, so the new order always
                // reloads from page 1 and replaces the list.
                refreshLayout.autoRefresh();
                break;
            case R.id.ll_sales_volume://销量排序
                tvSaleVolume.setTextColor(getResources().getColor(R.color.FFC31A));
                tvStock.setTextColor(getResources().getColor(R.color.text_999999));
                tvPrice.setTextColor(getResources().getColor(R.color.text_999999));
                ivPrice.setImageResource(R.drawable.icon_default);
                ivStock.setImageResource(R.drawable.icon_default);
                // Switching to sales volume sets desc1 to true, so a later price tap starts with
                // the up icon instead of the down icon the very first price tap gives.
                desc1=true;
                desc2=true;
                order="salesNum";
                // desc3 is true on the first sales tap and after any switch from another column,
                // so the sequence price, sales, sales gives up and then down.
                if (desc3){
                    ivSalesVolume.setImageResource(R.drawable.icon_up);
                    desc="";
                }else {
                    ivSalesVolume.setImageResource(R.drawable.icon_down);
                    desc="desc";
                }
                desc3=!desc3;
                refreshLayout.autoRefresh();
                break;
            case R.id.ll_stock://库存
                tvStock.setTextColor(getResources().getColor(R.color.FFC31A));
                tvPrice.setTextColor(getResources().getColor(R.color.text_999999));
                tvSaleVolume.setTextColor(getResources().getColor(R.color.text_999999));
                ivPrice.setImageResource(R.drawable.icon_default);
                ivSalesVolume.setImageResource(R.drawable.icon_default);
                desc1=true;
                desc3=true;
                order="repertory";
                // Mirrors the sales branch with desc2: the first tap after coming from another
                // column gives the up icon, and the next tap gives the down icon.
                if (desc2){
                    ivStock.setImageResource(R.drawable.icon_up);
                    desc="";
                }else {
                    ivStock.setImageResource(R.drawable.icon_down);
                    desc="desc";
                }
                desc2=!desc2;
                refreshLayout.autoRefresh();
                break;

        }
    }

    private DiaLogDown diaLogDown;


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes on every visibility change, whether the fragment is being shown or hidden.
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_commodity_sell;
    }


    private void initDate(){
        // pageNumber, pageSize, order and desc come from fields, and the two "1" arguments are
        // fixed; loadMode is read when the response arrives, not when the request is sent.
        Http.http.createApi(CommoditySettingApi.class).getData(pageNumber, pageSize, "1", "1",order,desc).compose(context.<List<CommoditySettingDto>>applySchedulers()).subscribe(new RequestCallBack<List<CommoditySettingDto>>() {
            @Override
            public void success(List<CommoditySettingDto> result) {
                // Replace mode also drives the empty view: an empty result shows item_empty_view
                // and any other result hides it. Append mode leaves the empty view as it is.
                if (loadMode==1){
                    if (result.size()<1){
                        item_empty_view.setVisibility(View.VISIBLE);
                    }else {
                        item_empty_view.setVisibility(View.GONE);
                    }
                    mAdapter.setNewData(result);
                }else {
                    mAdapter.addData(result);
                }

                // A short page ends paging: with pageSize 10, a page of 7 items calls
                // finishLoadMoreWithNoMoreData, while a full page of 10 re-enables load more
                // through resetNoMoreData. When the total is an exact multiple of 10, one more
                // request with an empty result is needed to reach the end.
                if (result.size()<pageSize){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    refreshLayout.resetNoMoreData();
                }
                // Both finish calls run whichever gesture started the load, so the refresh or
                // load-more indicator stops either way.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            @Override
            public void fail(int code, String msg) {
                showMessage(msg);
                // On failure the shown data is kept, a failed load-more page is requested again
                // next time, and the indicators stop.
                if (loadMode==2&&pageNumber>1){
                    pageNumber--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded register in onCreate and init.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 下架列表中的商品
     */
    private void offShelfGoods(String id){
        // The loading indicator is dismissed in both success and fail, so each outcome closes it.
        context.showLoading();
        Http.http.createApi(DownGgodsApi.class).downFram(id).compose(context.<String>applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String result) {
                context.dismissLoading();
                showMessage(result);
                // Other subscribers learn of the change through GoodsEvent type 1; this fragment
                // does not reload on that type and refreshes itself on the next line instead.
                EventBus.getDefault().post(new GoodsEvent(1));
                refreshLayout.autoRefresh();
            }

            @Override
            public void fail(int code, String msg) {
                context.dismissLoading();
                showMessage(msg);
            }
        });
    }

}
