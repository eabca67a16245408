/*
 * Lists freight templates page by page and lets the user create, edit or delete them. Each
 * onResume calls autoRefresh. Its listener clears the adapter, resets pageNumber to 1 and loads
 * page 1, while load-more raises pageNumber and appends the next page of 20. The new-template
 * button opens a bottom dialog whose weight and count entries start WeightChargeActivity or
 * CountChargeActivity with no extras. Editing an item passes its id on, and delete asks for
 * confirmation before calling the server and removing the row.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import com.torledor.OnTheWayShop.adapter.FreightAdapter;
import com.torledor.OnTheWayShop.api.FreeSettingApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.DeltedeCommenDiaLog;
import com.torledor.OnTheWayShop.dialog.DialogManager;
import com.torledor.OnTheWayShop.dialog.DialogView;
import com.torledor.OnTheWayShop.dto.FreighDto;

import java.util.ArrayList;
import java.util.List;

public class FreightSettingActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.mFreightView)
    RecyclerView mFreightView;
    @Bind(R.id.btn_new_template)
    Button btnNewTemplate;
    /**
     * Built once in init and reused. It is hidden, not dismissed, after each choice.
     */
    private DialogView mNewTemplateDialog;
    private TextView tv_weight;
    private TextView tv_count;
    private TextView tv_cancel;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.item_empty_view)
    View itemEmptyView;
    /**
     * Last page requested. Load-more raises it before the request, and a failed later page lowers
     * it again.
     */
    int pageNumber = 1;
    FreightAdapter freightAdapter;
    /**
     * Kept so deleteCharge's success callback can close the prompt that started it. Each new
     * delete prompt replaces it.
     */
    private DeltedeCommenDiaLog deltedeCommenDiaLog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_freight_setting;
    }

    /**
     * Passed to FreightAdapter. onRefresh hands it to removeAll, and deleteCharge looks up the row
     * to remove in it by position.
     */
    private List<FreighDto> mList = new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle extras) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initNewTemplateDialog();
        freightAdapter = new FreightAdapter(this, mList);
        mFreightView.setLayoutManager(new LinearLayoutManager(this));
        mFreightView.setAdapter(freightAdapter);

    }

    /**
     * Reloads from page 1 every time the screen returns, so templates saved in the charge screens
     * show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshLayout.autoRefresh();
    }

    private void initNewTemplateDialog() {

        mNewTemplateDialog = DialogManager.getInstance().initView(context, R.layout.dialog_freight, Gravity.BOTTOM);
        tv_weight = mNewTemplateDialog.findViewById(R.id.tv_weight);
        tv_count = mNewTemplateDialog.findViewById(R.id.tv_count);
        tv_cancel = mNewTemplateDialog.findViewById(R.id.tv_cancel);
        tv_weight.setOnClickListener(this);
        tv_count.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

    }

    @Override
    protected void initListener() {
        freightAdapter.setItemOnClick(new FreightAdapter.itemOnClick() {
            @Override
            public void setEditOnClick(FreighDto freighDto) {
                if (freighDto.getIsFree() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", freighDto.getId());
                    if (freighDto.getChargingWay().equals("1")) {
                        startActivity(bundle, WeightChargeActivity.class);
                    } else {
                        startActivity(bundle, CountChargeActivity.class);

                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", freighDto.getName());
                    bundle.putString("id", freighDto.getId());
                    bundle.putString("type", freighDto.getChargingWay());
                    startActivity(bundle, WeightDeaChargeActivity.class);

                }
            }

            @Override
            public void setDeltedSetting(String id, int postion) {
                // ok() starts the delete, and the dialog is closed only after the server confirms,
                // in deleteCharge.
                deltedeCommenDiaLog = new DeltedeCommenDiaLog(FreightSettingActivity.this, "确认删除") {
                    @Override
                    public void ok() {
                        super.ok();
                        deleteCharge(id, postion);
                    }
                };
                deltedeCommenDiaLog.show();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                freightAdapter.removeAll(mList);
                pageNumber = 1;
                initData(pageNumber);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request. fail rolls it back if this page is still the current
                // one.
                pageNumber++;
                initData(pageNumber);
            }
        });


    }


    @OnClick(R.id.btn_new_template)
    public void onViewClicked() {
        mNewTemplateDialog.show();

    }

    /**
     * Handles the three dialog entries. Weight and count start with no bundle, so
     * CountChargeActivity sees no id and keeps wayType 1.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_weight:
                startActivity(null, WeightChargeActivity.class);
                mNewTemplateDialog.hide();
                break;
            case R.id.tv_count:
                startActivity(null, CountChargeActivity.class);
                mNewTemplateDialog.hide();
                break;
            case R.id.tv_cancel:
                mNewTemplateDialog.hide();
                break;
            default:
                break;
        }
    }

    /**
     * Page size is fixed at 20. Page 1 replaces the adapter contents and shows the empty view only
     * when no items came back, while later pages append. A page of 7 items ends load-more, and a
     * full page of 20 turns it back on.
     */
    private void initData(int page) {
        Http.http.createApi(FreeSettingApi.class)
                .getData(page, 20)
                .compose(context.applySchedulers()).subscribe(new RequestCallBack<List<FreighDto>>() {
            @Override
            public void success(List<FreighDto> result) {
                if (page == 1) {
                    if (result.size() <= 0) {
                        itemEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        itemEmptyView.setVisibility(View.GONE);
                    }
                    freightAdapter.replaceAll(result);
                } else {

                    freightAdapter.addAll(result);
                }

                if (result.size() < 20) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void fail(int code, String message) {
                showMessage(message);
                // A failed page 3 sets pageNumber back to 2 so the next load-more asks for page 3
                // again. A request that is no longer the current page leaves it alone.
                if (page > 1 && pageNumber == page) {
                    pageNumber--;
                }

            }

            // Stops both the refresh and the load-more indicators, because this callback serves
            // requests started by either one.
            @Override
            public void hideProgress() {
                super.hideProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * On success it closes the confirmation dialog, removes the item found in mList at postion and
     * redraws the list. On failure the dialog stays open.
     */
    private void deleteCharge(String id, int postion) {
        showLoading();
        Http.http.createApi(FreeSettingApi.class)
                .delted(id)
                .compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String result) {
                showMessage(result);
                deltedeCommenDiaLog.cancel();
                freightAdapter.remove(mList.get(postion));
                freightAdapter.notifyDataSetChanged();
                dismissLoading();

            }

            @Override
            public void fail(int code, String message) {
                showMessage(message);
                dismissLoading();

            }
        });
    }
}
