/*
 * Shows return addresses in item_address rows and sends delete and edit taps to one listener set
 * by setItemOnClick. Each bind fills the name, phone and address, sets the default badge, and
 * attaches new click listeners that capture that row's item and its position at bind time.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.view.View;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.ReturnAdressDto;

import java.util.List;

public class ReturnAddresAdapter extends BaseRecycleViewAdapter<ReturnAdressDto> {
    /**
     * May stay null; both click handlers check it before calling, so taps do nothing until a
     * listener is set.
     */
    public ItemOnCClick itemOnCClick;

    public void setItemOnClick(ReturnAddresAdapter.ItemOnCClick itemOnCClick) {
        this.itemOnCClick = itemOnCClick;
    }

    public ReturnAddresAdapter(Context context, int layoutId, List<ReturnAdressDto> datas) {
        super(context, R.layout.item_address, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, ReturnAdressDto item, int postion) {
        helper.setText(R.id.tv_user_name, item.getReceiver());
        helper.setText(R.id.tv_phone, item.getPhone());
        // The area and detail parts are joined with no separator between them.
        helper.setText(R.id.tv_address, item.getAddress() + item.getDetail());
        // getIsDefault() must be non-null. A value of "1" shows the tv_state badge and "2" hides
        // it; any other value leaves the badge as it was.
        if (item.getIsDefault().equals("1")) {
            helper.setVisible(R.id.tv_state, true);

        }
        if (item.getIsDefault().equals("2")){
            helper.setVisible(R.id.tv_state, false);
        }
        helper.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnCClick != null) {
                    // Delete reports the address id and the position captured at bind time, while
                    // the edit tap reports only the id.
                    itemOnCClick.deLtedAdress(item.getId(),postion);
                }
            }
        });
        helper.setOnClickListener(R.id.ll_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnCClick != null) {
                    itemOnCClick.startDeatliAdress(item.getId());
                }
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ReturnAdressDto item) {
    }

    public interface ItemOnCClick {
        void deLtedAdress(String id, int p);

        void startDeatliAdress(String id);
    }
}
