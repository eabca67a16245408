/*
 * Shows the outcome of a merchant application or a details-change request, using values passed in
 * the launching intent. init picks the toolbar title from type, then chooses one of two layouts
 * from auditStatus. A status of "1" shows a pending message and hides the reason, the retry button
 * and the phone line. Any other status shows a refusal with the reason, the platform phone number
 * and a button that opens ApplyActivity. The view fields are filled by ButterKnife in onCreate.
 */
package com.torledor.OnTheWayShop.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.widget.Toolbar;

public class ApplyStatusActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.btn_apply)
    Button btnApply;
    @Bind(R.id.tv_service_phone)
    TextView tvServicePhone;
    /**
     * 1 means the apply-to-settle-in flow and any other value means the change-of-details flow;
     * only the toolbar title depends on it.
     */
    private int type = 1; //1申请入驻  其他为资料变更

    /**
     * Only "1" (under review) is tested; every other value falls to the rejection layout.
     */
    private String auditStatus = ""; //1审核中
    private String platformServiceTel = "";
    private String auditIdea = ""; //原因

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_status;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The string extras replace the empty defaults, and getStringExtra returns null for a key
        // the intent lacks.
        type = getIntent().getIntExtra("type", 1);
        auditStatus = getIntent().getStringExtra("auditStatus");
        auditIdea = getIntent().getStringExtra("auditIdea");
        platformServiceTel = getIntent().getStringExtra("platformServiceTel");

        if (type == 1) {
            toolbar.setTitle("申请入驻");
        } else {
            toolbar.setTitle("资料变更");
        }

        // equals is called on the status itself, so the intent must carry auditStatus.
        if (auditStatus.equals("1")) {
            ivImage.setImageResource(R.mipmap.ic_apply_in);
            tvTips.setText("审核中请耐心等待~");
            tvTips.setTextColor(Color.parseColor("#FDCA26"));
            tvReason.setVisibility(View.GONE);
            btnApply.setVisibility(View.GONE);
            tvServicePhone.setVisibility(View.GONE);
        } else {
            ivImage.setImageResource(R.mipmap.ic_apply_error);
            tvTips.setText("顺路拒绝了你的申请");
            tvTips.setTextColor(Color.parseColor("#4D4D4D"));
            tvReason.setVisibility(View.VISIBLE);
            // The reason and the phone number are joined as given, so a missing extra shows as the
            // text null.
            tvReason.setText("原因：" + auditIdea);
            btnApply.setVisibility(View.VISIBLE);
            tvServicePhone.setVisibility(View.VISIBLE);
            tvServicePhone.setText("有任何疑问请拨打平台客服电话" + platformServiceTel);
        }


    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields; they stay null before this call.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_service_phone)
    public void onViewClicked() {

    }

    @OnClick(R.id.btn_apply)
    public void Apply() {
        // Opens ApplyActivity with no extras so the user can submit again.
        startActivity(null, ApplyActivity.class);
    }

}
