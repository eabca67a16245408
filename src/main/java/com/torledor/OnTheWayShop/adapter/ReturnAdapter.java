/*
 * Binds each goods entry of a return record into an item_commodity row. Glide loads the thumbnail,
 * and the name, specification, price and quantity are set as text.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.ReturnDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.List;

public class ReturnAdapter extends BaseRecycleViewAdapter<ReturnDto.GoodsBean> {

    public ReturnAdapter(Context context, int layoutId, List<ReturnDto.GoodsBean> datas) {
        super(context, R.layout.item_commodity, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, ReturnDto.GoodsBean item) {
        Glide.with(mContext).load(item.getThumbnailPic()).into((ImageView) helper.getView(R.id.iv_commodity_img));
        helper.setText(R.id.tv_commodity_name, item.getGoodsName());
        helper.setText(R.id.guige, item.getSpecificationValue());
        // The price text is the fullwidth yen sign followed by the ToolUtils.formatDecimal result.
        helper.setText(R.id.tv_commodity_price, "\uffe5"+ToolUtils.formatDecimal(item.getPrice()));
        // Quantity reads as x followed by the count, so a goodsNum of 3 shows x3.
        helper.setText(R.id.tv_commodity_number,"x"+ item.getGoodsNum());
    }
}
