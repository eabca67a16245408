/*
 * Lists goods through a BaseQuickAdapter: thumbnail, name, minimum price as the offer price,
 * maximum price struck through, sales and stock. The selection checkbox is hidden. The delete,
 * preview and shelf buttons are registered as child clicks, so the host handles them through the
 * adapter's item-child click listener.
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
import com.torledor.OnTheWayShop.dto.CommoditySettingDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.List;

public class CommoditySettingAdapter extends BaseQuickAdapter<CommoditySettingDto, BaseViewHolder> {

    public CommoditySettingAdapter(int layoutResId, @Nullable List<CommoditySettingDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditySettingDto item) {

       Glide.with(mContext).load(item.getThumbnail()).into((ImageView) helper.getView(R.id.iv_commodity_img));

       helper.setText(R.id.tv_commodity_name,item.getName());

       helper.setText(R.id.tv_preferential,"￥"+ ToolUtils.formatDecimal(item.getMinPrice()));

       // The maximum price is struck through just below. setPaintFlags replaces all existing
       // flags, leaving only anti-aliasing and strike-through.
       helper.setText(R.id.tv_price,"￥"+ ToolUtils.formatDecimal(item.getMaxPrice()));

       ((TextView)helper.getView(R.id.tv_price)).setPaintFlags(Paint.ANTI_ALIAS_FLAG |Paint.STRIKE_THRU_TEXT_FLAG);


       helper.setText(R.id.tv_sales_volume,"销量："+item.getSalesNum());

       helper.setText(R.id.tv_stock,"库存"+item.getSurplusRepertorySum());

       // Passing false makes cb_select GONE, so it takes no space in this list.
       helper.setGone(R.id.cb_select,false);

        helper.addOnClickListener(R.id.btn_delete);

        helper.addOnClickListener(R.id.btn_preview);

        helper.addOnClickListener(R.id.btn_shelf);
    }
}
