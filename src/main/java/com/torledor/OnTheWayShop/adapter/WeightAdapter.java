/*
 * Shows each weight-based postage rule in an item_weigth row. The covered cities are joined into
 * one line, followed by first weight, first amount, continued weight and continued amount.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.FreDeaDto;

import java.util.List;

public class WeightAdapter extends BaseRecycleViewAdapter<FreDeaDto.ShopPostageWeightListResultsBean> {
    public WeightAdapter(Context context, int layoutId, List<FreDeaDto.ShopPostageWeightListResultsBean> datas) {
        super(context, R.layout.item_weigth, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, FreDeaDto.ShopPostageWeightListResultsBean item) {
        String cityName = "";
        // Every city name is followed by two spaces, so cities A and B give "A  B  " with a
        // trailing gap; an empty list leaves the text empty.
        for (int i = 0; i < item.getPostageCityWeights().size(); i++) {
            cityName = cityName + item.getPostageCityWeights().get(i).getCity() + "  ";
        }
        helper.setText(R.id.tv_area, cityName);
        helper.setText(R.id.et_weight, item.getFirstWeight());
        helper.setText(R.id.et_price, item.getFirstAmount());
        helper.setText(R.id.et_add_weight, item.getContinuedWeight());
        helper.setText(R.id.et_add_price, item.getContinuedAmount());
    }
}
