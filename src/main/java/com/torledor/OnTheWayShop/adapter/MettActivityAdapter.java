/*
 * Binds meeting-activity entries into R.layout.item_meet_activity rows, putting the same fixed
 * string into each row's activity_name view whatever the bean holds.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.ShopMessageDto;

import java.util.List;

public class MettActivityAdapter extends BaseRecycleViewAdapter<ShopMessageDto.MeetActivityNameBean> {

    public MettActivityAdapter(Context context, int layoutId, List<ShopMessageDto.MeetActivityNameBean> mDatas) {
        // The layoutId argument is not used; R.layout.item_meet_activity is passed to the base
        // class instead.
        super(context, R.layout.item_meet_activity, mDatas);

    }

    @Override
    public void convert(ViewHolderHelper helper, final ShopMessageDto.MeetActivityNameBean bean) {
        helper.setText(R.id.activity_name, "满50减3");

    }

}
