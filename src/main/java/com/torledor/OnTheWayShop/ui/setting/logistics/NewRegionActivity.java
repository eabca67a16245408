/*
 * Creates or edits a delivery-area template, which is a name plus a set of province and city
 * pairs. When the screen is opened with a non-empty "id" extra, it fetches that template's saved
 * cities into list and addressData. The region row opens NewRegionSelectActivity on addressData,
 * and the picker's result replaces both and fills the label. Saving maps list to NewRegionPostDto,
 * serialises it to JSON and sends it with the name, a type and the id; on success the screen
 * closes.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.RegioApi;
import com.torledor.OnTheWayShop.api.SavaNewReionApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.NewRegionPostDto;
import com.torledor.OnTheWayShop.dto.PostCityDto;
import com.torledor.OnTheWayShop.dto.SelectCityDto;
import com.torledor.OnTheWayShop.ui.setting.NewRegionSelectActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NewRegionActivity extends BaseActivity {
    @Bind(R.id.et_module_name)
    EditText etMoudlName;
    @Bind(R.id.tv_region)
    TextView tvRegio;
    /**
     * Set at the start of every savaData call, so this initial value is never sent.
     */
    private int type=1;
    /**
     * Cities currently chosen. savaData builds the request from this list, not from the label
     * text.
     */
    private List<PostCityDto> list = new ArrayList<>();
/**
 * JSON form of list, passed to the picker as its starting selection.
 */
private String addressData="";
private String id;
    @Override
    protected int getViewId() {
        return R.layout.activity_new_region;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // RegionActivity's edit action supplies these three extras. When the screen is opened for
        // a new template none are present, so id stays null and both views show empty text.
        id= getIntent().getStringExtra("id");
        etMoudlName.setText(getIntent().getStringExtra("name"));
        tvRegio.setText(getIntent().getStringExtra("dea"));
        // Only a non-empty id loads the saved cities. Until then the label shows the passed "dea"
        // text.
        if (id!=null && !id.equals("")){

            getSelectArea();
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @OnClick(R.id.btn_save)
    public void savaData() {
        // An id of "" still gives type 2 here, although init treats it as no id.
        if(id!=null){
            type=2;
        }else {
            type=1;
        }
        List<NewRegionPostDto> mlist = new ArrayList<>();
        for (PostCityDto postCityDto : list) {
            NewRegionPostDto newRegionPostDto = new NewRegionPostDto();
            newRegionPostDto.setProvinceId(postCityDto.getProvinceId());
            newRegionPostDto.setProvinceName(postCityDto.getProvince());
            newRegionPostDto.setCityId(postCityDto.getCityId());
            newRegionPostDto.setCityName(postCityDto.getCity());
            mlist.add(newRegionPostDto);
        }
        String data = JSON.toJSONString(mlist);
        // fastjson renders an empty list as "[]", so the isEmpty check is what stops a save with
        // no cities chosen.
        if(data==null||data.equals("")||mlist.isEmpty()){
            showMessage("您还没选择地址");
            return;
        }
        showLoading();
        // The name is sent as typed, with no check on it. On success the screen finishes, and
        // RegionActivity reloads its list in onResume.
        Http.http.createApi(SavaNewReionApi.class).getData(data, etMoudlName.getText().toString(), type,id).compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String s) throws IOException {
                dismissLoading();
                showMessage(s);
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showMessage(msg);
            }
        });

    }

    @OnClick(R.id.ll_region)
    public void startSelect() {
        Bundle bundle = new Bundle();
        // addressData starts as "" and changes after getSelectArea succeeds or a pick returns, so
        // a new template first passes "" rather than "[]". The else branch runs only if
        // addressData is null.
        if (addressData != null) {
            bundle.putString("data", addressData);
        } else {
            bundle.putString("data", JSON.toJSONString(new ArrayList<>()));
        }
        // Request code 17 is the value onActivityResult checks to recognise the picker's reply.
        startForResult(bundle, 17, NewRegionSelectActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 17) {
                if (data != null) {
                    // The picker returns a JSON array of PostCityDto under the key "id". It
                    // replaces list wholesale and is what the picker opens on next time.
                    String postCityDtos = data.getStringExtra("id");
                    if (postCityDtos != null && !postCityDtos.isEmpty()) {
                         list = JSON.parseArray(postCityDtos, PostCityDto.class);
                        addressData = postCityDtos;
                        // Builds the label as comma-joined city names. For cities A and B, s
                        // becomes "A,B," and the trailing comma is cut to give "A,B".
                        String s = "";
                        for (int i = 0; i < list.size(); i++) {
                            s += list.get(i).getCity()+",";
                        }
                        String s1 = "";
                        // An empty list leaves s as "", and it is shown unchanged.
                        if (s.length()>1){
                            s1=  s.substring(0, s.length() - 1);
                        }else {
                            s1=s;
                        }
                        tvRegio.setText(s1);
                    }
                }
            }
        }
    }
    /**
     * 获取选中的地址信息
     */
    private void getSelectArea(){
        // The String-id overload of RegioApi.getData fetches one template's cities. RegionActivity
        // uses the paged overload.
        Http.http.createApi(RegioApi.class).getData(id).compose(context.applySchedulers()).subscribe(new RequestCallBack<List<SelectCityDto>>() {
            @Override
            public void success(List<SelectCityDto> regionDtos) throws IOException {
                // Rebuilds list from the server and keeps a JSON copy in addressData for the
                // picker. A failed request leaves both unchanged and shows the message.
                list.clear();
                for (SelectCityDto regionDto : regionDtos) {
                    PostCityDto postCityDto=new PostCityDto();
                    postCityDto .setProvinceId(regionDto.getProvinceId());
                    postCityDto.setProvince(regionDto.getProvinceName());
                    postCityDto.setCityId(regionDto.getCityId());
                    postCityDto.setCity(regionDto.getCityName());
                    list.add(postCityDto);
                }
                addressData = JSON.toJSONString(list);
            }

            @Override
            public void fail(int code, String msg) {
                showMessage(msg);
            }
        });
    }
}
