/*
 * Lists goods attributes; each row shows the attribute name above a nested RecyclerView of its
 * values, laid out by AutoLineFeedLayoutManager. Each bind creates a fresh AttrCheckTwoAdapter for
 * the row. That adapter's value taps are relayed upward to the ItemOnClic listener, with the
 * attribute's id, row position and check flag added.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.AttriDto;
import com.torledor.OnTheWayShop.widget.AutoLineFeedLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class AttrCheckAdapter extends BaseRecycleViewAdapter<AttriDto> {


    public ItemOnClic itemOnClick;

    public void setItemOnClick(ItemOnClic itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public AttrCheckAdapter(Context mContext, int layoutId, List<AttriDto> mList) {
        // The layout is always item_attr_check; the layoutId argument is not passed on.
        super(mContext, R.layout.item_attr_check, mList);
    }


    /**
     * Empty; this adapter fills its rows in the overload that also receives the position.
     */
    @Override
    public void convert(ViewHolderHelper helper, AttriDto attriDto) {


    }

    @Override
    public void convert(ViewHolderHelper helper, final AttriDto attriDto, final int position) {
        helper.setText(R.id.name, attriDto.getAttributeName());
        List<AttriDto.GoodsSpecificationResultsBean> list = new ArrayList<>();
        final AttrCheckTwoAdapter attrCheckTwoAdapter = new AttrCheckTwoAdapter(mContext, R.layout.item_attr_two, attriDto.getGoodsSpecificationResults());
        RecyclerView mRecyclerView = helper.getView(R.id.m_recycle);
        AutoLineFeedLayoutManager autoLineFeedLayoutManager = new AutoLineFeedLayoutManager();
        mRecyclerView.setLayoutManager(autoLineFeedLayoutManager);
        mRecyclerView.setAdapter(attrCheckTwoAdapter);
        // Inside the callback, position is the attribute row and position1 is the value within it.
        // For example, tapping the second value of the first attribute sends itemTag 0 and
        // valueTag 1.
        attrCheckTwoAdapter.setItemOnClick(new AttrCheckTwoAdapter.ItemOnClick() {
            @Override
            public void setItemOnClick(int position1, String valueId, boolean valueCheck, String valueName) {
                if (itemOnClick != null) {
                    itemOnClick.setItemOnClick(attriDto.getAttributeId(), position, attriDto.isCheck(), valueId, position1, valueCheck, valueName);
                }
            }
        });
    }

    public interface ItemOnClic {
        void setItemOnClick(String attrId, int itemTag, boolean attrCheck, String vlueId, int valueTag, boolean checkBoolean, String valueName);
    }
}
