/*
 * Shows a paged list of road-rescue orders of type 1, filtered by the selected status tab and by
 * an address filter. A tab click runs checkMainTab, which sets status and calls reload. reload
 * goes through the refresh layout's pull-to-refresh listener, or calls getData directly when the
 * layout refuses a refresh. getData reads the shared pageNumber, loadMode, status and addressLike,
 * then either replaces or appends the adapter data. requestSeq makes sure only the newest reply is
 * applied. An EventBus event carrying a new address filter also triggers reload.
 */
package com.torledor.OnTheWayShop.ui.mine.rescue;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class TrailerFragment extends BaseLazyFragment {
    /**
     * Each tab is built from three views: a label, an indicator below it, and a clickable
     * container. checkMainTab bolds and darkens the selected label, shows only that tab's
     * indicator, and greys out the other three tabs.
     */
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
    @Bind(R.id.mTrailerView)
    RecyclerView mTrailerView;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.item_empty_view)
    View item_empty_view;
    /**
     * Status code sent with every request. It starts at 3, matching tab 0, and checkMainTab maps
     * tabs 0 to 3 onto the codes 3, 5, 6 and 7.
     */
    private int status = 3;
    /**
     * One-based page index. A refresh resets it to 1, load-more increments it, and a failed
     * load-more moves it back.
     */
    private int pageNumber = 1;
    /**
     * 1 means the reply replaces the list (refresh); 2 means the reply is appended (load-more).
     * getData captures the value when the request starts.
     */
    private int loadMode = 1;
    /** Id of the latest request. Responses of older requests are dropped. */
    private int requestSeq = 0;
    /**拖车订单*/
    private final int types = 1;
    /**地址筛选条件*/
    private String addressLike = "";
    private RoadRescueAdapter mAdapter;
    private List<RoadRescueDto> mList = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.fragment_trailer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, so both this call and the one in
        // init check isRegistered first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void init(Bundle bundle) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        checkMainTab(0);
        // Takes the starting address filter from the activity's static field. Later changes arrive
        // only through onRoadRescueEvent.
        addressLike = RoadRescueActivity.addressLike;
        refreshLayout.autoRefresh();
        mAdapter = new RoadRescueAdapter(R.layout.item_road_rescue, mList);
        mTrailerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTrailerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // A pull, or a successful autoRefresh, always restarts from page 1 and replaces the list.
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
                // Asks for the next page and appends it. If the request fails, fail() undoes this
                // increment.
                pageNumber++;
                loadMode = 2;
                getData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped order's id is passed to the detail screen under the key "id".
                RoadRescueDto item = (RoadRescueDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                startActivity(bundle, RescueInfoActivity.class);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a child view that the adapter registers opens the evaluation screen for
                // that order, again passing the id under "id".
                RoadRescueDto item = (RoadRescueDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                startActivity(bundle,RescueEvaluateActivity.class);
            }
        });
    }

    /**
     * 地址筛选条件变化时刷新列表
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoadRescueEvent(RoadRescueEvent event) {
        // Events of other types are ignored. For type 2, the event id becomes the new address
        // filter, and the list reloads from page 1 with the current status.
        if (event.getEventType() == 2) {
            addressLike = event.getEventId();
            reload();
        }
    }

    @OnClick({R.id.ll_wait_serve, R.id.ll_wait_evaluate, R.id.ll_evaluate, R.id.ll_close})
    public void onViewClicked(View view) {
        // Clicks on an unknown id fall to default and change nothing.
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
            default:
                break;
        }
    }

    /**
     * autoRefresh is refused while a refresh or load-more runs; page 1 is then asked for at once,
     * and requestSeq drops the older reply.
     */
    private void reload() {
        // When autoRefresh is accepted, the refresh listener resets the page and fetches, so no
        // direct call is needed here.
        if (!refreshLayout.autoRefresh()) {
            pageNumber = 1;
            loadMode = 1;
            getData();
        }
    }

    public void getData() {
        // Each call takes a new, higher id. The callbacks compare it with the current requestSeq,
        // so a reply to a superseded request (for example, the old tab after a quick switch) is
        // dropped without touching the list or pageNumber.
        final int requestId = ++requestSeq;
        final int mode = loadMode;
        // Page size is 20. The check in success relies on the same number to decide whether more
        // pages exist.
        Http.http.createApi(RoadRescueApi.class).getData(pageNumber, 20, types, addressLike, status)
                .compose(context.applySchedulers()).subscribe(new RequestCallBack<List<RoadRescueDto>>() {
            @Override
            public void success(List<RoadRescueDto> result) {
                if (requestId != requestSeq) {
                    return;
                }

                if (mode == 1) {
                    // The empty placeholder is decided only on a replacing load. An empty
                    // load-more page leaves the list and the placeholder as they are.
                    if (result.size() <= 0) {
                        item_empty_view.setVisibility(View.VISIBLE);
                    } else {
                        item_empty_view.setVisibility(View.GONE);
                    }
                    mAdapter.setNewData(result);
                } else {
                    mAdapter.addData(result);
                }
                // A short page ends paging. For example, 7 results mark no more data, while
                // exactly 20 results clear that mark so load-more stays on. A full last page
                // therefore costs one extra request that returns nothing.
                if (result.size() < 20) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
                // Both finish calls are made because the request may have come from either a
                // refresh or a load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void fail(int code, String msg) {
                if (requestId != requestSeq) {
                    return;
                }
                // Only a failed load-more rolls the page back. For example, page 3 fails and
                // pageNumber returns to 2, so the next load-more asks for page 3 again. A failed
                // refresh keeps the current list.
                if (mode == 2) {
                    pageNumber--;
                }
                showMessage(msg);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void checkMainTab(int position) {
        switch (position) {
            case 0:
                // status is set before reload because getData reads it when building the request.
                // The tab styling below happens while that request is still pending.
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
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters so that events stop reaching this fragment once its views are gone, since
        // the handler calls reload on them.
        EventBus.getDefault().unregister(this);
    }
}
