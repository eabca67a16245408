package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.OrderDetailsDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.List;

/**
 * Read-only order goods rows. layoutId is ignored in favour of item_commodity, and no position is
 * needed, so only the two-argument convert is used.
 */
public class OrderServerAdapter extends BaseRecycleViewAdapter<OrderDetailsDto.OrderGoodsBean> {


    public OrderServerAdapter(Context context, int layoutId, List<OrderDetailsDto.OrderGoodsBean> mDatas) {
        super(context, R.layout.item_commodity, mDatas);
    }

    @Override
    public void convert(ViewHolderHelper helper, OrderDetailsDto.OrderGoodsBean item) {
        Glide.with(mContext).load(item.getThumbnailPic()).into((ImageView) helper.getView(R.id.iv_commodity_img));
        helper.setText(R.id.tv_commodity_name,item.getGoodsName());
        helper.setText(R.id.guige,item.getSpecificationValue());
        // The price gets a ￥ prefix after formatDecimal. The quantity shows as "x" plus the count,
        // for example x2.
        helper.setText(R.id.tv_commodity_price,"￥"+ToolUtils.formatDecimal(item.getPrice()));
        helper.setText(R.id.tv_commodity_number,"x"+item.getGoodsNum());

    }
}
