/*
 * Renders each activity goods detail entry as an item_attr row that holds only its name; the
 * layoutId argument is not used.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.PostKillDto;

import java.util.List;

public class AttriAdapter extends BaseRecycleViewAdapter<PostKillDto.ActivitySettingGoodsDetailsBean> {


    public AttriAdapter(Context mContext, int layoutId, List<PostKillDto.ActivitySettingGoodsDetailsBean> mList) {
        super(mContext, R.layout.item_attr, mList);
    }


    /**
     * Only the name text is filled; the row gets no click handling here.
     */
    @Override
    public void convert(ViewHolderHelper helper, PostKillDto.ActivitySettingGoodsDetailsBean activitySettingGoodsDetailsBean) {
        helper.setText(R.id.name, activitySettingGoodsDetailsBean.getName());
    }


}
