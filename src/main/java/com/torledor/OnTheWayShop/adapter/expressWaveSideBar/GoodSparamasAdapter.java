package com.torledor.OnTheWayShop.adapter.expressWaveSideBar;

import android.content.Context;

import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.GoodsDetailDto;

import java.util.List;

/**
 * The goods detail's parameter rows, one layoutId row per entry. The entries carry no fields the
 * app reads, so a row shows the layout as it is.
 */
public class GoodSparamasAdapter extends BaseRecycleViewAdapter<GoodsDetailDto.GoodsParamListBean> {

    public GoodSparamasAdapter(Context context, int layoutId, List<GoodsDetailDto.GoodsParamListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, GoodsDetailDto.GoodsParamListBean bean) {
    }
}
