/*
 * Shows a paged list of discount activities loaded from ActivityApus, filtered by a status picked
 * from a four-tab menu, with pull-to-refresh and load-more. init builds both adapters,
 * initListener wires the callbacks, and lazyLoad starts the first refresh. Changing the tab or
 * pulling to refresh resets pageNum to 1, while load-more advances it. initData either replaces or
 * appends rows depending on that page. Row buttons either confirm a delete or stop, which calls
 * deleteActivity or stopActivity and removes the row by id on success, or they open
 * FullCountActivity with the row's ids in a Bundle.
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
import java.util.List;

import timber.log.Timber;

public class DiscountFragment extends BaseAxLazyFragment {
    @Bind(R.id.rv_menu)
    RecyclerView rvMenu;
    @Bind(R.id.rv_amount)
    RecyclerView rvAmount;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.item_empty_view)
    View itemEmptyView;

    /**
     * Holds the four status tabs. Each tab's index is the value sent as status, and only one tab
     * at a time has choice set.
     */
    private List<MenuDto> menuList;
    private List<ActivityDto> list;
    private BaseQuickAdapter menuAdapter;
    /**
     * Starts out backed by list. setNewData in initData swaps in the response list on each
     * first-page load.
     */
    private BaseQuickAdapter adapter;
    /**
     * Position of the row whose button was tapped last. The delete and stop callbacks remove their
     * row by id, since this position may be stale when the request succeeds.
     */
    private int itemIndex = 0;
    /**
     * Passed unchanged as the first argument of getData. No shown code changes it.
     */
    private int settingType = 2;
    /**
     * The starting value 2 matches the tab marked as chosen in init, so the first load and the
     * highlighted tab agree.
     */
    private int status = 2;   //活动状态，1-未开始，2-进行中，3-已过期，4-已停用
    /**
     * One-based page number. Refresh resets it, load-more increments it, and a failed request
     * rolls it back.
     */
    private int pageNum = 1;

    @Override
    protected int getViewId() {
        return R.layout.fragment_full_activity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The tab order is 2, 1, 3, 4, so a tab's position is not its status. The click handler
        // therefore reads getIndex instead of using the position.
        menuList = new ArrayList<>();
        menuList.add(new MenuDto(2, "进行中", true));
        menuList.add(new MenuDto(1, "未开始", false));
        menuList.add(new MenuDto(3, "已过期", false));
        menuList.add(new MenuDto(4, "已停用", false));

        menuAdapter = new BaseQuickAdapter<MenuDto, BaseViewHolder>(R.layout.item_menu, menuList) {
            @Override
            protected void convert(BaseViewHolder helper, MenuDto item) {
                helper.setText(R.id.tv_menu, item.getTitle());
                // The chosen tab gets the highlight colour and every other tab gets grey.
                if (item.isChoice()) {
                    helper.setTextColor(R.id.tv_menu, ContextCompat.getColor(getActivity(), R.color.color_FEC925));
                } else {
                    helper.setTextColor(R.id.tv_menu, ContextCompat.getColor(getActivity(), R.color.text_999999));
                }
            }
        };
        // Four columns put all four tabs in a single row.
        rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvMenu.setAdapter(menuAdapter);

        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<ActivityDto, BaseViewHolder>(R.layout.item_full_activity, list) {
            @Override
            protected void convert(BaseViewHolder helper, ActivityDto item) {
                // A settingType of "2" shows a fixed amount off, and any other value shows a
                // discount rate. getSettingType and getScope must not be null, because equals is
                // called on them.
                if (item.getSettingType().equals("2")) {
                    helper.setText(R.id.tv_title, "满" + item.getMeetNum() + "件减" + item.getCouponPrice());
                } else {
                    helper.setText(R.id.tv_title, "满" + item.getMeetNum() + "件打" + item.getDiscount() + "折");
                }
                helper.setText(R.id.tv_condition, item.getScope().equals("1") ? "全部商品" : "部分商品可用");
                helper.setText(R.id.tv_term, "有效期：" + item.getActivityStartTime() + "-" + item.getActivityEndTime());
                // The row's status sets its state label and the text of tv_delete. "1" reads
                // delete and hides tv_edit, "2" reads stop, and "3" and "4" read republish; all
                // three of these show tv_edit.
                switch (item.getStatus()) {
                    case "1":
                        helper.setText(R.id.tv_state, "未开始");
                        helper.setText(R.id.tv_delete, "删除");
                        helper.setGone(R.id.tv_edit, true);
                        break;
                    case "2":
                        helper.setText(R.id.tv_state, "进行中");
                        helper.setText(R.id.tv_delete, "停用");
                        helper.setGone(R.id.tv_edit, false);
                        break;
                    case "3":
                        helper.setText(R.id.tv_state, "已过期");
                        helper.setText(R.id.tv_delete, "重新发布");
                        helper.setGone(R.id.tv_edit, false);
                        break;
                    case "4":
                        helper.setText(R.id.tv_state, "已停用");
                        helper.setText(R.id.tv_delete, "重新发布");
                        helper.setGone(R.id.tv_edit, false);
                        break;
                    default:
                        break;
                }
                // These registrations make taps on the two buttons reach the
                // OnItemChildClickListener added to rvAmount.
                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.tv_edit);
            }
        };
        rvAmount.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAmount.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // 状态菜单选择切换
        rvMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every tab is cleared before one is set, so exactly one stays highlighted.
                for (MenuDto dto : menuList) {
                    dto.setChoice(false);
                }
                menuList.get(position).setChoice(true);
                // Here adapter is the listener's parameter, which is menuAdapter, not the list
                // adapter field.
                adapter.notifyDataSetChanged();
                MenuDto item = (MenuDto) adapter.getItem(position);
                // status is set before autoRefresh so that the onRefresh it triggers resets
                // pageNum and queries the newly chosen status.
                status = item.getIndex();
                refreshLayout.autoRefresh();
                // The empty view shows while loading. initData hides it on page 1 if rows come
                // back.
                itemEmptyView.setVisibility(View.VISIBLE);
            }
        });
        rvAmount.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Here adapter is the rows adapter, and item is captured for the dialog callbacks
                // below.
                ActivityDto item = (ActivityDto) adapter.getItem(position);
                // Records the tapped row position. Delete and stop callbacks remove their row by id.
                itemIndex = position;
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // The tapped row's status picks the action. "1" deletes and "2" stops,
                        // each after a confirm dialog; "3" and "4" open the republish screen with
                        // no dialog.
                        switch (item.getStatus()) {
                            case "1":
                                new AlertDialog.Builder(context)
                                        .setMsg("确定删除该活动？")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Uses the id captured at tap time, so the dialog
                                                // acts on the row that was tapped even if the list
                                                // changes while it is open.
                                                deleteActivity(item.getId());
                                            }
                                        })
                                        .show();
                                break;
                            case "2":
                                new AlertDialog.Builder(context)
                                        .setMsg("确定停用该活动？")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                stopActivity(item.getId());
                                            }
                                        })
                                        .show();
                                break;
                            case "3":
                            case "4":
                                //重新发布
                                Bundle bundle = new Bundle();
                                // This branch and the tv_edit branch build the same Bundle. They
                                // differ only in the intentType value.
                                bundle.putString("intentType", "republish");
                                bundle.putString("id", item.getId());
                                bundle.putString("meetSettingId", item.getMeetSettingId());
                                bundle.putString("settingType", item.getSettingType());
                                startActivity(bundle, FullCountActivity.class);
                                break;
                            default:
                                break;
                        }
                        break;
                    // Only rows whose status is not "1" can reach this, because tv_edit is hidden
                    // for status "1".
                    case R.id.tv_edit:
                        Bundle b = new Bundle();
                        b.putString("intentType", "edit");
                        b.putString("id", item.getId());
                        b.putString("meetSettingId", item.getMeetSettingId());
                        b.putString("settingType", item.getSettingType());
                        startActivity(b, FullCountActivity.class);
                        break;
                }
            }
        });
        // 刷新监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before fetching. fail undoes the increment, so a failed
                // page can be retried.
                pageNum++;
                initData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes success replace the list instead of appending to it.
                pageNum = 1;
                initData();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Marks the first load as done. autoRefresh then shows the header and fires onRefresh,
        // which loads page 1.
        mHasLoadedOnce = true;
        refreshLayout.autoRefresh();
        Timber.e(getClass().getSimpleName() + ":lazyLoad");
    }

    private void initData() {
        // Requests pages of 10 rows. If 7 rows come back, the footer is set to no more data. If
        // exactly 10 come back, resetNoMoreData allows another load-more, which may then return 0
        // rows.
        Http.http.createApi(ActivityApus.class)
                .getData(settingType, status, pageNum, 10)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<ActivityDto>>() {
                    @Override
                    public void success(List<ActivityDto> response) {
                        // The empty view is only toggled on page 1. An empty later page leaves the
                        // rows already shown.
                        if (pageNum == 1) {
                            if (response.size() <= 0) {
                                itemEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                itemEmptyView.setVisibility(View.GONE);
                            }
                            adapter.setNewData(response);
                        } else {
                            adapter.addData(response);
                        }
                        if (response.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                    }

                    @Override
                    public void fail(int errorCode, String errorMessage) {
                        // For example, if page 3 fails, pageNum drops back to 2, and the next
                        // load-more asks for 3 again. Page 1 is never decremented.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        context.showMessage(errorMessage);
                    }

                    @Override
                    public void hideProgress() {
                        // Finishes both the refresh header and the load-more footer, because
                        // either one may have started this request.
                        super.hideProgress();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void deleteActivity(String id) {
        // The loading indicator is dismissed in both callbacks, whether the request succeeds or
        // fails.
        context.showLoading();
        Http.http.createApi(ActivityApus.class)
                .deleteActivity(id)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        context.dismissLoading();
                        // Removes the row by id, not by itemIndex, because the list may have been
                        // reloaded or reordered while the request ran.
                        removeRow(id);
                        // Once the last row is gone, page 1 is reloaded, which may bring back rows
                        // or show the empty view.
                        if (adapter.getData().size() <= 0) {
                            refreshLayout.autoRefresh();
                        }
                    }

                    @Override
                    public void fail(int errorCode, String errorMessage) {
                        context.dismissLoading();
                        context.showMessage(errorMessage);
                    }
                });
    }


    /**
     * Follows the same flow as deleteActivity but calls the stopActivity endpoint. The stopped row
     * leaves the current tab's list.
     */
    private void stopActivity(String id) {
        context.showLoading();
        Http.http.createApi(ActivityApus.class)
                .stopActivity(id)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        context.dismissLoading();
                        removeRow(id);
                        if (adapter.getData().size() <= 0) {
                            refreshLayout.autoRefresh();
                        }
                    }

                    @Override
                    public void fail(int errorCode, String errorMessage) {
                        context.dismissLoading();
                        context.showMessage(errorMessage);
                    }
                });
    }

    /**
     * Scans the rows in order and removes the first one whose id matches. If no row matches,
     * nothing is removed. id must not be null, because equals is called on it.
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
}
