/*
 * Shows a paged list of road rescue records, filtered by one of four status tabs and by an address
 * text. Choosing a tab sets status and restyles the tab headers, then reload asks for page 1,
 * either through the refresh layout's auto refresh or directly. The pull-to-refresh and load-more
 * listeners set pageNumber and loadMode and call getData, whose reply either replaces or appends
 * the adapter's data. requestSeq lets only the newest reply take effect. An EventBus event of type
 * 0 replaces the address filter and reloads.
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

public class AllRescueFragment extends BaseLazyFragment {


    /**
     * Each tab has three views: a label, an indicator below it, and the clickable row that holds
     * both.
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
    @Bind(R.id.mAllRescueView)
    RecyclerView mAllRescueView;
    @Bind(R.id.item_empty_view)
    View item_empty_view;

    private RoadRescueAdapter mAdapter;
    /**
     * This list is handed to the adapter as its initial data.
     */
    private List<RoadRescueDto> mList = new ArrayList<>();

    /**
     * Always 0, and sent unchanged as a filter on every request.
     */
    private final int types = 0;

    /**
     * Starts at 3, the value that checkMainTab gives tab 0.
     */
    private int status = 3;
    /**
     * One-based. Load-more raises it before the request, a failed load-more lowers it again, and a
     * refresh resets it to 1.
     */
    private int pageNumber = 1;
    /**
     * 1 means the reply replaces the list and 2 means it appends. getData reads it when the reply
     * arrives, not when the request is sent.
     */
    private int loadMode = 1;
    /**
     * Incremented for every request; only the response to the latest one is applied.
     */
    private int requestSeq = 0;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    private String addressLike = "";

    @Override
    protected int getViewId() {
        return R.layout.fragment_all_rescue;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Styles tab 0 as selected and starts its first load.
        checkMainTab(0);
        // Takes the address filter from the activity's static field until an event replaces it.
        addressLike = RoadRescueActivity.addressLike;
        // Starts the refresh animation, which fires the refresh listener and so fetches page 1.
        refreshLayout.autoRefresh();
        mAdapter = new RoadRescueAdapter(R.layout.item_road_rescue, mList);

        mAllRescueView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAllRescueView.setAdapter(mAdapter);
        // EventBus refuses a second registration of the same subscriber, and onCreate may already
        // have registered this one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                pageNumber = 1;
                loadMode = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载
                pageNumber++;
                loadMode = 2;
                getData();
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The tapped record's id is passed under the key "id" to the detail screen.
            RoadRescueDto roadRescueDto = (RoadRescueDto) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", roadRescueDto.getId());
            startActivity(bundle, RescueInfoActivity.class);

        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // A tap on a child view of an item opens the evaluation screen for the same record id.
            RoadRescueDto roadRescueDto = (RoadRescueDto) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", roadRescueDto.getId());
            startActivity(bundle, RescueEvaluateActivity.class);

        });
    }

    @Override
    protected void lazyLoad() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoadRescueEvent(RoadRescueEvent event) {
        // Only type 0 is handled; its event id carries the new address filter. ThreadMode.MAIN
        // lets reload touch views here.
        if (event.getEventType() == 0) {
            addressLike = event.getEventId();
            reload();

        }
    }


    @OnClick({R.id.ll_close, R.id.ll_evaluate, R.id.ll_wait_evaluate, R.id.ll_wait_serve})
    public void onViewClicked(View view) {
        // Maps each row to its tab index: wait serve 0, wait evaluate 1, evaluate 2, close 3.
        switch (view.getId()) {
            case R.id.ll_close:
                checkMainTab(3);
                break;
            case R.id.ll_evaluate:
                checkMainTab(2);
                break;
            case R.id.ll_wait_evaluate:
                checkMainTab(1);
                break;
            case R.id.ll_wait_serve:
                checkMainTab(0);
                break;
        }
    }

    /**
     * autoRefresh is refused while a refresh or load-more runs; page 1 is then asked for at once,
     * and requestSeq drops the older reply.
     */
    private void reload() {
        // When autoRefresh starts, its listener does the fetch, so getData is called here only
        // when it was refused.
        if (!refreshLayout.autoRefresh()) {
            pageNumber = 1;
            loadMode = 1;
            getData();
        }
    }

    public void getData() {
        // The number is captured for this request so its reply can be compared with whatever
        // request is newest when the reply arrives.
        final int seq = ++requestSeq;
        // The page size of 20 is also the threshold below, which decides whether more pages exist.
        Http.http.createApi(RoadRescueApi.class).getData(pageNumber, 20, types, addressLike, status)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<RoadRescueDto>>() {
                    @Override
                    public void success(List<RoadRescueDto> list) {
                        // A stale reply returns before the finish calls, so the spinner stays
                        // until the newest reply closes it.
                        if (seq != requestSeq) {
                            return;
                        }
                        // The empty placeholder is set only on page-1 replies. Appended pages
                        // leave it as it was.
                        if (loadMode == 1) {
                            if (list.size() <= 0) {
                                item_empty_view.setVisibility(View.VISIBLE);
                            } else {
                                item_empty_view.setVisibility(View.GONE);
                            }

                            mAdapter.setNewData(list);
                        } else {
                            mAdapter.addData(list);
                        }
                        // A short page ends paging. For example, 7 items disables load-more, while
                        // exactly 20 re-enables it even if no further page exists.
                        if (list.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }

                        // Both finish calls run because either a refresh or a load-more may be the
                        // one in progress.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        if (seq != requestSeq) {
                            return;
                        }
                        showMessage(msg);
                        // Only a load-more raised the page, so only it is undone. A failed refresh
                        // keeps page 1 and the current list.
                        if (loadMode == 2) {
                            pageNumber--;
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Maps tab index to the status sent to the server: 0 to 3, 1 to 5, 2 to 6 and 3 to 7. The
     * chosen tab gets a bold, darker label and a visible indicator. The others get a normal,
     * lighter label and an INVISIBLE indicator, which keeps its space so the row does not shift.
     * Any other index changes nothing.
     */
    private void checkMainTab(int checkPosition) {

        switch (checkPosition) {
            case 0: {
                status = 3;
                // The reload goes first, but its reply is asynchronous, so the restyling below
                // still finishes before the list updates.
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

            }
            break;

            case 1: {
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

            }
            break;

            case 2: {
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

            }
            break;

            case 3: {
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

            }
            break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init also registers, so both places check first to avoid a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the views stops events from reaching onRoadRescueEvent, which would
        // use the refresh layout after its fields are cleared.
        EventBus.getDefault().unregister(this);//注销
    }
}
