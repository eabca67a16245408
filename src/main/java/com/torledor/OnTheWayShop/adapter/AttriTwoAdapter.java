/*
 * Creates item_attr rows for a list of attribute values. convert fills nothing, so each row shows
 * only what the layout itself contains, and the layoutId argument is not used.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.AttriDto;

import java.util.List;

public class AttriTwoAdapter extends BaseRecycleViewAdapter<AttriDto.GoodsSpecificationResultsBean> {


    public AttriTwoAdapter(Context mContext, int layoutId, List<AttriDto.GoodsSpecificationResultsBean> mList) {
        super(mContext, R.layout.item_attr, mList);
    }


    @Override
    public void convert(ViewHolderHelper helper, AttriDto.GoodsSpecificationResultsBean goodsSpecificationResultsBean) {
    }


}
