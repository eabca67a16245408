/*
 * Shows a paged list of carwash orders that can be filtered by status tab and by an address
 * search. Tab clicks, the search key and pull-to-refresh all end in getData, which asks the server
 * for one 20-row page using the shared fields pageNumber, addressLike and orderStatus. A refresh
 * (loadMode 1) replaces the adapter's data, while a load-more (loadMode 2) appends to it.
 * requestSeq ties each reply to the request that caused it, so only the newest reply updates the
 * list, the empty view and the refresh control. Tapping a row opens the order's details, and its
 * evaluate button opens the comment screen, each passing the order id.
 */
package com.torledor.OnTheWayShop.ui.mine.carwash;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.torledor.OnTheWayShop.api.WashCarApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.WashCarDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CarWashActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_wait_wash)
    TextView tvWaitWash;
    @Bind(R.id.v_wait_wash)
    View vWaitWash;
    @Bind(R.id.ll_wait_wash)
    LinearLayout llWaitWash;
    @Bind(R.id.tv_wait_evaluate)
    TextView tvWaitEvaluate;
    @Bind(R.id.v_wait_evaluate)
    View vWaitEvaluate;
    @Bind(R.id.ll_wait_evaluate)
    LinearLayout llWaitEvaluate;
    @Bind(R.id.tv_evaluate)
    TextView tvEvaluate;
    @Bind(R.id.v_evaluate)
    View vEvaluate;
    @Bind(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @Bind(R.id.tv_closed)
    TextView tvClosed;
    @Bind(R.id.v_closed)
    View vClosed;
    @Bind(R.id.ll_closed)
    LinearLayout llClosed;
    @Bind(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.rv_car_wash)
    RecyclerView rvCarWash;
    @Bind(R.id.item_empty_view)
    View item_empty_view;
    /**
     * Read only by the first checkMainTab call in init, so the screen opens with tab 0
     * highlighted, which matches the default orderStatus.
     */
    private int type = 0;
    /**
     * Created in init; initListener sets listeners on it, so it must run after init.
     */
    private BaseQuickAdapter mAdapter;
    //搜索地址
    private String addressLike = "";
    //订单状态
    private String orderStatus = "3";
    /**
     * Starts at 1. A refresh resets it, each load-more adds one, and a failed load-more takes the
     * step back.
     */
    private int pageNumber = 1;//页码
    /**
     * 1 means the reply replaces the list; 2 means it is appended.
     */
    private int loadMode = 1;//加载模式
    /**
     * Incremented for every request; only the response to the latest one is applied.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields, so it has to run before anything touches a view.
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_car_wash;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        checkMainTab(type);
        // The refresh this starts ends in onRefresh, which loads page 1 for orderStatus "3" with
        // an empty search.
        smartRefreshLayout.autoRefresh();

        mAdapter = new BaseQuickAdapter<WashCarDto, BaseViewHolder>(R.layout.item_car_wash, new ArrayList<WashCarDto>()) {
            @Override
            protected void convert(BaseViewHolder helper, WashCarDto item) {
                // The returned amount is shown as given, after a currency sign.
                helper.setText(R.id.tv_price, "￥" + item.getRealAmount());
                helper.setText(R.id.tv_address, item.getAddressDetail());
                helper.setText(R.id.tv_date, item.getServiceTime());
                // Distance arrives as a string and is shown in km with two decimals. For example,
                // "1555" gives 1555.0, then movePointLeft(3) gives 1.5550, and HALF_UP rounding
                // gives 1.56, shown as 1.56km.
                double disTance = Double.parseDouble(item.getDistance());
                BigDecimal b = BigDecimal.valueOf(disTance).movePointLeft(3);
                double finalDistance = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                helper.setText(R.id.tv_distance, "距离" + finalDistance + "km");
                // Only orders with status "6" show the evaluate block; every other row hides it.
                if (item.getOrderStatus().equals("6")) {
                    helper.setVisible(R.id.ll_evaluate, true);
                } else {
                    helper.setGone(R.id.ll_evaluate, false);
                }
                // Lets a tap on this button reach the child-click listener set in initListener
                // rather than the row-click listener.
                helper.addOnClickListener(R.id.btn_query_evaluate);
            }
        };
        rvCarWash.setLayoutManager(new LinearLayoutManager(this));
        rvCarWash.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        //软键盘的搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; other actions fall through to
                // return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    addressLike = etSearch.getText().toString().trim();
                    reload();

                    InputMethodManager imm = null;
                    // The manager is fetched only on API level M and above; below that imm stays
                    // null and the keyboard is left open.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    //收起软键盘
                    if (imm != null) {
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                }
                // Returning false leaves the event to the default handling even after a search.
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // Typing updates the filter without reloading, so the next refresh or load-more
                // already uses the typed text even if search was never pressed.
                addressLike = etSearch.getText().toString().trim();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
        // Fires for both a pull-down and an accepted autoRefresh.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                loadMode = 1;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; fail steps it back if the request does
                // not succeed.
                pageNumber = pageNumber + 1;
                loadMode = 2;
                getData();
            }
        });
        // Row data is read from the adapter at the tapped position, so it matches what the row is
        // currently showing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WashCarDto item = (WashCarDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                startActivity(bundle, CarWashInfoActivity.class);
            }
        });
        // Reached only through the button registered in convert.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WashCarDto item = (WashCarDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                startActivity(bundle, WashCarCommenActivity.class);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_wait_wash, R.id.ll_wait_evaluate, R.id.ll_evaluate, R.id.ll_closed})
    public void onViewClicked(View view) {
        // The first case closes the screen; each tab case highlights its tab, sets the status,
        // resets the page and reloads.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_wait_wash:
                checkMainTab(0);
                orderStatus = "3";
                pageNumber = 1;
                reload();
                break;
            case R.id.ll_wait_evaluate:
                checkMainTab(1);
                orderStatus = "5";
                pageNumber = 1;
                reload();
                break;
            case R.id.ll_evaluate:
                checkMainTab(2);
                orderStatus = "6";
                pageNumber = 1;
                reload();
                break;
            case R.id.ll_closed:
                checkMainTab(3);
                orderStatus = "7";
                pageNumber = 1;
                reload();
                break;
        }
    }

    /**
     * autoRefresh is refused while a refresh or load-more runs; page 1 is then asked for at once,
     * and requestSeq drops the older reply.
     */
    private void reload() {
        // When autoRefresh is accepted, it triggers onRefresh, which resets the page and calls
        // getData itself. Only when it is refused does this branch fetch directly.
        if (!smartRefreshLayout.autoRefresh()) {
            pageNumber = 1;
            loadMode = 1;
            getData();
        }
    }

    private void getData() {
        // The final copy is compared in both callbacks with the field, which any later getData
        // will have moved on.
        final int seq = ++requestSeq;
        Http.http.createApi(WashCarApi.class)
                .getData(pageNumber, 20, addressLike, orderStatus)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<WashCarDto>>() {
                    @Override
                    public void success(List<WashCarDto> washCarDtoList) {
                        // Returning before any view or field is touched means the loadMode read
                        // below always belongs to the request that is still current.
                        if (seq != requestSeq) {
                            return;
                        }
                        // An empty page shows the empty view only on a refresh; an empty load-more
                        // page just adds nothing.
                        if (loadMode == 1) {
                            if (washCarDtoList.size() <= 0) {
                                item_empty_view.setVisibility(View.VISIBLE);
                            } else {
                                item_empty_view.setVisibility(View.GONE);
                            }
                            mAdapter.setNewData(washCarDtoList);
                        } else {
                            mAdapter.addData(washCarDtoList);
                        }

                        // A page of fewer than 20 rows ends paging; a full one re-enables
                        // loading more after an earlier end.
                        if (washCarDtoList.size() < 20) {
                            // Page size 20 matches the count sent in the request; changing one
                            // without the other breaks this check.
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            smartRefreshLayout.resetNoMoreData();
                        }
                        // Both finish calls run whether this was a refresh or a load-more, so
                        // whichever indicator is active stops spinning.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // On failure the list stays unchanged, and a failed load-more page is
                        // stepped back so it is requested again.
                        if (loadMode == 2 && pageNumber > 1) {
                            // For example, if page 3 fails to load, pageNumber goes back to 2, and
                            // the next load-more asks for page 3 again.
                            pageNumber--;
                        }
                        showMessage(msg);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Takes 0 to 3, the same indexes used in onViewClicked. Each case gives the chosen tab color
     * #333333, a bold face and a visible underline view, and sets the other three to #999999, the
     * normal face and INVISIBLE. Any other value changes nothing.
     */
    private void checkMainTab(int type) {
        switch (type) {
            case 0:
                tvWaitWash.setTextColor(Color.parseColor("#333333"));
                tvWaitWash.setTypeface(Typeface.DEFAULT_BOLD);
                vWaitWash.setVisibility(View.VISIBLE);

                tvWaitEvaluate.setTextColor(Color.parseColor("#999999"));
                tvWaitEvaluate.setTypeface(Typeface.DEFAULT);
                vWaitEvaluate.setVisibility(View.INVISIBLE);

                tvEvaluate.setTextColor(Color.parseColor("#999999"));
                tvEvaluate.setTypeface(Typeface.DEFAULT);
                vEvaluate.setVisibility(View.INVISIBLE);

                tvClosed.setTextColor(Color.parseColor("#999999"));
                tvClosed.setTypeface(Typeface.DEFAULT);
                vClosed.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvWaitWash.setTextColor(Color.parseColor("#999999"));
                tvWaitWash.setTypeface(Typeface.DEFAULT);
                vWaitWash.setVisibility(View.INVISIBLE);

                tvWaitEvaluate.setTextColor(Color.parseColor("#333333"));
                tvWaitEvaluate.setTypeface(Typeface.DEFAULT_BOLD);
                vWaitEvaluate.setVisibility(View.VISIBLE);

                tvEvaluate.setTextColor(Color.parseColor("#999999"));
                tvEvaluate.setTypeface(Typeface.DEFAULT);
                vEvaluate.setVisibility(View.INVISIBLE);

                tvClosed.setTextColor(Color.parseColor("#999999"));
                tvClosed.setTypeface(Typeface.DEFAULT);
                vClosed.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvWaitWash.setTextColor(Color.parseColor("#999999"));
                tvWaitWash.setTypeface(Typeface.DEFAULT);
                vWaitWash.setVisibility(View.INVISIBLE);

                tvWaitEvaluate.setTextColor(Color.parseColor("#999999"));
                tvWaitEvaluate.setTypeface(Typeface.DEFAULT);
                vWaitEvaluate.setVisibility(View.INVISIBLE);

                tvEvaluate.setTextColor(Color.parseColor("#333333"));
                tvEvaluate.setTypeface(Typeface.DEFAULT_BOLD);
                vEvaluate.setVisibility(View.VISIBLE);

                tvClosed.setTextColor(Color.parseColor("#999999"));
                tvClosed.setTypeface(Typeface.DEFAULT);
                vClosed.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tvWaitWash.setTextColor(Color.parseColor("#999999"));
                tvWaitWash.setTypeface(Typeface.DEFAULT);
                vWaitWash.setVisibility(View.INVISIBLE);

                tvWaitEvaluate.setTextColor(Color.parseColor("#999999"));
                tvWaitEvaluate.setTypeface(Typeface.DEFAULT);
                vWaitEvaluate.setVisibility(View.INVISIBLE);

                tvEvaluate.setTextColor(Color.parseColor("#999999"));
                tvEvaluate.setTypeface(Typeface.DEFAULT);
                vEvaluate.setVisibility(View.INVISIBLE);

                tvClosed.setTextColor(Color.parseColor("#333333"));
                tvClosed.setTypeface(Typeface.DEFAULT_BOLD);
                vClosed.setVisibility(View.VISIBLE);
                break;
        }
    }
}
