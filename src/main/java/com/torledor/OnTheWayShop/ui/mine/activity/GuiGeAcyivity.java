/*
 * Lets the user pick one value for each goods attribute, looks up the price and stock of the SKU
 * matching that choice, and returns a seckill price, a stock and the SKU name to the caller.
 * goodsId comes from the bundle, and initListener loads that goods' attributes, selects the first
 * value of each and fetches the SKU for this default choice. Each tap on a value reselects within
 * its attribute, redraws the list and fetches the SKU again. priceStockInfoDto holds the last SKU
 * fetched, and the confirm button checks the entered stock against it and reports its id back.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.KillApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.ActivitySettingGoodsDetailsDto;
import com.torledor.OnTheWayShop.dto.NewGoodsAttributeDto;
import com.torledor.OnTheWayShop.dto.NewPriceStockInfoDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.torledor.OnTheWayShop.widget.FlowLayoutManager;
import com.torledor.OnTheWayShop.widget.FlowSpacesItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置活动规格
 */
public class GuiGeAcyivity extends BaseActivity {

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.btn_determine)
    Button btnDetermine;
    @Bind(R.id.txt_linePrice)
    TextView txtLinePrice;
    @Bind(R.id.txt_salesPrice)
    TextView txtSalesPrice;
    @Bind(R.id.et_seckillPrice)
    EditText etSeckillPrice;
    @Bind(R.id.et_repertory)
    EditText etRepertory;
    /**
     * Outer list adapter with one row per attribute; each row holds its own inner list of values.
     */
    private BaseQuickAdapter speccificationAdapter;
    /**
     * The selection flags live in these DTO objects, so skuIdInfo and skuNameInfo read the current
     * choice straight from this list.
     */
    private List<NewGoodsAttributeDto> goodsAttributeDtoList = new ArrayList<>();
    /**
     * Created once in init and shared by the inner list of every row.
     */
    private FlowSpacesItemDecoration spaceItemDecoration;
    /**
     * Reassigned each time a row is bound, so it refers to the adapter of the most recently bound
     * row; the tap handler uses its adapter argument, not this field.
     */
    private BaseQuickAdapter normAdapter;
    /**
     * Starts as an empty object and is replaced on each successful SKU fetch; a failed fetch
     * leaves the previous value but disables the confirm button.
     */
    private NewPriceStockInfoDto priceStockInfoDto = new NewPriceStockInfoDto();
    private String goodsId = "";

    /**
     * 初始化布局
     */
    @Override
    protected int getViewId() {
        return R.layout.activity_gui_ge_acyivity;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void init(Bundle savedInstanceState) throws IOException {
        spaceItemDecoration = new FlowSpacesItemDecoration(0, 30, 30, 0);
        // convert runs on every bind of a row, so each bind builds a fresh inner adapter over that
        // attribute's value list.
        speccificationAdapter = new BaseQuickAdapter<NewGoodsAttributeDto, BaseViewHolder>(R.layout.item_speccification, goodsAttributeDtoList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, NewGoodsAttributeDto goodsAttributeDto) {
                baseViewHolder.setText(R.id.txt_norm_name, goodsAttributeDto.getAttributeName());
                normAdapter = new BaseQuickAdapter<NewGoodsAttributeDto.GoodsSpecificationResultsBean, BaseViewHolder>(R.layout.item_select_pop, goodsAttributeDto.getGoodsSpecificationResults()) {
                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, NewGoodsAttributeDto.GoodsSpecificationResultsBean goodsSpecificationResultsBean) {
                        baseViewHolder.setText(R.id.txt_name, goodsSpecificationResultsBean.getAttributeValueName());
                        // The background follows the value's isSelect flag, so redrawing the outer
                        // list is enough to show a new selection.
                        baseViewHolder.setBackgroundRes(R.id.txt_name, goodsSpecificationResultsBean.isSelect() ? R.drawable.bg_select_2 : R.drawable.bg_select_1);
                    }
                };
                // Rows are recycled, so the shared decoration is added only when the inner list
                // has none; without this check each rebind would stack another spacing.
                if (baseViewHolder.<RecyclerView>getView(R.id.rcy_norm).getItemDecorationCount() == 0) {
                    baseViewHolder.<RecyclerView>getView(R.id.rcy_norm).addItemDecoration(spaceItemDecoration);
                }
                baseViewHolder.<RecyclerView>getView(R.id.rcy_norm).setLayoutManager(new FlowLayoutManager());
                baseViewHolder.<RecyclerView>getView(R.id.rcy_norm).setAdapter(normAdapter);
                normAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped value, taken from the inner adapter that raised the click.
                        NewGoodsAttributeDto.GoodsSpecificationResultsBean goodsSpecificationResultsBean = (NewGoodsAttributeDto.GoodsSpecificationResultsBean) adapter.getItem(position);
                        for (NewGoodsAttributeDto goodsAttributeDto1 : goodsAttributeDtoList) {
                            // Only the attribute whose id matches this row is changed. Within it,
                            // the value whose id matches the tap is set and every other value is
                            // cleared. For example, with Red selected, tapping Blue sets Blue true
                            // and Red false. Other attributes keep their choice.
                            if (goodsAttributeDto1.getAttributeId().equals(goodsAttributeDto.getAttributeId())) {
                                for (NewGoodsAttributeDto.GoodsSpecificationResultsBean goodsSpecificationResultsBean1 : goodsAttributeDto1.getGoodsSpecificationResults()) {
                                    if (goodsSpecificationResultsBean1.getAttributeValueId().equals(goodsSpecificationResultsBean.getAttributeValueId())) {
                                        goodsSpecificationResultsBean1.setSelect(true);
                                    } else {
                                        goodsSpecificationResultsBean1.setSelect(false);
                                    }
                                }
                            }
                        }
                        // Passing the same list again rebinds every row, which rebuilds the inner
                        // adapters with the new flags.
                        speccificationAdapter.setNewData(goodsAttributeDtoList);
                        // Each change of selection fetches the SKU for the new combination of
                        // values.
                        priceStockInfo(skuIdInfo(goodsId, goodsAttributeDtoList));
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(speccificationAdapter);
    }

    /**
     * 加载商品规格
     */
    @Override
    protected void initListener() {
        // Starts the attribute load for the goodsId taken from the bundle.
        goodsAttribute(goodsId);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // With no goodsId entry the id stays empty, and the requests are sent with an empty id.
        goodsId = bundle.getString("goodsId", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_determine: {
                // Checks run in this order: price entered, stock entered, stock a whole number of
                // at least 1, stock not above the SKU's repertory. For example, with repertory
                // "50", entering 60 is rejected and 50 is accepted. The price is checked only for
                // presence.
                if (TextUtils.isEmpty(etSeckillPrice.getText().toString())) {
                    showMessage("请输入秒杀价");
                } else if (TextUtils.isEmpty(etRepertory.getText().toString())) {
                    showMessage("请输入库存");
                } else if (Double.parseDouble(etRepertory.getText().toString()) < 1 || Double.parseDouble(etRepertory.getText().toString()) % 1 != 0) {
                    showMessage("库存必须大于1");
                } else if (Double.parseDouble(etRepertory.getText().toString()) > Double.parseDouble(priceStockInfoDto.getRepertory())) {
                    showMessage("不能大于总库存");
                } else {
                    // Builds the result from the last fetched SKU's id and the two entered texts,
                    // passed on as strings without conversion.
                    ActivitySettingGoodsDetailsDto goodsDetailsDto = new ActivitySettingGoodsDetailsDto();
                    goodsDetailsDto.setGoodsDetailsId(priceStockInfoDto.getId());
                    goodsDetailsDto.setSeckillPrice(etSeckillPrice.getText().toString());
                    goodsDetailsDto.setRepertory(etRepertory.getText().toString());
                    // The name is built from the values selected at the moment of confirming.
                    goodsDetailsDto.setName(skuNameInfo(goodsAttributeDtoList));
                    // The DTO is handed back to the caller under the key goodsDetailsDto.
                    finishResult(new Intent().putExtra("goodsDetailsDto", goodsDetailsDto));
                }
                break;
            }
        }
    }

    /**
     * Loads the attribute list, sets a default selection and chains into the first SKU fetch; the
     * loading indicator is shown until either callback runs.
     */
    private void goodsAttribute(String goodsId) {
        showLoading();
        Http.http.createApi(KillApi.class)
                .goodsAttribute(goodsId)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<NewGoodsAttributeDto>>() {
                    @Override
                    public void success(List<NewGoodsAttributeDto> result) throws Exception {
                        dismissLoading();
                        // The field now refers to the server's list, and the adapter keeps its old
                        // list until setNewData below hands it the new one.
                        goodsAttributeDtoList = result;
                        for (NewGoodsAttributeDto goodsAttributeDto : goodsAttributeDtoList) {
                            // Index 0 of each attribute is selected and every other value is
                            // cleared, so each attribute starts with a default choice; an
                            // attribute with no values gets none.
                            for (int i = 0; i < goodsAttributeDto.getGoodsSpecificationResults().size(); i++) {
                                if (i == 0) {
                                    goodsAttributeDto.getGoodsSpecificationResults().get(i).setSelect(true);
                                } else {
                                    goodsAttributeDto.getGoodsSpecificationResults().get(i).setSelect(false);
                                }
                            }
                        }
                        speccificationAdapter.setNewData(goodsAttributeDtoList);
                        // Fetches the SKU for the default choice so the prices and stock show
                        // before any tap.
                        priceStockInfo(skuIdInfo(goodsId, goodsAttributeDtoList));
                    }

                    @Override
                    public void fail(int code, String message) throws Exception {
                        // On failure the list and the button are left as they were and no SKU is
                        // fetched.
                        dismissLoading();
                        showMessage(message);
                    }
                });
    }

    //获取sku信息
    private void priceStockInfo(String skuId) {
        // Requests the price and stock of one SKU and updates the prices, the two fields and the
        // confirm button to match the answer.
        showLoading();
        Http.http.createApi(KillApi.class)
                .priceStockInfo(skuId)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<NewPriceStockInfoDto>() {
                    @Override
                    public void success(NewPriceStockInfoDto result) throws Exception {
                        dismissLoading();
                        // Kept for the stock upper bound and the id used when confirming.
                        priceStockInfoDto = result;
                        txtLinePrice.setText("¥" + ToolUtils.formatDecimal(result.getLinePrice()));
                        txtSalesPrice.setText("¥" + ToolUtils.formatDecimal(result.getSalesPrice()));
                        // The seckill price is cleared on every SKU change, while the stock field
                        // is filled with the SKU's full stock, so confirming it unchanged passes
                        // the upper-bound check.
                        etSeckillPrice.setText("");//秒杀价
                        etRepertory.setText(result.getRepertory());//库存
                        // A successful fetch makes the confirm button usable.
                        btnDetermine.setBackgroundResource(R.drawable.bg_orange_rectangle);
                        btnDetermine.setTextColor(Color.parseColor("#333333"));
                        btnDetermine.setEnabled(true);
                    }

                    @Override
                    public void fail(int code, String message) throws Exception {
                        dismissLoading();
                        // On failure the prices show zero, the stock shows 0 and the button is
                        // disabled, so it can't confirm with the SKU of an earlier selection.
                        txtLinePrice.setText("¥0.00");
                        txtSalesPrice.setText("¥0.00");
                        etSeckillPrice.setText("");//秒杀价
                        etRepertory.setText("0");//库存
                        btnDetermine.setBackgroundColor(Color.parseColor("#cccccc"));
                        btnDetermine.setTextColor(Color.parseColor("#999999"));
                        btnDetermine.setEnabled(false);
                    }
                });
    }

    //规格id拼接
    private String skuIdInfo(String s, List<NewGoodsAttributeDto> goodsAttributeDtoList) {
        // Joins goodsId and each selected value id with underscores, in list order, then drops the
        // trailing underscore. For example, goodsId g1 with values 3 and 7 selected gives g1_3_7_
        // and then g1_3_7; with nothing selected it gives g1. The string is never empty here, so
        // the cut is always in range.
        String id = s + "_";
        for (NewGoodsAttributeDto goodsAttributeDto : goodsAttributeDtoList) {
            for (NewGoodsAttributeDto.GoodsSpecificationResultsBean goodsSpecificationResultsBean : goodsAttributeDto.getGoodsSpecificationResults()) {
                if (goodsSpecificationResultsBean.isSelect()) {
                    id = id + goodsSpecificationResultsBean.getAttributeValueId() + "_";
                }
            }
        }
        return id.substring(0, id.length() - 1);
    }

    //规格名称拼接
    private String skuNameInfo(List<NewGoodsAttributeDto> goodsAttributeDtoList) {
        // Joins the selected value names with semicolons in list order, for example Red and XL
        // become Red;XL.
        String sName = "";
        for (NewGoodsAttributeDto goodsAttributeDto : goodsAttributeDtoList) {
            for (NewGoodsAttributeDto.GoodsSpecificationResultsBean goodsSpecificationResultsBean : goodsAttributeDto.getGoodsSpecificationResults()) {
                if (goodsSpecificationResultsBean.isSelect()) {
                    sName = sName + goodsSpecificationResultsBean.getAttributeValueName() + ";";
                }
            }
        }
        // The empty check is needed because cutting the last character from an empty string would
        // throw; with no selection the name is empty.
        return TextUtils.isEmpty(sName) ? "" : sName.substring(0, sName.length() - 1);
    }
}
