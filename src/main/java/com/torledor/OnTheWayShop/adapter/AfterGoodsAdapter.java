/*
 * Binds one goods entry of an after-sale record into a recycler row. For each list item, convert
 * loads the thumbnail with Glide and fills the name, specification, price and quantity text views.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.AfterSaleDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.List;

public class AfterGoodsAdapter extends BaseRecycleViewAdapter<AfterSaleDto.GoodsBean> {


    public AfterGoodsAdapter(Context mContext, int layoutId, List<AfterSaleDto.GoodsBean> mList) {
        super(mContext, layoutId, mList);
    }

    /**
     * Concatenating with "" turns the name into text even when it is null, which then shows as
     * "null". The price passes through ToolUtils.formatDecimal, and the quantity gets an "x"
     * prefix, so goodsNum 3 reads "x3".
     */
    @Override
    public void convert(ViewHolderHelper helper, AfterSaleDto.GoodsBean goodsBean) {
        //加载商品缩略图
        Glide.with(mContext).load(goodsBean.getThumbnailPic()).into((ImageView) helper.getView(R.id.iv_commodity_img));
        //加载商品名称
        helper.setText(R.id.tv_commodity_name,""+goodsBean.getGoodsName());
        //加载商品规格
        helper.setText(R.id.guige,goodsBean.getSpecificationValue());
        //加载商品价格(格式转换为￥#.##)
        helper.setText(R.id.tv_commodity_price,"￥"+ ToolUtils.formatDecimal(goodsBean.getPrice()));
        //加载商品数量
        helper.setText(R.id.tv_commodity_number,"x"+goodsBean.getGoodsNum());

    }
}
