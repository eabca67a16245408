/*
 * Builds a two-level picker of regions and their cities. Each region row has a name, a check icon
 * and a nested city list driven by its own CityAdapter. Expansion follows isFree and the icon
 * follows isCheck, but neither flag is changed here. Taps on the name, the icon or a city go to
 * one ItemonClick listener with the row's bind-time position, so updating the CityDto list and
 * rebinding falls to that listener.
 */
package com.torledor.OnTheWayShop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.CityDto;

import java.util.List;

public class SettingAdressAdapter extends BaseRecycleViewAdapter<CityDto> {
    public ItemonClick itemonClick;

    public void setItemonClick(ItemonClick itemonClick) {
        this.itemonClick = itemonClick;
    }

    public SettingAdressAdapter(Context context, int layoutId, List<CityDto> datas) {
        super(context, R.layout.item_city_select, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, CityDto item, int postions) {
        helper.setText(R.id.tv_name, item.getAreaName());
        RecyclerView rcCity = (RecyclerView) helper.getView(R.id.rc_city);
        // A new CityAdapter and layout manager are made on every bind, so the nested list always
        // shows the current item's cities.
        CityAdapter adapter = new CityAdapter(mContext, R.layout.item_area, item.getCities());
        rcCity.setAdapter(adapter);
        rcCity.setLayoutManager(new LinearLayoutManager(mContext));
        rcCity.setVisibility(View.GONE);
        ImageView im = (ImageView) helper.getView(R.id.iv_check);
        if (item.isFree()) {
            rcCity.setVisibility(View.VISIBLE);
        } else {
            rcCity.setVisibility(View.GONE);
        }

        if (item.isCheck()) {
            im.setBackground(mContext.getResources().getDrawable(R.drawable.ic_checked_s));
        } else {
            im.setBackground(mContext.getResources().getDrawable(R.drawable.ic_checked_n));
        }


        //标签选择
        helper.setOnClickListener(R.id.iv_check, new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // The icon flips at once to the opposite of isCheck, but the item keeps its old
                // value. The listener receives that old isCheck, so unless it updates the model,
                // the next bind shows the old icon again.
                if (item.isCheck()) {
                    im.setBackground(mContext.getResources().getDrawable(R.drawable.ic_checked_n));
                } else {
                    im.setBackground(mContext.getResources().getDrawable(R.drawable.ic_checked_s));
                }

                if (itemonClick != null) {
                    Log.i("ss",postions+"");
                    itemonClick.setItemOnClick(item.getAreaId(), postions, item.isCheck(),item.getCities());
                }
            }

        });

        helper.setOnClickListener(R.id.tv_name, new View.OnClickListener() {


            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {


                if (itemonClick != null) {
                    // Sends the row position and its current isFree. Expansion only changes after
                    // the listener updates that flag and the row is rebound.
                    itemonClick.setFreeItemOnclick(postions, item.isFree());
                }
            }
        });

        adapter.setItemOnClick(new CityAdapter.ItemOnClick() {
            @Override
            public void itemOnClick(String areaId, int childPostion, boolean isChecked) {
                if (itemonClick != null) {
                    // City taps carry the city's own position plus this region's bind-time
                    // position, which places the tapped city at childPostion inside region
                    // postions.
                    itemonClick.setChildItemOnClick(areaId, childPostion, postions, isChecked);

                }
            }
        });

    }

    @Override
    public void convert(ViewHolderHelper helper, CityDto item) {
    }

    public interface ItemonClick {
        void setFreeItemOnclick(int postion, boolean isFree);

        void setChildItemOnClick(String areaId, int postion, int parenPostion, boolean c);


        void setItemOnClick(String areaId, int postion, boolean isCheck , List<CityDto.CitiesBean>cities);
    }
}
