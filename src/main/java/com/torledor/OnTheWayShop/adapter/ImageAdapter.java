/*
 * Shows the pictures attached to an after-sale record, one item_returnd_image cell per
 * AfterPicsBean. Each URL is loaded with Glide, and icon_error is shown when a load fails.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.AfterSaleDto;

import java.util.List;

public class ImageAdapter extends BaseRecycleViewAdapter<AfterSaleDto.AfterPicsBean> {

    public ImageAdapter(Context context, int layoutId, List<AfterSaleDto.AfterPicsBean> datas) {
        super(context, R.layout.item_returnd_image, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, AfterSaleDto.AfterPicsBean bean) {
        Glide.with(mContext).load(bean.getUrl()).apply(new RequestOptions().error(R.drawable.icon_error)).into((ImageView) helper.getView(R.id.goods_image));
    }
}
