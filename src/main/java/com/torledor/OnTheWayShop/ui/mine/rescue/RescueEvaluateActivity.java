/*
 * Shows the comment left on one road-rescue order. The order id comes from the launching intent. A
 * request returns the rider, price, vehicle, addresses, the user's comment and its attached media,
 * and those values are written into the bound views. The media go into a three-column grid:
 * tapping an image opens a preview, and tapping any other item plays it as a video. The click
 * listener is attached to the adapter that init creates, so initListener depends on init having
 * run first.
 */
package com.torledor.OnTheWayShop.ui.mine.rescue;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.torledor.OnTheWayShop.api.RidegApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.RoadRescueCommentDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.torledor.OnTheWayShop.widget.CircleImageView;
import com.torledor.OnTheWayShop.widget.GlideUtils;

import java.io.IOException;
import java.util.ArrayList;

public class RescueEvaluateActivity extends BaseActivity {

    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.tv_user_id)
    TextView tvIdNumber;
    @Bind(R.id.tv_server)
    TextView tvSerVer;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_photo)
    CircleImageView ivPhoto;
    @Bind(R.id.iv_user_photo)
    CircleImageView commenUser;
    @Bind(R.id.tv_user_name)
    TextView tvUserNmae;
    @Bind(R.id.tv_user_evaliate)
    TextView tvUserEvaLiate;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_start_address)
    TextView tvStartAddress;
    @Bind(R.id.tv_end_address)
    TextView tvEndAddress;
    @Bind(R.id.tv_car_name)
    TextView tvCarName;
    @Bind(R.id.tv_car_id)
    TextView tvCarId;
    @Bind(R.id.iv_start)
    ImageView ivStart;
    @Bind(R.id.ll_end_address)
    LinearLayout llEndAddress;
    /**
     * Created in init with an empty list. It is refilled only by the success callback, and only
     * when the response carries at least one picture.
     */
    private BaseQuickAdapter imaegAdapter;

    /**
     * Read from the "id" intent extra and passed to the request unchanged, even when the extra is
     * absent and the value is null.
     */
    private String id;

    @Override
    protected int getViewId() {
        return R.layout.activity_rescue_evaluate;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // The request starts before the adapter below is assigned. Its success callback later
        // calls imaegAdapter.setNewData, so the assignment must be done by the time the response
        // is delivered.
        getCommens(id);
        imaegAdapter = new BaseQuickAdapter<RoadRescueCommentDto.PicsBean, BaseViewHolder>(R.layout.item_shop_home_comment_img, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, RoadRescueCommentDto.PicsBean picsBean) {
                Glide.with(RescueEvaluateActivity.this.context)
                        .load(picsBean.getImage())
                        .apply(GlideUtils.myRequestOptions())
                        .into((ImageView) baseViewHolder.getView(R.id.item_img));
                // The play overlay is hidden only for type 1. Any other type, for example 2, shows
                // the overlay, which matches the click handler's image/video split.
                baseViewHolder.setVisible(R.id.img_video, picsBean.getType() != 1);
            }
        };
        // Three columns. The decoration below uses the same span count, with 5 px spacing, and
        // includeEdge true adds the spacing on the outer edges as well.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        GridSpacingItemDecoration itemDecoration = new
                GridSpacingItemDecoration(3,
                5, true);
        // The count check adds the spacing only once, so running init again on the same
        // RecyclerView does not stack a second decoration and double the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(imaegAdapter);
    }

    @Override
    protected void initListener() {
        imaegAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RoadRescueCommentDto.PicsBean picsBean = (RoadRescueCommentDto.PicsBean) adapter.getItem(position);

                // Type 1 opens in the image preview with the download button hidden. Every other
                // type is handed to PictureSelector as an external video.
                if (picsBean.getType() == 1) {
                    ImagePreview.getInstance().setContext(context).setImage(picsBean.getImage()).setShowDownButton(false).start();
                } else {
                    PictureSelector.create(context).externalPictureVideo(picsBean.getImage());
                }

            }
        });
    }

    /**
     * Fetches the comment through RidegApi.getCommen on the schedulers from
     * context.applySchedulers. success fills the screen; fail only shows the returned message.
     */
    public void getCommens(String id) {
        Http.http.createApi(RidegApi.class)
                .getCommen(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<RoadRescueCommentDto>() {
                    @Override
                    public void success(RoadRescueCommentDto roadRescueCommentDto) throws IOException {
                        Glide.with(RescueEvaluateActivity.this)
                                .load(roadRescueCommentDto.getRiderAvatar())
                                .into(ivPhoto);
                        tvUser.setText(roadRescueCommentDto.getRiderRealName());
                        tvIdNumber.setText("工号：" + roadRescueCommentDto.getRiderJobNum());
                        tvSerVer.setText("服务：道路救援");
                        // The amount goes through ToolUtils.formatDecimal before the yuan sign is
                        // prefixed.
                        tvPrice.setText("￥" + ToolUtils.formatDecimal(roadRescueCommentDto.getRealAmount()));

                        // Plain string concatenation, so a null brand or model appears as the text
                        // "null", for example "null-X5".
                        tvCarName.setText(roadRescueCommentDto.getBrandName() + "-" + roadRescueCommentDto.getModel());
                        tvCarId.setText("车牌号：" + roadRescueCommentDto.getCarNum());
                        tvStartAddress.setText(roadRescueCommentDto.getAddressDetail());
                        // The area name and the address are joined with no separator between them.
                        tvEndAddress.setText(roadRescueCommentDto.getTargetAreaName() + roadRescueCommentDto.getTargetAdress());

                        // Only the user avatar has an error drawable. The rider avatar above has
                        // none, so a failed load leaves ivPhoto without a fallback image.
                        Glide.with(RescueEvaluateActivity.this)
                                .load(roadRescueCommentDto.getUserAvatar())
                                .apply(new RequestOptions().error(R.drawable.icon_avatar))
                                .into(commenUser);
                        tvUserNmae.setText(roadRescueCommentDto.getUserName());
                        // Only when roadRescueId equals 1 does the start icon change and the
                        // end-address row become visible. For any other value both keep whatever
                        // state the layout gives them.
                        if (roadRescueCommentDto.getRoadRescueId() == 1) {
                            ivStart.setImageResource(R.drawable.icon_start);
                            llEndAddress.setVisibility(View.VISIBLE);
                        }
                        tvUserEvaLiate.setText(roadRescueCommentDto.getContent());
                        // A null or empty list skips setNewData, so the grid keeps its current
                        // contents, the empty list from init on first load.
                        if (roadRescueCommentDto.getPics() != null && roadRescueCommentDto.getPics().size() > 0) {

                            imaegAdapter.setNewData(roadRescueCommentDto.getPics());
                        }


                    }

                    @Override
                    public void fail(int code, String message) {
                        showMessage(message);
                    }
                });
    }
}
