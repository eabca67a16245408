/*
 * Lists cities as item_area rows, each with a name and a checkbox image whose background follows
 * the bean's isCheck flag. A tap on the checkbox flips the image at once and reports the area id,
 * position and pre-tap flag to the ItemOnClick listener. The bean's flag is not changed here, so
 * the shown state lasts only until the row is bound again.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.CityDto;

import java.util.List;

public class CityAdapter extends BaseRecycleViewAdapter<CityDto.CitiesBean> {


    public ItemOnClick itemOnClick;

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public CityAdapter(Context mContext, int layoutId, List<CityDto.CitiesBean> mList) {
        super(mContext, R.layout.item_area, mList);
    }


    @Override
    public void convert(ViewHolderHelper helper, CityDto.CitiesBean citiesBean) {

    }

    @Override
    public void convert(ViewHolderHelper helper, final CityDto.CitiesBean cityDto, final int position) {
        helper.setText(R.id.tv_name, cityDto.getAreaName());

        final ImageView imageView = helper.getView(R.id.iv_check);
        if (cityDto.isCheck()) {
            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.icon_checkbox_press));
        } else {
            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.icon_checkbox_normal));
        }
        helper.setOnClickListener(R.id.iv_check, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image switches to the opposite of isCheck. For example, an unchecked city
                // turns to icon_checkbox_press, while check is still passed on as false.
                if (cityDto.isCheck()) {
                    imageView.setBackground(mContext.getResources().getDrawable(R.drawable.icon_checkbox_normal));
                } else {
                    imageView.setBackground(mContext.getResources().getDrawable(R.drawable.icon_checkbox_press));
                }
                if (itemOnClick != null) {
                    itemOnClick.itemOnClick(cityDto.getAreaId(), position, cityDto.isCheck());
                }
            }
        });


    }

    public interface ItemOnClick {
        void itemOnClick(String areaId, int itemTage, boolean check);
    }
}
