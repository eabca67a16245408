/*
 * Shows a paged list of road-rescue records of type 3, filtered by one of four status tabs and by
 * an address string, with pull-to-refresh and load-more. A tab click or a type-3 RoadRescueEvent
 * changes status or addressLike and then calls reload. reload either starts the refresh gesture or
 * calls getData for page 1 directly. getData sends pageNumber, status and addressLike and tags the
 * request with requestSeq; the newest reply either replaces the list (loadMode 1) or appends to it
 * (loadMode 2). Tapping a row opens a detail or evaluation screen with the record's id.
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

public class TireChangeFragment extends BaseLazyFragment {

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
    @Bind(R.id.mTireChangeView)
    RecyclerView mTireChangeView;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.item_empty_view)
    View item_empty_view;

    /**
     * Built in init from mList; replies later replace or extend its data through setNewData and
     * addData.
     */
    private RoadRescueAdapter mAdapter;
    private List<RoadRescueDto> mList = new ArrayList<>();
    /**
     * Sent as the type argument of every list request; fixed at 3 for this fragment.
     */
    private final int types = 3;
    /**
     * Status filter sent with each request. checkMainTab sets it to 3, 5, 6 or 7 for tabs 0 to 3.
     */
    private int status = 3;
    private int pageNumber = 1;//页数
    private int loadMode = 1;//刷新模式【1表示刷新，2表示加载】
    /**
     * Incremented by each getData call. A reply is applied only if the value it captured still
     * matches, so an older, slower reply cannot overwrite the list.
     */
    private int requestSeq = 0;
    /**
     * Address filter passed to the API. init takes it from RoadRescueActivity.addressLike, and
     * type-3 RoadRescueEvents replace it.
     */
    private String addressLike = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard is needed because init registers as well, and EventBus rejects a
        // second registration of the same subscriber.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_tire_change;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Selecting tab 0 sets status to 3, styles the tab row and starts a load through reload.
        checkMainTab(0);
        addressLike = RoadRescueActivity.addressLike;
        // onDestroyView unregisters while the fragment instance can live on, and onCreate does not
        // run again when the view is recreated, so init registers again here.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        refreshLayout.autoRefresh();//首次进入刷新
        mAdapter = new RoadRescueAdapter(R.layout.item_road_rescue,mList);
        mTireChangeView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTireChangeView.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener() {
        // Pull-to-refresh restarts at page 1 in replace mode.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNumber = 1;
                loadMode = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more moves to the next page in append mode. If that request fails, fail
                // steps back: page 3 failing leaves pageNumber at 2, so the next load-more asks
                // for page 3 again.
                pageNumber++;
                loadMode = 2;
                getData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's RoadRescueDto id is passed under the key "id" to RescueInfoActivity.
                RoadRescueDto bean = (RoadRescueDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id",bean.getId());
                startActivity(bundle,RescueInfoActivity.class);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on one of the row's child views registered with the adapter opens
                // RescueEvaluateActivity with the same "id" key.
                RoadRescueDto bean = (RoadRescueDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id",bean.getId());
                startActivity(bundle,RescueEvaluateActivity.class);
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so views can be touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoadRescueEvent(RoadRescueEvent event) {
        // Only event type 3 applies to this fragment; its event id becomes the new address filter.
        if(event.getEventType() == 3){
            addressLike = event.getEventId();
            reload();//触发自动刷新
        }
    }

    @OnClick({R.id.ll_wait_serve, R.id.ll_wait_evaluate, R.id.ll_evaluate, R.id.ll_close})
    public void onViewClicked(View view) {
        // Maps each tab row to its index, and checkMainTab turns that index into a status.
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

    /**
     * autoRefresh is refused while a refresh or load-more runs; page 1 is then asked for at once,
     * and requestSeq drops the older reply.
     */
    private void reload() {
        // When autoRefresh is accepted, the refresh listener resets the page and mode and calls
        // getData itself.
        if (!refreshLayout.autoRefresh()) {
            pageNumber = 1;
            loadMode = 1;
            getData();
        }
    }

    public void getData(){
        // The sequence number is captured per request so that both callbacks can tell whether this
        // request is still the newest.
        final int seq = ++requestSeq;
        // Asks for page pageNumber with a page size of 20, plus the type, the address filter and
        // the current status.
        Http.http.createApi(RoadRescueApi.class).getData(pageNumber, 20,types,addressLike,status)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<RoadRescueDto>>() {
                    @Override
                    public void success(List<RoadRescueDto> data) {
                        // A stale reply returns before touching the list or the refresh
                        // indicators, leaving both to the newest request.
                        if(seq != requestSeq){
                            return;
                        }
                        // loadMode is read when the reply arrives, not when the request was sent.
                        // The seq check means only the reply matching the latest mode change gets
                        // here.
                        if(loadMode == 1){
                            // The empty view is toggled only for a replace-mode reply; appended
                            // pages never show or hide it.
                            if(data.size() <=0){
                                item_empty_view.setVisibility(View.VISIBLE);
                            }else {
                                item_empty_view.setVisibility(View.GONE);
                            }
                            mAdapter.setNewData(data);
                        }else {
                            mAdapter.addData(data);
                        }
                        // A short page marks the end of the list. 20 rows may mean a next page
                        // exists, while 7 rows means none, so load-more stays off until a later
                        // full page calls resetNoMoreData.
                        if(data.size() < 20){
                            refreshLayout.finishLoadMoreWithNoMoreData();//全部加载完成
                        }else {
                            refreshLayout.resetNoMoreData();//恢复没有更多数据为原始状态
                        }
                        // Both finish calls run whichever gesture started the request, so the
                        // spinner stops in either mode.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void fail(int status, String errMsg) {
                        TireChangeFragment.this.showMessage(errMsg);
                        // Only the newest load-more rolls back its page. A failed refresh stays on
                        // page 1, and a stale failure leaves pageNumber to the request that
                        // replaced it.
                        if(seq == requestSeq && loadMode == 2){
                            pageNumber--;
                        }
                        // The indicators are finished even when the failure is stale.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 状态标签选择
     */
    private void checkMainTab(int mainTab) {
        // Each case sets the status filter (0→3, 1→5, 2→6, 3→7) and starts a reload. It then
        // styles its own tab in bold with text_333333 and a visible indicator, and gives the other
        // three the default face, text_999999 and an INVISIBLE indicator that keeps its layout
        // space. An index outside 0 to 3 changes nothing.
        switch (mainTab) {
            case 0:
                status = 3;
                reload();//触发自动刷新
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
                reload();//触发自动刷新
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
                reload();//触发自动刷新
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
                reload();//触发自动刷新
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
        // Unregistering here stops onRoadRescueEvent from reaching this fragment while it has no
        // view; init registers again when a new view is set up.
        EventBus.getDefault().unregister(this);
    }
}
