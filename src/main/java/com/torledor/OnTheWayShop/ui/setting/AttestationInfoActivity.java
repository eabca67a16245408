/*
 * Shows the merchant's attestation details loaded from AttestationApi and offers a button to
 * reapply. onCreate binds the fields, init loads the data, and the success callback fills the
 * three text views. The update button opens ApplyActivity with a type value in its Bundle.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.AttestationApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.AttestationDto;
import com.torledor.OnTheWayShop.ui.login.ApplyActivity;

public class AttestationInfoActivity extends BaseActivity {

    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_id_number)
    TextView tvIdNumber;
    @Bind(R.id.btn_update)
    Button btnUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_update)
    public void onViewClicked() {
            Bundle bundle=new Bundle();
            // Stored as the String "1", so a reader that calls Bundle.getInt on this key would not
            // get it back.
            bundle.putString("type","1");
            startActivity(bundle,ApplyActivity.class);
         }

    @Override
    protected int getViewId() {
        return R.layout.activity_attestation_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
       getData();
    }

    /**
     * getData is only called from init here, so the details are not reloaded when the screen
     * resumes.
     */
    public void getData(){
        Http.http.createApi(AttestationApi.class).getData()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<AttestationDto>() {
                    @Override
                    public void success(AttestationDto attestationDto) {
                        // Any type other than 1, such as 0 or an unknown code, shows the second
                        // label.
                        if(attestationDto.getType()==1){
                            tvType.setText("普通商家");
                        }else {
                            tvType.setText("汽修厂");
                        }
                        tvName.setText(attestationDto.getName());
                        tvIdNumber.setText(attestationDto.getIdNum());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure the three text views keep whatever the layout set, and only
                        // the server message is shown.
                        showMessage(msg);
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }
}
