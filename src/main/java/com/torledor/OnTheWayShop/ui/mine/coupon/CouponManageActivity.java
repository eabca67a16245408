/*
 * Shows coupons one status at a time in a paged list, and lets the user switch status tabs, open a
 * coupon's details, and delete, stop, share, edit or republish a coupon. Tab clicks,
 * pull-to-refresh and load-more all end in initData, which asks the server for page pageNumber of
 * couponType and then replaces or appends the adapter's data according to loadMode. Each caller of
 * initData sets those fields first, and requestSeq lets only the newest reply touch the list.
 * Delete and stop calls, as well as a CouponEvent arriving on the EventBus, reload the current tab
 * from page 1.
 */
package com.torledor.OnTheWayShop.ui.mine.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.CopuponManngerApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.CloseOrderDialog;
import com.torledor.OnTheWayShop.dialog.SharePopupWindow;
import com.torledor.OnTheWayShop.dto.CopuPonDto;
import com.torledor.OnTheWayShop.dto.ShareCouponDto;
import com.torledor.OnTheWayShop.event.CouponEvent;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponManageActivity extends BaseActivity {
    @Bind(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @Bind(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.item_empty_view)
    View item_empty_view;

    @Bind(R.id.tv_received)
    TextView tvReceived;
    @Bind(R.id.tv_not_started)
    TextView tvNotStarted;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.tv_expire)
    TextView tvExpire;
    @Bind(R.id.tv_stop_using)
    TextView tvStopUsing;

    @Bind(R.id.btn_add_coupon)
    Button btnAddCoupon;

    private BaseQuickAdapter mAdapter;
    private List<CopuPonDto> mList = new ArrayList<>();
    /**
     * The value sent as the status filter starts at "2", the code of the first tab that init
     * highlights. Each tab in onViewClicked swaps in its own code: tvReceived 2, tvNotStarted 1,
     * tvEmpty 3, tvExpire 4, tvStopUsing 5.
     */
    private String couponType = "2";//1未开始 2 进行中 3已抢空 4 过期 5停用
    /**
     * One-based page index sent with each request; load-more raises it before asking, a failed
     * load-more lowers it again, and every refresh path puts it back to 1.
     */
    private int pageNumber = 1;
    /**
     * Read when a reply arrives: 1 makes success replace the adapter's data and toggle the empty
     * view, while 2 makes it append.
     */
    private int loadMode = 1;//1 刷新  2  加载更多
    /**
     * Incremented for every request; only the response to the latest one is applied.
     */
    private int requestSeq = 0;
    /**
     * Kept in a field so the anonymous ok() can dismiss its own dialog; it refers to the most
     * recently created confirmation.
     */
    private CloseOrderDialog closeOrderDialog;


    @Override
    protected int getViewId() {
        return R.layout.activity_coupon_manage;
    }

    @Override
    protected void onGetBundle(@Nullable Bundle bundle) {

    }

    /**
     * Binds the annotated fields through the generated binder, then subscribes to the EventBus.
     * The isRegistered check avoids the exception EventBus throws when the same subscriber
     * registers twice, and onDestroy undoes the registration.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Highlights the first tab to match the default couponType, starts a refresh and builds the
     * adapter over mList; mList only seeds the adapter, since later replies go through setNewData
     * and addData.
     */
    @Override
   protected void init(@Nullable Bundle bundle) {
        checkMainTab(0);
        smartRefreshLayout.autoRefresh();
        mAdapter = new BaseQuickAdapter<CopuPonDto, BaseViewHolder>(R.layout.item_coupon, mList) {
            @Override
            protected void convert(BaseViewHolder holder, CopuPonDto dto) {
                // Row text is assembled from the DTO: for example, a coupon with 3 left of 10
                // issued shows 剩余3/10, and the validity line reads start-end.
                holder.setText(R.id.tv_price, "￥" + dto.getDiscountPrice());
                holder.setText(R.id.tv_surplus, "剩余" + dto.getSurplusSum() + "/" + dto.getGrantSum());
                holder.setText(R.id.tv_term_of_validity, "有效期:" + dto.getStartTime() + "-" + dto.getEndTime());
                // Scope text covers goods types 1 to 4; any other value sets nothing, leaving
                // tv_describe as it was.
                switch (dto.getGoodsType()) {
                    case 1:
                        holder.setText(R.id.tv_describe, "全部商品可用");
                        break;
                    case 2:
                        holder.setText(R.id.tv_describe, "分类商品可用");
                        break;
                    case 3:
                        holder.setText(R.id.tv_describe, "指定商品可用");
                        break;
                    case 4:
                        holder.setText(R.id.tv_describe, "指定店铺可用");
                        break;
                }
                // Status decides the two buttons: setGone with true keeps btn_stop visible, and
                // false hides it. Status 1 offers delete and edit, status 2 offers stop and share,
                // and any other status offers only republish. onItemChildClick branches on the
                // same status values, so the labels and the actions must change together.
                switch (dto.getStatus()) {
                    case 1:
                        holder.setGone(R.id.btn_stop, true);
                        holder.setText(R.id.btn_stop, "删除");
                        holder.setText(R.id.btn_share, "修改");
                        break;
                    case 2:
                        holder.setGone(R.id.btn_stop, true);
                        holder.setText(R.id.btn_stop, "停用");
                        holder.setText(R.id.btn_share, "分享");
                        break;
                    default:
                        holder.setGone(R.id.btn_stop, false);
                        holder.setText(R.id.btn_share, "重新发布");
                        break;
                }
                // Registering both ids routes their taps to the OnItemChildClickListener set in
                // initListener.
                holder.addOnClickListener(R.id.btn_stop);
                holder.addOnClickListener(R.id.btn_share);

            }
        };

        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvCoupon.setAdapter(mAdapter);
    }

    /**
     * Sets listeners on mAdapter, so init must have run first or this throws.
     */
    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh and load-more only adjust the paging state and call initData;
                // whether the reply replaces or extends the list follows from loadMode.
                pageNumber = 1;
                loadMode = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page, for example moving from page 2 to 3, and the
                // reply is appended.
                pageNumber += 1;
                loadMode = 2;
                initData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row body opens the detail screen with the coupon id under the key
                // "id".
                CopuPonDto copuPonDto = (CopuPonDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", copuPonDto.getId());
                startActivity(bundle, QueryCouponActivity.class);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // id is read once and captured by the dialog callbacks below, so the request names
                // the coupon that was tapped even if the list reloads before the user confirms.
                CopuPonDto copuPonDto = (CopuPonDto) adapter.getItem(position);
                String id = copuPonDto.getId();
                switch (view.getId()) {
                    case R.id.btn_stop:  //停用
                        // Delete for status 1 and stop for status 2 each wait for confirmation in
                        // a CloseOrderDialog: only ok() sends the request, while cancel just
                        // closes. Other statuses hide btn_stop, so nothing happens here for them.
                        if (copuPonDto.getStatus() == 1) {  //删除
                            closeOrderDialog = new CloseOrderDialog(context, "是否删除该优惠券?") {
                                @Override
                                public void cancel() {
                                    super.cancel();

                                }

                                @Override
                                public void ok() {
                                    closeOrderDialog.dismiss();
                                    deleteCoupon(id);
                                }
                            };
                            closeOrderDialog.show();

                        } else if (copuPonDto.getStatus() == 2) {
                            closeOrderDialog = new CloseOrderDialog(context, "是否停用该优惠券?") {
                                @Override
                                public void cancel() {
                                    super.cancel();

                                }

                                @Override
                                public void ok() {
                                    closeOrderDialog.dismiss();
                                    stopCoupon(id);
                                }
                            };
                            closeOrderDialog.show();
                        }
                        break;
                    case R.id.btn_share:  //分享
                        // Share fetches share data for status 2. Status 1 opens AddCouponActivity
                        // with type 2, and other statuses open it with type 3, alongside type 1,
                        // which the add button uses.
                        if (copuPonDto.getStatus() == 2) {
                            couponShare(id);
                        } else if (copuPonDto.getStatus() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            bundle.putInt("type", 2);
                            startActivity(bundle, AddCouponActivity.class);
                        } else {
                            //重新发布
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            bundle.putInt("type", 3);
                            startActivity(bundle, AddCouponActivity.class);
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to UMShareAPI so the share library can complete a share
        // started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_received, R.id.tv_not_started, R.id.tv_empty, R.id.tv_expire, R.id.tv_stop_using, R.id.btn_add_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The add button opens AddCouponActivity with type 1 and no id.
            case R.id.btn_add_coupon:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(bundle, AddCouponActivity.class);
                break;
            case R.id.tv_received:
                // Every tab does the same four steps: highlight, set the status code, reset to
                // page 1 in replace mode, then reload. reload fires the refresh listener, which
                // calls initData, or calls initData itself if the refresh is refused.
                checkMainTab(0);
                couponType = "2";
                loadMode = 1;
                pageNumber = 1;
                reload();
                break;
            case R.id.tv_not_started:
                checkMainTab(1);
                couponType = "1";
                loadMode = 1;
                pageNumber = 1;
                reload();
                break;
            case R.id.tv_empty:
                checkMainTab(2);
                couponType = "3";
                loadMode = 1;
                pageNumber = 1;
                reload();
                break;
            case R.id.tv_expire:
                checkMainTab(3);
                couponType = "4";
                loadMode = 1;
                pageNumber = 1;
                reload();
                break;
            case R.id.tv_stop_using:
                checkMainTab(4);
                couponType = "5";
                loadMode = 1;
                pageNumber = 1;
                reload();
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoupon(CouponEvent event) {
        // Any CouponEvent reloads the current tab; the event's contents are not read, and unlike
        // reload the result of autoRefresh is not checked.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * autoRefresh is refused while a refresh or load-more runs; page 1 of the new tab is then
     * asked for at once, and requestSeq drops the older reply.
     */
    private void reload() {
        if (!smartRefreshLayout.autoRefresh()) {
            pageNumber = 1;
            loadMode = 1;
            initData();
        }
    }

    private void initData() {
        // seq tags this request. For example, switching tabs while page 1 of tab "2" is in flight
        // as seq 4 sends seq 5, so the seq 4 reply finds requestSeq at 5 and returns without
        // touching the list or the refresh layout.
        final int seq = ++requestSeq;
        // 15 is the page size; the end-of-data test below compares against the same number, so the
        // two must change together.
        Http.http.createApi(CopuponManngerApi.class).getData(couponType, pageNumber, 15)
                .compose(context.<List<CopuPonDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<CopuPonDto>>() {
                    @Override
                    public void success(List<CopuPonDto> list) {
                        if (seq != requestSeq) {
                            return;
                        }
                        if (loadMode == 1) {
                            // The empty view reflects only a page-1 result; an empty appended page
                            // leaves it as it was.
                            if (list.size() <= 0) {
                                item_empty_view.setVisibility(View.VISIBLE);
                            } else {
                                item_empty_view.setVisibility(View.GONE);
                            }
                            mAdapter.setNewData(list);
                        } else {
                            mAdapter.addData(list);
                        }
                        // A short page marks the end of the data. A reply of 7 items sets no more
                        // data and stops further load-more, while a full 15 re-enables load-more,
                        // for example on a refresh after an earlier end.
                        if (list.size() < 15) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            smartRefreshLayout.resetNoMoreData();
                        }
                        // Both finishers are called because this one callback serves both refresh
                        // and load-more.
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();

                    }

                    @Override
                    public void fail(int error, String msg) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failed load-more undoes its increment: if page 3 fails, pageNumber
                        // goes back to 2, so the next load-more asks for 3 again. A failed refresh
                        // keeps the old list.
                        if (loadMode == 2 && pageNumber > 1) {
                            pageNumber -= 1;
                        }
                        showMessage(msg);
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();

                    }
                });
    }

    private void couponShare(String id) {
        // The loading indicator is cleared in both callbacks.
        showLoading();
        Http.http.createApi(CopuponManngerApi.class).couponShare(id)
                .compose(context.<ShareCouponDto>applySchedulers())
                .subscribe(new RequestCallBack<ShareCouponDto>() {
                    @Override
                    public void success(ShareCouponDto result) throws Exception {
                        dismissLoading();
                        // bgAlpha is set to 0.5 while the share popup is up and back to 1 in its
                        // dismiss listener; the popup is shown at the bottom of the window that
                        // rvCoupon belongs to.
                        ToolUtils.bgAlpha(context, 0.5f);
                        SharePopupWindow pop = new SharePopupWindow(context, result.getLink(), result.getTitle(), result.getDescribe(), result.getLogo());
                        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                ToolUtils.bgAlpha(context, 1f);
                            }
                        });
                        pop.showAtLocation(rvCoupon, Gravity.BOTTOM, 0, 0);
                    }

                    @Override
                    public void fail(int error, String msg) throws Exception {
                        dismissLoading();
                        context.showMessage(msg);
                    }
                });

    }

    /**
     * Shows the server's reply text, then reloads the current tab from page 1. loadMode is left to
     * the refresh listener, which sets it when autoRefresh starts a refresh.
     */
    private void stopCoupon(String id) {
        showLoading();
        Http.http.createApi(CopuponManngerApi.class).stop(id)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) throws IOException {
                        dismissLoading();
                        showMessage(result);
                        pageNumber = 1;
                        smartRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void fail(int error, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });

    }

    /**
     * Same flow as stopCoupon, but against the delete endpoint and reached from the status 1
     * confirmation.
     */
    private void deleteCoupon(String id) {
        showLoading();
        Http.http.createApi(CopuponManngerApi.class).delted(id)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) throws IOException {
                        dismissLoading();
                        showMessage(result);
                        pageNumber = 1;
                        smartRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void fail(int error, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }


    /**
     * Marks one of the five tabs with the accent color in bold and resets the other four to gray
     * normal text. Positions 0 to 4 follow the order used in onViewClicked, and any other position
     * changes nothing.
     */
    private void checkMainTab(int position) {
        switch (position) {
            case 0:  //已收取
                tvReceived.setTextColor(Color.parseColor("#FEC925"));
                tvReceived.setTypeface(Typeface.DEFAULT_BOLD);
                tvNotStarted.setTextColor(Color.parseColor("#999999"));
                tvNotStarted.setTypeface(Typeface.DEFAULT);
                tvEmpty.setTextColor(Color.parseColor("#999999"));
                tvEmpty.setTypeface(Typeface.DEFAULT);
                tvExpire.setTextColor(Color.parseColor("#999999"));
                tvExpire.setTypeface(Typeface.DEFAULT);
                tvStopUsing.setTextColor(Color.parseColor("#999999"));
                tvStopUsing.setTypeface(Typeface.DEFAULT);
                break;
            case 1:  //未开始
                tvReceived.setTextColor(Color.parseColor("#999999"));
                tvReceived.setTypeface(Typeface.DEFAULT);
                tvNotStarted.setTextColor(Color.parseColor("#FEC925"));
                tvNotStarted.setTypeface(Typeface.DEFAULT_BOLD);
                tvEmpty.setTextColor(Color.parseColor("#999999"));
                tvEmpty.setTypeface(Typeface.DEFAULT);
                tvExpire.setTextColor(Color.parseColor("#999999"));
                tvExpire.setTypeface(Typeface.DEFAULT);
                tvStopUsing.setTextColor(Color.parseColor("#999999"));
                tvStopUsing.setTypeface(Typeface.DEFAULT);
                break;
            case 2:  //已抢空
                tvReceived.setTextColor(Color.parseColor("#999999"));
                tvReceived.setTypeface(Typeface.DEFAULT);
                tvNotStarted.setTextColor(Color.parseColor("#999999"));
                tvNotStarted.setTypeface(Typeface.DEFAULT);
                tvEmpty.setTextColor(Color.parseColor("#FEC925"));
                tvEmpty.setTypeface(Typeface.DEFAULT_BOLD);
                tvExpire.setTextColor(Color.parseColor("#999999"));
                tvExpire.setTypeface(Typeface.DEFAULT);
                tvStopUsing.setTextColor(Color.parseColor("#999999"));
                tvStopUsing.setTypeface(Typeface.DEFAULT);
                break;
            case 3:  //已过期
                tvReceived.setTextColor(Color.parseColor("#999999"));
                tvReceived.setTypeface(Typeface.DEFAULT);
                tvNotStarted.setTextColor(Color.parseColor("#999999"));
                tvNotStarted.setTypeface(Typeface.DEFAULT);
                tvEmpty.setTextColor(Color.parseColor("#999999"));
                tvEmpty.setTypeface(Typeface.DEFAULT);
                tvExpire.setTextColor(Color.parseColor("#FEC925"));
                tvExpire.setTypeface(Typeface.DEFAULT_BOLD);
                tvStopUsing.setTextColor(Color.parseColor("#999999"));
                tvStopUsing.setTypeface(Typeface.DEFAULT);
                break;
            case 4:  //已停用
                tvReceived.setTextColor(Color.parseColor("#999999"));
                tvReceived.setTypeface(Typeface.DEFAULT);
                tvNotStarted.setTextColor(Color.parseColor("#999999"));
                tvNotStarted.setTypeface(Typeface.DEFAULT);
                tvEmpty.setTextColor(Color.parseColor("#999999"));
                tvEmpty.setTypeface(Typeface.DEFAULT);
                tvExpire.setTextColor(Color.parseColor("#999999"));
                tvExpire.setTypeface(Typeface.DEFAULT);
                tvStopUsing.setTextColor(Color.parseColor("#FEC925"));
                tvStopUsing.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the subscription here stops the bus from holding the destroyed activity and
        // from calling onCoupon on views that are gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
