/*
 * Lets the user pick provinces and their cities from a two-level list loaded from the
 * androidArea.json asset, and returns the chosen cities as JSON. init parses the asset into list,
 * restores earlier choices from the "data" extra, and then builds the AreaAdapter over that same
 * list. Every listener changes the check or open flags on those shared objects and calls
 * notifyDataSetChanged so the adapter redraws. initListener uses adapter, which is only assigned
 * in init, so it must run after init. backs() walks the list and returns one entry per checked
 * city.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.AreaAdapter;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.CityDto;
import com.torledor.OnTheWayShop.dto.PostCityDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义区域选择activity
 * 1.需要做初始化的选择
 */


public class NewRegionSelectActivity extends BaseActivity {

    @Bind(R.id.elv_area)
    ExpandableListView elvArea;
    private AreaAdapter adapter;
    /**
     * Raw JSON array of previously chosen cities, read from the "data" extra; null or empty means
     * there is nothing to restore.
     */
    private String data="";
    /**
     * Province entries shared by reference with the adapter; init replaces the list before the
     * adapter is built.
     */
    private List<CityDto> list = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initListener() {
        adapter.setOnClickListener(new AreaAdapter.OnClickListener() {
            @Override
            public void onGroupCheckedClickListener(int groupPosition) {
                // Toggling a province sets each of its cities to the province's new state, so
                // clicking an unchecked province checks every city and clicking a checked one
                // clears them all.
                boolean check = list.get(groupPosition).isCheck();
                list.get(groupPosition).setCheck(!check);
                for (CityDto.CitiesBean city:list.get(groupPosition).getCities()){
                    city.setCheck(!check);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onGroupOpenClickListener(int groupPosition) {
                // The open flag is flipped first and its old value picks the direction: a group
                // that was open collapses, and one that was closed expands.
                boolean open = list.get(groupPosition).isOpen();
                list.get(groupPosition).setOpen(!open);

                adapter.notifyDataSetChanged();
                if(open){
                    elvArea.collapseGroup(groupPosition);
                }else {
                    elvArea.expandGroup(groupPosition);
                }
            }

            @Override
            public void onChildCheckedClickListener(int groupPosition, int childPosition) {
                boolean check = list.get(groupPosition).getCities().get(childPosition).isCheck();
                list.get(groupPosition).getCities().get(childPosition).setCheck(!check);
                // After a city flips, the province is checked only if every city in it is now
                // checked; for example, unchecking one city of a fully checked province unchecks
                // the province.
                list.get(groupPosition).setCheck(checkedAllGroup(groupPosition));
                adapter.notifyDataSetChanged();
            }


        });
        elvArea.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                boolean open = list.get(groupPosition).isOpen();
                list.get(groupPosition).setOpen(!open);

                adapter.notifyDataSetChanged();
                if(open){
                    elvArea.collapseGroup(groupPosition);
                }else {
                    elvArea.expandGroup(groupPosition);
                }
                // Returning true marks the click as handled, so the list does not toggle the group
                // on its own on top of the explicit expand or collapse above.
                return true;
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) throws IOException {
        list = JSON.parseArray(ConvertUtils.toString(getAssets().open("androidArea.json")),CityDto.class);
        data = getIntent().getStringExtra("data");
        if(data!=null && !data.equals(""))
        {
            List<PostCityDto> postCityDtoList = JSON.parseArray(data,PostCityDto.class);
            if(postCityDtoList!=null && postCityDtoList.size()>0)
            {
                for(CityDto cityDto:list)
                {
                    for (PostCityDto postCityDto:postCityDtoList)
                    {
                        // A province named by a saved entry stays checked only if all of its
                        // cities are matched. Its cities are matched one by one on cityId.
                        if(cityDto.getAreaId().equals(postCityDto.getProvinceId()))
                        {
                            cityDto.setCheck(true);
                            for(CityDto.CitiesBean citiesBean:cityDto.getCities())
                            {
                                if(citiesBean.getAreaId().equals(postCityDto.getCityId()))
                                {
                                    citiesBean.setCheck(true);
                                }
                            }
                        }
                    }
                    // Only provinces named by a saved entry are recomputed; the others keep the
                    // flag they were parsed with from the asset.
                    if(cityDto.isCheck())
                    {
                        cityDto.setCheck(checkedAllGroup(list.indexOf(cityDto)));
                    }
                }
            }
        }
        // The adapter is built after restoration, so its first draw already shows the restored
        // checks.
        adapter = new AreaAdapter(this, list);
        elvArea.setAdapter(adapter);

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }


    @OnClick(R.id.btn_confirm)
    public void backs() {
        // Only checked cities produce entries, and a province flag alone adds nothing. Example: a
        // province with two checked cities yields two entries, each repeating the province name
        // and id beside its own city name and id.
        List<PostCityDto> postCityDtoList = new ArrayList<>();
        for(int i=0;i<list.size();i++)
        {
            for(int j=0;j<list.get(i).getCities().size();j++)
            {
                if(list.get(i).getCities().get(j).isCheck()==true)
                {
                    PostCityDto postCityDto = new PostCityDto();
                    postCityDto.setProvince(list.get(i).getAreaName());
                    postCityDto.setProvinceId(list.get(i).getAreaId());
                    postCityDto.setCity(list.get(i).getCities().get(j).getAreaName());
                    postCityDto.setCityId(list.get(i).getCities().get(j).getAreaId());
                    postCityDtoList.add(postCityDto);
                }
            }
        }
        String jsonString = JSON.toJSONString(postCityDtoList);
        Intent intent = new Intent();
        // The result is sent under "id", not under the "data" key this screen reads its input
        // from; an empty selection is sent as "[]".
        intent.putExtra("id", jsonString);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 是否全选
     */
    private boolean checkAll() {
        for (CityDto landMeshTree : list) {
            for (CityDto.CitiesBean m : landMeshTree.getCities()) {
                if (!m.isCheck()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 某组是否全选
     */
    private boolean checkedAllGroup(int position) {
        // A province with no cities counts as fully checked, because the loop finds nothing
        // unchecked.
        for (CityDto.CitiesBean m : list.get(position).getCities()) {
            if (!m.isCheck()) {
                return false;
            }
        }
        return true;
    }
}
