/*
 * Lets the user pick cities from a province-to-city tree read from the bundled androidArea.json
 * asset, shown in an expandable list through AreaAdapter. A JSON list passed in the "data" extra
 * pre-checks cities, and confirming returns the checked cities as JSON under "id". Checking a
 * province sets all of its cities to match, and after a city is toggled the province's flag is
 * recomputed as true only when all of its cities are checked. Expanding or collapsing a province
 * updates its open flag and the list view together.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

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

public class SelectCityActivity extends BaseActivity {

    private List<CityDto> list = new ArrayList<>();
    private AreaAdapter adapter;

    @Bind(R.id.elv_area)
    ExpandableListView elvArea;

    @Override
    protected void init(Bundle savedInstanceState) throws IOException {
        // The whole tree is parsed from the asset at startup; an IOException from opening it is
        // thrown out of init.
        list = JSON.parseArray(ConvertUtils.toString(getAssets().open("androidArea.json")), CityDto.class);
        if (getIntent().getStringExtra("data") != null) {
            List<PostCityDto> strings = JSON.parseArray(getIntent().getStringExtra("data"), PostCityDto.class);
            if (strings != null && strings.size() > 0) {
                // During preselection, only the cities named in the passed entries are checked,
                // and a province named by an entry stays checked only if all of its cities are.
                for (CityDto bean : list) {
                    for (PostCityDto data : strings) {
                        if (bean.getAreaId().equals(data.getProvinceId())) {
                            bean.setCheck(true);
                            for (CityDto.CitiesBean beanCity : bean.getCities()) {
                                if (beanCity.getAreaId().equals(data.getCityId())) {
                                    beanCity.setCheck(true);
                                }
                            }
                        }
                    }
                    // For example, if a province has three cities and the entries name two of
                    // them, the province was flagged above but is cleared here because one city is
                    // unchecked.
                    if (bean.isCheck()) {
                        bean.setCheck(checkedAllGroup(list.indexOf(bean)));
                    }
                }
            }
        }

        adapter = new AreaAdapter(this, list);

        elvArea.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setOnClickListener(new AreaAdapter.OnClickListener() {

            @Override
            public void onGroupCheckedClickListener(int groupPosition) {
                // The province and all of its cities are set to the opposite of the province's old
                // flag, so a partly checked province, whose flag is false, becomes fully checked.
                boolean checked = list.get(groupPosition).isCheck();
                list.get(groupPosition).setCheck(!checked);
                // 同时设置子控件的状态为同一个状态
                for (CityDto.CitiesBean bean : list.get(groupPosition).getCities()) {
                    bean.setCheck(!checked);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onGroupOpenClickListener(int groupPosition) {
                // The open flag is flipped before expanding or collapsing so the adapter sees the
                // new state when it redraws.
                boolean open = list.get(groupPosition).isOpen();
                list.get(groupPosition).setOpen(!open);
                adapter.notifyDataSetChanged();
                if (open) {
                    elvArea.collapseGroup(groupPosition);
                } else {
                    elvArea.expandGroup(groupPosition);
                }
            }

            @Override
            public void onChildCheckedClickListener(int groupPosition, int childPosition) {
                boolean checked = list.get(groupPosition).getCities().get(childPosition).isCheck();
                list.get(groupPosition).getCities().get(childPosition).setCheck(!checked);
                // After a city changes, the province flag is recomputed rather than flipped, so it
                // follows the cities.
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
                if (open) {
                    elvArea.collapseGroup(groupPosition);
                } else {
                    elvArea.expandGroup(groupPosition);
                }
                // Returning true marks the click as handled, so the list does not also run its own
                // expand or collapse on top of the one done here.
                return true;
            }
        });

    }

    /**
     * 判断该group下的子控件是否全部被选中
     *
     * @param groupPosition
     * @return 当前group的child checkbox是否全部被选中，如果全部选中，则需要设置该group的checkbox为选中
     */
    private boolean checkedAllGroup(int groupPosition) {
        // A province with no cities counts as fully checked, because the loop never runs and the
        // method returns true.
        for (CityDto.CitiesBean bean : list.get(groupPosition).getCities()) {
            if (!bean.isCheck()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @OnClick(R.id.btn_confirm)
    public void getDatas() {
        List<PostCityDto> data = new ArrayList<>();
        // Only city check flags are read, so a province with all of its cities checked produces
        // one entry per city rather than one for the province.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getCities().size(); j++) {

                if (list.get(i).getCities().get(j).isCheck()) {
                    PostCityDto it = new PostCityDto();
                    it.setProvince(list.get(i).getAreaName());
                    it.setProvinceId(list.get(i).getAreaId());
                    it.setCity(list.get(i).getCities().get(j).getAreaName());
                    it.setCityId(list.get(i).getCities().get(j).getAreaId());
                    data.add(it);
                }
            }
        }
        String jsonString = JSON.toJSONString(data);
        Intent i = new Intent();
        // The result goes under "id", while the preselection input is read from "data".
        i.putExtra("id", jsonString);
        setResult(RESULT_OK, i);
        finish();
    }
}
