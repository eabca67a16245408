/*
 * Lists named entries in item_sign_kill_desc rows and reports a tap on a row's ll_zero view to the
 * listener, passing that entry's id.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.view.View;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.SignKillDescDto;

import java.util.List;

public class SignKillDescAdapter extends BaseRecycleViewAdapter<SignKillDescDto> {
    /**
     * Optional; while it is null, taps on ll_zero are ignored.
     */
    public ItemOnclick itemOnclick;

    public void setItemOnclick(SignKillDescAdapter.ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    public SignKillDescAdapter(Context context, int layoutId, List<SignKillDescDto> datas) {
        super(context, R.layout.item_sign_kill_desc,datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, SignKillDescDto item) {
        helper.setText(R.id.activity_name,item.getName());
        helper.setOnClickListener(R.id.ll_zero, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnclick!=null){
                    // Only the id is sent. It is taken from the item bound to this row when the
                    // listener was attached.
                    itemOnclick.setItemOnClick(item.getId());
                }
            }
        });
    }

    public interface ItemOnclick {
        void setItemOnClick(String shopId);
    }
}
