/*
 * Shows the photos of a wash-car order item, one item_image row per picture, loading each bean's
 * image into the row with Glide. The layoutId argument is ignored in favour of item_image.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.WashCarInForDto;

import java.util.List;

public class CarImageAdapter extends BaseRecycleViewAdapter<WashCarInForDto.WashCarOrderItemsBean.WashCarPicsBean>{
    public CarImageAdapter(Context mContext, int layoutId, List<WashCarInForDto.WashCarOrderItemsBean.WashCarPicsBean> mList) {
        super(mContext, R.layout.item_image, mList);
    }

    @Override
    public void convert(ViewHolderHelper helper, WashCarInForDto.WashCarOrderItemsBean.WashCarPicsBean washCarPicsBean) {
        // Only the image is bound; the row has no text or click handling.
        Glide.with(mContext).load(washCarPicsBean.getImage()).into((ImageView) helper.getView(R.id.image));
    }
}
