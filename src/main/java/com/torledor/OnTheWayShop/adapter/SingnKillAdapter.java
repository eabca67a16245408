/*
 * Shows a list of titles in item_kill_titles rows. Tapping a title's text view reports that
 * entry's id and name to the listener set through setItemOnClick.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.view.View;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.SingKillTitleDto;

import java.util.List;

public class SingnKillAdapter extends BaseRecycleViewAdapter<SingKillTitleDto> {
    /**
     * Null until it is set; taps are ignored while it is null.
     */
    public ItemOnClick itemOnClick;

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public SingnKillAdapter(Context context, int layoutId, List<SingKillTitleDto> datas) {
        super(context, R.layout.item_kill_titles, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, SingKillTitleDto item) {
        helper.setText(R.id.name, item.getName());
        // The same name view shows the title and takes the tap, so only that text is clickable.
        helper.setOnClickListener(R.id.name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClick != null) {
                    itemOnClick.setItemOnClick(item.getId(), item.getName());
                }
            }
        });
    }

    public interface ItemOnClick {
        void setItemOnClick(String shopId, String shopName);
    }
}
