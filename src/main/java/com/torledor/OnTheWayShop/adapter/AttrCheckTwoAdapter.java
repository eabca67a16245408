/*
 * Shows the values of one goods attribute as tappable labels. Each bind styles the label from the
 * bean's isCheck flag: white text on an orange rounded background when checked, otherwise the name
 * color on bg_state. A tap reports the value's position, id, current flag and name to the
 * ItemOnClick listener without changing the flag.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.AttriDto;

import java.util.List;

public class AttrCheckTwoAdapter extends BaseRecycleViewAdapter<AttriDto.GoodsSpecificationResultsBean> {


    public ItemOnClick itemOnClick;

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public AttrCheckTwoAdapter(Context mContext, int layoutId, List<AttriDto.GoodsSpecificationResultsBean> mList) {
        // The layout is always item_attr_two, whatever layoutId is given.
        super(mContext, R.layout.item_attr_two, mList);
    }


    @Override
    public void convert(ViewHolderHelper helper, AttriDto.GoodsSpecificationResultsBean goodsSpecificationResultsBean) {

    }

    @Override
    public void convert(ViewHolderHelper helper, final AttriDto.GoodsSpecificationResultsBean goodsSpecificationResultsBean, final int position) {
        helper.setText(R.id.name, goodsSpecificationResultsBean.getAttributeValueName());
        TextView name = helper.getView(R.id.name);
        // Both branches set the text color and the background, because a recycled label may still
        // carry the other state's styling.
        if (goodsSpecificationResultsBean.isCheck()) {
            name.setTextColor(mContext.getResources().getColor(R.color.white));
            name.setBackground(mContext.getResources().getDrawable(R.drawable.bg_orange_radius));
        } else {
            name.setTextColor(mContext.getResources().getColor(R.color.name));
            name.setBackground(mContext.getResources().getDrawable(R.drawable.bg_state));
        }
        // The reported flag is the value before the tap, so a receiver sees true for a value that
        // was already checked.
        helper.setOnClickListener(R.id.name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClick != null) {
                    itemOnClick.setItemOnClick(position, goodsSpecificationResultsBean.getAttributeValueId(), goodsSpecificationResultsBean.isCheck(), goodsSpecificationResultsBean.getAttributeValueName());
                }
            }
        });
    }

    public interface ItemOnClick {
        void setItemOnClick(int position, String valueId, boolean checkBoolean, String valueName);
    }
}
