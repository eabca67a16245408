/*
 * Lets the user tick provinces and cities from a region tree read from the bundled asset
 * androidArea.json, then returns the ticked cities to the caller as a JSON array in the "id"
 * extra. init parses the tree into mList, shows it through SettingAdressAdapter, and pre-ticks
 * entries either from a JSON "data" extra or, when that is absent, from a server lookup keyed by
 * an "id" extra. The adapter's click callbacks flip check flags on the same CityDto objects the
 * adapter displays, so each change is followed by notifyDataSetChanged. Both backs() and getData()
 * build the result the same way.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.SettingAdressAdapter;
import com.torledor.OnTheWayShop.api.RegioApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.CityDto;
import com.torledor.OnTheWayShop.dto.PostCityDto;
import com.torledor.OnTheWayShop.dto.PostFreWeightDto;
import com.torledor.OnTheWayShop.dto.SelectCityDto;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SeletcActivity extends BaseActivity {


    /**
     * This empty list is replaced in init by the parsed asset, and the adapter receives that
     * instance, so check changes made here show up after a notify.
     */
    private List<CityDto> mList = new ArrayList<>();

    SettingAdressAdapter selectCityAdapter;
    @Bind(R.id.prvoice_cycle)
    RecyclerView provoiceCycle;
    /**
     * Scratch reference: each city added to the result gets a fresh PostCityDto, so list entries
     * are never shared.
     */
    private PostCityDto postCityDto;
    private String id;
    private List<SelectCityDto> selectCityDtos=new ArrayList<>();

    private List<PostCityDto>list=new ArrayList<>();
    /**
     * Preselected cities decoded from the "data" extra; they are only used to set initial check
     * flags.
     */
    private List<PostFreWeightDto.PostageCityWeightBean>weighCity=new ArrayList<>();

    /**
     * A city is returned only when both it and its province are ticked. For example, province A
     * ticked with cities a1 ticked and a2 unticked yields one entry {A, a1}. A ticked city under
     * an unticked province is skipped.
     */
    @OnClick(R.id.btn_confirm)
    public void backs() {

        /**
         * 整理城市id
         */


        list=new ArrayList<>();

        for (int i = 0; i <mList.size() ; i++) {
            if(mList.get(i).isCheck()){
                for (int j = 0; j <mList.get(i).getCities().size() ; j++) {
                    if(mList.get(i).getCities().get(j).isCheck()){
                       postCityDto=new PostCityDto();

                        postCityDto.setProvince(mList.get(i).getAreaName());
                        postCityDto.setProvinceId(mList.get(i).getAreaId());
                        postCityDto.setCity(mList.get(i).getCities().get(j).getAreaName());
                        postCityDto.setCityId(mList.get(i).getCities().get(j).getAreaId());

                        list.add(postCityDto);

                    }


                }

            }
        }

        // The selection travels back as a JSON string under the key "id", and finish follows so
        // the caller receives RESULT_OK with this intent.
        String data= JSON.toJSONString(list);
        Intent intent=new Intent();
        intent.putExtra("id",data);
        setResult(Activity.RESULT_OK,intent);
        finish();

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_seletc;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws IOException {

        InputStream inputStream = getAssets().open("androidArea.json");
        String result = ConvertUtils.toString(inputStream);
        mList = JSON.parseArray(result, CityDto.class);

        // The adapter keeps a reference to mList, and every later check change mutates these
        // objects in place.
        selectCityAdapter = new SettingAdressAdapter(this, R.layout.item_city_select, mList);
        provoiceCycle.setAdapter(selectCityAdapter);
        provoiceCycle.setLayoutManager(new LinearLayoutManager(this));



        // "data" takes precedence: when both extras are present, the server lookup by "id" is
        // never made.
        if(getIntent().getStringExtra("data")!=null){

            // Matching is by id. A province is ticked when its areaId equals an entry's
            // provinceId, and inside it a city is ticked when its areaId equals that entry's
            // cityId. With entries {p1, c3} and {p1, c5}, province p1 and its cities c3 and c5
            // become ticked.
            weighCity =JSON.parseArray(getIntent().getStringExtra("data"),PostFreWeightDto.PostageCityWeightBean.class);


            for (CityDto cityDto:mList
                 ) {
                for (PostFreWeightDto.PostageCityWeightBean postCityDto:weighCity
                     ) {
                    if(cityDto.getAreaId().equals(postCityDto.getProvinceId())){
                        cityDto.setCheck(true);
                        for (CityDto.CitiesBean cityDto1:cityDto.getCities()
                             ) {
                            if(cityDto1.getAreaId().equals(postCityDto.getCityId())){

                                cityDto1.setCheck(true);
                            }
                        }
                    }
                }
            }

            selectCityAdapter.notifyDataSetChanged();



        }else if(getIntent().getStringExtra("id")!=null){
            // The lookup is asynchronous, so the list first shows with nothing ticked and is
            // redrawn when success arrives.
            id = getIntent().getStringExtra("id");
            Http.http.createApi(RegioApi.class)
                    .getData(id).compose(context.applySchedulers())

                    .subscribe(new RequestCallBack<List<SelectCityDto>>() {
                        @Override
                        public void success(List<SelectCityDto> result) throws IOException {

                            // Results are appended to selectCityDtos and then matched against the
                            // tree by the same province-id and city-id rule as the "data" branch.
                            selectCityDtos.addAll(result);

                            for (CityDto cityDto:mList
                                    ) {
                                for (SelectCityDto postCityDto:selectCityDtos
                                        ) {
                                    if(cityDto.getAreaId().equals(postCityDto.getProvinceId())){
                                        cityDto.setCheck(true);
                                        for (CityDto.CitiesBean cityDto1:cityDto.getCities()
                                                ) {
                                            if(cityDto1.getAreaId().equals(postCityDto.getCityId())){

                                                cityDto1.setCheck(true);
                                            }
                                        }
                                    }
                                }
                            }

                            selectCityAdapter.notifyDataSetChanged();

                        }

                        @Override
                        public void fail(int code, String error) {
                            // On failure the screen closes without calling setResult, so the
                            // caller receives RESULT_CANCELED and no data.
                            showMessage(error);
                            finish();


                        }
                    });










        }





        // The listener is attached after either preselection branch has started. All three
        // callbacks change the model first and then redraw the whole list.
        selectCityAdapter.setItemonClick(new SettingAdressAdapter.ItemonClick() {
            @Override
            public void setItemOnClick(String text, int position,boolean isCheck,List<CityDto.CitiesBean>citiesBeans) {

                // isCheck is the group's state before the click. A ticked province is unticked
                // together with all of its cities, and an unticked one is ticked together with all
                // of them.
                if(isCheck){
                  mList.get(position).setCheck(false);
                  for (int i = 0; i <mList.get(position).getCities().size() ; i++) {
                      mList.get(position).getCities().get(i).setCheck(false);
                  }

                  selectCityAdapter.notifyDataSetChanged();
                }else{
                    mList.get(position).setCheck(true);
                    for (int i = 0; i <mList.get(position).getCities().size() ; i++) {
                        mList.get(position).getCities().get(i).setCheck(true);
                    }

                    selectCityAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void setChildItemOnClick(String text, int position, int groupPosition,boolean isCheck) {


            // Unticking a city recomputes its province: the loop sets the province ticked and
            // stops at the first ticked city, and otherwise sets it unticked. For cities [off, on,
            // off], i=0 sets false and i=1 sets true and breaks. With an empty city list the loop
            // never runs and the province flag is left unchanged.
            if(isCheck){
                    mList.get(groupPosition).getCities().get(position).setCheck(false);
                    for (int i = 0; i <mList.get(groupPosition).getCities().size() ; i++) {
                        if(mList.get(groupPosition).getCities().get(i).isCheck()){
                            mList.get(groupPosition).setCheck(true);
                            break;
                        }
                        mList.get(groupPosition).setCheck(false);
                    }
                selectCityAdapter.notifyDataSetChanged();

            }else{
                // Ticking a city also ticks its province, which backs() requires before it will
                // include the city.
                mList.get(groupPosition).setCheck(true);
                mList.get(groupPosition).getCities().get(position).setCheck(true);
                selectCityAdapter.notifyDataSetChanged();


            }



            }

            @Override
            public void setFreeItemOnclick(int groupPosition, boolean IsCheck) {
                // Flips the province's free flag to the opposite of the state passed in, then
                // redraws.
                if(IsCheck){
                    mList.get(groupPosition).setFree(false);
                }else{
                    mList.get(groupPosition).setFree(true);
                }

                selectCityAdapter.notifyDataSetChanged();

            }
        });



    }

    /**
     * Builds and returns the same result as backs(), using the identical province-and-city filter,
     * then finishes.
     */
    public void getData() throws IOException {


        list=new ArrayList<>();

        for (int i = 0; i <mList.size() ; i++) {
            if(mList.get(i).isCheck()){
                for (int j = 0; j <mList.get(i).getCities().size() ; j++) {
                    if(mList.get(i).getCities().get(j).isCheck()){
                        postCityDto=new PostCityDto();

                        postCityDto.setProvince(mList.get(i).getAreaName());
                        postCityDto.setProvinceId(mList.get(i).getAreaId());
                        postCityDto.setCity(mList.get(i).getCities().get(j).getAreaName());
                        postCityDto.setCityId(mList.get(i).getCities().get(j).getAreaId());

                        list.add(postCityDto);

                    }


                }

            }
        }

        String data=JSON.toJSONString(list);
        Intent intent=new Intent();
        intent.putExtra("id",data);
        setResult(Activity.RESULT_OK,intent);
        finish();




    }


    @Override
    protected void initListener() {
    }




}
