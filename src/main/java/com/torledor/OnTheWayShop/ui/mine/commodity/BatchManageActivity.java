/*
 * Shows the commodity list for one status with a tick box per row, and lets the user list, delist
 * or delete a single row or every ticked row. initDate loads the list into both the adapter and
 * mList, and the row and batch handlers then read mList. A single-row action removes its row by id
 * on success. A batch action joins the ticked ids into the ids field, runs after a confirm dialog,
 * then reloads through the refresh layout. status and type come from the extras in onGetBundle:
 * status picks the title, buttons and row labels, and type picks whether GoodsEvent or ServerEvent
 * is posted after each change.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.CommoditySettingApi;
import com.torledor.OnTheWayShop.api.DownGgodsApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.DiaLogDown;
import com.torledor.OnTheWayShop.dto.CommoditySettingDto;
import com.torledor.OnTheWayShop.event.GoodsEvent;
import com.torledor.OnTheWayShop.event.ServerEvent;
import com.torledor.OnTheWayShop.ui.mine.activity.GoodsDetailActivity;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.torledor.OnTheWayShop.widget.Toolbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BatchManageActivity extends BaseActivity {
    @Bind(R.id.toolbarTitle)
    Toolbar toolbarTitle;
    @Bind(R.id.mBatchManageView)
    RecyclerView mBatchManageView;
    @Bind(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @Bind(R.id.btn_delete)
    Button btnDelete;
    @Bind(R.id.btn_upper_shelf)
    Button btnUpperShelf;
    @Bind(R.id.btn_lower_shelf)
    Button btnLowerShelf;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.item_empty_view)
    View item_empty_view;

    private BaseQuickAdapter mAdapter;
    /**
     * Sent with every list request. "1" selects GoodsEvent and the "goods" preview type; anything
     * else selects ServerEvent. A null value makes the equals calls throw, and the row click also
     * needs it to parse as an int.
     */
    private String type;
    /**
     * 1 and 2 are the two modes handled in init and convert. Bundle.getInt yields 0 when the extra
     * is missing, which overrides this default and sets up neither mode in init.
     */
    private int status = 1;
    /**
     * Only ever set to 1, and load-more is disabled, so the list request always asks for the first
     * page.
     */
    private int pageNumber = 1;
    /**
     * Row position of the last single-item delete or shelf action. Its success callback removes
     * the row by its id, since this position may no longer point at the same row by then.
     */
    private int itemIndex = 0;
    /**
     * Stays true except inside the row tick handler, where it turns false while cbAllSelect is
     * updated. The all-select listener reads it to tell that update apart from a user unticking
     * the box.
     */
    private boolean isAllSelect = true;
    /**
     * Set to the same list object passed to setNewData on each load. The click handlers index it
     * with adapter positions, and removeItem edits it in place.
     */
    private List<CommoditySettingDto> mList = new ArrayList<>();
    private DiaLogDown diaLogDown;
    /**
     * Comma-joined ids of the ticked rows, built by onViewClicked and read by the batch request
     * methods once a confirm dialog is accepted.
     */
    private String ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_batch_manage;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        type = bundle.getString("type");
        status = bundle.getInt("status");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Mode 1 offers only the batch delist button. Mode 2 hides that button and leaves delete
        // and list at whatever the layout sets. Any other status leaves the title and buttons
        // untouched.
        if (status == 1) {
            toolbarTitle.setTitle("出售中");
            btnUpperShelf.setVisibility(View.GONE);
            btnLowerShelf.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        } else if (status == 2) {
            toolbarTitle.setTitle("待上架");
            btnLowerShelf.setVisibility(View.GONE);
            // Mode 2 also requests the list here, in addition to the request that autoRefresh
            // leads to.
            initDate();
        }
        // autoRefresh plays the pull animation and fires the OnRefreshListener from initListener,
        // which resets pageNumber and calls initDate.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(false);
        mAdapter = new BaseQuickAdapter<CommoditySettingDto, BaseViewHolder>(R.layout.item_commodity_setting, mList) {
            @Override
            protected void convert(BaseViewHolder helper, CommoditySettingDto item) {
                Glide.with(mContext).load(item.getThumbnail()).into((ImageView) helper.getView(R.id.iv_commodity_img));
                helper.setText(R.id.tv_commodity_name, item.getName());
                // Min price is shown as the main price, and max price beside it is drawn struck
                // through by the paint flags below.
                helper.setText(R.id.tv_preferential, "￥" + ToolUtils.formatDecimal(item.getMinPrice()));
                helper.setText(R.id.tv_price, "￥" + ToolUtils.formatDecimal(item.getMaxPrice()));
                TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
                tvPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                helper.setText(R.id.tv_sales_volume, "销量：" + item.getSalesNum());
                helper.setText(R.id.tv_stock, "库存" + item.getSurplusRepertorySum());
                helper.setVisible(R.id.cb_select, true);
                // The tick is drawn by swapping the background drawable according to
                // item.isCheck(), so selection lives in the DTO rather than in the widget's own
                // checked state.
                if (item.isCheck()) {
                    helper.getView(R.id.cb_select).setBackground(mContext.getResources().getDrawable(R.drawable.icon_checkbox_press));
                } else {
                    helper.getView(R.id.cb_select).setBackground(mContext.getResources().getDrawable(R.drawable.icon_checkbox_normal));
                }
                // In mode 1 the row button delists and the row delete button is hidden. In any
                // other mode the button lists and delete shows.
                if (status == 1) {
                    helper.setText(R.id.btn_shelf, "下架");
                    helper.setVisible(R.id.btn_delete, false);
                } else {
                    helper.setText(R.id.btn_shelf, "上架");
                    helper.setVisible(R.id.btn_delete, true);
                }
                // Registering these child ids routes their taps to the OnItemChildClickListener
                // set in initListener rather than to the whole-row click.
                helper.addOnClickListener(R.id.btn_delete);
                helper.addOnClickListener(R.id.btn_preview);
                helper.addOnClickListener(R.id.btn_shelf);
                helper.addOnClickListener(R.id.cb_select);
            }
        };
        mBatchManageView.setLayoutManager(new LinearLayoutManager(this));
        mBatchManageView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                initDate();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommoditySettingDto item = (CommoditySettingDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                // Integer.parseInt throws NumberFormatException if type is not numeric, so the
                // edit screen only opens when the type extra holds a number.
                bundle.putInt("type", Integer.parseInt(type));
                bundle.putInt("status", status);
                startActivity(bundle, EditCommodityActivity.class);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommoditySettingDto item = (CommoditySettingDto) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.cb_select:
                        // Toggles the row, then scans every row, and any unticked row clears
                        // isAllSelect. Example with three ticked rows where row 2 is unticked: the
                        // scan sets isAllSelect false, and setChecked(false) fires the all-select
                        // listener. That listener skips clearing because isAllSelect is false, so
                        // rows 1 and 3 stay ticked.
                        boolean isOk = mList.get(position).isCheck();
                        mList.get(position).setCheck(!isOk);
                        for (int i = 0; i < mList.size(); i++) {
                            if (!mList.get(i).isCheck()) {
                                isAllSelect = false;
                            }
                        }
                        cbAllSelect.setChecked(isAllSelect);
                        // Restored so that a later user tap that unticks cbAllSelect does clear
                        // every row.
                        isAllSelect = true;
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.btn_delete:
                        // A single-row delete is sent at once with no confirm dialog, unlike the
                        // shelf button and the batch buttons.
                        itemIndex = position;
                        deleteGoods(item.getId());
                        break;
                    case R.id.btn_preview:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        // Preview passes the "goods" type only when type is "1"; otherwise the
                        // extras carry just the id.
                        if (type.equals("1")) {
                            bundle.putString("type", "goods");
                        }
                        startActivity(bundle, GoodsDetailActivity.class);
                        break;
                    case R.id.btn_shelf:
                        itemIndex = position;
                        // status picks delist or list. The dialog's ok captures this row's item,
                        // so its id is the one sent even if the list reloads meanwhile.
                        if (status == 1) {
                            diaLogDown = new DiaLogDown(BatchManageActivity.this, "确认下架该商品") {
                                @Override
                                public void ok() {
                                    super.ok();
                                    // diaLogDown already refers to this dialog because the field
                                    // is assigned before show(), so ok closes it before the
                                    // request starts.
                                    diaLogDown.cancel();
                                    offShelfGoods(item.getId());
                                }
                            };
                        } else {
                            diaLogDown = new DiaLogDown(BatchManageActivity.this, "确认上架该商品") {
                                @Override
                                public void ok() {
                                    super.ok();
                                    diaLogDown.cancel();
                                    onSalesGoods(item.getId());
                                }
                            };
                        }
                        diaLogDown.show();
                        break;
                }
            }
        });
        cbAllSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking the box ticks every row. Unticking clears every row only when
                // isAllSelect is true, and it is false while the row handler syncs this box after
                // a single row is unticked.
                if (isChecked) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setCheck(true);
                    }
                } else if (isAllSelect) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setCheck(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.btn_delete, R.id.btn_lower_shelf, R.id.btn_upper_shelf})
    public void onViewClicked(View view) {
        // Collects the ids of ticked rows in mList order. With rows 7 and 9 ticked this builds
        // "7,9,", and the substring below drops the trailing comma to give "7,9".
        String id = "";
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                id += mList.get(i).getId() + ",";
            }
        }
        // With nothing ticked, no dialog opens and no request is sent.
        if (id.equals("")) {
            showMessage("暂未选中商品");
            return;
        }
        ids = id.substring(0, id.length() - 1);
        // Each button opens its own confirm dialog whose ok runs the matching batch request. That
        // request reads the ids field, not a local copy.
        switch (view.getId()) {
            case R.id.btn_delete:
                diaLogDown = new DiaLogDown(BatchManageActivity.this, "确认删除选中商品") {
                    @Override
                    public void ok() {
                        super.ok();
                        diaLogDown.cancel();
                        deleteBatchGoods();
                    }
                };
                diaLogDown.show();
                break;
            case R.id.btn_lower_shelf:
                diaLogDown = new DiaLogDown(BatchManageActivity.this, "确认下架选中商品") {
                    @Override
                    public void ok() {
                        super.ok();
                        diaLogDown.cancel();
                        offShelfBatchGoods();
                    }
                };
                diaLogDown.show();
                break;
            case R.id.btn_upper_shelf:
                diaLogDown = new DiaLogDown(BatchManageActivity.this, "确认上架选中商品") {
                    @Override
                    public void ok() {
                        super.ok();
                        diaLogDown.cancel();
                        onSalesBatchGoods();
                    }
                };
                diaLogDown.show();
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initDate() {
        // Sends pageNumber, status as a string, and type. Load-more is off, so this one response
        // replaces the whole list.
        Http.http.createApi(CommoditySettingApi.class)
                .getData(pageNumber, 1000, String.valueOf(status), type)
                .compose(context.<List<CommoditySettingDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<CommoditySettingDto>>() {
                    @Override
                    public void success(List<CommoditySettingDto> result) {
                        // An empty result shows the empty view, and the adapter is still given the
                        // empty list so old rows disappear.
                        if (result.size() <= 0) {
                            item_empty_view.setVisibility(View.VISIBLE);
                        } else {
                            item_empty_view.setVisibility(View.GONE);
                        }
                        mAdapter.setNewData(result);
                        // mList is pointed at the same list object given to setNewData, so the
                        // tick and id logic works on the rows shown.
                        mList = result;
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                        // finishRefresh runs on both outcomes, so the refresh indicator stops
                        // either way.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 上架
     */
    private void onSalesGoods(String mId) {
        // The loading dialog shown here is dismissed in both callbacks.
        showLoading();
        Http.http.createApi(DownGgodsApi.class).onFram(mId)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        showMessage(result);
                        // Posts the code 3 event for the current type.
                        sendMessage();
                        // Single-item success removes the row locally instead of reloading.
                        removeItem(mId);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }

    /**
     * 批量上架
     */
    private void onSalesBatchGoods() {
        showLoading();
        Http.http.createApi(DownGgodsApi.class).onSalesBatchGoods(ids)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) throws IOException {
                        dismissLoading();
                        showMessage(result);
                        sendMessage();
                        // Batch success reloads the list through the refresh listener, which
                        // resets pageNumber and calls initDate.
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }

    /**
     * 下架商品
     */
    private void offShelfGoods(String mId) {
        showLoading();
        Http.http.createApi(DownGgodsApi.class).downFram(mId)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        showMessage(result);
                        sendMessage();
                        // Removes the row whose id was sent, not the row at itemIndex.
                        removeItem(mId);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }

    /**
     * 批量下架
     */
    private void offShelfBatchGoods() {
        showLoading();
        Http.http.createApi(DownGgodsApi.class).offShelfBatchGoods(ids)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) throws IOException {
                        dismissLoading();
                        showMessage(result);
                        sendMessage();
                        pageNumber = 1;
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }

    /**
     * 删除商品
     */
    private void deleteGoods(String mId) {
        showLoading();
        Http.http.createApi(DownGgodsApi.class).deleteGoods(mId)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        showMessage(result);
                        // Delete posts code 1 for the current type, whereas list and delist post
                        // code 3 through sendMessage.
                        if (type.equals("1")) {
                            EventBus.getDefault().post(new GoodsEvent(1));
                        } else {
                            EventBus.getDefault().post(new ServerEvent(1));
                        }
                        removeItem(mId);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }

    /**
     * 批量删除
     */
    private void deleteBatchGoods() {
        showLoading();
        Http.http.createApi(DownGgodsApi.class).deleteBatchGoods(ids)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) throws IOException {
                        dismissLoading();
                        showMessage(result);
                        if (type.equals("1")) {
                            EventBus.getDefault().post(new GoodsEvent(1));
                        } else {
                            EventBus.getDefault().post(new ServerEvent(1));
                        }
                        // Reset here as well as in the refresh listener before the reload.
                        pageNumber = 1;
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }

    /**
     * 发送EventBus通知
     */
    private void sendMessage() {
        // Both single and batch list and delist call this; deletes post their own code 1 event
        // instead.
        if (type.equals("1")) {
            EventBus.getDefault().post(new GoodsEvent(3));
        } else {
            EventBus.getDefault().post(new ServerEvent(3));
        }
    }

    private void removeItem(String id) {
        // Removes only the first row with a matching id. TextUtils.equals treats two nulls as
        // equal and does not throw on null. With no match it only redraws.
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.equals(id, mList.get(i).getId())) {
                mList.remove(i);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
