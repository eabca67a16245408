/*
 * Binds freight setting rows, showing the special-area names after a fixed label together with the
 * setting name. Edit and delete taps go to an itemOnClick listener that the host sets.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.view.View;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.FreighDto;

import java.util.List;

public class FreightAdapter extends BaseRecycleViewAdapter<FreighDto> {

    public FreightAdapter(Context context, List<FreighDto> datas) {
        super(context, R.layout.item_freght_setting, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, FreighDto dto) {

    }

    @Override
    public void convert(ViewHolderHelper helper, FreighDto freighDto, int postion) {
        helper.setText(R.id.tv_region,"偏远地区：" + freighDto.getSpecificAreasName());
        // Rows whose getIsFree() is 2 get no delete button; any other value shows it.
        if (freighDto.getIsFree() == 2) {
            helper.setVisible(R.id.tv_delete, false);
        } else {
            helper.setVisible(R.id.tv_delete, true);
        }
        helper.setText(R.id.tv_title, freighDto.getName());
        helper.setOnClickListener(R.id.edit_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClick != null) {
                    itemOnClick.setEditOnClick(freighDto);
                }
            }
        });
        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClick != null) {
                    // The delete callback receives the record id together with the position the
                    // row was bound at.
                    itemOnClick.setDeltedSetting(freighDto.getId(), postion);
                }
            }
        });
    }

    public FreightAdapter.itemOnClick itemOnClick;

    public void setItemOnClick(FreightAdapter.itemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    /**
     * Host callbacks; each one fires only when a listener has been set through setItemOnClick.
     */
    public interface itemOnClick {
        void setEditOnClick(FreighDto dto);

        void setDeltedSetting(String id, int postion);
    }
}
