/*
 * Shows the store's address, phone and business hours from one MineApi request started in init,
 * and opens ZiZhiActivity when tv_zizhi is tapped. On failure nothing happens, and the labels keep
 * their layout text.
 */
package com.torledor.OnTheWayShop.ui.mine;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.MineApi;
import com.torledor.OnTheWayShop.base.BaseLazyFragment;
import com.torledor.OnTheWayShop.dto.MineDto;
import com.torledor.OnTheWayShop.ui.mine.service.ZiZhiActivity;

import java.io.IOException;

/**
 * 描述：店铺介绍
 */
public class StoreIntroduceFragment extends BaseLazyFragment {

    @Bind(R.id.tv_address)
    TextView tvAdress;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_business_hours)
    TextView tvTime;
    @Bind(R.id.ll_qualifications)
    LinearLayout llQualifications;

    @Override
    protected void init(Bundle savedInstanceState) {

        getData();


    }

    private void getData() {
        Http.http.createApi(MineApi.class)
                .getData()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<MineDto>() {
                    @Override
                    public void success(MineDto mineDto) throws IOException {
                        // Each label gets its caption as a prefix; hours are joined as start~end,
                        // e.g. start 09:00 and end 21:00 show as 09:00~21:00.
                        tvAdress.setText("地址："+mineDto.getAddress());
                        tvPhone.setText("商家电话："+mineDto.getPhone());
                        tvTime.setText("营业时间："+mineDto.getBusineStartTime()+"~"+mineDto.getBusineEndTime());
                    }

                    @Override
                    public void fail(int code, String msg) {

                    }
                });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_store_introduce;
    }

    @Override
    protected void initListener() {

    }
    @OnClick(R.id.tv_zizhi)
    public void startZizhi(){
        startActivity(null, ZiZhiActivity.class);
    }
    
}
