/*
 * Shows one car-wash order's review: the rider's name, job number, avatar and price, the cars
 * washed, the service address, and the customer's avatar, name, text and pictures. init reads the
 * "id" extra, starts the getCommen request and builds two adapters, one for the car list and one
 * for a three-column picture grid; the request's success callback later fills the views and swaps
 * data into both adapters. initListener opens a tapped picture in ImagePreview or plays it through
 * PictureSelector, depending on its type. The @Bind fields are used directly, so they must be
 * bound before init runs.
 */
package com.torledor.OnTheWayShop.ui.mine.carwash;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.WashCarInfoApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.WashCommenDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.torledor.OnTheWayShop.widget.CircleImageView;
import com.torledor.OnTheWayShop.widget.GlideUtils;

import java.io.IOException;
import java.util.ArrayList;

public class WashCarCommenActivity extends BaseActivity {
    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.tv_user_id)
    TextView tvIdNumber;
    @Bind(R.id.tv_server)
    TextView tvSerVer;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_user_photo)
    CircleImageView commenUser;
    @Bind(R.id.tv_user_name)
    TextView tvUserNmae;
    @Bind(R.id.tv_user_evaliate)
    TextView  tvUserEvaLiate;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.car_recycle)
    RecyclerView carRecycleview;
    @Bind(R.id.iv_photo)
    CircleImageView circleImageViews;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    /**
     * Order id taken from the intent extra "id" and passed to getData; it is null if the starting
     * intent carried no such extra.
     */
    private String id;

    /**
     * Car list adapter; created empty in init and filled by getData's success callback.
     */
    private BaseQuickAdapter<WashCommenDto.WashCarOrderItemsBean, BaseViewHolder> washCommenAdapter;
    /**
     * Review picture adapter; items keep their type so the click handler can choose between image
     * preview and video playback.
     */
    private BaseQuickAdapter<WashCommenDto.PicsBean, BaseViewHolder> imaegAdapter;

    @Override
    protected void init(Bundle savedInstanceState) throws IOException {
         id = getIntent().getStringExtra("id");
         // The request starts before the adapters below are created, while its success callback
         // writes into washCommenAdapter and imaegAdapter, so both must be assigned by the time
         // the response is delivered.
         getData(id);
        washCommenAdapter = new BaseQuickAdapter<WashCommenDto.WashCarOrderItemsBean, BaseViewHolder>(R.layout.item_car_list,new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, WashCommenDto.WashCarOrderItemsBean data) {
                // Each car row joins brand and model with a hyphen, so brand "A" and model "B"
                // show as "A-B", and puts the plate number after the "车牌号：" label.
                helper.setText(R.id.tv_car_name,data.getBrandName()+"-"+data.getModel());
                helper.setText(R.id.tv_car_id,"车牌号："+data.getCarNum());
            }
        };
        carRecycleview.setLayoutManager(new LinearLayoutManager(this));
        // 设置适配器
        carRecycleview.setAdapter(washCommenAdapter);
        // 评价图片适配器
        imaegAdapter = new BaseQuickAdapter<WashCommenDto.PicsBean, BaseViewHolder>(R.layout.item_shop_home_comment_img, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, WashCommenDto.PicsBean data) {
                Glide.with(context).load(data.getImage()).apply(GlideUtils.myRequestOptions()).into((ImageView) helper.getView(R.id.item_img));
                // The video marker shows for every type other than 1, so type 1 is treated as a
                // still image and any other value as a video, matching the choice made in
                // initListener.
                helper.setVisible(R.id.img_video,data.getType()!=1);
            }

        };

        // 三个并列图片
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        // Three columns with a spacing of 5, and true asks for spacing along the outer edges as
        // well.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3, 5, true);
        // Adds the decoration only when none is present, so running init again on the same
        // RecyclerView does not stack the spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(gridSpacingItemDecoration);
        }
        recyclerView.setAdapter(imaegAdapter);

    }

    @Override
    protected void initListener() {
        // imaegAdapter is created in init, so this method has to be called after init.
        imaegAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WashCommenDto.PicsBean data = (WashCommenDto.PicsBean) adapter.getItem(position);
                // Type 1 opens a full-screen preview with no download button; any other type hands
                // the same URL to PictureSelector's external video player.
                if (data.getType()==1){
                    ImagePreview.getInstance().setContext(context).setImage(data.getImage()).setShowDownButton(false).start();
                }else {
                    PictureSelector.create(context).externalPictureVideo(data.getImage());
                }
            }
        });
    }

    public void getData(String commentId){
        // Fetches the review for commentId on the schedulers supplied by context; success fills
        // every view and fail only shows the server message, leaving the screen empty.
        Http.http.createApi(WashCarInfoApi.class).getCommen(commentId).compose(context.applySchedulers()).subscribe(new RequestCallBack<WashCommenDto>() {
            @Override
            public void success(WashCommenDto wrapper) throws IOException {
                tvUser.setText(wrapper.getRiderRealName());
                tvIdNumber.setText("工号："+wrapper.getRiderJobNum());
                tvSerVer.setText("服务：上门洗车");
                // The real amount goes through ToolUtils.formatDecimal before the yuan sign is
                // prefixed.
                tvPrice.setText("￥"+ToolUtils.formatDecimal( wrapper.getRealAmount()));
                // The rider's avatar goes into circleImageViews (iv_photo), while the customer's
                // avatar below goes into commenUser (iv_user_photo) with icon_avatar shown if
                // loading fails.
                Glide.with(WashCarCommenActivity.this).load(wrapper.getRiderAvatar()).into(circleImageViews);
                washCommenAdapter.setNewData(wrapper.getWashCarOrderItems());
                tvAddress.setText(wrapper.getAddressDetail());

                Glide.with(WashCarCommenActivity.this).load(wrapper.getUserAvatar()).apply(new RequestOptions().error(R.drawable.icon_avatar)).into(commenUser);
                tvUserNmae.setText(wrapper.getUserName());
                tvUserEvaLiate.setText(wrapper.getContent());

                // Pictures replace the grid only when the list is non-null and non-empty;
                // otherwise the grid keeps the empty list it was given in init.
                if (wrapper.getPics()!=null&&wrapper.getPics().size()>0){
                    imaegAdapter.setNewData(wrapper.getPics());
                }
            }

            @Override
            public void fail(int code, String msg) {
                showMessage(msg);
            }
        });
    }




    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_wash_car_commen;
    }


}
