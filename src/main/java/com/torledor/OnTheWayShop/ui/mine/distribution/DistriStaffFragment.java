/*
 * Lists distribution staff in pages of 20 with pull-to-refresh, load-more and a keyword search.
 * init restyles the SearchView's inner parts, builds the adapter and registers the refresh and
 * load-more listeners, while initListener handles search submit and clearing. Each trigger sets
 * pageNumber, loadMode and params and calls initData, which captures page, keyword and mode at
 * send time. A response is applied only if page and keyword still match the fields, and then
 * replaces or appends rows, toggles the empty view and sets the no-more-data state.
 */
package com.torledor.OnTheWayShop.ui.mine.distribution;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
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
import com.torledor.OnTheWayShop.api.DistributionApi;
import com.torledor.OnTheWayShop.base.BaseAxLazyFragment;
import com.torledor.OnTheWayShop.dto.DisttibutUserDta;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 分销员工
 */
public class DistriStaffFragment extends BaseAxLazyFragment {

    @Bind(R.id.mDistriStaffView)
    RecyclerView mDistriStaffView;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.search_view)
    SearchView searchView;
    @Bind(R.id.item_empty_view)
    View item_empty_view;
    /**
     * The current search keyword sent to getUser. It starts empty and both listeners assign it
     * from text or "", and the response check calls equals on the captured copy, so it is expected
     * to stay non-null.
     */
    private String params = "";
    int pageNumber = 1;
    /**
     * 1 replaces the list, 2 appends. initData reads it when the request is sent, so it must be
     * set before initData.
     */
    private int loadMode = 1;
    private BaseQuickAdapter distriStaffAdapter;


    @Override
    protected int getViewId() {
        return R.layout.fragment_distri_staff;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initSearchView();
        // Each row shows a DisttibutUserDta's name and avatar, and its order count and commission
        // as raw values after their labels.
        distriStaffAdapter = new BaseQuickAdapter<DisttibutUserDta, BaseViewHolder>(R.layout.item_diatri_staff, new ArrayList()) {

            @Override
            protected void convert(BaseViewHolder helper, DisttibutUserDta item) {
                helper.setText(R.id.tv_name, item.getName());
                Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.user_avatar));
                helper.setText(R.id.order_num, "累计订单" + item.getOrderNum());
                helper.setText(R.id.all_price, "累计佣金" + item.getCommission());
            }
        };
        mDistriStaffView.setAdapter(distriStaffAdapter);
        mDistriStaffView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull restarts at page 1 in replace mode with the current keyword.
                pageNumber = 1;
                loadMode = 1;
                initData(pageNumber,params);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before sending; a failed load-more that is still current
                // lowers it again.
                pageNumber++;
                loadMode = 2;
                initData(pageNumber,params);
            }
        });
    }

    /**
     * 设置searchview修改样式
     */
    private void initSearchView() {
        // These ids name the SearchView's internal children, so the lookups restyle its built-in
        // text field, underline plate and submit area.
        TextView txt_search = (TextView) searchView.findViewById(R.id.search_src_text);
        txt_search.setTextSize(14);
        txt_search.setTextColor(Color.parseColor("#333333"));//设置搜索文字颜色
        txt_search.setHintTextColor(Color.parseColor("#999999"));//设置提示文字颜色
        //去除底部横杠
        View submitView = searchView.findViewById(R.id.search_plate);
        submitView.setBackground(null);
        //去除提交处控件背景
        View submitArea = searchView.findViewById(R.id.submit_area);
        submitArea.setBackground(null);
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        // The listener is attached only when the close button is clickable; clearing the text
        // makes onQueryTextChange see empty text, which reloads the unfiltered list.
        if (closeButton.isClickable()) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txt_search.setText("");
                    searchView.clearFocus();
                }
            });
        }
    }

    @Override
    protected void initListener() {
        //设置搜索点击监听
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                Timber.e("点击搜索");
                // Submitting starts a fresh page-1 search for the text; returning false leaves the
                // SearchView's default submit handling in place.
                params = text;
                pageNumber = 1;
                loadMode = 1;
                initData(pageNumber,params);
                //清除焦点
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Only an emptied box triggers a reload, so typing sends no request per keystroke;
                // clearing returns to the unfiltered list.
                if (TextUtils.isEmpty(text)) {
                    Timber.e("清空内容");
                    params = "";
                    pageNumber = 1;
                    loadMode = 1;
                    initData(pageNumber,params);
                    //清除焦点
                    searchView.clearFocus();
                }
                return false;
            }
        });
    }

    @Override
    protected void lazyLoad() {
        mHasLoadedOnce = true;
        // autoRefresh fires the refresh listener, so the first load takes the same page-1 path as
        // a pull.
        refreshLayout.autoRefresh();//第一次进入触发自动刷新
        pageNumber = 1;
        loadMode = 1;
    }


    //网络请求
    private void initData(int pageNum,String params) {
        // The response is used only while pageNumber and params still equal these copies. Example:
        // load-more sends page 2, then a search resets pageNumber to 1; the page-2 reply sees 2 !=
        // 1 and is dropped.
        final int page = pageNum;
        final String keyword = params;
        final int mode = loadMode;
        Http.http.createApi(DistributionApi.class)
                .getUser(pageNum,20,params)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<DisttibutUserDta>>() {
                    @Override
                    public void success(List<DisttibutUserDta> result) {
                        if (page != pageNumber || !keyword.equals(DistriStaffFragment.this.params)) {
                            return;
                        }
                        // Uses the mode captured at send time, so a later trigger changing
                        // loadMode cannot turn this reply from append into replace.
                        if (mode == 1) {
                            if (result.size() <= 0) {
                                item_empty_view.setVisibility(View.VISIBLE);
                            } else {
                                item_empty_view.setVisibility(View.GONE);
                            }
                            distriStaffAdapter.setNewData(result);
                        } else {
                            distriStaffAdapter.addData(result);
                        }
                        // A full page of 20 clears the no-more flag; a short page, for example 5
                        // rows, marks the end and stops load-more.
                        if (result.size() >= 20) {
                            refreshLayout.resetNoMoreData();//恢复没有更多数据的原始状态
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();//完成刷新并设置全部加载
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        context.showMessage(msg);
                        // The message is always shown, but the page is rolled back only for a
                        // load-more whose page and keyword are still current: page 4 failing
                        // returns pageNumber to 3, while a stale failure leaves a newer page
                        // alone.
                        if (mode == 2 && page == pageNumber && keyword.equals(DistriStaffFragment.this.params)) {
                            pageNumber--;
                        }
                        // Both indicators are stopped even for a stale failure, ending whichever
                        // one is showing.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }
}
