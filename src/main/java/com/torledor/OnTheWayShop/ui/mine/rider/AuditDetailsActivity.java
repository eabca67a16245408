/*
 * Shows the details of one record under review and lets the user approve or refuse it. onGetBundle
 * reads the record id and a type, and each onResume picks a loader from the type. With type 1 the
 * refuse/agree bar is shown and data comes from riderView; with any other type the bar is hidden
 * and data comes from argueedeadtil, which also fills the result header. Both loaders fill the
 * same identity text and photo views, and both close the screen when the request fails. Refuse
 * opens RejectReasonActivity; agree confirms through a dialog, then argue submits, posts a
 * RiderManagerEvent and finishes.
 */
package com.torledor.OnTheWayShop.ui.mine.rider;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.dto.AyditDtos;
import com.torledor.OnTheWayShop.api.RiderManagerApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.CloseOrderDialog;
import com.torledor.OnTheWayShop.dto.RiderViewDto;
import com.torledor.OnTheWayShop.event.RiderManagerEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class AuditDetailsActivity extends BaseActivity {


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

    private String id;
    /**
     * Starts at 1, but onGetBundle overwrites it. A bundle without "type" gives 0 from getInt,
     * which takes the non-1 path in onResume.
     */
    private int type = 1;


    @Override
    protected int getViewId() {
        return R.layout.activity_audit_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {


    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        // The launching list puts "id" and "type" into the bundle. The type is the list tab the
        // row came from.
        this.id = bundle.getString("id");
        this.type = bundle.getInt("type");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. findRequiredView fails unless the layout views already exist
        // when binding happens.
        ButterKnife.bind(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than init means the data is fetched again every time the
        // screen comes back to the front. For example, it refetches on return from
        // RejectReasonActivity.
        if(type==1){
            llEdit.setVisibility(View.VISIBLE);
            getRiderView(id);
        }else {
            llEdit.setVisibility(View.GONE);
            getArgueeDeadtil(id);

        }



    }

    @OnClick({R.id.btn_refuse, R.id.btn_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refuse:
                Bundle bundle=new Bundle();
                bundle.putString("id",id);
                // Only the id is passed on. The rejection itself is submitted from
                // RejectReasonActivity, not from this screen.
                startActivity(bundle,RejectReasonActivity.class);
                break;
            case R.id.btn_agree:
                // The dialog is stored in a field because argue's callbacks must dismiss it. argue
                // is reached only through ok(), so closeOrderDialog is always set by the time
                // those callbacks run.
                closeOrderDialog=new CloseOrderDialog(this,"确认审核通过?"){
                    @Override
                    public void ok() {
                        super.ok();
                        argue();
                    }
                };
                closeOrderDialog.show();
                break;
        }
    }

    /**
     * Loads a record that already has a decision. It shows the result header: status 1 sets the
     * first title text and hides the content line, and status 2 sets the second title text and
     * shows getAuditIdea. Any other status leaves the title and content untouched.
     */
    private  void getArgueeDeadtil(String id){
        Http.http.createApi(RiderManagerApi.class)
                .argueedeadtil(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<AyditDtos>() {
                    @Override
                    public void success(AyditDtos o) throws IOException {
                        llTitle.setVisibility(View.VISIBLE);
                        if (o.getStatus() == 1){
                            tvTitle.setText("已同意");
                            tvContent.setVisibility(View.GONE);
                        }
                        if (o.getStatus() == 2){
                            tvTitle.setText("已拒绝");
                            tvContent.setText(o.getAuditIdea());
                        }
                        tvData.setText(o.getCreateTime());
                        // Business type 1 and 2 each set one label. Any other value leaves
                        // whatever text the view already had.
                        if (o.getType() == 1){
                            tvBusinessType.setText("上门洗车");
                        }
                        if (o.getType()== 2){
                            tvBusinessType.setText("道路救援");
                        }
                        tvUserName.setText(o.getRealName());
                        tvUserIdNumber.setText(o.getIdNum());
                        tvUserPhone.setText(o.getPhone());
                        Glide.with(AuditDetailsActivity.this).load(o.getIdCardFront()).into(ivIdImgOn);
                        Glide.with(AuditDetailsActivity.this).load(o.getIdCardBack()).into(ivIdImgOff);
                        Glide.with(AuditDetailsActivity.this).load(o.getHandPhoto()).into(ivIdImg);

                    }

                    @Override
                    public void fail(int code, String message) {
                        showMessage(message);
                        finish();
                    }
                });
    }

    /**
     * Loads a record that is still pending. The result header is hidden, and only the business
     * type, identity text and the three photos are filled.
     */
    private  void getRiderView(String id){
        Http.http.createApi(RiderManagerApi.class)
                .riderView(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<RiderViewDto>() {
                    @Override
                    public void success(RiderViewDto o) throws IOException {
                        llTitle.setVisibility(View.GONE);
                        if (o.getType() == 1){
                            tvBusinessType.setText("上门洗车");
                        }
                        if (o.getType()== 2){
                            tvBusinessType.setText("道路救援");
                        }
                        tvUserName.setText(o.getRealName());
                        tvUserIdNumber.setText(o.getIdNum());
                        tvUserPhone.setText(o.getPhone());
                        Glide.with(AuditDetailsActivity.this).load(o.getIdCardFront()).into(ivIdImgOn);
                        Glide.with(AuditDetailsActivity.this).load(o.getIdCardBack()).into(ivIdImgOff);
                        Glide.with(AuditDetailsActivity.this).load(o.getHandPhoto()).into(ivIdImg);

                    }

                    @Override
                    public void fail(int code, String message) {
                        showMessage(message);
                        finish();
                    }
                });
    }



    private CloseOrderDialog closeOrderDialog;
    /**
     * Sends the approval with the fixed second argument 3. On success it shows the server's
     * returned string and posts RiderManagerEvent(1), which makes the list fragment refresh, then
     * finishes. On failure it also dismisses the dialog and finishes, so the user goes back to the
     * list either way.
     */
    private void argue(){
        Http.http.createApi(RiderManagerApi.class)
                .argue(id,3)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String o) throws IOException {
                     closeOrderDialog.dismiss();
                        showMessage(o);
                        EventBus.getDefault().post(new RiderManagerEvent(1));
                     finish();


                    }

                    @Override
                    public void fail(int code, String message) {
                        closeOrderDialog.dismiss();
                        showMessage(message);
                        finish();
                    }
                });
    }
}
