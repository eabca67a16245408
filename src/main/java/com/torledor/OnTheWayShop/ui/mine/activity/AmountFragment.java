/*
 * Shows spend-threshold discount activities, filtered by status tabs and loaded page by page. A
 * four-tab menu sets the status field. Tapping a tab or pulling to refresh resets pageNum to 1,
 * and scrolling to the end increments it; both paths end in initData, which requests ten rows for
 * the current settingType, status and pageNum. Row buttons either open FullAmountActivity to edit
 * or republish, or, after confirmation, call deleteActivity or stopActivity, whose success removes
 * the row by id and reloads when the list becomes empty.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.ActivityApus;
import com.torledor.OnTheWayShop.base.BaseAxLazyFragment;
import com.torledor.OnTheWayShop.dialog.AlertDialog;
import com.torledor.OnTheWayShop.dto.ActivityDto;
import com.torledor.OnTheWayShop.dto.MenuDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/**
 * 满额活动
 */


public class AmountFragment extends BaseAxLazyFragment {


    /**
     * Tabs backing rvMenu; exactly one entry has choice set, and that entry's index becomes
     * status.
     */
    private List<MenuDto> menuList;
    private BaseQuickAdapter menuAdapter;
    private BaseQuickAdapter adapter;
    private List<ActivityDto> list;
    /**
     * Sent unchanged with every list request; nothing in this class changes it from 1.
     */
    private int settingType;
    /**
     * Status code sent to the server: 1 not started, 2 in progress, 3 expired, 4 stopped, matching
     * both the tab indexes and the row status strings.
     */
    private int status;
    /**
     * One-based page counter for initData: reset to 1 on refresh, incremented on load-more, and
     * stepped back when a later page fails.
     */
    private int pageNum;
    private int itemIndex;
    @Bind(R.id.rv_menu)
    RecyclerView rvMenu;
    @Bind(R.id.rv_amount)
    RecyclerView rvAmount;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.item_empty_view)
    View itemEmptyView;

    /**
     * The defaults match the first tab, so the first load fetches page 1 of in-progress
     * activities.
     */
    public AmountFragment() {
        itemIndex = 0;
        settingType = 1;
        status = 2;
        pageNum = 1;
    }



    @Override
    protected void init(Bundle bundle) {

        menuList = new ArrayList<>();
        // Each entry holds the status code sent as status, its tab label and whether it is
        // selected; the in-progress tab starts selected to match status = 2.
        menuList.add(new MenuDto(2, "进行中", true));
        menuList.add(new MenuDto(1, "未开始", false));
        menuList.add(new MenuDto(3, "已过期", false));
        menuList.add(new MenuDto(4, "已停用", false));
        this.menuAdapter = new BaseQuickAdapter<MenuDto, BaseViewHolder>(R.layout.item_menu, this.menuList) {
            protected void convert(BaseViewHolder holder, MenuDto menuDto) {
                holder.setText(R.id.tv_menu, menuDto.getTitle());
                if (menuDto.isChoice()) {
                    holder.setTextColor(R.id.tv_menu, ContextCompat.getColor(getActivity(), R.color.color_FEC925));
                } else {
                    holder.setTextColor(R.id.tv_menu, ContextCompat.getColor(getActivity(), R.color.text_999999));
                }
            }
        };
        // Four grid columns put all four tabs on one row.
        this.rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        this.rvMenu.setAdapter(this.menuAdapter);
        this.list = new ArrayList<>();
        this.adapter = new BaseQuickAdapter<ActivityDto, BaseViewHolder>(R.layout.item_full_activity, this.list) {
            protected void convert(BaseViewHolder holder, ActivityDto activityDto) {
                String str;
                // The title reads "spend X yuan, save Y"; for example, price 100 and couponPrice
                // 20 give 满100元减20.
                holder.setText(R.id.tv_title, "满" + activityDto.getPrice() + "元减" + activityDto.getCouponPrice());
                // Scope "1" means all goods; any other value is shown as applying to some goods.
                if (activityDto.getScope().equals("1")) {
                    str = "全部商品";
                } else {
                    str = "部分商品可用";
                }
                holder.setText(R.id.tv_condition, str);
                holder.setText(R.id.tv_term, "有效期：" + activityDto.getActivityStartTime() + "-" + activityDto.getActivityEndTime());
                String status = activityDto.getStatus();
                // Status picks the state label and the caption of the tv_delete button: delete for
                // not started, stop for in progress, republish for expired or stopped. Only
                // not-started rows hide the edit button.
                switch (status) {
                    case "1":
                        holder.setText(R.id.tv_state, "未开始");
                        holder.setText(R.id.tv_delete, "删除");
                        holder.setGone(R.id.tv_edit, true);
                        break;
                    case "2":
                        holder.setText(R.id.tv_state, "进行中");
                        holder.setText(R.id.tv_delete, "停用");
                        holder.setGone(R.id.tv_edit, false);
                        break;
                    case "3":
                        holder.setText(R.id.tv_state, "已过期");
                        holder.setText(R.id.tv_delete, "重新发布");
                        holder.setGone(R.id.tv_edit, false);
                        break;
                    case "4":
                        holder.setText(R.id.tv_state, "已停用");
                        holder.setText(R.id.tv_delete, "重新发布");
                        holder.setGone(R.id.tv_edit, false);
                        break;
                }
                // Registers both buttons as child clicks so the listener on rvAmount in
                // initListener receives them.
                holder.addOnClickListener(R.id.tv_delete);
                holder.addOnClickListener(R.id.tv_edit);
            }
        };
        this.rvAmount.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.rvAmount.setAdapter(this.adapter);
    }

    @Override
    protected void initListener() {
        this.rvMenu.addOnItemTouchListener(new OnItemClickListener() {
            public void onSimpleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Clears every tab's selection before marking the tapped one, which keeps exactly
                // one tab selected.
                Iterator<MenuDto> iterator = menuList.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        MenuDto menuDto = iterator.next();
                        menuDto.setChoice(false);
                        continue;
                    }
                    ((MenuDto)menuList.get(position)).setChoice(true);
                    quickAdapter.notifyDataSetChanged();
                    MenuDto menuDto = (MenuDto)quickAdapter.getItem(position);
                    // The tab index becomes the status filter; autoRefresh then goes through
                    // onRefresh, which resets pageNum to 1 before initData runs.
                    status = menuDto.getIndex();
                    refreshLayout.autoRefresh();
                    // The empty view shows while the new tab loads; a successful first page with
                    // rows hides it again.
                    itemEmptyView.setVisibility(View.VISIBLE);
                    return;
                }
            }
        });
        this.rvAmount.addOnItemTouchListener(new OnItemChildClickListener() {
            public void onSimpleItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Records the tapped row position. Delete and stop callbacks remove their row by id.
                itemIndex = position;
                ActivityDto activityDto = (ActivityDto)quickAdapter.getItem(position);
                Bundle bundle = new Bundle();
                int viewId = view.getId();
                // tv_edit opens FullAmountActivity in edit mode with the row's id and
                // meetSettingId; tv_delete acts by the row's status.
                if (viewId != R.id.tv_delete) {
                    if (viewId == R.id.tv_edit) {
                        bundle.putString("intentType", "edit");
                        bundle.putString("id", activityDto.getId());
                        bundle.putString("meetSettingId", activityDto.getMeetSettingId());
                        startActivity(bundle, FullAmountActivity.class);
                    }
                } else {
                    String status = activityDto.getStatus();
                    switch (status) {
                        // Status 1 deletes and status 2 stops, each only after the confirm button
                        // in the dialog is pressed.
                        case "1":
                            new AlertDialog.Builder(context)
                                    .setMsg("确定删除该活动？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteActivity(activityDto.getId());
                                }
                            }).show();                        break;
                        case "2":
                            new AlertDialog.Builder(context)
                                    .setMsg("确定停用该活动？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            stopActivity(activityDto.getId());
                                        }
                                    }).show();
                            break;
                        // Expired and stopped activities reopen FullAmountActivity in republish
                        // mode with the same id and meetSettingId.
                        case "3":
                        case "4":
                            bundle.putString("intentType", "republish");
                            bundle.putString("id", activityDto.getId());
                            bundle.putString("meetSettingId", activityDto.getMeetSettingId());
                            startActivity(bundle, FullAmountActivity.class);
                            break;
                    }
                }
            }
        });
        this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page advances before loading, and a failure in initData steps it back, so a
                // retry asks for the same page. Example: on page 1, load-more asks for 2; if that
                // fails, pageNum returns to 1 and the next load-more asks for 2 again.
                pageNum++;
                initData();
            }
        });
        this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(@NonNull RefreshLayout layout) {
                pageNum = 1;
                initData();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Marks the fragment as loaded, then autoRefresh drives the first request through
        // onRefresh.
        this.mHasLoadedOnce = true;
        this.refreshLayout.autoRefresh();
        Timber.e(getClass().getSimpleName() + ":lazyLoad");
    }

    private void initData() {
        // The page size of 10 is fixed, and success compares the reply size with it to decide
        // whether more pages exist.
        Http.http.createApi(ActivityApus.class).getData(this.settingType, this.status, this.pageNum, 10)
                .compose(this.context.<List<ActivityDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<ActivityDto>>() {
                    @Override
                    public void success(List<ActivityDto> data) {
                        // Page 1 replaces the list and toggles the empty view by whether rows came
                        // back; later pages append without touching the empty view.
                        if (pageNum == 1) {
                            if (data.size() <= 0) {
                                itemEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                itemEmptyView.setVisibility(View.GONE);
                            }
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }
                        // Fewer than 10 rows marks the end. For example, 7 rows stop further
                        // load-more, while exactly 10 re-enable it, so the next load-more still
                        // runs.
                        if (data.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Only pages after the first are rolled back, so pageNum never drops below
                        // 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        context.showMessage(msg);
                    }

                    @Override
                    public void hideProgress() {
                        super.hideProgress();
                        // Closes both indicators, because the same callback serves both refresh
                        // and load-more requests.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void deleteActivity(String id) {
        // The loading overlay is dismissed in both success and fail.
        this.context.showLoading();
        Http.http.createApi(ActivityApus.class).deleteActivity(id).compose(applySchedulers()).subscribe(new RequestCallBack<String>() {
            public void success(String result) {
                context.dismissLoading();
                removeRow(id);
                // Once the last visible row is gone, a refresh reloads page 1, which either brings
                // rows from later pages or shows the empty view.
                if (adapter.getData().size() <= 0) {
                    refreshLayout.autoRefresh();
                }
            }

            public void fail(int code, String msg) {
                context.dismissLoading();
                context.showMessage(msg);
            }
        });
    }

    /**
     * Same flow as deleteActivity but against the stop endpoint; on success the row leaves the
     * current list.
     */
    private void stopActivity(String id) {
        this.context.showLoading();
        Http.http.createApi(ActivityApus.class).stopActivity(id).compose(applySchedulers()).subscribe(new RequestCallBack<String>() {
            public void success(String result) {
                context.dismissLoading();
                removeRow(id);
                if (adapter.getData().size() <= 0) {
                    refreshLayout.autoRefresh();
                }
            }

            public void fail(int code, String msg) {
                context.dismissLoading();
                context.showMessage(msg);
            }
        });
    }


    /**
     * Removes only the first row whose id equals the given one, through the adapter, which also
     * updates the display; an id not in the list changes nothing.
     */
    private void removeRow(String id) {
        List<ActivityDto> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (id.equals(data.get(i).getId())) {
                adapter.remove(i);
                return;
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_full_activity;
    }
}
