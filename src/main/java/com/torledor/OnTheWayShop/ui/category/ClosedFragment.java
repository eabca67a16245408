/*
 * Shows a paged list of orders fetched with sell type "7" inside a pull-to-refresh layout, and
 * each row holds its own nested goods list. Refresh resets to page 1 and replaces the list, while
 * load-more advances the page and appends. Both go through initData, which reads pageNumber and
 * loadMode to decide how to apply the result. Tapping a row or any goods item opens
 * ShopOrderActivity with the order id. The delete button asks for confirmation in a
 * CloseOrderDialog and then calls deltedOrder, which refreshes on success; a GoodsOrderEvent of
 * type 2 also triggers a refresh.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.torledor.OnTheWayShop.api.GoodsOrderApi;
import com.torledor.OnTheWayShop.base.BaseAxLazyFragment;
import com.torledor.OnTheWayShop.dialog.CloseOrderDialog;
import com.torledor.OnTheWayShop.dto.GoodsOrderDto;
import com.torledor.OnTheWayShop.event.GoodsOrderEvent;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClosedFragment extends BaseAxLazyFragment {

    @Bind(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.mClosedView)
    RecyclerView mClosedView;
    @Bind(R.id.item_empty_view)
    View item_empty_view;


    private BaseQuickAdapter mAdapter;
    /**
     * This backing list is handed to the adapter when it is built; later results arrive through
     * setNewData or addData.
     */
    private List<GoodsOrderDto> mList=new ArrayList<>();

    /**
     * 1-based page number sent with each request. Load-more increments it before the request, and
     * a failed load-more rolls it back.
     */
    private int pageNumber=1;




    /**
     * Both initData callbacks read this value, so it must be set before each request is made.
     */
    private int loadMode=1;//1是刷新   2是加载更多

    private CloseOrderDialog closeOrderDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The check avoids registering twice with EventBus, which would throw, if onCreateView
        // runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
        // Each row shows the order number, the goods count and the formatted actual amount, and
        // builds its own nested goods list. btn_delete_order is registered as a child click, so a
        // tap on it reaches onItemChildClick and not the row listener.
        mAdapter=new BaseQuickAdapter<GoodsOrderDto,BaseViewHolder>(R.layout.item_closed,mList) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsOrderDto item) {
                helper.setText(R.id.tv_order_number,"订单编号："+item.getOrderSn());
                // The count is the number of goods entries, not the total quantity: two goods with
                // quantities 3 and 1 show 2.
                helper.setText(R.id.tv_count,"共"+item.getGoods().size()+"件");
                helper.setText(R.id.tv_price,"小计：¥"+ ToolUtils.formatDecimal(item.getActualAmount()));
                RecyclerView mCommodityView=helper.getView(R.id.mCommodityView);
                initCommodity(mCommodityView,item.getGoods(),item.getId());
                helper.addOnClickListener(R.id.btn_delete_order);
            }
        };
        mClosedView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mClosedView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull goes back to the first page in replace mode, so the new result overwrites
                // the list.
                pageNumber=1;
                loadMode=1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request: from page 2 this asks for page 3, and
                // on failure fail() moves it back to 2.
                pageNumber++;
                loadMode=2;
                initData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The order at the tapped position supplies the "id" extra for the detail screen.
                GoodsOrderDto goodsOrderDto= (GoodsOrderDto) adapter.getItem(position);

                Bundle bundle=new Bundle();
                bundle.putString("id",goodsOrderDto.getId());
                startActivity(bundle,ShopOrderActivity.class);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsOrderDto goodsOrderDto= (GoodsOrderDto) adapter.getItem(position);
                // A new dialog is built on each tap and replaces the field. ok dismisses it and
                // deletes the order captured for this position; cancel only dismisses it.
                closeOrderDialog = new CloseOrderDialog(getActivity(),"确认删除订单") {
                    @Override
                    public void ok() {
                        super.ok();
                        dismiss();
                        deltedOrder(goodsOrderDto.getId());
                    }

                    @Override
                    public void cancel() {
                        super.cancel();
                        dismiss();
                    }
                };
                closeOrderDialog.show();
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_closed;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsOrderEvent(GoodsOrderEvent event) {
        // Only type 2 reacts. autoRefresh runs the refresh listener, which resets to page 1 and
        // reloads.
        if(event.getType()==2){
            smartRefreshLayout.autoRefresh();
        }
    }
    private void initData(){
        // The sell type is fixed here. The page size of 15 is also the threshold used below to
        // detect the last page.
        String selltype="7";
        Http.http.createApi(GoodsOrderApi.class)
                .getData(selltype,pageNumber,15)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<GoodsOrderDto>>() {
                    @Override
                    public void success(List<GoodsOrderDto> result) {
                        // Refresh mode replaces the data and toggles the empty view; load-more
                        // appends and leaves the empty view as it is.
                        if(loadMode==1){
                            if(result.size()<=0){
                                item_empty_view.setVisibility(View.VISIBLE);
                            }else {
                                item_empty_view.setVisibility(View.GONE);
                            }
                            mAdapter.setNewData(result);
                        }else {
                            mAdapter.addData(result);
                        }
                        // A short page means the end: 15 rows leave load-more enabled, while 7
                        // rows mark no more data. If the last page has exactly 15 rows, one more
                        // request comes back empty and then stops loading.
                        if(result.size()<15){
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                            smartRefreshLayout.resetNoMoreData();
                        }
                        // Both finish calls run in either mode, so whichever indicator is active
                        // stops.
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void fail(int code, String message) {
                        context.showMessage(message);
                        // Only load-more rolls the page back, so the next load-more retries the
                        // same page; refresh always uses page 1.
                        if(loadMode==2){
                            pageNumber--;
                        }
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 删除订单
     */
    public void deltedOrder(String id) {
        // The loading indicator stays up until one of the two callbacks dismisses it.
        context.showLoading();
        Http.http.createApi(GoodsOrderApi.class)
                .deltedOrder(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        context.dismissLoading();
                        context.showMessage(result);
                        // Shows the server's result text, then reloads from page 1 so the deleted
                        // order leaves the list.
                        smartRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void fail(int code, String message) {
                        context.dismissLoading();
                        context.showMessage(message);
                    }
                });
    }


    /**
     * Builds a separate adapter over one order's goods for each row; this local mAdapter is
     * distinct from the fragment's field. A tap on any goods item opens the same order, using the
     * id captured from the row.
     */
    private void initCommodity(RecyclerView mCommodityView,List<GoodsOrderDto.GoodsBean> goods,String id){
        BaseQuickAdapter mAdapter=new BaseQuickAdapter<GoodsOrderDto.GoodsBean,BaseViewHolder>(R.layout.item_commodity,goods) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsOrderDto.GoodsBean item) {
                // Glide loads the thumbnail into the row image, using the adapter's mContext.
                Glide.with(mContext).load(item.getThumbnailPic()).into((ImageView) helper.getView(R.id.iv_commodity_img));
                helper.setText(R.id.tv_commodity_name,item.getGoodsName());
                helper.setText(R.id.guige,item.getSpecificationValue());
                helper.setText(R.id.tv_commodity_price,"￥"+ToolUtils.formatDecimal(item.getPrice()));
                helper.setText(R.id.tv_commodity_number,"x"+item.getGoodsNum());
            }
        };
        mCommodityView.setLayoutManager(new LinearLayoutManager(context));
        mCommodityView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("id",id);
                startActivity(bundle,ShopOrderActivity.class);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so events stop reaching this fragment once its
        // views are gone.
        EventBus.getDefault().unregister(this);
    }
}
