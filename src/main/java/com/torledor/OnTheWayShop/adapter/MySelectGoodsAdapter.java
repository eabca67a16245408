/*
 * Lists selectable kill goods, showing name, min and max price, sales count, remaining stock and a
 * Glide-loaded thumbnail. A tap on R.id.setting is forwarded to an ItemOnclick listener with the
 * whole item and its row position.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.SelectKillGoodsDto;

import java.util.List;

public class MySelectGoodsAdapter extends BaseRecycleViewAdapter<SelectKillGoodsDto> {
    public ItemOnclick itemOnclick;

    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    public MySelectGoodsAdapter(Context context, int layoutId, List<SelectKillGoodsDto> mDatas) {
        // The layoutId argument is not used; R.layout.item_my_select is passed to the base class
        // instead.
        super(context, R.layout.item_my_select, mDatas);
    }

    @Override
    public void convert(ViewHolderHelper helper, SelectKillGoodsDto selectKillGoodsDto) {

    }

    @Override
    public void convert(ViewHolderHelper helper, final SelectKillGoodsDto selectKillGoodsDto, final int postion) {
        helper.setText(R.id.tv_commodity_name, selectKillGoodsDto.getName());
        helper.setText(R.id.tv_preferential, selectKillGoodsDto.getMinPrice());
        helper.setText(R.id.tv_price, selectKillGoodsDto.getMaxPrice());
        helper.setText(R.id.tv_sales_volume, selectKillGoodsDto.getSalesNum());
        helper.setText(R.id.tv_stock, selectKillGoodsDto.getSurplusRepertorySum());
        // Glide ties the request to mContext's lifecycle. Because into() replaces any earlier
        // request on the same reused image view, a recycled row does not end up showing an old
        // thumbnail.
        Glide.with(mContext).load(selectKillGoodsDto.getThumbnail()).into((ImageView) helper.getView(R.id.iv_photo));
        ImageView imageView = helper.getView(R.id.cb_is_check);
        helper.setOnClickListener(R.id.setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnclick != null) {
                    // Both the item and the position are captured when the row is bound and are
                    // handed over unchanged.
                    itemOnclick.setItemOnClic(selectKillGoodsDto, postion);
                }
            }
        });

    }

    public interface ItemOnclick {
        void setItemOnClic(SelectKillGoodsDto selectKillGoodsDto, int postion);
    }


}
