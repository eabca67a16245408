/*
 * Fills picture cells from WashCarInForDto.WashCarServicePicResultsBean items, loading each image
 * URL into item_img with Glide and the shared GlideUtils options. The layout comes from the caller
 * and must provide item_img and img_video, since both are looked up for each row.
 */
package com.torledor.OnTheWayShop.ui.mine.carwash;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.dto.WashCarInForDto;
import com.torledor.OnTheWayShop.widget.GlideUtils;

import java.util.List;

/**
 * 功能描述：上门洗车行驶
 */
public class WashCarRideAdapter extends BaseQuickAdapter<WashCarInForDto.WashCarServicePicResultsBean, BaseViewHolder> {

    public WashCarRideAdapter(int layoutResId, @Nullable List<WashCarInForDto.WashCarServicePicResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WashCarInForDto.WashCarServicePicResultsBean item) {
        Glide.with(mContext).load(item.getImage()).apply(GlideUtils.myRequestOptions()).into((ImageView) helper.getView(R.id.item_img));
        // Hides the video marker on each cell, so these pictures always appear as plain images
        // whatever the item holds.
        helper.setVisible(R.id.img_video,false);

    }
}
