/*
 * Shows a paged list of commodities matching filters passed in the launching bundle, and lets the
 * user open, preview or delete each item, or move it on or off the shelf. onGetBundle stores the
 * filters, init builds the adapter and starts a refresh, and initListener wires the search box,
 * pull-to-refresh, load-more and row clicks. Every list load goes through initDate, where loadMode
 * and pageNumber decide whether results replace or extend the adapter's data. Row actions confirm
 * in a DiaLogDown, call the server with the row id, post an EventBus event and drop the row
 * locally through removeItem.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultActivity extends BaseActivity {

    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.rv_result)
    RecyclerView rvResult;
    @Bind(R.id.item_empty_view)
    View item_empty_view;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_search)
    EditText etSearch;

    /**
     * Value 1 makes the next result replace the list (refresh) and value 2 makes it append (load
     * more); the refresh listeners set it just before calling initDate.
     */
    private int loadMode = 1;
    /**
     * The 1-based page sent to goodsInfo. Load more increments it before the request, and a failed
     * load-more rolls it back.
     */
    private int pageNumber = 1;
    /**
     * Row position captured when an action dialog opens. A successful call later removes the row
     * by its id, since this position may no longer point at the same row when the response arrives.
     */
    private int itemIndex = 0;
    /**
     * Filter values are copied from the bundle in onGetBundle and passed unchanged to goodsInfo;
     * getString leaves any of them null when its key is missing.
     */
    private String categoryId;
    private String code;
    private String minPricee;
    private String minPrices;
    /**
     * The search action also replaces this with the search box text, so later pages keep using the
     * new keyword.
     */
    private String name;
    private String salesNume;
    private String salesNums;
    private String secondCategoryId;
    private String threeCategoryId;
    /**
     * getInt returns 0 for a missing key, which overrides these defaults of 1. type chooses
     * GoodsEvent (1) or ServerEvent (other) and gates the preview extra; status 1 labels each
     * row's shelf button for taking the item off sale and hides delete, while any other value
     * labels it for putting the item on sale and shows delete.
     */
    private int type = 1;
    private int status = 1;

    private BaseQuickAdapter mAdapter;
    /**
     * After setNewData the adapter holds the result list instead of this one, so removeItem works
     * on mAdapter.getData() rather than on this field.
     */
    private List<CommoditySettingDto> mList = new ArrayList<>();

    /**
     * Kept as a field so each dialog's ok override can cancel it; it is replaced every time a
     * delete or shelf button is tapped.
     */
    private DiaLogDown diaLogDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @Bind fields through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Depends on onGetBundle having set name first; a non-empty name is placed in the search
        // box.
        if (!name.equals("")) {
            etSearch.setText(name);

        }
        // Fires the refresh listener, which resets to page 1 and loads through initDate.
        refreshLayout.autoRefresh();

        mAdapter = new BaseQuickAdapter<CommoditySettingDto, BaseViewHolder>(R.layout.item_commodity_setting, mList) {
            @Override
            protected void convert(BaseViewHolder helper, CommoditySettingDto item) {

                Glide.with(mContext).load(item.getThumbnail()).into((ImageView) helper.getView(R.id.iv_commodity_img));
                helper.setText(R.id.tv_commodity_name, item.getName());
                // The min price is shown as the offered price and the max price as the
                // struck-through original. The paint flags are set on every bind because row views
                // are recycled.
                helper.setText(R.id.tv_preferential, "￥" + ToolUtils.formatDecimal(item.getMinPrice()));
                helper.setText(R.id.tv_price, "￥" + ToolUtils.formatDecimal(item.getMaxPrice()));
                TextView view = helper.getView(R.id.tv_price);
                view.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                helper.setText(R.id.tv_sales_volume, "销量：" + item.getSalesNum());
                helper.setText(R.id.tv_stock, "库存" + item.getSurplusRepertorySum());

                // One status applies to every row, because the whole list is queried with that
                // status.
                if (status == 1) {
                    helper.setText(R.id.btn_shelf, "下架");
                    helper.setVisible(R.id.btn_delete, false);
                } else {
                    helper.setText(R.id.btn_shelf, "上架");
                    helper.setVisible(R.id.btn_delete, true);
                }
                // Registering these buttons routes their clicks to onItemChildClick instead of
                // onItemClick.
                helper.addOnClickListener(R.id.btn_delete);
                helper.addOnClickListener(R.id.btn_preview);
                helper.addOnClickListener(R.id.btn_shelf);
            }
        };
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        rvResult.setAdapter(mAdapter);


    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        type = bundle.getInt("type");
        status = bundle.getInt("status");
        categoryId = bundle.getString("categoryId");
        code = bundle.getString("code");
        minPricee = bundle.getString("minPricee");
        minPrices = bundle.getString("minPrices");
        name = bundle.getString("name");
        salesNume = bundle.getString("salesNume");
        salesNums = bundle.getString("salesNums");
        secondCategoryId = bundle.getString("secondCategoryId");
        threeCategoryId = bundle.getString("threeCategoryId");

    }

    /**
     * Uses mAdapter, so init must have run before this.
     */
    @Override
    protected void initListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action reloads. name takes the trimmed box text, so an
                // empty box searches with an empty name.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    name = etSearch.getText().toString().trim();
                    refreshLayout.autoRefresh();
                    InputMethodManager imm = null;
                    // Below API 23 imm stays null, so the keyboard is not hidden on those
                    // versions.
                    if (Build.VERSION.SDK_INT >= 23) {
                        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    }
                    if (imm != null) {
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                }

                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and replaces the list.
                pageNumber = 1;
                loadMode = 1;
                initDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is incremented before the request, and fail in initDate undoes it. For
                // example, going from page 2 to 3 and failing leaves pageNumber at 2, so the next
                // load-more asks for page 3 again.
                pageNumber++;
                loadMode = 2;
                initDate();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the editor for the tapped row, passing its id together with this screen's
                // type and status.
                CommoditySettingDto item = (CommoditySettingDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                bundle.putInt("type", type);
                bundle.putInt("status", status);
                startActivity(bundle, EditCommodityActivity.class);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog overrides below capture data, so the request uses the id of the row
                // that was tapped even if the list changes before ok is pressed.
                CommoditySettingDto data = (CommoditySettingDto) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_delete:
                        itemIndex = position;
                        diaLogDown = new DiaLogDown(SearchResultActivity.this, "确认删除该商品") {
                            @Override
                            public void ok() {
                                super.ok();
                                diaLogDown.cancel();
                                deleteGoods(data.getId());
                            }
                        };
                        diaLogDown.show();
                        break;
                    case R.id.btn_preview:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.getId());
                        // Only type 1 passes a type extra; for other types GoodsDetailActivity
                        // receives the id alone.
                        if (type==1){
                            bundle.putString("type", "goods");
                        }
                        startActivity(bundle, GoodsDetailActivity.class);
                        break;
                    case R.id.btn_shelf:
                        itemIndex = position;
                        // With status 1 the button confirms through offShelfGoods; otherwise it
                        // confirms through onSalesGoods, matching the label set in convert.
                        if (status == 1) {
                            diaLogDown = new DiaLogDown(SearchResultActivity.this, "确认下架该商品") {
                                @Override
                                public void ok() {
                                    super.ok();
                                    diaLogDown.cancel();
                                    offShelfGoods(data.getId());
                                }

                            };
                        } else {
                            diaLogDown = new DiaLogDown(SearchResultActivity.this, "确认上架该商品") {
                                @Override
                                public void ok() {
                                    super.ok();
                                    diaLogDown.cancel();
                                    onSalesGoods(data.getId());
                                }

                            };
                        }
                        diaLogDown.show();
                        break;
                }
            }
        });

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 商品列表
     */
    private void initDate() {
        // Requests one page of 15 items with every filter; status and type are sent as strings.
        Http.http.createApi(CommoditySettingApi.class)
                .goodsInfo(categoryId, code, minPricee, minPrices, name, pageNumber, 15
                        , salesNume, salesNums, secondCategoryId, String.valueOf(status), threeCategoryId, String.valueOf(type))
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<CommoditySettingDto>>() {
                    @Override
                    public void success(List<CommoditySettingDto> result) {
                        // Only a refresh decides the empty view, so an empty load-more page leaves
                        // the view as it was and appends nothing.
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

                        // Both finish calls run whichever mode was active, so any spinning
                        // indicator stops.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }


                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                        // The pageNumber > 1 guard keeps the page from dropping below 1.
                        if (loadMode == 2 && pageNumber > 1) {
                            pageNumber--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * 上架商品
     */
    private void onSalesGoods(String id) {
        // The loading indicator is dismissed in both callbacks.
        showLoading();
        Http.http.createApi(com.torledor.OnTheWayShop.api.DownGgodsApi.class)
                .onFram(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {

                    @Override
                    public void success(String result) {
                        dismissLoading();
                        showMessage(result);
                        // The row is removed locally by id instead of reloading the page.
                        sendMessage();
                        removeItem(id);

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
    private void offShelfGoods(String id) {
        showLoading();
        Http.http.createApi(DownGgodsApi.class)
                .downFram(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {

                    @Override
                    public void success(String result) {
                        dismissLoading();
                        showMessage(result);
                        sendMessage();
                        removeItem(id);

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
    private void deleteGoods(String id) {
        showLoading();
        Http.http.createApi(DownGgodsApi.class)
                .deleteGoods(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {

                    @Override
                    public void success(String result) {
                        dismissLoading();
                        showMessage(result);
                        // Delete posts code 1, while shelf changes post 3 through sendMessage; the
                        // event class follows type in the same way.
                        if (type == 1) {
                            EventBus.getDefault().post(new GoodsEvent(1));
                        } else {
                            EventBus.getDefault().post(new ServerEvent(1));
                        }
                        removeItem(id);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }

    /**
     * Notifies listeners of a shelf change: a GoodsEvent when type is 1 and a ServerEvent
     * otherwise, both carrying 3.
     */
    private void sendMessage() {
        if (type == 1) {
            EventBus.getDefault().post(new GoodsEvent(3));
        } else {
            EventBus.getDefault().post(new ServerEvent(3));
        }
    }

    /**
     * Scans the adapter's data for the first row whose id equals id and removes it.
     * TextUtils.equals treats two nulls as equal. If no row matches, nothing is removed but the
     * list is still redrawn.
     */
    private void removeItem(String id) {
        List<CommoditySettingDto> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(id, data.get(i).getId())) {
                data.remove(i);
                break;
            }
        }
        // The list was edited directly rather than through the adapter's remove methods, so every
        // row is redrawn to reflect the change.
        mAdapter.notifyDataSetChanged();
    }
}
