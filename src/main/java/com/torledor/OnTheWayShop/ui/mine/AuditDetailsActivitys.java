/*
 * Shows the details of one audit record. The record id comes from the launch bundle; init hides
 * the edit area and requests the record; the success callback fills the text fields and loads
 * three images with Glide. ButterKnife fills the view fields in onCreate, and getDtas uses
 * whatever id onGetBundle stored. Failures only show the server message.
 */
package com.torledor.OnTheWayShop.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.RiderManagerApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.AyditDto;

import java.io.IOException;

public class AuditDetailsActivitys extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_data)
    TextView tvData;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.tv_business_type)
    TextView tvBusinessType;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_id_number)
    TextView tvUserIdNumber;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.iv_id_img_on)
    ImageView ivIdImgOn;
    @Bind(R.id.iv_id_img_off)
    ImageView ivIdImgOff;
    @Bind(R.id.iv_id_img)
    ImageView ivIdImg;
    @Bind(R.id.btn_refuse)
    TextView btnRefuse;
    @Bind(R.id.btn_agree)
    TextView btnAgree;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    /**
     * Record id read from the bundle key "id"; stays null when the key is absent, as
     * Bundle.getString returns null then.
     */
    private String id;

    @Override
    protected int getViewId() {
        return R.layout.activity_audit_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Hides the edit area before any data arrives, and nothing in this class shows it again,
        // so the screen stays read-only.
        llEdit.setVisibility(View.GONE);
        getDtas(id);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id");
    }

    @Override
    protected void initListener() {

    }

    public void getDtas(String id) {
        // The API result goes through the context's applySchedulers transformer and then to a
        // RequestCallBack, which splits the outcome into success and fail.
        Http.http.createApi(RiderManagerApi.class).deadtil(id).compose(context.<AyditDto>applySchedulers())
                .subscribe(new RequestCallBack<AyditDto>() {
                    @Override
                    public void success(AyditDto out) throws IOException {
                        tvContent.setVisibility(View.GONE);
                        tvTitle.setText("已同意");
                        tvData.setText(out.getApplyTime());
                        llTitle.setVisibility(View.VISIBLE);
                        // Types 1 and 2 map to two business labels; any other type leaves
                        // tvBusinessType with its layout text.
                        if (out.getType() == 1) {
                            tvBusinessType.setText("上门洗车");
                        }
                        if (out.getType() == 2) {
                            tvBusinessType.setText("道路救援");
                        }
                        tvUserName.setText(out.getRealName());
                        tvUserIdNumber.setText(out.getIdNum());
                        tvUserPhone.setText(out.getPhone());
                        // Glide is tied to this activity, so the three loads follow its lifecycle;
                        // they fill the front, back and hand-held ID images from the DTO's three
                        // image fields.
                        Glide.with(AuditDetailsActivitys.this).load(out.getIdCardFront()).into(ivIdImgOn);
                        Glide.with(AuditDetailsActivitys.this).load(out.getIdCardBack()).into(ivIdImgOff);
                        Glide.with(AuditDetailsActivitys.this).load(out.getHandPhoto()).into(ivIdImg);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Only the message is shown; the code is ignored and all fields keep their
                        // layout defaults.
                        showMessage(msg);
                    }
                });
    }
}
