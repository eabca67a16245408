/*
 * Binds GoodsOrderdeatisDto goods lines into item_commodity rows, showing the thumbnail, name,
 * specification, formatted price and quantity.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.GoodsOrderdeatisDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.List;

public class GoodsOrderAdapter extends BaseRecycleViewAdapter<GoodsOrderdeatisDto.GoodsBean> {

    public GoodsOrderAdapter(Context context, int layoutId, List<GoodsOrderdeatisDto.GoodsBean> datas) {
        super(context, R.layout.item_commodity, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, GoodsOrderdeatisDto.GoodsBean bean) {
        Glide.with(mContext).load(bean.getThumbnailPic()).into((ImageView) helper.getView(R.id.iv_commodity_img));
        // Concatenating with an empty string turns a null name into the text null instead of
        // passing null on.
        helper.setText(R.id.tv_commodity_name, "" + bean.getGoodsName());
        helper.setText(R.id.guige, bean.getSpecificationValue());
        // The price is formatted by ToolUtils.formatDecimal and prefixed with ￥; the quantity
        // shows as x followed by the count.
        helper.setText(R.id.tv_commodity_price, "￥" + ToolUtils.formatDecimal(bean.getPrice()));
        helper.setText(R.id.tv_commodity_number, "x" + bean.getGoodsNum());
    }
}
