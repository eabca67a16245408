/*
 * Lists the user's bank cards, reloads them each time the screen comes back into view, and lets
 * the user add a card or unbind one. onResume triggers the refresh layout, whose listener calls
 * initData. The result replaces the adapter contents and shows or hides the empty placeholder.
 * Unbinding goes through a confirmation dialog to deleteBankCard, which on success triggers the
 * same refresh so the list matches the server.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.os.Bundle;
import android.view.View;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.MyBankCardAdapter;
import com.torledor.OnTheWayShop.api.MyBankCardApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.AlertDialog;
import com.torledor.OnTheWayShop.dto.MyBankCardDto;

import java.util.ArrayList;
import java.util.List;

public class BankCardActivity extends BaseActivity {
    @Bind(R.id.mBankCardView)
    RecyclerView mBankCardView;
    @Bind(R.id.item_empty_view)
    View itemEmptyView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MyBankCardAdapter bankCardAdapter;
    /**
     * Starts empty, so the list shows nothing until the first load finishes.
     */
    private List<MyBankCardDto> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        // No extras are passed; when the add flow closes, onResume reloads the list, so a new card
        // appears without further wiring.
        startActivity(null, AddCradActivity.class);

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initListener dereferences bankCardAdapter, so the adapter has to exist before that
        // method runs.
        bankCardAdapter = new MyBankCardAdapter(this, R.layout.item_bank_card, mList);
        mBankCardView.setLayoutManager(new LinearLayoutManager(this));
        mBankCardView.setAdapter(bankCardAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh shows the refresh animation and fires the OnRefreshListener set in
        // initListener, so each return to this screen calls initData.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        bankCardAdapter.setItemOnClick(new MyBankCardAdapter.ItemOnClick() {
            @Override
            public void deltedBankCard(String id) {
                // Nothing is sent unless the positive button is pressed; the negative button is
                // given no listener.
                new AlertDialog.Builder(context)
                        .setMsg("确认解绑银行卡")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteBankCard(id);
                            }
                        }).show();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    private void initData() {
        Http.http.createApi(MyBankCardApi.class)
                .getData()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<MyBankCardDto>>() {
                    @Override
                    public void success(List<MyBankCardDto> data) {
                        // An empty list shows the placeholder but still goes through replaceAll
                        // below, so rows left from an earlier load are cleared.
                        if (data.size() <= 0) {
                            itemEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            itemEmptyView.setVisibility(View.GONE);
                        }
                        bankCardAdapter.replaceAll(data);

                    }

                    @Override
                    public void fail(int type, String msg) {
                        // A failed load leaves the adapter's earlier items in place, so the
                        // placeholder shows only when there are none.
                        if (bankCardAdapter.getItemCount() == 0) {
                            itemEmptyView.setVisibility(View.VISIBLE);
                        }
                        showMessage(msg);
                    }

                    @Override
                    public void hideProgress() {
                        // Finishing the refresh inside hideProgress ties the spinner to the
                        // callback's own progress handling, not to success or fail separately.
                        super.hideProgress();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    private void deleteBankCard(String memberBankId) {
        // The blocking loading indicator is dismissed in both success and fail, so each outcome
        // releases it.
        showLoading();
        Http.http.createApi(MyBankCardApi.class)
                .delteBankCard(memberBankId)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) {
                        dismissLoading();
                        showMessage(data);
                        // Reloads through the refresh layout rather than removing the row locally,
                        // so the list shows what the server now holds.
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void fail(int type, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }
}
