/*
 * Binds each goods entry of a shipment into an item_send_commodity row with its name,
 * specification, yen-prefixed price and Glide-loaded thumbnail.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.SendGoodsDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.List;

public class SendGoodsAdapetr extends BaseRecycleViewAdapter<SendGoodsDto.GoodsBean> {
    public ItemOnClick itemOnClick;

    public void setItemOnClick(SendGoodsAdapetr.ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public SendGoodsAdapetr(Context context, int layoutId, List<SendGoodsDto.GoodsBean> datas) {
        super(context, R.layout.item_send_commodity, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, SendGoodsDto.GoodsBean item) {
        helper.setText(R.id.tv_commodity_name, item.getGoodsName());
        helper.setText(R.id.guige, item.getSpecificationValue());
        // This uses the standard-width yen sign, not the fullwidth one in the return list, in
        // front of the ToolUtils.formatDecimal text.
        helper.setText(R.id.tv_commodity_price, "\u00a5" + ToolUtils.formatDecimal(item.getPrice()));
        // Glide ties the request to mContext and loads the thumbnail URL straight into
        // iv_commodity_img.
        Glide.with(mContext).load(item.getThumbnailPic()).into((ImageView) helper.getView(R.id.iv_commodity_img));

    }

    public interface ItemOnClick {
        void setItemOnClick(String shopId, int positon);
    }
}
