/*
 * Binds shop goods into rows through BaseQuickAdapter: name, monthly sales after a fixed prefix,
 * and a Glide thumbnail. The minimum price is shown as the current price and the maximum price as
 * a struck-through original price, both formatted by ToolUtils.formatDecimal after a yen sign.
 */
package com.torledor.OnTheWayShop.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.dto.MyShopGoodsDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.List;

public class MyShopGoodsAdapter extends BaseQuickAdapter<MyShopGoodsDto, BaseViewHolder> {
    /**
     * layoutResId is passed through unchanged, so the caller chooses the row layout.
     */
    public MyShopGoodsAdapter(int layoutResId,@Nullable List<MyShopGoodsDto> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper,MyShopGoodsDto item) {
        helper.setText(R.id.tv_commodity_name,item.getName());
        helper.setText(R.id.tv_sales_volume,"月销"+item.getMonthSales());
        helper.setText(R.id.tv_commodity_price,"￥"+ToolUtils.formatDecimal(item.getMinPrice()));
        helper.setText(R.id.tv_original_price,"￥"+ToolUtils.formatDecimal(item.getMaxPrice()));
        TextView tv_original_price = (TextView) helper.getView(R.id.tv_original_price);
        // setPaintFlags replaces every existing flag, so anti-aliasing is passed in again
        // alongside the strike-through.
        tv_original_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        Glide.with(mContext).load(item.getThumbnail()).into((ImageView) helper.getView(R.id.iv_commodity_img));
    }
}
