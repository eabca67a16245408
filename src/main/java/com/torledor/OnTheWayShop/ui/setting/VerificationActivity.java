/*
 * Verifies the user's phone by SMS code before moving on to binding a new phone or changing the
 * password. On start it loads the account's phone number and shows it masked. The send button asks
 * the server for a code and then locks itself for a 60-second countdown. The next button submits
 * the typed code with the stored phone and, on success, opens the screen chosen by state. The
 * phone field is filled only by the profile request, so sending and verifying use whatever number
 * that request has stored.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.BIndPhoneApi;
import com.torledor.OnTheWayShop.api.LoginApi;
import com.torledor.OnTheWayShop.api.MineApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.MineDto;

/**
 * 验证手机号码activity
 */
public class VerificationActivity extends BaseActivity {

    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_send_code)
    Button btnSendCode;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * phone holds the unmasked number that is sent to the server, and phoneNum is its masked form
     * for display.
     */
    private String phone, code, phoneNum;
    //验证通过后的去向：0进入绑定手机号，其他进入修改密码
    private int state = 0;

    /**
     * A new timer is created on each successful send; it is cancelled in onDestroy.
     */
    CountDownTimer timer;

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the bound ids must already be in the content view by
        // then or binding fails.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Stops pending ticks so they do not update the button after the activity is
            // destroyed.
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_verification;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getInt returns 0 when "key" is absent, so a caller that passes no value lands on
        // the bind-phone path.
        state = bundle.getInt("key");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Loads the profile phone as soon as the screen initialises, because both buttons use the
        // phone this stores.
        getData();
    }

    @OnClick({R.id.btn_next, R.id.btn_send_code})
    public void onViewClicked(View view) {
        // Both buttons share this handler through the generated binder, and the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.btn_next:
                // Submits the code exactly as typed, untrimmed, together with the unmasked phone
                // from getData.
                isIsuccess(phone, etCode.getText().toString());
                break;
            case R.id.btn_send_code:
                sendCode(phone);
                break;
        }
    }


    public void getData() {
        Http.http.createApi(MineApi.class)
                .getData()
                .compose(context.<MineDto>applySchedulers())
                .subscribe(new RequestCallBack<MineDto>() {
                    @Override
                    public void success(MineDto result) {
                        phone = result.getPhone();
                        // Masks the middle four digits of an 11-digit run, so 12345678901 becomes
                        // 123****8901; a number with no such run is shown unchanged.
                        phoneNum = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                        tvPhone.setText("请输入" + phoneNum + "收到的短信验证码");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                    }
                });
    }

    public void sendCode(String phone) {
        Http.http.createApi(LoginApi.class).getData(phone, 4, 3)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        showMessage(result);
                        // Counts down 60 s in 1 s ticks. The button stays greyed and locked while
                        // the timer runs, and onFinish restores it for a resend.
                        timer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long l) {
                                btnSendCode.setBackgroundResource(R.drawable.bg_send_code2);
                                btnSendCode.setTextColor(getResources().getColor(R.color.color_999999));
                                // l is the milliseconds left, and integer division truncates it,
                                // so 59400 ms shows as 59s.
                                btnSendCode.setText("请在" + l / 1000 + "s后重发");
                                // This is set again on every tick, which keeps the button
                                // unclickable until onFinish re-enables it.
                                btnSendCode.setClickable(false);
                            }

                            @Override
                            public void onFinish() {
                                btnSendCode.setBackgroundResource(R.drawable.bg_send_code3);
                                btnSendCode.setTextColor(getResources().getColor(R.color.color_333333));
                                btnSendCode.setText("重新发送");
                                btnSendCode.setClickable(true);
                            }
                        }.start();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                    }
                });
    }

    public void isIsuccess(String phone,String code){
        Http.http.createApi(BIndPhoneApi.class)
                .isSuccess(code,phone)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        // state 0 goes on to binding a new phone, and any other value goes to the
                        // password change screen.
                        if (state==0){
                            startActivity(null,BindPhoneActivity.class);
                        }else {
                            startActivity(null,UpdatePassActivity.class);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                    }
                });
    }
}
