/*
 * Lists delivery-area templates in pages of 20 inside a pull-to-refresh container. The user can
 * edit one, delete one after confirming, or create a new one. Every onResume triggers autoRefresh,
 * whose listener resets pageNumber to 1 and reloads, so changes saved in NewRegionActivity appear
 * on return. Load-more increments pageNumber and appends the next page, and a page shorter than 20
 * marks the end.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.RegionAdapter;
import com.torledor.OnTheWayShop.api.RegioApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.DeltedeCommenDiaLog;
import com.torledor.OnTheWayShop.dto.RegionDto;

import java.util.ArrayList;
import java.util.List;

public class RegionActivity extends BaseActivity {
    @Bind(R.id.mRegionView)
    RecyclerView mRegionView;
    @Bind(R.id.btn_new_region)
    Button btnNewRegion;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.item_empty_view)
    View itemEmptyView;
    private RegionAdapter regionAdapter;
    /**
     * Passed to RegionAdapter at construction. delete removes from this list by position and then
     * notifies the adapter.
     */
    private List<RegionDto> mList = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_region;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initListener calls setItemOnClick on regionAdapter, so the adapter must be built here
        // first.
        regionAdapter = new RegionAdapter(this, R.layout.item_freght_setting, mList);
        mRegionView.setLayoutManager(new LinearLayoutManager(context));
        mRegionView.setAdapter(regionAdapter);

    }
/**
 * Page last requested. Both listeners share it, and a failed load-more steps it back so the next
 * attempt retries that page.
 */
int pageNumber=1;
    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber=1;
                initData(pageNumber);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 1 has loaded, load-more requests page 2; if that request
                // fails, fail sets pageNumber back to 1.
                pageNumber++;
                initData(pageNumber);
            }
        });
        regionAdapter.setItemOnClick(new RegionAdapter.ItemOnClick() {
            @Override
            public void setItemEditOnClick(String id, String name, String dea) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("name", name);
                bundle.putString("dea", dea);
                startActivity(bundle, NewRegionActivity.class);
            }

            @Override
            public void setItemDeleteOnClick(String id, int position) {
                // The dialog is kept in a field so that delete's success callback can close it.
                deltedeCommenDiaLog = new DeltedeCommenDiaLog(RegionActivity.this, "确认删除改配送区域") {
                    @Override
                    public void ok() {
                        super.ok();
                        // The server delete starts here. The row is removed only after the request
                        // succeeds.
                        delete(id, position);
                    }
                };
                deltedeCommenDiaLog.show();
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }


    @Override
    protected void onResume() {
        super.onResume();

        // autoRefresh fires the refresh listener set in initListener, so each return to this
        // screen reloads page 1.
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.btn_new_region)
    public void onViewClicked() {
        startActivity(null, NewRegionActivity.class);
    }

    private void initData(int pageNumber) {
        // The parameter shadows the field. The callbacks compare the two to tell whether a newer
        // request has since moved the field on.
        Http.http.createApi(RegioApi.class).getData(pageNumber,20).compose(context.applySchedulers()).subscribe(new RequestCallBack<List<RegionDto>>() {
            @Override
            public void success(List<RegionDto> regionDtos) {
                // Page 1 replaces the adapter contents and decides whether the empty placeholder
                // shows. Later pages append without touching it.
                if (pageNumber == 1) {
                    if (regionDtos.size()>0){
                        itemEmptyView.setVisibility(View.GONE);
                    }else {
                        itemEmptyView.setVisibility(View.VISIBLE);
                    }
                    regionAdapter.replaceAll(regionDtos);
                } else {
                    regionAdapter.addAll(regionDtos);
                }
                // Fewer than 20 items means there are no more pages. A full page of exactly 20
                // keeps load-more enabled, even if the next page turns out empty.
                if (regionDtos.size() < 20) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void fail(int code, String msg) {
                showMessage(msg);
                // Only a failed later page that is still the latest request is rolled back.
                // Example: page 3 fails while the field is 3, so it becomes 2; if a refresh has
                // already reset the field to 1, it is left alone.
                if (pageNumber > 1 && RegionActivity.this.pageNumber == pageNumber) {
                    RegionActivity.this.pageNumber--;
                }
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Both spinners are stopped, whichever one started this request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }
        });

    }

    private DeltedeCommenDiaLog deltedeCommenDiaLog;

    /**
     * 删除改配送区域
     */
    private void delete(String id, int position) {
        showLoading();
        Http.http.createApi(RegioApi.class).deleteDeliveryTemplate(id).compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String s) {
                showMessage(s);
                deltedeCommenDiaLog.cancel();
                // position is the index the adapter reported when delete was tapped.
                // notifyDataSetChanged then redraws the whole list.
                mList.remove(position);
                regionAdapter.notifyDataSetChanged();
                dismissLoading();
            }

            @Override
            public void fail(int code, String msg) {
                showMessage(msg);
                dismissLoading();
            }
        });
    }
}
