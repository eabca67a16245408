/*
 * Shows one paged list of road-rescue orders, filtered by a status tab and an address text, inside
 * a pull-to-refresh layout. A tab click or an address event sets the filter and calls reload.
 * reload either starts the layout's auto refresh, whose listener resets to page 1, or calls
 * getData directly. getData fetches 20 rows per page and, when the reply comes, replaces or
 * appends the adapter data and sets the no-more-data state. The shared fields pageNumber,
 * loadMode, status and addressLike are all read when the request is built. requestSeq makes sure
 * only the newest reply changes the screen.
 */
package com.torledor.OnTheWayShop.ui.mine.rescue;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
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
import com.torledor.OnTheWayShop.adapter.RoadRescueAdapter;
import com.torledor.OnTheWayShop.api.RoadRescueApi;
import com.torledor.OnTheWayShop.base.BaseLazyFragment;
import com.torledor.OnTheWayShop.dto.RoadRescueDto;
import com.torledor.OnTheWayShop.event.RoadRescueEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElectrifyFragment extends BaseLazyFragment {

    @Bind(R.id.tv_wait_serve)
    TextView tvWaitServe;
    @Bind(R.id.wait_serve)
    View waitServe;
    @Bind(R.id.ll_wait_serve)
    LinearLayout llWaitServe;
    @Bind(R.id.tv_wait_evaluate)
    TextView tvWaitEvaluate;
    @Bind(R.id.wait_evaluate)
    View waitEvaluate;
    @Bind(R.id.ll_wait_evaluate)
    LinearLayout llWaitEvaluate;
    @Bind(R.id.tv_evaluate)
    TextView tvEvaluate;
    @Bind(R.id.evaluate)
    View evaluate;
    @Bind(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.close)
    View close;
    @Bind(R.id.ll_close)
    LinearLayout llClose;
    @Bind(R.id.mElectrifyView)
    RecyclerView mElectrifyView;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.item_empty_view)
    View item_empty_view;

    /**
     * Created in init with mList as its starting data. It must exist before initListener attaches
     * the item click listeners to it.
     */
    private RoadRescueAdapter mAdapter;
    private List<RoadRescueDto> mList = new ArrayList<>();
    private final int types = 2;
    /**
     * Set by checkMainTab: tab 0 gives 3, tab 1 gives 5, tab 2 gives 6 and tab 3 gives 7. It is
     * sent as the last argument of every request.
     */
    private int status = 3;
    /**
     * 1-based page index. A refresh resets it to 1, a load-more raises it before the request, and
     * a failed load-more lowers it again.
     */
    private int pageNumber = 1;
    private int loadMode = 1; //加载模式（1：刷新，2：加载更多）
    private int requestSeq = 0; // only the reply to the latest request is applied
    private String addressLike = ""; // 详细地址

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_electrify;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        checkMainTab(0);
        addressLike = RoadRescueActivity.addressLike;
        refreshLayout.autoRefresh();
        mAdapter = new RoadRescueAdapter(R.layout.item_road_rescue, mList);
        mElectrifyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mElectrifyView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // 监听下拉刷新、加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                loadMode = 1;
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                loadMode = 2;
                getData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RoadRescueDto item = (RoadRescueDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                startActivity(bundle, RescueInfoActivity.class);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RoadRescueDto item = (RoadRescueDto) adapter.getItem(position);
                // 立即评价
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                startActivity(bundle, RescueEvaluateActivity.class);
            }
        });
    }

    /**
     * Delivered on the main thread, so it can reload and touch views directly. Only event type 1
     * is used: its id field carries the new address filter. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoadRescueEvent(RoadRescueEvent event) {
        if (event.getEventType() == 1) {
            addressLike = event.getEventId();
            reload();
        }
    }

    @OnClick({R.id.ll_wait_serve, R.id.ll_wait_evaluate, R.id.ll_evaluate, R.id.ll_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wait_serve:
                checkMainTab(0);
                break;
            case R.id.ll_wait_evaluate:
                checkMainTab(1);
                break;
            case R.id.ll_evaluate:
                checkMainTab(2);
                break;
            case R.id.ll_close:
                checkMainTab(3);
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * autoRefresh is refused while a refresh or load-more runs; page 1 is then asked for at once,
     * and requestSeq drops the older reply.
     */
    private void reload() {
        if (!refreshLayout.autoRefresh()) {
            pageNumber = 1;
            loadMode = 1;
            getData();
        }
    }

    public void getData() {
        // Every call takes a new sequence number. When two requests overlap, for example seq 4 for
        // a tab switch and then seq 5 for an address change, a reply tagged 4 that arrives last is
        // dropped because requestSeq is already 5.
        final int seq = ++requestSeq;
        // Arguments are page, page size 20, the constant 2, the address filter and the tab status,
        // all read at the moment of the call.
        Http.http.createApi(RoadRescueApi.class)
                .getData(pageNumber, 20, 2, addressLike, status)
                .compose(context.<List<RoadRescueDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<RoadRescueDto>>() {
                    @Override
                    public void success(List<RoadRescueDto> newsList) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // loadMode is read when the reply arrives. It still matches this request,
                        // because every trigger sets it just before calling getData and older
                        // replies have already been dropped above. In replace mode, the empty view
                        // follows whether page 1 came back empty.
                        if (loadMode == 1) {
                            if (newsList.size() <= 0) {
                                item_empty_view.setVisibility(View.VISIBLE);
                            } else {
                                item_empty_view.setVisibility(View.GONE);
                            }
                            mAdapter.setNewData(newsList);
                        } else {
                            mAdapter.addData(newsList);
                        }
                        // A short page ends the list. For example, 7 rows (fewer than 20) marks no
                        // more data, so load-more stops. A full page of 20 clears that mark, so a
                        // refresh after reaching the end allows paging again.
                        if (newsList.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                        // Both indicators are finished whichever mode ran, so a refresh and a
                        // load-more that overlapped both stop spinning.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // On failure the list is left unchanged, a failed load-more page is
                        // stepped back so it is requested again, and the loading indicators stop.
                        showMessage(msg);
                        if (loadMode == 2) {
                            // For example, if page 3 fails, pageNumber goes back to 2, and the
                            // next load-more asks for page 3 again.
                            pageNumber--;
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * status is set before reload on purpose, because getData reads it while building the request.
     * The rest of each case makes the chosen tab bold with color 333333 and shows its indicator,
     * and greys the other three with color 999999 and hides their indicators.
     */
    private void checkMainTab(int type) {
        switch (type) {
            case 0:
                status = 3;
                reload();
                tvWaitServe.setTypeface(Typeface.DEFAULT_BOLD);
                tvWaitServe.setTextColor(getResources().getColor(R.color.text_333333));
                waitServe.setVisibility(View.VISIBLE);
                tvWaitEvaluate.setTypeface(Typeface.DEFAULT);
                tvWaitEvaluate.setTextColor(getResources().getColor(R.color.text_999999));
                waitEvaluate.setVisibility(View.INVISIBLE);
                tvEvaluate.setTypeface(Typeface.DEFAULT);
                tvEvaluate.setTextColor(getResources().getColor(R.color.text_999999));
                evaluate.setVisibility(View.INVISIBLE);
                tvClose.setTypeface(Typeface.DEFAULT);
                tvClose.setTextColor(getResources().getColor(R.color.text_999999));
                close.setVisibility(View.INVISIBLE);
                break;
            case 1:
                status = 5;
                reload();
                tvWaitServe.setTypeface(Typeface.DEFAULT);
                tvWaitServe.setTextColor(getResources().getColor(R.color.text_999999));
                waitServe.setVisibility(View.INVISIBLE);
                tvWaitEvaluate.setTypeface(Typeface.DEFAULT_BOLD);
                tvWaitEvaluate.setTextColor(getResources().getColor(R.color.text_333333));
                waitEvaluate.setVisibility(View.VISIBLE);
                tvEvaluate.setTypeface(Typeface.DEFAULT);
                tvEvaluate.setTextColor(getResources().getColor(R.color.text_999999));
                evaluate.setVisibility(View.INVISIBLE);
                tvClose.setTypeface(Typeface.DEFAULT);
                tvClose.setTextColor(getResources().getColor(R.color.text_999999));
                close.setVisibility(View.INVISIBLE);
                break;
            case 2:
                status = 6;
                reload();
                tvWaitServe.setTypeface(Typeface.DEFAULT);
                tvWaitServe.setTextColor(getResources().getColor(R.color.text_999999));
                waitServe.setVisibility(View.INVISIBLE);
                tvWaitEvaluate.setTypeface(Typeface.DEFAULT);
                tvWaitEvaluate.setTextColor(getResources().getColor(R.color.text_999999));
                waitEvaluate.setVisibility(View.INVISIBLE);
                tvEvaluate.setTypeface(Typeface.DEFAULT_BOLD);
                tvEvaluate.setTextColor(getResources().getColor(R.color.text_333333));
                evaluate.setVisibility(View.VISIBLE);
                tvClose.setTypeface(Typeface.DEFAULT);
                tvClose.setTextColor(getResources().getColor(R.color.text_999999));
                close.setVisibility(View.INVISIBLE);
                break;
            case 3:
                status = 7;
                reload();
                tvWaitServe.setTypeface(Typeface.DEFAULT);
                tvWaitServe.setTextColor(getResources().getColor(R.color.text_999999));
                waitServe.setVisibility(View.INVISIBLE);
                tvWaitEvaluate.setTypeface(Typeface.DEFAULT);
                tvWaitEvaluate.setTextColor(getResources().getColor(R.color.text_999999));
                waitEvaluate.setVisibility(View.INVISIBLE);
                tvEvaluate.setTypeface(Typeface.DEFAULT);
                tvEvaluate.setTextColor(getResources().getColor(R.color.text_999999));
                evaluate.setVisibility(View.INVISIBLE);
                tvClose.setTypeface(Typeface.DEFAULT_BOLD);
                tvClose.setTextColor(getResources().getColor(R.color.text_333333));
                close.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register calls in onCreate and init.
        EventBus.getDefault().unregister(this);
    }
}
