/*
 * Lists the account's income or expense entries twenty per page in a pull-to-refresh list. Tapping
 * a tab sets type (1 income, 2 expense) and starts a refresh. The refresh listener resets
 * pageNumber and loadMode, the load-more listener advances the page, and both call initDate.
 * initDate fetches one page and, depending on loadMode, replaces or appends the adapter data,
 * shows the empty view only for an empty first page, and ends the refresh and load-more
 * animations.
 */
package com.torledor.OnTheWayShop.ui.mine;

import android.os.Bundle;
import android.view.View;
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
import com.torledor.OnTheWayShop.api.AmountDeaApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.DetailedDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailedActivity extends BaseActivity {
    @Bind(R.id.v_income)
    View vIncome;
    @Bind(R.id.ll_income)
    LinearLayout llIncome;
    @Bind(R.id.v_expend)
    View vExpend;
    @Bind(R.id.ll_expend)
    LinearLayout llExpend;
    @Bind(R.id.mDetailsView)
    RecyclerView mDetailsView;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.tv_expend)
    TextView tvExpend;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.item_empty_view)
    View item_empty_view;
    /**
     * Raw BaseQuickAdapter created in init; initDate calls setNewData and addData on it, so it
     * must exist before the first response arrives.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * 1 replaces the list with the response, 2 appends it; the refresh or load-more listener sets
     * it before each request.
     */
    private int loadMode=1;
    /**
     * 明细类型(1=收入,2=支出)
     */
    private int type=1;
    /**
     * 当前页
     */
    private int pageNumber=1;
    @Override
    protected int getViewId() {
        return R.layout.activity_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Triggers the refresh listener set in initListener, which loads page 1 of the current
        // type.
        refreshLayout.autoRefresh();
        mAdapter = new BaseQuickAdapter<DetailedDto, BaseViewHolder>(R.layout.item_detailed,new ArrayList<DetailedDto>()) {
            @Override
            protected void convert(BaseViewHolder helper, DetailedDto item) {
                // Income rows (type 1) show the order number and hide the status text; expense
                // rows (type 2) show the withdrawal destination and the audit result.
                if (item.getType()==1){
                    helper.setText(R.id.tv_title,"订单编号："+item.getOrderSn());
                    helper.setVisible(R.id.tv_state,false);
                }
                if (item.getType()==2){
                    helper.setVisible(R.id.tv_state,true);
                    // receiverMode values 1 to 4 pick one of four withdrawal destination labels.
                    if (item.getReceiverMode()==1){
                        helper.setText(R.id.tv_title,"提现到微信");
                    }
                    if (item.getReceiverMode()==2){
                        helper.setText(R.id.tv_title,"提现到支付宝");
                    }
                    if (item.getReceiverMode()==3){
                        helper.setText(R.id.tv_title,"提现到银行卡");
                    }
                    if (item.getReceiverMode()==4){
                        helper.setText(R.id.tv_title,"提现到余额");
                    }
                    // auditStatus 1 and 3 share the FB3434 colour, while 2 uses mainColor.
                    if (item.getAuditStatus()==1){
                        helper.setText(R.id.tv_state,"待审核");
                        helper.setTextColor(R.id.tv_state,getResources().getColor(R.color.FB3434));
                    }
                    if (item.getAuditStatus()==2){
                        helper.setText(R.id.tv_state,"审核通过");
                        helper.setTextColor(R.id.tv_state,getResources().getColor(R.color.mainColor));
                    }
                    if (item.getAuditStatus()==3){
                        helper.setText(R.id.tv_state,"审核不通过");
                        helper.setTextColor(R.id.tv_state,getResources().getColor(R.color.FB3434));
                    }
                }
                // Every row gets the formatted amount after a currency sign and the creation time,
                // whatever its type.
                helper.setText(R.id.tv_price,"￥"+ ToolUtils.formatDecimal(item.getAmount()));
                helper.setText(R.id.tv_date,item.getCreateTime());

            }
        };
        //设置布局管理器
        mDetailsView.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        mDetailsView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down always restarts at page 1 in replace mode, for whichever type is
                // selected.
                pageNumber=1;
                loadMode=1;
                initDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNumber advances before the request. For example, page 2 becomes 3, and if
                // the request fails, fail steps it back to 2 so the next load-more asks for page 3
                // again.
                pageNumber++;
                loadMode=2;
                initDate();
            }
        });
    }

    /**
     * Both tabs swap the highlighted text colour and indicator, reset to page 1 and set type, then
     * use autoRefresh so the refresh listener performs the load.
     */
    @OnClick({R.id.ll_expend, R.id.ll_income})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_expend:
                tvIncome.setTextColor(getResources().getColor(R.color.color_666666));
                tvExpend.setTextColor(getResources().getColor(R.color.color_333333));
                vIncome.setVisibility(View.INVISIBLE);
                vExpend.setVisibility(View.VISIBLE);
                pageNumber=1;
                type=2;
                loadMode=2;
                refreshLayout.autoRefresh();
                break;
            case R.id.ll_income:
                tvIncome.setTextColor(getResources().getColor(R.color.color_333333));
                tvExpend.setTextColor(getResources().getColor(R.color.color_666666));
                vIncome.setVisibility(View.VISIBLE);
                vExpend.setVisibility(View.INVISIBLE);
                pageNumber=1;
                type=1;
                loadMode=1;
                refreshLayout.autoRefresh();
                break;
        }
    }
    private void initDate(){
        // Requests page pageNumber with page size 20 for the current type; the same 20 is the
        // threshold below that decides whether more pages exist.
        Http.http.createApi(AmountDeaApi.class).getData(pageNumber,20,type).compose(context.<List<DetailedDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<DetailedDto>>() {
                    @Override
                    public void success(List<DetailedDto> out) {
                        // Only a replace-mode response updates the empty view, so an empty
                        // appended page leaves it as it was.
                        if (loadMode==1){
                            if (out.size()<=0){
                                item_empty_view.setVisibility(View.VISIBLE);
                            }else {
                                item_empty_view.setVisibility(View.GONE);
                            }
                            mAdapter.setNewData(out);
                        }else {
                            mAdapter.addData(out);
                        }
                        // A page shorter than 20 is treated as the last. For example, 13 items
                        // disables further load-more, while exactly 20 re-enables it, so a total
                        // that is an exact multiple of 20 costs one extra, empty request.
                        if (out.size()<20){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                            refreshLayout.resetNoMoreData();
                        }
                        // Both finish calls run on every response, since either a refresh or a
                        // load-more may have started it.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Only a failed load-more past page 1 is rolled back; a failed refresh
                        // keeps page 1 and the current list.
                        if (loadMode==2&&pageNumber>1){
                            pageNumber--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });

        }
}
