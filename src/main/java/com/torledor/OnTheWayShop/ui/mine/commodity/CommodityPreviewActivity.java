/*
 * Binds a commodity preview screen's text fields, photo list and edit row from
 * activity_commodity_preview through ButterKnife, and opens EditCommodityActivity when the edit
 * row is tapped.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;

/**
 * 商品预览
 */
public class CommodityPreviewActivity extends BaseActivity {

    @Bind(R.id.mCommodityPhotoView)
    RecyclerView mCommodityPhotoView;//商品详情图
    @Bind(R.id.tv_name)
    TextView tvName;//商品名称
    @Bind(R.id.tv_original_price)
    TextView tvOriginalPrice;//商品原价
    @Bind(R.id.tv_sales_price)
    TextView tvSalesPrice;//商品销售价格
    @Bind(R.id.tv_proportion)
    TextView tvProportion;//商品佣金比例
    @Bind(R.id.tv_commission)
    TextView tvCommission;//分佣金额
    @Bind(R.id.tv_stock)
    TextView tvStock;//商品库存
    @Bind(R.id.ll_edit_commodity)
    LinearLayout llEditCommodity;
    @Bind(R.id.tv_parameter)
    TextView tvParameter;//商品参数
    @Bind(R.id.tv_classify)
    TextView tvClassify;


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        // Layout id handed to the base class; every id used by the @Bind fields above must exist
        // in it, since each binding is required.
        return R.layout.activity_commodity_preview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @Bind fields from this activity's views; until this call they are null, so any
        // code touching them has to run afterwards.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_edit_commodity)
    public void onViewClicked() {
        // Reached through the debouncing listener on ll_edit_commodity; a null bundle is passed,
        // so no commodity id is handed to the edit screen.
        startActivity(null,EditCommodityActivity.class);
    }
}
