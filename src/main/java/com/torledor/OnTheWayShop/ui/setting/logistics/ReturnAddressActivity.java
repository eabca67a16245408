/*
 * Shows a paged, pull-to-refresh list of return addresses, fetched 20 at a time from
 * ReturnAdressApi and kept in mList, which the adapter displays. Refresh and load-more both call
 * initData with the shared pageNumber, and the response either replaces the list (page 1) or
 * extends it. Each row can start a delete, which is confirmed in a dialog before the server call,
 * or open AddressSettingActivity with the address id. The add button opens the same screen with no
 * bundle, and every resume triggers a refresh from page 1.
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
import com.torledor.OnTheWayShop.adapter.ReturnAddresAdapter;
import com.torledor.OnTheWayShop.api.ReturnAdressApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.DeltedeCommenDiaLog;
import com.torledor.OnTheWayShop.dto.ReturnAdressDto;

import java.util.ArrayList;
import java.util.List;

public class ReturnAddressActivity extends BaseActivity {

    @Bind(R.id.mAddressView)
    RecyclerView mAddressView;

    @Bind(R.id.btn_add_address)
    Button btnAddAddress;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.item_empty_view)
    View itemEmptyView;
    DeltedeCommenDiaLog deltedeCommenDiaLog;
    /**
     * Backing list handed to the adapter; the delete callback reads it by row position.
     */
    private List<ReturnAdressDto> mList = new ArrayList<>();
    private ReturnAddresAdapter returnAddresAdapter;
    /**
     * Last page requested: load-more raises it, refresh resets it to 1, and a failed load of the
     * newest page lowers it again.
     */
    private int pageNumber = 1;

    @Override
    protected int getViewId() {
        return R.layout.activity_return_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter is built over mList, so replaceAll, addAll and remove on the adapter change
        // what delete later reads through mList.get.
        returnAddresAdapter = new ReturnAddresAdapter(this, R.layout.item_address, mList);
        mAddressView.setAdapter(returnAddresAdapter);
        mAddressView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter is raised before the request, so the failure handler has to undo it.
                pageNumber++;
                initData(pageNumber);
            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNumber = 1;

                initData(pageNumber);

            }
        });

        returnAddresAdapter.setItemOnClick(new ReturnAddresAdapter.ItemOnCClick() {
            @Override
            public void deLtedAdress(String id,int postion) {
                // The dialog's ok override makes the delete request only after the user confirms;
                // the dialog is closed from the callbacks on both success and failure.
                deltedeCommenDiaLog = new DeltedeCommenDiaLog(ReturnAddressActivity.this, "确认删除该地址") {
                    @Override
                    public void ok() {
                        super.ok();
                        Http.http.createApi(ReturnAdressApi.class).deltedAdress(id)
                                .compose(ReturnAddressActivity.this.context.applySchedulers())
                                .subscribe(new RequestCallBack<String>() {
                                    @Override
                                    public void success(String s) {
                                        showMessage(s);
                                        deltedeCommenDiaLog.cancel();
                                        // The row is dropped locally by the position passed with
                                        // the delete tap, with no reload of the page.
                                        returnAddresAdapter.remove(mList.get(postion));
                                        returnAddresAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void fail(int code, String msg) {
                                        showMessage(msg);
                                        deltedeCommenDiaLog.cancel();
                                    }
                                });

                    }
                };
                deltedeCommenDiaLog.show();
            }

            @Override
            public void startDeatliAdress(String id) {
                Bundle bundle = new Bundle();
                bundle.putString("id",id);
                // The address id goes to AddressSettingActivity under the key "id".
                startActivity(bundle, AddressSettingActivity.class);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, returning from AddressSettingActivity reloads the
        // list from page 1 through the refresh listener.
        refreshLayout.autoRefresh();
    }

    private void initData(final int page) {
        // Requests page page with a fixed page size of 20, which the no-more-data check below
        // relies on.
        Http.http.createApi(ReturnAdressApi.class).getData(page,20)

                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<ReturnAdressDto>>() {
                    @Override
                    public void success(List<ReturnAdressDto> returnAdressDtos) {


                        // Only a first-page result decides whether the empty view shows, so an
                        // empty later page keeps the items already loaded visible.
                        if (page == 1) {
                            if (returnAdressDtos.size() <= 0) {
                                itemEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                itemEmptyView.setVisibility(View.GONE);
                            }
                            returnAddresAdapter.replaceAll(returnAdressDtos);

                        } else {
                            returnAddresAdapter.addAll(returnAdressDtos);
                        }
                        // A short page ends paging: 7 items turns off load-more, while exactly 20
                        // re-enables it, even if the next page then comes back empty.
                        if (returnAdressDtos.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();//恢复没有更多数据的原始状态
                        }

                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                        // The counter is only rolled back if this failed page is still the newest;
                        // for example a failed page 3 with pageNumber 3 returns it to 2, so the
                        // next load-more asks for 3 again, while a refresh that reset it to 1 in
                        // the meantime is left alone.
                        if (page > 1 && page == pageNumber) {
                            pageNumber--;
                        }
                    }

                    @Override
                    public void hideProgress() {
                        // Both indicators are ended whichever gesture started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }


    @OnClick(R.id.btn_add_address)
    public void onViewClicked() {
        // No bundle is passed, unlike the row tap, which sends an id.
        startActivity(null,AddressSettingActivity.class);
    }
}
