/*
 * Lets the user edit a commodity's line price, sales price and stock, either per specification
 * combination (type 1) or as one set of values keyed by id (type 2). For type 1 the attribute
 * groups are fetched, the first value of each is selected, and the selected value ids are joined
 * with the id into an sku that drives both the price/stock lookup and the later update. Tapping a
 * value re-selects within its group, rebuilds the sku and reloads the fields. Confirm checks that
 * no field is empty, asks in a dialog, then sends the update that matches type, posts an EventBus
 * event and closes the screen.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.CommoditySettingApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.DiaLogDown;
import com.torledor.OnTheWayShop.dto.GoodsAttributeDto;
import com.torledor.OnTheWayShop.dto.PriceStockInfoDto;
import com.torledor.OnTheWayShop.event.GoodsEvent;
import com.torledor.OnTheWayShop.event.ServerEvent;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditInfoActivity extends BaseActivity {
    @Bind(R.id.rv_specs)
    RecyclerView rvSpecs;
    @Bind(R.id.et_max_price)
    EditText etMaxPrice;
    @Bind(R.id.et_min_price)
    EditText etMinPrice;
    @Bind(R.id.et_stock)
    EditText etStock;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * 1 means specifications are chosen in rvSpecs; any other value shows the prices passed in the
     * bundle, which onGetBundle reads only for type 2.
     */
    private int type;
    /**
     * Attribute groups shown in rvSpecs; initData replaces it wholesale with the query result, and
     * the value click handler reads it through EditInfoActivity.this to build the sku.
     */
    private List<GoodsAttributeDto> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private String id;
    /**
     * sku is id plus "_"-separated selected value ids; the three price/stock strings hold the
     * bundle values for type 2 and are overwritten with the field text on confirm.
     */
    private String sku = "",linePrice="",repertory="",salesPrice="";//规格code
    /**
     * Kept in a field so the dialog's own ok() can cancel it.
     */
    private DiaLogDown diaLogDown;

    @Override
    protected void init(Bundle savedInstanceState) throws IOException {
        // Only type is tested here; for any type other than 1 the fields show whatever onGetBundle
        // stored, which stays empty unless type was 2.
        if (type==1){
            rvSpecs.setVisibility(View.VISIBLE);
            initData();
        }else {
            etMaxPrice.setText(ToolUtils.formatDecimal(linePrice));
            etMinPrice.setText(ToolUtils.formatDecimal(salesPrice));
            etStock.setText(String.valueOf(repertory));
        }

        // initData's success handler calls setNewData on this adapter, so it has to be assigned by
        // the time a reply arrives.
        mAdapter = new BaseQuickAdapter<GoodsAttributeDto, BaseViewHolder>(R.layout.item_goods_attribute, mList) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsAttributeDto item) {
                helper.setText(R.id.tv_title, item.getAttributeName());
                // Each group row holds its own horizontal list of values; a fresh inner adapter is
                // built every time the row binds.
                RecyclerView recyclerView=helper.getView(R.id.rv_content);
                // Marks the first value selected when a row binds with no value selected. A row
                // with no values throws here.
                boolean anyChecked=false;
                for (GoodsAttributeDto.GoodsSpecificationResultsBean bean : item.getGoodsSpecificationResults()){
                    if (bean.isCheck()){
                        anyChecked=true;
                    }
                }
                if (!anyChecked){
                    item.getGoodsSpecificationResults().get(0).setCheck(true);
                }
                initAttribute(recyclerView,item.getGoodsSpecificationResults());
            }
        };
        rvSpecs.setLayoutManager(new LinearLayoutManager(this));
        rvSpecs.setAdapter(mAdapter);

    }

    /**
     * The parameter mList shadows the field: inside the click handler plain mList is this row's
     * values, and EditInfoActivity.this.mList is the list of groups.
     */
    private void initAttribute(RecyclerView recyclerView, List<GoodsAttributeDto.GoodsSpecificationResultsBean> mList) {
        BaseQuickAdapter<GoodsAttributeDto.GoodsSpecificationResultsBean,BaseViewHolder> adapter=new BaseQuickAdapter<GoodsAttributeDto.GoodsSpecificationResultsBean, BaseViewHolder>(R.layout.item_hot,mList) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsAttributeDto.GoodsSpecificationResultsBean item) {
                helper.setText(R.id.text,item.getAttributeValueName());
                // A checked value gets white text on bg_btn_15; the others get grey text on
                // bg_white_add.
                if (item.isCheck()){
                    helper.setTextColor(R.id.text,mContext.getResources().getColor(R.color.white));
                    helper.setBackgroundRes(R.id.text,R.drawable.bg_btn_15);
                }else {
                    helper.setTextColor(R.id.text,mContext.getResources().getColor(R.color.text_666666));
                    helper.setBackgroundRes(R.id.text,R.drawable.bg_white_add);
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every value first keeps exactly one value selected in this group.
                for (int j=0;j<mList.size();j++){
                    mList.get(j).setCheck(false);
                }
                mList.get(position).setCheck(true);
                // Redraws only this row; other groups keep their selection and are read as they
                // stand below.
                adapter.notifyDataSetChanged();

                // The string starts with "_" and each selected value id is appended followed by
                // "_", so every group adds one segment.
                String specification="_";
                for (int i=0;i<EditInfoActivity.this.mList.size();i++){
                    for (int j=0;j<EditInfoActivity.this.mList.get(i).getGoodsSpecificationResults().size();j++){//遍历行
                        if (EditInfoActivity.this.mList.get(i).getGoodsSpecificationResults().get(j).isCheck()) {
                            specification=specification+EditInfoActivity.this.mList.get(i).getGoodsSpecificationResults().get(j).getAttributeValueId()+"_";
                        }
                    }
                }
                // Trimming the last "_" from a string like "_5_9_" leaves "_5_9", so an id of "12"
                // gives the sku "12_5_9"; with no groups the string is "_", which trims to "", and
                // the sku is just id.
                sku=id+specification.substring(0,specification.length()-1);
                // Reloads price and stock for the new combination, replacing anything typed into
                // the fields.
                priceStockInfo();
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        id=bundle.getString("id");
        // getInt yields 0 when "type" is absent, which takes the non-specification branch in init.
        type=bundle.getInt("type");
        if (type==2){//有无规格
            linePrice=bundle.getString("linePrice");
            repertory=bundle.getString("repertory");
            salesPrice=bundle.getString("salesPrice");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Kept as an id check so more ids can share this handler through @OnClick.
        if(view.getId()==R.id.tv_confirm){
            // The max price field holds the line price and the min price field holds the sales
            // price, matching how priceStockInfo fills them.
            linePrice=etMaxPrice.getText().toString().trim();
            salesPrice=etMinPrice.getText().toString().trim();
            repertory=etStock.getText().toString().trim();
            // Only emptiness is checked after trimming; the text is sent as typed, with no numeric
            // parsing here.
            if (TextUtils.isEmpty(linePrice)||TextUtils.isEmpty(salesPrice)||TextUtils.isEmpty(repertory)){
                showMessage("输入框不能为空");
                return;
            }

            // An anonymous DiaLogDown whose ok() runs the base behaviour first, then closes itself
            // through the field and starts the update.
            diaLogDown=new DiaLogDown(this,"是否修改商品信息？") {
                @Override
                public void ok() {
                    super.ok();
                    diaLogDown.cancel();
                    // Type 1 updates the currently selected combination by sku; otherwise the
                    // update is keyed by id alone.
                    if (type==1){
                        updatePriceStock();
                    }else {
                        updateServicePriceStock();
                    }
                }
            };
            diaLogDown.show();
        }
    }

    /**
     * 查询商品属性
     */
    private void initData() {
        // Fetches the attribute groups for id; each group carries its list of values.
        Http.http.createApi(CommoditySettingApi.class)
                .goodsAttribute(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<GoodsAttributeDto>>() {
                    @Override
                    public void success(List<GoodsAttributeDto> data) throws IOException {
                        mList=data;
                        // Resets the selection to the first value of every group, so each group
                        // must have at least one value or this throws.
                        for (int i=0;i<mList.size();i++){
                            mList.get(i).getGoodsSpecificationResults().get(0).setCheck(true);
                        }
                        mAdapter.setNewData(mList);

                        // Builds the sku the same way as the value click handler, giving id plus
                        // the first value id of each group.
                        String specification="_";
                        for (int i=0;i<mList.size();i++){
                            for (int j=0;j<mList.get(i).getGoodsSpecificationResults().size();j++){//遍历行
                                if (mList.get(i).getGoodsSpecificationResults().get(j).isCheck()) {
                                    specification=specification+mList.get(i).getGoodsSpecificationResults().get(j).getAttributeValueId()+"_";
                                }
                            }
                        }
                        sku=id+specification.substring(0,specification.length()-1);
                        // Loads price and stock for the default combination so the fields start
                        // filled.
                        priceStockInfo();
                    }

                    @Override
                    public void fail(int code, String message) {
                        showMessage(message);
                    }
                });
    }

    /**
     * 单件价格，库存查询
     */
    private void priceStockInfo() {
        // The loading indicator is dismissed on both success and failure.
        showLoading();
        Http.http.createApi(CommoditySettingApi.class)
                .priceStockInfo(sku)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<PriceStockInfoDto>() {
                    @Override
                    public void success(PriceStockInfoDto data) throws IOException {
                        dismissLoading();
                        // The server's line price goes into the max price field and its sales
                        // price into the min price field, both passed through formatDecimal.
                        etMaxPrice.setText(ToolUtils.formatDecimal(data.getLinePrice()));
                        etMinPrice.setText(ToolUtils.formatDecimal(data.getSalesPrice()));
                        etStock.setText(String.valueOf(data.getRepertory()));
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        showMessage(message);
                    }
                });
    }

    /**
     * 商品修改(单件)
     */
    private void updatePriceStock() {
        showLoading();
        // Sends the three edited strings with the current sku, so the combination selected at
        // confirm time is the one changed.
        Http.http.createApi(CommoditySettingApi.class)
                .updatePriceStock(linePrice,repertory,salesPrice,sku)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) throws IOException {
                        dismissLoading();
                        showMessage(data);
                        // Posts GoodsEvent with code 3 to EventBus subscribers before the screen
                        // closes.
                        EventBus.getDefault().post(new GoodsEvent(3));
                        finish();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        showMessage(message);
                    }
                });
    }

    /**
     * 修改服务类商品价格库存
     */
    private void updateServicePriceStock() {
        showLoading();
        // Service items are updated by id with no sku, and id comes first in the argument order.
        Http.http.createApi(CommoditySettingApi.class)
                .updateServicePriceStock(id,linePrice,repertory,salesPrice)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) throws IOException {
                        dismissLoading();
                        showMessage(data);
                        // Posts ServerEvent with code 3 to EventBus subscribers before the screen
                        // closes.
                        EventBus.getDefault().post(new ServerEvent(3));
                        finish();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        showMessage(message);
                    }
                });
    }
}
