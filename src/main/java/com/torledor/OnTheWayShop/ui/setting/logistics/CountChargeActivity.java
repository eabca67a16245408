/*
 * Edits a count-based freight template: the first count and price, the continued count and price,
 * and a list of per-region rules shown as NumbAdapter rows. When the activity is started with an
 * "id" extra, init loads that template through getData and sets wayType to 2 for the save call.
 * Without the extra, wayType stays 1. Row edits from the adapter are written straight into
 * numList. A row's city button opens SelectCityActivity with request code 17, and onActivityResult
 * stores the returned cities on the remembered row. Confirm sends the form together with numList
 * as JSON through UpdataAdress and closes the activity on success.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.NumbAdapter;
import com.torledor.OnTheWayShop.api.FreeSettingApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.FreDeaDto;
import com.torledor.OnTheWayShop.dto.PostFreNumDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CountChargeActivity extends BaseActivity {


    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.et_add_number)
    EditText etAddNumber;
    @Bind(R.id.et_add_price)
    EditText etAddPrice;
    @Bind(R.id.rc_weigth)
    RecyclerView rcWeigth;
    private NumbAdapter numbAdapter;
    /**
     * Holds a city list as JSON text. It goes out as the "data" extra to SelectCityActivity and
     * comes back from the result's "id" extra.
     */
    private String adressData;
    private int way = 2;//计价方式 1 按照重量 2 按照件数
    /**
     * One rule per adapter row. Adapter positions index into this list, and the whole list is sent
     * as JSON on confirm.
     */
    private List<PostFreNumDto> numList = new ArrayList<>();
    /**
     * Scratch list that getData rebuilds for each rule while copying the loaded template.
     */
    private List<PostFreNumDto.PostageCityNumBean> numCityList = new ArrayList<>();
    private List<PostFreNumDto.PostageCityNumBean> addNumCityList = new ArrayList<>();
    /**
     * onActivityResult applies picked cities only while this is true. setlect sets it and the
     * add-row button clears it.
     */
    private boolean isAdd;
    /**
     * Row that opened the city picker. The result is written to numList at this index.
     */
    private int postionUpdata;
    private int wayType = 1;//1 新增 2 修改
    /**
     * Template id from the launching intent. It stays null for a new template and is passed as-is
     * to the save call.
     */
    private String id;

    @Override
    protected int getViewId() {
        return R.layout.activity_count_charge;
    }

    @Override
    protected void onGetBundle(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // An "id" extra marks an existing template. Its data is fetched and wayType becomes 2 for
        // the save request.
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
            getData(id);
            wayType = 2;

        }
        numbAdapter = new NumbAdapter(this, R.layout.item_number, numList);
        rcWeigth.setAdapter(numbAdapter);
        rcWeigth.setLayoutManager(new LinearLayoutManager(this));


    }

    @Override
    protected void initListener() {
        // Serialises the row's current cities, or an empty JSON array when it has none. It
        // remembers the row and opens SelectCityActivity for request code 17.
        numbAdapter.setItemOnClick(new NumbAdapter.ItemOnClick() {
            @Override
            public void setlect(int pot, List<PostFreNumDto.PostageCityNumBean> cityNum) {
                if (cityNum != null && cityNum.size() > 0) {
                    adressData = JSON.toJSONString(cityNum);
                } else {
                    adressData = JSON.toJSONString(new ArrayList<>());
                }
                isAdd = true;
                postionUpdata = pot;
                Bundle bundle = new Bundle();
                bundle.putString("data", adressData);
                startForResult(bundle, 17, SelectCityActivity.class);
            }

            @Override
            public void delete(int pot) {
                numList.remove(pot);
                numbAdapter.notifyDataSetChanged();

            }

            // Each of the four text callbacks copies an edited field into that row's PostFreNumDto
            // at once, so numList holds what was typed when confirm serialises it.
            @Override
            public void text1Change(String text, int pot) {
                numList.get(pot).setFirstNum(text);
            }

            @Override
            public void text2change(String text, int pot) {
                numList.get(pot).setFirstAmount(text);
            }

            @Override
            public void text3change(String text, int pot) {
                numList.get(pot).setContinuedAmount(text);

            }

            @Override
            public void text4change(String text, int pot) {
                numList.get(pot).setContinuedNum(text);

            }
        });
    }


    @OnClick({R.id.btn_add_city, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Appends a blank rule row. Clearing isAdd keeps a later picker result from being
            // applied.
            case R.id.btn_add_city:
                isAdd = false;
                PostFreNumDto data = new PostFreNumDto();
                numList.add(data);
                numbAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_confirm:
                UpdataAdress();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reset on every result, including cancelled results and other request codes.
        addNumCityList = new ArrayList<>();

        if (resultCode == RESULT_OK && requestCode == 17) {
            // The picker returns its city list as JSON under the "id" extra. An empty or missing
            // string leaves the row unchanged.
            adressData = data.getStringExtra("id");
            Log.i("ss", adressData);
            if (adressData != null && !adressData.isEmpty()) {
                addNumCityList = JSON.parseArray(adressData, PostFreNumDto.PostageCityNumBean.class);
                if (isAdd) {
                    numList.get(postionUpdata).setPostageCityNum(addNumCityList);
                    numbAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    /**
     * Fills the form from the server template. Each server rule is copied into a new PostFreNumDto
     * with its own city list and appended to numList, so a template with 3 rules adds 3 rows after
     * any already present.
     */
    public void getData(String id) {
        Http.http.createApi(FreeSettingApi.class)
                .getDealiti(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<FreDeaDto>() {
                    @Override
                    public void success(FreDeaDto result) {
                        etName.setText(result.getName());
                        etNumber.setText(result.getFirstNum());
                        etPrice.setText(result.getFirstNumAmount());
                        etAddNumber.setText(result.getContinuedNum());
                        etAddPrice.setText(result.getContinuedNumAmount());

                        for (int i = 0; i < result.getShopPostageNumListResults().size(); i++) {
                            // A fresh list for each rule, so rules never share one city list.
                            numCityList = new ArrayList<>();
                            PostFreNumDto data = new PostFreNumDto();
                            data.setFirstNum(result.getShopPostageNumListResults().get(i).getFirstNum());
                            data.setFirstAmount(result.getShopPostageNumListResults().get(i).getFirstAmount());
                            data.setContinuedNum(result.getShopPostageNumListResults().get(i).getContinuedNum());
                            data.setContinuedAmount(result.getShopPostageNumListResults().get(i).getContinuedAmount());

                            for (int j = 0; j < result.getShopPostageNumListResults().get(i).getPostageCityNums().size(); j++) {
                                PostFreNumDto.PostageCityNumBean cityNumBean = new PostFreNumDto.PostageCityNumBean();
                                cityNumBean.setProvince(result.getShopPostageNumListResults().get(i).getPostageCityNums().get(j).getProvince());
                                cityNumBean.setProvinceId(result.getShopPostageNumListResults().get(i).getPostageCityNums().get(j).getProvinceId());
                                cityNumBean.setCity(result.getShopPostageNumListResults().get(i).getPostageCityNums().get(j).getCity());
                                cityNumBean.setCityId(result.getShopPostageNumListResults().get(i).getPostageCityNums().get(j).getCityId());
                                numCityList.add(cityNumBean);
                            }
                            data.setPostageCityNum(numCityList);
                            numList.add(data);

                        }

                        numbAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String message) {
                        showMessage(message);
                    }
                });
    }

    /**
     * Sends way fixed at 2, the continued and first count/price fields, id (null for a new
     * template), the name, numList as JSON and wayType. The remaining slots are empty strings or
     * fixed values.
     */
    private void UpdataAdress() {
        showLoading();
        Log.e("TAG", JSON.toJSONString(numList));
        Http.http.createApi(FreeSettingApi.class)
                .UpdataAdress(
                        way,
                        etAddNumber.getText().toString(),
                        etAddPrice.getText().toString(),
                        "",
                        "",
                        etNumber.getText().toString(),
                        etPrice.getText().toString(),
                        "",
                        "",
                        id,
                        1,
                        "1",
                        etName.getText().toString(),
                        "",
                        JSON.toJSONString(numList),
                        "",
                        wayType)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) throws IOException {
                        // On success the server message is shown and the screen closes. On failure
                        // it stays open for another try.
                        showMessage(result);
                        finish();
                        dismissLoading();

                    }

                    @Override
                    public void fail(int code, String message) {

                        showMessage(message);
                        dismissLoading();
                    }
                });
    }
}
