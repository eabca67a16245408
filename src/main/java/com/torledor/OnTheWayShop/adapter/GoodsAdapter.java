/*
 * Binds GoodsOrderDto goods lines into item_commodity rows, showing a Glide-loaded thumbnail, the
 * name, the specification, the price and the quantity.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.GoodsOrderDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.List;

public class GoodsAdapter extends BaseRecycleViewAdapter<GoodsOrderDto.GoodsBean> {

    public GoodsAdapter(Context context, int layoutId, List<GoodsOrderDto.GoodsBean> datas) {
        super(context, R.layout.item_commodity, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, GoodsOrderDto.GoodsBean bean) {
        Glide.with(mContext).load(bean.getThumbnailPic()).into((ImageView) helper.getView(R.id.iv_commodity_img));
        helper.setText(R.id.tv_commodity_name, bean.getGoodsName());
        helper.setText(R.id.guige, bean.getSpecificationValue());
        // The price goes through ToolUtils.formatDecimal and gets a ￥ prefix; the quantity is
        // shown as x followed by the count, for example x2.
        helper.setText(R.id.tv_commodity_price, "￥" + ToolUtils.formatDecimal(bean.getPrice()));
        helper.setText(R.id.tv_commodity_number, "x" + bean.getGoodsNum());
    }
}
