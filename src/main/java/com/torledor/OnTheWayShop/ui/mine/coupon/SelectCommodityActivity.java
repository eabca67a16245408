/*
 * Shows a list of goods the user can tick, fetched from SelectCommodityApi with the current
 * keyword and category filter, and returns the chosen ids to the caller. A search, a pull to
 * refresh and a category event all call refreshLayout.autoRefresh. Its listener resets the page
 * and calls initData, and the response replaces both the adapter data and mList. The check flags
 * on mList entries are shared state: item taps, the select-all box and the confirm button all read
 * or write them. On confirm the ticked ids are joined with commas and handed back through
 * setResult.
 */
package com.torledor.OnTheWayShop.ui.mine.coupon;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torledor.OnTheWayShop.api.SelectCommodityApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.SelectGoodsDto;
import com.torledor.OnTheWayShop.event.SelectClassifyEvent;
import com.torledor.OnTheWayShop.ui.mine.commodity.SelectClassifyActivity;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择商品
 */
public class SelectCommodityActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.ll_select_classify)
    LinearLayout llSelectClassify;
    @Bind(R.id.mCommodityView)
    RecyclerView mCommodityView;
    @Bind(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.item_empty_view)
    View item_empty_view;
    private BaseQuickAdapter mAdapter;
    /**
     * Entries whose check flag is set make up the current selection; the whole list is swapped on
     * each successful load.
     */
    private List<SelectGoodsDto> mList = new ArrayList<>();
    /**
     * Only ever set to 1 in this class, and load-more is disabled, so every request asks for the
     * first page.
     */
    private int pageNumber = 1;
    private String categoryId;
    private String secondCategoryId;
    private String threeCategoryId;
    /**
     * Stays true between events. The item click handler lowers it only while it pushes a partial
     * selection into cbAllSelect, so the select-all listener can tell that sync from a user
     * unchecking the box.
     */
    private boolean isAllSelect = true;
    private String goodsId;
    /**
     * Empty means no keyword filter; it is set from the trimmed search text.
     */
    private String keyWordlike = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_select_commodity;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(false);
        mAdapter = new BaseQuickAdapter<SelectGoodsDto, BaseViewHolder>(R.layout.item_seckill_select, mList) {
            @Override
            protected void convert(BaseViewHolder helper, SelectGoodsDto item) {
                Glide.with(mContext).load(item.getThumbnail()).into((ImageView) helper.getView(R.id.iv_photo));
                helper.setText(R.id.tv_commodity_name, item.getName());
                // The minimum price is shown as the offer price and the maximum price as the
                // original one.
                helper.setText(R.id.tv_preferential, "￥" + ToolUtils.formatDecimal(item.getMinPrice()));
                // The max price is shown struck through. setPaintFlags replaces all paint flags,
                // so anti-aliasing is set again along with strike-through.
                helper.setText(R.id.tv_price, "￥" + ToolUtils.formatDecimal(item.getMaxPrice()));
                ((TextView) helper.getView(R.id.tv_price)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                helper.setText(R.id.tv_sales_volume, "销量" + item.getSalesNum());
                helper.setText(R.id.tv_stock, "库存" + item.getSurplusRepertorySum());
                ((CheckBox) helper.getView(R.id.cb_is_check)).setChecked(item.isCheck());
                // Taps on the row's checkbox go to onItemChildClick, which flips the item's flag;
                // the box is redrawn from that flag on every bind, so recycled rows do not keep
                // another item's tick.
                helper.addOnClickListener(R.id.cb_is_check);
            }
        };
        mCommodityView.setLayoutManager(new LinearLayoutManager(this));
        mCommodityView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        //搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming turns "  tea " into "tea"; text that is all spaces clears the
                    // keyword filter.
                    keyWordlike = etSearch.getText().toString().trim();
                    refreshLayout.autoRefresh();
                    InputMethodManager imm = null;
                    // The input manager is fetched only on API 23 and above; on older versions imm
                    // stays null and the keyboard is left as it is.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    }
                    if (imm != null) {
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Returning false lets the editor go on with its default handling of the
                    // action.
                    return false;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                initData();
                // Unchecking select-all runs its listener while isAllSelect is true, which clears
                // the ticks on the current list while the new data loads.
                cbAllSelect.setChecked(false);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: three items, all ticked, and the user unticks the second. The loop
                // finds it unchecked, isAllSelect becomes false and cbAllSelect is set to false.
                // Its listener sees isAllSelect false and leaves the first and third ticked.
                boolean isCheck = mList.get(position).isCheck();
                mList.get(position).setCheck(!isCheck);
                for (int i = 0; i < mList.size(); i++) {
                    if (!mList.get(i).isCheck()) {
                        isAllSelect =false;
                    }
                }
                cbAllSelect.setChecked(isAllSelect);
                // Reset so that a later uncheck of select-all by the user clears every item.
                isAllSelect = true;
                mAdapter.notifyDataSetChanged();


            }
        });
        //全选
        cbAllSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setCheck(true);
                    }
                } else {
                    // Unchecking clears the items only when isAllSelect is true, so an uncheck
                    // caused by deselecting a single row keeps the rest of the selection.
                    if (isAllSelect)
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setCheck(false);
                        }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 选择分类结果返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectClassifyEvent(SelectClassifyEvent selectClassifyEvent) {
        // The category ids stay null until the first event arrives and are passed to the request
        // as they are.
        categoryId = selectClassifyEvent.getCategoryId();
        secondCategoryId = selectClassifyEvent.getSecondCategoryId();
        threeCategoryId = selectClassifyEvent.getThreeCategoryId();
        // Reloads page 1 with the new categories and the current keyword.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back, R.id.ll_select_classify, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_classify:
                // The chosen category comes back through SelectClassifyEvent, not as an activity
                // result.
                startActivity(null, SelectClassifyActivity.class);
                break;
            case R.id.btn_confirm:
                // Example: items with ids 5 and 8 ticked build "5,8,", and the substring below
                // drops the trailing comma to give "5,8".
                goodsId = "";
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheck()) {
                        goodsId += mList.get(i).getId() + ",";
                    }
                }
                // With nothing ticked a message is shown and the screen stays open.
                if (goodsId.equals("")) {
                    showMessage("暂未选中商品");
                    return;
                }
                goodsId = goodsId.substring(0, goodsId.length() - 1);
                Intent intent = new Intent();
                // The caller reads the comma-separated ids from the "data_return" extra.
                intent.putExtra("data_return", goodsId);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void initData() {
        // Asks for pageNumber with a page size of 10, filtered by the category ids and the
        // keyword.
        Http.http.createApi(SelectCommodityApi.class)
                .selectGoods(pageNumber, 10, categoryId, keyWordlike, secondCategoryId, threeCategoryId)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<SelectGoodsDto>>() {
                    @Override
                    public void success(List<SelectGoodsDto> result) {
                        // The placeholder shows when the page comes back empty and hides
                        // otherwise.
                        if (result.size()>0){
                            item_empty_view.setVisibility(View.GONE);
                        }else {
                            item_empty_view.setVisibility(View.VISIBLE);
                        }
                        mAdapter.setNewData(result);
                        // mList is replaced so that item clicks, select-all and confirm work on
                        // the entries just received.
                        mList = result;
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void fail(int code, String message) {
                        showMessage(message);
                        // The refresh indicator stops on failure too, and the list shown before is
                        // kept.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so events stop reaching the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
