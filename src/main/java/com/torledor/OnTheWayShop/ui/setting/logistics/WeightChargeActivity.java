/*
 * Edits a weight-based postage template: a name, a default first and continued weight with prices,
 * and a list of region rules, each with its own weights, prices and cities. When started with an
 * "id" extra it loads that template from FreeSettingApi and switches wayType to 2; otherwise it
 * creates a new one. weightList backs EditAdressAdapter, and the adapter's callbacks write text
 * edits straight into list entries. Picking a rule's cities starts SelectCityActivity with request
 * code 17, and onActivityResult stores the returned cities into that rule. Confirm serializes
 * weightList to JSON and sends it with the form fields in one update call.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.EditAdressAdapter;
import com.torledor.OnTheWayShop.api.FreeSettingApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.FreDeaDto;
import com.torledor.OnTheWayShop.dto.PostFreWeightDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WeightChargeActivity extends BaseActivity {


    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_weight)
    EditText etWeight;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.et_add_weight)
    EditText etAddWeight;
    @Bind(R.id.et_add_price)
    EditText etAddPrice;
    @Bind(R.id.rc_weigth)
    RecyclerView rcWeigth;


    /**
     * Never changes in this class and is passed as the first argument of the update call.
     */
    private int way = 1;
    private List<PostFreWeightDto> weightList = new ArrayList<>();
    private EditAdressAdapter editAdressAdapter;


    /**
     * Scratch list used while copying a loaded template; each rule gets its own instance.
     */
    private List<PostFreWeightDto.PostageCityWeightBean> weighCity = new ArrayList<>();
    private List<PostFreWeightDto.PostageCityWeightBean> addweighCity = new ArrayList<>();
    private String adressData;
    /**
     * Set by a rule's city-pick click and cleared by addWeigth. onActivityResult applies the
     * picked cities only while it is true.
     */
    private boolean isAdd;
    /**
     * Index into weightList of the rule whose cities are being picked.
     */
    private int postionUpdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private String id;
    private int wayType = 1;  //1.添加2.修改
    @Override
    protected int getViewId() {
        return R.layout.activity_weight_charge;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }


    @Override
    protected void init(Bundle savedInstanceState) {

        // getData's success callback uses editAdressAdapter, which is created a few lines below,
        // so the response must arrive after init has finished. Loaded rules are appended to the
        // weightList the adapter already holds.
        if(getIntent().getStringExtra("id")!=null){
            id=getIntent().getStringExtra("id");
            getData(id);
            wayType=2;
        }

        editAdressAdapter = new EditAdressAdapter(this, R.layout.item_weigth, weightList);
        rcWeigth.setAdapter(editAdressAdapter);
        rcWeigth.setLayoutManager(new LinearLayoutManager(this));


    }


    @Override
    protected void initListener() {

        // Relies on editAdressAdapter already having been created in init.
        editAdressAdapter.setItemOnClick(new EditAdressAdapter.ItemOnClick() {
            @Override
            public void setlect(int postion, List<PostFreWeightDto.PostageCityWeightBean> postCityDtos) {



                // A null or empty city list is sent as an empty JSON array, so the picker always
                // receives parseable "data".
                if(postCityDtos!=null&&postCityDtos.size()>0){
                    adressData= JSON.toJSONString(postCityDtos);
                }else {

                    adressData= JSON.toJSONString(new ArrayList<>());
                }


                isAdd = true;
                postionUpdata = postion;

                Bundle bundle = new Bundle();
                bundle.putString("data", adressData);
                // Request code 17 is the value onActivityResult checks before using the result.
                startForResult(bundle, 17, SelectCityActivity.class);
            }

            @Override
            public void delete(int position) {
                // Removing by position shifts later rules down by one, and the full redraw updates
                // their positions in the adapter.
                weightList.remove(position);
                editAdressAdapter.notifyDataSetChanged();
            }

            @Override
            public void text1Change(String text, int position) {

                // Mapping of the four text callbacks: 1 sets first weight, 2 sets first amount, 3
                // sets continued amount and 4 sets continued weight.
                weightList.get(position).setFirstWeight(text);

            }

            @Override
            public void text2change(String text, int position) {
                weightList.get(position).setFirstAmount(text);

            }

            @Override
            public void text3change(String text, int position) {
                weightList.get(position).setContinuedAmount(text);

            }

            @Override
            public void text4change(String text, int position) {
                weightList.get(position).setContinuedWeight(text);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reset on every result, including cancelled ones and other request codes.
        addweighCity = new ArrayList<>();

        if (resultCode == Activity.RESULT_OK && requestCode == 17) {

            // The picker returns its JSON selection under the key "id".
            adressData = intent.getStringExtra("id");

            Log.i("ss",adressData);

            if (adressData != null && !adressData.isEmpty()) {

                addweighCity = JSON.parseArray(adressData, PostFreWeightDto.PostageCityWeightBean.class);
                if (isAdd) {

                    // Replaces the whole city list of the chosen rule. For example, picking two
                    // cities for rule 0 sets weightList[0] to exactly those two entries and
                    // discards its old ones.
                    weightList.get(postionUpdata).setPostageCityWeight(addweighCity);
                    editAdressAdapter.notifyDataSetChanged();
                }
            }
        }

    }


    @OnClick(R.id.btn_add_city)
    public void addWeigth() {
        isAdd = false;
        // Appends a blank rule whose fields are later filled through the text callbacks.
        weightList.add(new PostFreWeightDto());


        editAdressAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.btn_confirm)
    public void setAdressData() {


        //提交
        UpdataAdress();

    }

    public void getData(String id){

        Http.http.createApi(FreeSettingApi.class)
                .getDealiti(id).compose(context.applySchedulers())

                .subscribe(new RequestCallBack<FreDeaDto>() {
                    @Override
                    public void success(FreDeaDto result) {


                              etName.setText(result.getName());
                              etWeight.setText(result.getFirstWeight());
                              etPrice.setText(result.getFirstWeightAmount());
                              etAddWeight.setText(result.getContinuedWeight());
                              etAddPrice.setText(result.getContinuedWeightAmount());



                              // Copies each server rule into a new PostFreWeightDto along with its
                              // cities. weighCity is recreated per rule so that two rules never
                              // end up sharing one city list.
                              for (int i = 0; i <result.getShopPostageWeightListResults().size() ; i++) {
                                  weighCity=new ArrayList<>();
                                  PostFreWeightDto postFreWeightDto=new PostFreWeightDto();
                                   postFreWeightDto.setFirstWeight(result.getShopPostageWeightListResults().get(i).getFirstWeight());
                                   postFreWeightDto.setFirstAmount(result.getShopPostageWeightListResults().get(i).getFirstAmount());
                                   postFreWeightDto.setContinuedWeight(result.getShopPostageWeightListResults().get(i).getContinuedWeight());
                                   postFreWeightDto.setContinuedAmount(result.getShopPostageWeightListResults().get(i).getContinuedAmount());


                                  for (int j=0;j<result.getShopPostageWeightListResults().get(i).getPostageCityWeights().size();j++){

                                      PostFreWeightDto.PostageCityWeightBean postageCityWeightBean=new PostFreWeightDto.PostageCityWeightBean();
                                      postageCityWeightBean.setProvince(result.getShopPostageWeightListResults().get(i).getPostageCityWeights().get(j).getProvince());
                                      postageCityWeightBean.setProvinceId(result.getShopPostageWeightListResults().get(i).getPostageCityWeights().get(j).getProvinceId());
                                      postageCityWeightBean.setCity(result.getShopPostageWeightListResults().get(i).getPostageCityWeights().get(j).getCity());
                                      postageCityWeightBean.setCityId(result.getShopPostageWeightListResults().get(i).getPostageCityWeights().get(j).getCityId());
                                      weighCity.add(postageCityWeightBean);


                                  }

                                  postFreWeightDto.setPostageCityWeight(weighCity);
                                  weightList.add(postFreWeightDto);



                              }
                              // A single redraw after all rules have been appended.
                              editAdressAdapter.notifyDataSetChanged();


                    }

                    @Override
                    public void fail(int code, String error) {
                        showMessage(error);

                    }
                });


    }

    private void UpdataAdress() {
        // The loading indicator stays up until either callback dismisses it.
        showLoading();

        // Every rule is serialized with whatever its fields currently hold, including empty
        // strings for untouched inputs.
        String nweighCity = JSON.toJSONString(weightList);

        // Arguments are positional. id stays null when creating, and wayType (1 create, 2 edit)
        // distinguishes the two cases.
        Http.http.createApi(FreeSettingApi.class)
                .UpdataAdress(way, "", "", etAddWeight.getText().toString()
                        , etAddPrice.getText().toString(), "", ""
                        , etWeight.getText().toString(), etPrice.getText().toString(), id
                        , 1, "1", etName.getText().toString(),"","",nweighCity,wayType)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) throws IOException {
                        showMessage(result);
                        // On success the screen closes; on failure it stays open with the form
                        // intact so the user can retry.
                        WeightChargeActivity.this.finish();
                        dismissLoading();

                    }

                    @Override
                    public void fail(int code, String error) {
                        showMessage(error);
                        dismissLoading();


                    }
                });
    }


}
