/*
 * Shows the shop's orders in one paged, pull-to-refresh list whose rows switch between normal
 * orders and after-sale orders, chosen by four tab labels. A tab click sets orderType, orderStatus
 * and the page fields, then reload starts a refresh that reaches loadFirstPage and from there
 * initRoutineData or initAfterSaleData; load-more raises pageNUmber and calls the same loader in
 * append mode. Both loaders stamp each request with requestSeq and apply only the newest reply to
 * the shared adapter. The row adapter reads orderType at bind time to pick labels and amounts, and
 * the row buttons route by orderType and the row's status to detail, chat, logistics or
 * confirmation dialogs whose server calls end with a refresh.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.GoodsOrderApi;
import com.torledor.OnTheWayShop.api.ReturnGoodsApi;
import com.torledor.OnTheWayShop.base.BaseAxLazyFragment;
import com.torledor.OnTheWayShop.dialog.CloseOrderDialog;
import com.torledor.OnTheWayShop.dto.GoodsOrderDto;
import com.torledor.OnTheWayShop.event.GoodsOrderEvent;
import com.torledor.OnTheWayShop.ui.carClub.ChatActivity;
import com.torledor.OnTheWayShop.ui.home.RefuseActivity;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单
 */
public class ContinueFragment extends BaseAxLazyFragment {
    @Bind(R.id.tv_wait_send)
    TextView tvWaitSend;
    @Bind(R.id.tv_wait_payment)
    TextView tvWaitPayment;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.tv_return_goods)
    TextView tvReturnGoods;
    @Bind(R.id.rv_goods_order)
    RecyclerView rvGoodsOrder;
    @Bind(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Outer row adapter, created in init with an empty list; the loaders replace or append its
     * data, and initListener attaches the row and button handlers to it.
     */
    private BaseQuickAdapter goodsAdapter;
    private List<GoodsOrderDto> mList = new ArrayList<>();
    /**
     * 1-based page sent to the server at 15 rows per page; load-more raises it before its request
     * and a failed load-more lowers it again.
     */
    private int pageNUmber=1;
    /**
     * 1 means the next reply replaces the list and updates the empty view, 2 means it is appended
     * to the rows already shown.
     */
    private int loadMode=1;
    private int orderType=1;//  1普通订单 2.售后订单
    /**
     * Incremented for every request of either order type; only the response to the latest one is
     * applied, so a late reply is never drawn under the other order type.
     */
    private int requestSeq=0;
    @Bind(R.id.item_empty_view)
    View item_empty_view;
    /**
     * Status filter sent only with normal-order requests; the tabs set it to "2", "1" or "3", and
     * the after-sale tab leaves it as it was.
     */
    private String orderStatus="2";
    /**
     * Holds the most recently shown confirmation dialog; each path that opens a dialog creates a
     * new one.
     */
    private CloseOrderDialog closeOrderDialog;

    @Override
    protected int getViewId() {
        return R.layout.fragment_continue;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers for GoodsOrderEvent before the view is built; the isRegistered check keeps a
        // second registration from reaching EventBus, which rejects a subscriber registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // autoRefresh plays the refresh animation and hands off to the refresh listener, which
        // runs loadFirstPage; with the initial orderType 1 and orderStatus "2" the first load is
        // page 1 of normal orders with that status.
        smartRefreshLayout.autoRefresh();
        // Binding reads the field orderType, not a value stored per row, so every row is drawn
        // with the current tab's getters; requestSeq keeps replies from the previous tab out of
        // the adapter.
        goodsAdapter=new BaseQuickAdapter<GoodsOrderDto, BaseViewHolder>(R.layout.item_search_goods,new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsOrderDto item) {
                if(orderType==1){
                    setNormalOrderText(helper,item.getOrderStatus());
                    helper.setText(R.id.tv_order_number,"订单编号："+item.getOrderSn());
                    helper.setText(R.id.tv_price,"小计：¥"+ToolUtils.formatDecimal(item.getActualAmount()));

                }else{
                    setAfterSaleOrderText(helper,item.getStatus());
                    helper.setText(R.id.tv_order_number,"订单编号："+item.getSn());
                    helper.setText(R.id.tv_price,"小计：¥"+ToolUtils.formatDecimal(item.getRefundPrice()));
                }
                // Counts goods lines, not quantities: e.g. three goods entries give 共3件 whatever
                // each entry's goods number is.
                helper.setText(R.id.tv_count,"共"+item.getGoods().size()+"件");
                RecyclerView rvCommodity=helper.getView(R.id.mCommodityView);
                // A new nested adapter is built on each bind, so a reused row never keeps the
                // previous order's goods.
                initCommodity(rvCommodity,item.getGoods(),item.getOrderType(),item.getId());
                // Registering the three button ids routes their taps to the child-click listener
                // set in initListener instead of the row click.
                helper.addOnClickListener(R.id.btn_contact_user);
                helper.addOnClickListener(R.id.btn_query_evaluate);
                helper.addOnClickListener(R.id.btn_query_logistics);

            }
        };
        rvGoodsOrder.setLayoutManager(new LinearLayoutManager(context));
        rvGoodsOrder.setAdapter(goodsAdapter);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFirstPage();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; e.g. from page 1 this asks for page 2,
                // and if that fails the loader steps back to 1 so the next load-more asks for page
                // 2 again.
                pageNUmber++;
                loadMode=2;
                if(orderType==1){
                    initRoutineData();
                }else{
                    initAfterSaleData();
                }
            }

        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsOrderDto item= (GoodsOrderDto) adapter.getItem(position);
                // Opens the detail screen for the tapped order; startOrderDetails picks which
                // screen from orderType.
                startOrderDetails(item.getId());
            }
        });


        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsOrderDto item= (GoodsOrderDto) adapter.getItem(position);
               // What each button does depends on orderType and the row's status; the labels they
               // show come from setNormalOrderText and setAfterSaleOrderText.
               switch (view.getId()){
                   case R.id.btn_contact_user:
                       setContactUserOnClick(item);
                       break;
                   case R.id.btn_query_evaluate:  //查看物流
                       setQueryEvaluate(item);

                       break;
                   case R.id.btn_query_logistics:
                       setQueryLogistics(item);
                       break;
               }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsOrderEvent(GoodsOrderEvent event) {
        // Only type 1 refreshes the list, other event types are ignored; the subscription runs on
        // the main thread, so the refresh layout can be driven directly.
        if (event.getType()==1) {
            smartRefreshLayout.autoRefresh();
        }
    }


    /**
     * Each tab sets orderType, orderStatus and the paging fields before calling reload, because
     * the refresh listener (or reload itself) reads them. The selected tab is drawn in #FEC925
     * bold and the others in #666666 normal.
     */
    @OnClick({R.id.tv_wait_send, R.id.tv_wait_payment, R.id.tv_send, R.id.tv_return_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wait_send:
                orderType=1;
                pageNUmber=1;
                loadMode=1;
                orderStatus="2";
                reload();
                tvWaitSend.setTextColor(Color.parseColor("#FEC925"));
                Typeface typeface1 = Typeface.defaultFromStyle(Typeface.BOLD);
                tvWaitSend.setTypeface(typeface1);

                tvWaitPayment.setTextColor(Color.parseColor("#666666"));
                Typeface typeface2 = Typeface.defaultFromStyle(Typeface.NORMAL);
                tvWaitPayment.setTypeface(typeface2);


                tvSend.setTextColor(Color.parseColor("#666666"));
                Typeface typeface3= Typeface.defaultFromStyle(Typeface.NORMAL);
                tvSend.setTypeface(typeface3);


                tvReturnGoods.setTextColor(Color.parseColor("#666666"));
                Typeface typeface4 = Typeface.defaultFromStyle(Typeface.NORMAL);
                tvReturnGoods.setTypeface(typeface4);
                break;
            case R.id.tv_wait_payment:
                orderType=1;
                pageNUmber=1;
                loadMode=1;
                orderStatus="1";
                reload();
                tvWaitSend.setTextColor(Color.parseColor("#666666"));
                Typeface typeface5 = Typeface.defaultFromStyle(Typeface.NORMAL);
                tvWaitSend.setTypeface(typeface5);

                tvWaitPayment.setTextColor(Color.parseColor("#FEC925"));
                Typeface typeface6 = Typeface.defaultFromStyle(Typeface.BOLD);
                tvWaitPayment.setTypeface(typeface6);


                tvSend.setTextColor(Color.parseColor("#666666"));
                Typeface typeface7= Typeface.defaultFromStyle(Typeface.NORMAL);
                tvSend.setTypeface(typeface7);


                tvReturnGoods.setTextColor(Color.parseColor("#666666"));
                Typeface typeface8 = Typeface.defaultFromStyle(Typeface.NORMAL);
                tvReturnGoods.setTypeface(typeface8);

                break;
            case R.id.tv_send:
                orderType=1;
                pageNUmber=1;
                loadMode=1;
                orderStatus="3";
                reload();
                tvWaitSend.setTextColor(Color.parseColor("#666666"));
                Typeface typeface9 = Typeface.defaultFromStyle(Typeface.NORMAL);
                tvWaitSend.setTypeface(typeface9);

                tvWaitPayment.setTextColor(Color.parseColor("#666666"));
                Typeface typeface10 = Typeface.defaultFromStyle(Typeface.NORMAL);
                tvWaitPayment.setTypeface(typeface10);


                tvSend.setTextColor(Color.parseColor("#FEC925"));
                Typeface typeface11= Typeface.defaultFromStyle(Typeface.BOLD);
                tvSend.setTypeface(typeface11);

                tvReturnGoods.setTextColor(Color.parseColor("#666666"));
                Typeface typeface12 = Typeface.defaultFromStyle(Typeface.NORMAL);
                tvReturnGoods.setTypeface(typeface12);
                break;
            case R.id.tv_return_goods:
                // orderStatus keeps its last normal-tab value; the after-sale request does not
                // send it, and each normal tab sets it again before loading.
                orderType=2;
                pageNUmber=1;
                loadMode=1;
                reload();
                tvWaitSend.setTextColor(Color.parseColor("#666666"));
                Typeface typeface13 = Typeface.defaultFromStyle(Typeface.NORMAL);
                tvWaitSend.setTypeface(typeface13);

                tvWaitPayment.setTextColor(Color.parseColor("#666666"));
                Typeface typeface14 = Typeface.defaultFromStyle(Typeface.NORMAL);
                tvWaitPayment.setTypeface(typeface14);


                tvSend.setTextColor(Color.parseColor("#666666"));
                Typeface typeface15= Typeface.defaultFromStyle(Typeface.NORMAL);
                tvSend.setTypeface(typeface15);

                tvReturnGoods.setTextColor(Color.parseColor("#FEC925"));
                Typeface typeface16 = Typeface.defaultFromStyle(Typeface.BOLD);
                tvReturnGoods.setTypeface(typeface16);


                break;
        }
    }

    /**
     * autoRefresh is refused while a refresh or load-more runs; page 1 of the new tab is then
     * asked for at once from the loader of the current orderType, and requestSeq drops the older
     * reply.
     */
    private void reload() {
        // When autoRefresh does start a refresh, loadFirstPage runs from the refresh listener
        // instead, so one tab click issues one page-1 request.
        if(!smartRefreshLayout.autoRefresh()){
            loadFirstPage();
        }
    }

    /**
     * Pull-to-refresh and reload always restart from page 1 in replace mode. Without this, a
     * refresh after paging would request a later page and wipe the earlier rows.
     */
    private void loadFirstPage() {
        pageNUmber=1;
        loadMode=1;
        if(orderType==1){
            initRoutineData();
        }else{
            initAfterSaleData();
        }
    }

    private void initRoutineData() {
        // seq is captured per call; e.g. if a tab switch issues request 5 while request 4 is still
        // in flight, request 4's reply finds requestSeq at 5 and returns without touching the list
        // or finishing the refresh.
        final int seq=++requestSeq;
        // Arguments are orderStatus, the current page and a page size of 15, the same 15 the size
        // check in success relies on.
        Http.http.createApi(GoodsOrderApi.class).getData(orderStatus,pageNUmber,15)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<GoodsOrderDto>>() {
                    @Override
                    public void success(List<GoodsOrderDto> result) {
                        if(seq!=requestSeq){
                            return;
                        }
                        // Only replace mode decides the empty view; an empty appended page leaves
                        // it as it was.
                        if(loadMode==1){
                            if(result.size()<=0){
                                item_empty_view.setVisibility(View.VISIBLE);
                            }else{
                                item_empty_view.setVisibility(View.GONE);
                            }
                            goodsAdapter.setNewData(result);
                        }else{
                            goodsAdapter.addData(result);
                        }
                        // A short page is taken as the last one: e.g. 7 rows stop load-more and 15
                        // rows keep it open; if the final page has exactly 15 rows, the next
                        // load-more returns 0 rows and stops it then.
                        if(result.size()<15){
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }else{
                            smartRefreshLayout.resetNoMoreData();
                        }
                        // Both finish calls run because the same callback serves pull-to-refresh
                        // and load-more.
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();

                    }

                    @Override
                    public void fail(int code, String msg) {
                        if(seq!=requestSeq){
                            return;
                        }
                        // The failure message is shown as received, and the list keeps its current
                        // rows.
                        context.showMessage(msg);
                        if(loadMode==2){
                            // Only load-more advanced the page, so only it is rolled back, keeping
                            // pageNUmber on the last page that loaded.
                            pageNUmber--;
                        }
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }


    private void initAfterSaleData() {
        // Same sequence guard as initRoutineData through the shared requestSeq, so a normal-order
        // reply cannot land after switching to this tab, nor the reverse.
        final int seq=++requestSeq;
        // No status filter is sent here, only the page and a page size of 15.
        Http.http.createApi(ReturnGoodsApi.class).getData(pageNUmber,15)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<GoodsOrderDto>>() {
                    @Override
                    public void success(List<GoodsOrderDto> result) {
                        if(seq!=requestSeq){
                            return;
                        }
                        // Unlike the normal-order loader, this success path does not set or reset
                        // the no-more-data state.
                        if(loadMode==1){
                            if(result.size()<=0){
                                item_empty_view.setVisibility(View.VISIBLE);
                            }else{
                                item_empty_view.setVisibility(View.GONE);
                            }
                            goodsAdapter.setNewData(result);
                        }else{
                            goodsAdapter.addData(result);
                        }
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();

                    }

                    @Override
                    public void fail(int code, String msg) {
                        if(seq!=requestSeq){
                            return;
                        }
                        context.showMessage(msg);
                        // Same rollback as the normal loader: only a failed load-more undoes its
                        // page increment.
                        if(loadMode==2){
                            pageNUmber--;
                        }
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }



    /**
     * 同意要求
     */
    private void agreeAfterApply(String id) {
        // A loading indicator covers the call, and both callbacks dismiss it before reporting.
        context.showLoading();
        Http.http.createApi(ReturnGoodsApi.class).agreeAfterApply(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) throws IOException {
                        context.dismissLoading();
                        context.showMessage(result);
                        // The server's reply text is shown, then a refresh reloads page 1 of the
                        // current tab so the row shows its new status.
                        smartRefreshLayout.autoRefresh();

                    }

                    @Override
                    public void fail(int code, String msg) {
                        context.dismissLoading();
                        context.showMessage(msg);
                    }
                });


    }

    /**
     * 同意退款
     * @param id
     */
    private void agreeAfterOrder(String id){
        context.showLoading();
        Http.http.createApi(ReturnGoodsApi.class).agreeAfterOrder(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) throws IOException {
                        context.dismissLoading();
                        // Both outcomes of this call show fixed text instead of the server's reply
                        // or error message.
                        context.showMessage("同意退款成功");
                        smartRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        context.dismissLoading();
                        context.showMessage("同意退款失败");
                    }
                });
    }

    /**
     * 售后订单收货
     * @param id
     */
    private void afterConfirmHarvest(String id){
        context.showLoading();
        Http.http.createApi(ReturnGoodsApi.class).afterConfirmHarvest(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) throws IOException {
                        context.dismissLoading();
                        context.showMessage(result);
                        // Ends like the other actions: message, then a refresh of the current tab.
                        smartRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        context.dismissLoading();
                        context.showMessage(msg);
                    }
                });
    }

    /**
     * 删除订单
     */
    public void deletedOrder(String id) {
        // Reached from the delete confirmation in setContactUserOnClick; on success the list
        // refreshes, on failure it stays as it is.
        context.showLoading();
        Http.http.createApi(GoodsOrderApi.class).deltedOrder(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        context.dismissLoading();
                        context.showMessage(result);
                        smartRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        context.dismissLoading();
                        context.showMessage(msg);
                    }
                });
    }

    /**
     * 显示商品列表
     * @param mRecyclerView
     * @param list
     */
    private void initCommodity(RecyclerView mRecyclerView, List<GoodsOrderDto.GoodsBean> list, int orderType, String id) {
        // The order's goods list is handed to the nested adapter; each line shows thumbnail, name,
        // specification, formatted price and quantity, e.g. a goods number of 2 gives x2.
        BaseQuickAdapter mCommodityAdapter = new BaseQuickAdapter<GoodsOrderDto.GoodsBean, BaseViewHolder>(R.layout.item_commodity, list) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsOrderDto.GoodsBean item) {
                ImageView imageView = helper.getView(R.id.iv_commodity_img);
                // Glide uses the adapter's context and loads the thumbnail into the line's image
                // view.
                Glide.with(mContext).load(item.getThumbnailPic()).into(imageView);
                helper.setText(R.id.tv_commodity_name,item.getGoodsName());
                helper.setText(R.id.guige,item.getSpecificationValue());
                helper.setText(R.id.tv_commodity_price,"￥"+ToolUtils.formatDecimal(item.getPrice()));
                helper.setText(R.id.tv_commodity_number,"x"+item.getGoodsNum());
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mCommodityAdapter);


        // Tapping a goods line opens the parent order's detail, the same as tapping the order row.
        mCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startOrderDetails(id);
            }
        });

    }

    /**
     * 启动详情页面
     * @param id
     */
    private void startOrderDetails(String id) {
        // Both screens get the order id under the key "id"; only the target screen differs by
        // orderType.
        if (orderType==1){
            Bundle bundle=new Bundle();
            bundle.putString("id",id);
            startActivity(bundle,ShopOrderActivity.class);

        }else{
            Bundle bundle=new Bundle();
            bundle.putString("id",id);
            startActivity(bundle,AfterSaleActivity.class);
        }
    }

    /**
     * 联系客户
     * @param data
     */
    private void setContactUserOnClick(GoodsOrderDto data) {
        String id=data.getId();
        String im=data.getIm();
        String chatName=data.getNickName();
       // Normal orders: status 7 turns this button into a delete confirmation, and any other
       // status opens chat with the order's IM id and nickname.
       if(orderType==1){
           if(data.getOrderStatus()!=7){
               startChatActivity(im,chatName);
           }else{
               // Each dialog's ok runs the base behaviour, closes the dialog, then starts the
               // server call; cancel only closes it.
               closeOrderDialog=new CloseOrderDialog(context,"确认删除订单") {
                   @Override
                   public void ok() {
                       super.ok();
                       dismiss();
                       deletedOrder(id);
                   }

                   @Override
                   public void cancel() {
                       super.cancel();
                       dismiss();
                   }
               };
               closeOrderDialog.show();
           }
       }else{
          // After-sale: statuses 1 and 6 open RefuseActivity with the id and status, 5 asks to
          // confirm receipt, and any other status opens chat, matching the labels
          // setAfterSaleOrderText gives this button.
          int status=data.getStatus();
           switch (status){
               case 1:
               case 6:  //待退款
                 Bundle bundle=new Bundle();
                 bundle.putString("id",id);
                 bundle.putInt("status",data.getStatus());
                 startActivity(bundle, RefuseActivity.class);
                   break;
               case 5: //确认收货
                   closeOrderDialog=new CloseOrderDialog(context,"确认是否收货？") {
                       @Override
                       public void ok() {
                           super.ok();
                           dismiss();
                           afterConfirmHarvest(id);
                       }

                       @Override
                       public void cancel() {
                           super.cancel();
                           dismiss();
                       }
                   };
                   closeOrderDialog.show();
                   break;
               default:
                   startChatActivity(im,chatName);
           }
       }
    }

    /**
     * 查看物流 和 同意退款
     * @param dto
     */
    private void setQueryEvaluate(GoodsOrderDto dto) {
        String id=dto.getId();
        // Normal orders open the logistics screen with type 1; after-sale rows ask before calling
        // agreeAfterOrder. Among the statuses the label methods handle, this button is shown only
        // for after-sale status 6.
        if(orderType==1){ //查看物流
            Bundle bundle=new Bundle();
            bundle.putString("id",id);
            bundle.putInt("type",1);
            startActivity(bundle,QueryLogisticsActivity.class);
        }else{
            //同意退款
            closeOrderDialog=new CloseOrderDialog(context,"确认同意退款？") {
                @Override
                public void ok() {
                    super.ok();
                    dismiss();
                    agreeAfterOrder(id);
                }

                @Override
                public void cancel() {
                    super.cancel();
                    dismiss();
                }
            };
            closeOrderDialog.show();

        }
    }

    /**
     * 查看物流
     * @param dto
     */
    private void setQueryLogistics(GoodsOrderDto dto) {
       String id=dto.getId();
        // Normal orders: status 2 opens SendActivity, 5 opens QueryEvaliateActivity with type
        // "goods", and any other status opens the logistics screen with type 1.
        if(orderType==1){
            int state=dto.getOrderStatus();
            switch (state){
                case 2:
                    Bundle bundle=new Bundle();
                    bundle.putString("id",id);
                    startActivity(bundle,SendActivity.class);
                    break;
                case 5: //评价
                    Bundle data=new Bundle();
                    data.putString("id",id);
                    data.putString("type","goods");
                    startActivity(data,QueryEvaliateActivity.class);
                    break;
                default:
                    Bundle bundle1=new Bundle();
                    bundle1.putString("id",id);
                    bundle1.putInt("type",1);
                    startActivity(bundle1,QueryLogisticsActivity.class);
            }
        }else{
           // After-sale status 1 asks before agreeAfterApply; any other status opens the
           // after-sale detail, the same as a row tap.
           if(dto.getStatus()==1){  //同意售后申请
               closeOrderDialog=new CloseOrderDialog(context,"确认同意售后申请？") {
                   @Override
                   public void ok() {
                       super.ok();
                       dismiss();
                       agreeAfterApply(id);
                   }

                   @Override
                   public void cancel() {
                       super.cancel();
                       dismiss();
                   }
               };
               closeOrderDialog.show();
           }else{
               startOrderDetails(dto.getId());
           }
        }
    }

    private void startChatActivity(String id,String chatName) {
        ChatInfo chatInfo=new ChatInfo();
        // The passed id becomes the chat id; callers pass the order's IM id, not the order id.
        chatInfo.setId(id);
        chatInfo.setChatName(chatName);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatInfo",   chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * 普通订单显示文字
     * @param helper
     * @param orderStatus
     */
    private void setNormalOrderText(BaseViewHolder helper, int orderStatus) {
        // setGone(id, true) shows the view and false removes it from the layout. Only statuses 1,
        // 2 and 3 are handled, and any other status leaves the state text and buttons unchanged.
        switch (orderStatus){
            case 1:
                helper.setText(R.id.tv_state,"待付款");
                helper.setText(R.id.btn_contact_user,"联系客户");
                helper.setGone(R.id.btn_contact_user,true);
                helper.setGone(R.id.btn_query_evaluate,false);
                helper.setGone(R.id.btn_query_logistics,false);
                break;
            case 3: //待确认
                helper.setText(R.id.tv_state,"待确认");
                helper.setText(R.id.btn_contact_user,"联系客户");
                helper.setText(R.id.btn_query_logistics,"查看物流");
                helper.setGone(R.id.btn_contact_user,true);
                helper.setGone(R.id.btn_query_evaluate,false);
                helper.setGone(R.id.btn_query_logistics,true);
                break;
            case 2: //待发货
                helper.setText(R.id.tv_state,"待发货");
                helper.setText(R.id.btn_contact_user,"联系客户");
                // Status 2 labels btn_query_logistics for shipping and status 3 for logistics,
                // matching setQueryLogistics, which opens SendActivity for 2 and the logistics
                // screen otherwise.
                helper.setText(R.id.btn_query_logistics,"发货");
                helper.setGone(R.id.btn_contact_user,true);
                helper.setGone(R.id.btn_query_evaluate,false);
                helper.setGone(R.id.btn_query_logistics,true);
                break;
        }
    }

    /**
     * 售后订单显示文字
     * @param helper
     * @param status
     */
    private void setAfterSaleOrderText(BaseViewHolder helper, int status) {
        // Every handled status shows btn_contact_user; btn_query_logistics is shown for 1 to 4 and
        // btn_query_evaluate only for 6. Statuses outside 1 to 6 change nothing.
        switch (status){
            case 1:
                helper.setText(R.id.tv_state,"待审核");
                helper.setText(R.id.btn_contact_user,"拒绝");
                helper.setText(R.id.btn_query_logistics,"同意");
                helper.setGone(R.id.btn_contact_user,true);
                helper.setGone(R.id.btn_query_evaluate,false);
                helper.setGone(R.id.btn_query_logistics,true);
                break;
            case 2:
                helper.setText(R.id.tv_state,"待客户发回商品");
                helper.setText(R.id.btn_contact_user,"联系客户");
                helper.setText(R.id.btn_query_logistics,"查看详情");
                helper.setGone(R.id.btn_contact_user,true);
                helper.setGone(R.id.btn_query_evaluate,false);
                helper.setGone(R.id.btn_query_logistics,true);
                break;
            case 3:
                helper.setText(R.id.tv_state,"售后成功");
                helper.setText(R.id.btn_contact_user,"联系客户");
                helper.setText(R.id.btn_query_logistics,"查看详情");
                helper.setGone(R.id.btn_contact_user,true);
                helper.setGone(R.id.btn_query_evaluate,false);
                helper.setGone(R.id.btn_query_logistics,true);
                break;
            case 4:
                helper.setText(R.id.tv_state,"售后失败");
                helper.setText(R.id.btn_contact_user,"联系客户");
                helper.setText(R.id.btn_query_logistics,"查看详情");
                helper.setGone(R.id.btn_contact_user,true);
                helper.setGone(R.id.btn_query_evaluate,false);
                helper.setGone(R.id.btn_query_logistics,true);
                break;
            case 5:
                helper.setText(R.id.tv_state,"待商家收货");
                // Status 5 relabels btn_contact_user, whose tap setContactUserOnClick turns into
                // the receipt confirmation.
                helper.setText(R.id.btn_contact_user,"确认收货");
                helper.setGone(R.id.btn_contact_user,true);
                helper.setGone(R.id.btn_query_evaluate,false);
                helper.setGone(R.id.btn_query_logistics,false);
                break;
            case 6:
                helper.setText(R.id.tv_state,"待商家退款");
                helper.setText(R.id.btn_contact_user,"拒绝退款");
                // Status 6 is the only case that shows btn_query_evaluate, whose tap opens the
                // refund consent dialog in setQueryEvaluate.
                helper.setText(R.id.btn_query_evaluate,"同意退款");
                helper.setGone(R.id.btn_contact_user,true);
                helper.setGone(R.id.btn_query_evaluate,true);
                helper.setGone(R.id.btn_query_logistics,false);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters once the view is destroyed, pairing with the registration in onCreateView so
        // that a recreated view registers again.
        EventBus.getDefault().unregister(this);
    }
}
