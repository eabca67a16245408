/*
 * Lists freight regions, each row showing a region name and its area names, with an edit button
 * and a delete button that report to an ItemOnClick listener. Edit passes the id, name and area
 * names; delete passes the id and row position. The adapter does not change its own data on either
 * tap.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.view.View;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.RegionDto;

import java.util.List;

public class RegionAdapter extends BaseRecycleViewAdapter<RegionDto> {
    public ItemOnClick itemOnClick;

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public RegionAdapter(Context context, int layoutId, List<RegionDto> mDatas) {
        // The layoutId argument is not used; R.layout.item_freght_setting is passed to the base
        // class instead.
        super(context, R.layout.item_freght_setting, mDatas);


    }

    @Override
    public void convert(ViewHolderHelper helper, RegionDto item) {

    }

    @Override
    protected void convert(ViewHolderHelper helper, final RegionDto regionDto, final int position) {
        // The base class's three-argument binding runs before the fields below are set.
        super.convert(helper, regionDto, position);
        helper.setText(R.id.tv_title, regionDto.getName());
        helper.setText(R.id.tv_region, regionDto.getSpecificAreasName());
        helper.setOnClickListener(R.id.edit_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClick != null) {
                    itemOnClick.setItemEditOnClick(regionDto.getId(), regionDto.getName(), regionDto.getSpecificAreasName());

                }

            }
        });

        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClick != null) {
                    // Both the id and the position are captured when the row is bound.
                    itemOnClick.setItemDeleteOnClick(regionDto.getId(), position);
                }
            }
        });
    }

    public interface ItemOnClick {
        void setItemEditOnClick(String id, String name, String specificAreasName);

        void setItemDeleteOnClick(String id, int position);
    }
}
