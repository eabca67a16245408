/*
 * Shows one picture per row of a wash order's picture list, loading each entry's image address
 * into the row's ImageView with Glide.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.WashCommenDto;

import java.util.List;

public class CommenCarImageAdapter extends BaseRecycleViewAdapter<WashCommenDto.WashCarOrderItemsBean.WashCarPicsBean> {


    public CommenCarImageAdapter(Context context, int layoutResId, List<WashCommenDto.WashCarOrderItemsBean.WashCarPicsBean> data) {
        super(context, R.layout.item_image, data);
    }

    @Override
    public void convert(ViewHolderHelper helper, WashCommenDto.WashCarOrderItemsBean.WashCarPicsBean item) {
        // Glide loads asynchronously, so the ImageView fills in after convert has returned.
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.image));
    }
}
