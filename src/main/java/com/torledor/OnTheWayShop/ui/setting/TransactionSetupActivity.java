/*
 * Lets the user turn a transaction setting on or off with a single switch. On start, getData
 * fetches the current state and sets the switch to match. A user tap then calls weitch, which
 * sends the switch's new state through appLiySetting. The two requests are independent: the switch
 * only reflects the fetched value, and the result of a tap is reported by a message without
 * fetching again.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Bind;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.AttestationApi;
import com.torledor.OnTheWayShop.api.TransactionSetupedApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.AttestationDto;

import java.io.IOException;

/**
 * 交易设置
 */
public class TransactionSetupActivity extends BaseActivity {


    @Bind(R.id.sw_state)
    Switch aSwitch;


    private boolean switchBoolean = false;
    private int type;
    @OnClick(R.id.sw_state)
    public void weitch() {
        // By the time the click arrives the switch has already toggled, so isChecked is the new
        // state: checked sends 1 and unchecked sends 2.
        if (aSwitch.isChecked()) {
            appLiySetting(1);
        }else{
            appLiySetting(2);
        }
    }
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_transaction_setup;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The loaded state is applied with setChecked, which does not go through the click route,
        // so loading sends no settings request.
        getData();
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });

    }

    @Override
    protected void initListener() {

    }

    //设置开关
    public void appLiySetting(int params) {
        Http.http.createApi(TransactionSetupedApi.class)
                .getData(params)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        showMessage("设置成功");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure only the message is shown, and the switch stays where the
                        // user left it.
                        showMessage(msg);
                    }
                });
    }
    //获取开关状态
    public void getData() {
        Http.http.createApi(AttestationApi.class)
                .getData()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<AttestationDto>() {
                    @Override
                    public void success(AttestationDto result) throws IOException {
                        // An InvoiceStatus of 1 checks the switch; any other value unchecks it.
                        if (result.getInvoiceStatus() == 1){
                            aSwitch.setChecked(true);
                        }else{
                            aSwitch.setChecked(false);
                        }
                    }
                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                    }
                });
    }
}
