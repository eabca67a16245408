/*
 * The same image adapter as the other rescue one, but for RoadRescueServicePicResultListBean
 * items. Each bean's image is loaded by Glide into the item_image layout. The constructor passes
 * only the context, layout and list to the base class; its type argument is not forwarded.
 */
package com.torledor.OnTheWayShop.ui.mine.rescue;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.RescueInfoDto;

import java.util.List;

public class RoadOkImageAdapter extends BaseRecycleViewAdapter<RescueInfoDto.RoadRescueServicePicResultListBean> {


    public RoadOkImageAdapter(Context context, int type, List<RescueInfoDto.RoadRescueServicePicResultListBean> items) {
        super(context, R.layout.item_image, items);
    }

    @Override
    public void convert(ViewHolderHelper viewHolderHelper, RescueInfoDto.RoadRescueServicePicResultListBean bean) {
        // The base adapter calls this for every bound row. The view R.id.image is cast to
        // ImageView, so the layout must keep that id on an ImageView.
        Glide.with(mContext).load(bean.getImage()).into((ImageView) viewHolderHelper.getView(R.id.image));
    }
}
