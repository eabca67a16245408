/*
 * Binds a product's specification list into item_guige rows, showing only each specification's
 * name in tv_name.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.GoodsDetailDto;

import java.util.List;

public class GuigeAdapter extends BaseRecycleViewAdapter<GoodsDetailDto.GoodsSpecificationListBean> {

    public GuigeAdapter(Context context, int layoutId, List<GoodsDetailDto.GoodsSpecificationListBean> datas) {
        super(context, R.layout.item_guige, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, GoodsDetailDto.GoodsSpecificationListBean bean) {
        helper.setText(R.id.tv_name, bean.getName());
    }

}
