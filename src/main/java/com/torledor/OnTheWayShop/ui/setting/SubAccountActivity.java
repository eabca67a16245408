/*
 * Shows a paged list of sub-accounts with each one's nickname and enabled state, and supports
 * pull-to-refresh and load-more. Tapping a row opens a detail screen, and the button opens a
 * creation screen. Every fetch goes through initData: the request uses pageNumber, and the
 * callback reads loadMode to decide whether to replace or append. The two refresh listeners set
 * these fields before calling initData, and onResume triggers a refresh each time the screen comes
 * back, so the list reloads from page one after a child screen closes.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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
import com.torledor.OnTheWayShop.api.SubcconApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.SubAcconDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 子账号
 */
public class SubAccountActivity extends BaseActivity {
    @Bind(R.id.mSubAccount)
    RecyclerView mSubAccount;
    @Bind(R.id.btn_new)
    Button btnNew;
    @Bind(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.item_empty_view)
    View item_empty_view;
    /**
     * Built in init over mList; setNewData and addData in initData change the rows it shows.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * The 1-based page number the next request asks for.
     */
    private int pageNumber = 1;
    /**
     * 1 marks a refresh, which replaces the rows, and 2 marks a load-more, which appends them. The
     * callback reads this value when the response arrives, not when the request was sent.
     */
    private int loadMode = 1;
    private List<SubAcconDto> mList = new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mAdapter = new BaseQuickAdapter<SubAcconDto, BaseViewHolder>(R.layout.item_sub_account, mList) {
            @Override
            protected void convert(BaseViewHolder helper, SubAcconDto item) {
                helper.setText(R.id.tv_name, item.getNickname());
                // Only 1 and 0 set tv_state; any other value leaves the text the recycled row last
                // held.
                if (item.getIsEnabled() == 1) {
                    helper.setText(R.id.tv_state, "已启用");
                } else if (item.getIsEnabled() == 0) {
                    helper.setText(R.id.tv_state, "未启用");
                }
            }
        };
        mSubAccount.setLayoutManager(new LinearLayoutManager(this));
        mSubAccount.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 in replace mode.
                pageNumber = 1;
                loadMode = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page, e.g. 2 right after a refresh; fail steps it back if that
                // request does not succeed.
                pageNumber = pageNumber + 1;
                loadMode = 2;
                initData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id is passed under the key "id" to QuerySubAccountActivity.
                SubAcconDto subAcconDto = (SubAcconDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", subAcconDto.getId());
                startActivity(bundle, QuerySubAccountActivity.class);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_sub_account;
    }

    @OnClick(R.id.btn_new)
    public void onViewClicked() {
        //新增子账号
        startActivity(null, NewAccountActivity.class);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the OnRefreshListener set in initListener, so every resume resets to
        // page 1 and reloads.
        smartRefreshLayout.autoRefresh();
    }

    private void initData() {
        // Requests pages of 10 rows; the 10 in the size check below must match this page size.
        Http.http.createApi(SubcconApi.class)
                .getData(pageNumber, 10)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<SubAcconDto>>() {
                    @Override
                    public void success(List<SubAcconDto> result) {
                        // On a refresh the empty view is shown only when zero rows come back, and
                        // the adapter data is replaced; on a load-more the rows are appended and
                        // the empty view is left as it was.
                        if (loadMode == 1) {
                            if (result.size() <= 0) {
                                item_empty_view.setVisibility(View.VISIBLE);
                            } else {
                                item_empty_view.setVisibility(View.GONE);
                            }
                            mAdapter.setNewData(result);
                        } else {
                            mAdapter.addData(result);
                        }
                        // A short page means there is nothing further: e.g. 7 rows on page 3 turns
                        // off load-more. A full page of 10 turns it back on after an earlier end.
                        if (result.size() < 10) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            smartRefreshLayout.resetNoMoreData();
                        }
                        // Both finish calls are made in either mode, so the spinner of whichever
                        // gesture started the request is stopped.
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                        // Undoes the increment from a failed load-more. If page 3 fails,
                        // pageNumber returns to 2 so the next load-more asks for 3 again; a failed
                        // refresh leaves it at 1.
                        if (loadMode == 2 && pageNumber > 1) {
                            pageNumber = pageNumber - 1;
                        }
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }
}
