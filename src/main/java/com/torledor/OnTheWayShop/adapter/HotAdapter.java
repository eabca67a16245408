/*
 * Binds selectable keyword chips: each row shows its hot text in white on bg_btn_15 when checked,
 * and in grey on bg_white_add when not. Taps are passed to ItemOnClick with the text, the position
 * and the current check state. The adapter never changes the check state itself, so the host has
 * to update the dto and rebind.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.view.View;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.MyHotDto;

import java.util.List;

public class HotAdapter extends BaseRecycleViewAdapter<MyHotDto> {

    public HotAdapter(Context context, int layoutId, List<MyHotDto> datas) {
        super(context, R.layout.item_hot, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, MyHotDto dto) {

    }

    @Override
    public void convert(ViewHolderHelper helper, MyHotDto hotDto, int postion) {
        helper.setText(R.id.text, hotDto.getHot());
        if (hotDto.isCheck()) {
            helper.setTextColor(R.id.text, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.text, R.drawable.bg_btn_15, 10);
        } else {
            helper.setTextColor(R.id.text, mContext.getResources().getColor(R.color.text_666666));
            helper.setBackgroundRes(R.id.text, R.drawable.bg_white_add, 10);
        }
        helper.setOnClickListener(R.id.text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClick != null) {
                    // ischeck is the state before the tap, so a chip that is already checked
                    // reports true.
                    itemOnClick.setItemOnClick(hotDto.getHot(), postion, hotDto.isCheck());
                }
            }
        });
    }


    public ItemOnClick itemOnClick;

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public interface ItemOnClick {
        void setItemOnClick(String hot, int postion, boolean ischeck);
    }

}
