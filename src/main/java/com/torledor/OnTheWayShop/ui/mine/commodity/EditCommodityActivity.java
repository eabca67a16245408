/*
 * Shows one shop item for editing and runs its shelf actions. onGetBundle reads id, type and
 * status and points the WebView at the item's detail page. init then uses type and status to
 * choose the visible row and buttons, and it creates the image and parameter adapters with empty
 * lists. Each onResume fetches the item details again, fills the text views, caches the prices and
 * stock, and replaces both lists. Clicks open a confirm dialog for delete or shelf changes, or
 * open the preview or edit screen; a successful delete or shelf change posts an event chosen by
 * type and then closes the activity.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.CommoditySettingApi;
import com.torledor.OnTheWayShop.api.DownGgodsApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.DiaLogDown;
import com.torledor.OnTheWayShop.dto.GoodDetailsDto;
import com.torledor.OnTheWayShop.event.GoodsEvent;
import com.torledor.OnTheWayShop.event.ServerEvent;
import com.torledor.OnTheWayShop.ui.mine.activity.GoodsDetailActivity;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.torledor.OnTheWayShop.widget.RoundAngleImageView;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑商品
 */
public class EditCommodityActivity extends BaseActivity {
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_max_price)
    TextView tvMaxPrice;
    @Bind(R.id.tv_min_price)
    TextView tvMinPrice;
    @Bind(R.id.tv_stock)
    TextView tvStock;
    @Bind(R.id.tv_min_platform_rate)
    TextView tvMinPlatformRate;
    @Bind(R.id.tv_commission)
    TextView tvCommission;
    @Bind(R.id.tv_category_name)
    TextView tvCategoryName;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_specific_user)
    TextView tvSpecificUser;
    @Bind(R.id.tv_initial_sale)
    TextView tvInitialSale;
    @Bind(R.id.tv_postage_name)
    TextView tvPostageName;
    @Bind(R.id.rv_goods_image)
    RecyclerView rvGoodsImage;
    @Bind(R.id.rv_param)
    RecyclerView rvParam;
    @Bind(R.id.btn_delete)
    Button btnDelete;
    @Bind(R.id.btn_upper_shelf)
    Button btnUpperShelf;
    @Bind(R.id.btn_preview)
    Button btnPreview;
    @Bind(R.id.ll_postage)
    LinearLayout llPostage;
    @Bind(R.id.ll_max_price)
    LinearLayout llMaxPrice;
    @Bind(R.id.ll_min_price)
    LinearLayout llMinPrice;
    @Bind(R.id.ll_stock)
    LinearLayout llStock;
    //商品id
    private String id;
    //商品类型 1时显示邮费
    private int type;
    //商品状态 1:已上架
    private int status;
    /**
     * Created in init and used in initListener, so init has to run first or the listener call hits
     * null.
     */
    private BaseQuickAdapter goodsImageAdapter;
    private BaseQuickAdapter paramAdapter;
    @Bind(R.id.wb_goods_info)
    WebView wbGoodsInfo;

    /**
     * Starts as an empty string and holds the last fetched maximum price, so a price row tapped
     * before the first response sends empty strings to the edit screen.
     */
    private String linePrice="";
    //库存
    private String repertory="";
    private String salesPrice="";
    /**
     * Reassigned on each delete or shelf click; the ok overrides cancel the dialog through this
     * field, so they always close the most recently created one.
     */
    private DiaLogDown diaLogDown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate so that the layout exists when the views are looked
        // up.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, not only once, so values changed in EditInfoActivity
        // show up when the user comes back.
        initDate();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // When type is not 1, the postage row keeps whatever visibility the layout gives it.
        if (type == 1){
            llPostage.setVisibility(View.VISIBLE);
        }
        // For status 1 only the shelf button is shown, relabelled "take off shelf"; for any other
        // status, including 0 from a missing key, both delete and shelf are shown and the shelf
        // button keeps its layout text.
        if (status == 1){
            btnUpperShelf.setVisibility(View.VISIBLE);
            btnUpperShelf.setText("下架");
        }else {
            btnDelete.setVisibility(View.VISIBLE);
            btnUpperShelf.setVisibility(View.VISIBLE);
        }

        // Each picture path is loaded by Glide into the rounded image view; the list starts empty
        // and is filled by setNewData in initDate.
        goodsImageAdapter = new BaseQuickAdapter<GoodDetailsDto.GoodsPicsBean, BaseViewHolder>(R.layout.item_edit_goods_image, new ArrayList<GoodDetailsDto.GoodsPicsBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, GoodDetailsDto.GoodsPicsBean item) {
                Glide.with(mContext).load(item.getImgPath()).into((RoundAngleImageView)helper.getView(R.id.item_img));
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal, so the pictures form one row that scrolls sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGoodsImage.setLayoutManager(linearLayoutManager);
        rvGoodsImage.setAdapter(goodsImageAdapter);

        paramAdapter = new BaseQuickAdapter<GoodDetailsDto.ShopGoodParamListBean, BaseViewHolder>(R.layout.item_edit_goods, new ArrayList<GoodDetailsDto.ShopGoodParamListBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, GoodDetailsDto.ShopGoodParamListBean item) {
                helper.setText(R.id.tv_title,item.getParamName());
                helper.setText(R.id.tv_content,item.getParamValue());
            }
        };
        rvParam.setLayoutManager(new LinearLayoutManager(this));
        rvParam.setAdapter(paramAdapter);
    }

    @Override
    protected void initListener() {
        goodsImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview shows only the tapped picture's path, with the download button
                // hidden.
                GoodDetailsDto.GoodsPicsBean goodsPicsBean = (GoodDetailsDto.GoodsPicsBean)adapter.getItem(position);
                ImagePreview.getInstance()
                        .setContext(context)
                        .setShowDownButton(false)
                        .setImage(goodsPicsBean.getImgPath())
                        .start();
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing id key gives null, and missing type or status keys give 0, which hides the
        // postage row and shows the delete button.
        id = bundle.getString("id");
        type = bundle.getInt("type");
        status = bundle.getInt("status");
        WebSettings settings = wbGoodsInfo.getSettings();
        // JavaScript is on for the detail page; mixed-content mode is set only from API 21 up
        // because the method does not exist on older levels.
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wbGoodsInfo.getSettings().setBlockNetworkImage(false);
        // For id "42" this loads baseUrl followed by "api/common/goods/detail/42.jhtml".
        wbGoodsInfo.loadUrl(Http.baseUrl+"api/common/goods/detail/"+id+".jhtml");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_edit_commodity;
    }

    @OnClick({R.id.btn_delete, R.id.btn_upper_shelf, R.id.btn_preview,R.id.ll_stock,R.id.ll_min_price,R.id.ll_max_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:

                // Delete is sent only after the user confirms; ok closes the dialog first and then
                // starts the request.
                diaLogDown = new DiaLogDown(this,"确认删除该商品"){

                    @Override
                    public void ok() {
                        super.ok();
                        diaLogDown.cancel();
                        deleteGoods(id);
                    }
                };
                diaLogDown.show();



                break;
            case R.id.btn_upper_shelf:

                // The same cached status that labelled the button in init decides whether
                // confirming takes the item off the shelf or puts it on.
                if (status == 1){
                    diaLogDown = new DiaLogDown(this,"确认下架该商品"){

                        @Override
                        public void ok() {
                            super.ok();
                            diaLogDown.cancel();
                            offShelfGoods(id);
                        }
                    };
                }else {
                    diaLogDown = new DiaLogDown(this,"确认上架该商品"){
                        @Override
                        public void ok() {
                            diaLogDown.cancel();
                            onSalesGoods(id);
                        }
                    };
                }
                diaLogDown.show();


                break;
            case R.id.btn_preview:
                Bundle bundle = new Bundle();
                bundle.putString("id",id);
                // The type key is added only for type 1, as the string "goods", and not as the int
                // used elsewhere.
                if (type == 1) bundle.putString("type", "goods");
                startActivity(bundle, GoodsDetailActivity.class);
                break;
            // All three rows open the same edit screen with the same cached values, whichever row
            // was tapped.
            case R.id.ll_max_price:
            case R.id.ll_min_price:
            case R.id.ll_stock:
                Bundle bundle1 = new Bundle();
                bundle1.putString("id",id);
                bundle1.putInt("type",type);
                // linePrice carries the maximum price and salesPrice the minimum, as EditInfoActivity
                // shows them.
                bundle1.putString("linePrice",linePrice);
                bundle1.putString("repertory",repertory);
                bundle1.putString("salesPrice",salesPrice);
                startActivity(bundle1,EditInfoActivity.class);
                break;
        }
    }

    private void initDate() {
        Http.http.createApi(CommoditySettingApi.class)
                .goodDetails(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<GoodDetailsDto>() {
                    @Override
                    public void success(GoodDetailsDto dto) throws IOException {
                        tvGoodsName.setText(dto.getName());
                        tvMaxPrice.setText("¥" + ToolUtils.formatDecimal(dto.getMaxPrice()));
                        tvMinPrice.setText("¥" + ToolUtils.formatDecimal(dto.getMinPrice()));
                        // Stock is shown as the raw value from the response, while both prices get
                        // the yuan sign and formatDecimal.
                        tvStock.setText(dto.getSurplusRepertorySum());

                        // These cached values are what the price and stock rows pass on, so they
                        // always match the last successful fetch.
                        linePrice = dto.getMaxPrice();
                        repertory = dto.getSurplusRepertorySum();
                        salesPrice = dto.getMinPrice();

                        tvMinPlatformRate.setText(ToolUtils.formatDecimal(dto.getMinPlatformRate()));
                        tvCommission.setText(ToolUtils.formatDecimal(dto.getMinDistributionCommission()));
                        tvCategoryName.setText(dto.getCategoryName());
                        // A purchase-limit status of 1 shows "no purchase limit"; any other value
                        // shows "limited".
                        if (dto.getPurchaseLimitStatus() == 1){
                            tvState.setText("不限购");
                        }else {
                            tvState.setText("限购");
                        }

                        // A status of 1 shows "specific users"; any other value shows "all users".
                        if (dto.getSpecificUserStatus() == 1){
                            tvSpecificUser.setText("特定用户");
                        }else {
                            tvSpecificUser.setText("全部用户");
                        }
                        // An initialSale of 5, for example, shows as "5件起售", a minimum sale of 5
                        // pieces.
                        tvInitialSale.setText(dto.getInitialSale()+"件起售");
                        tvPostageName.setText(dto.getPostageName());

                        // setNewData replaces each whole list, so a refetch on resume does not add
                        // duplicate rows.
                        paramAdapter.setNewData(dto.getShopGoodParamList());
                        goodsImageAdapter.setNewData(dto.getGoodsPics());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure only the message is shown, and views and cached values keep
                        // their earlier contents.
                        showMessage(msg);
                    }
                });

    }

    /**
     * Puts the item on the shelf. The loading view stays up until success or failure; on success
     * the code posts event code 3 (GoodsEvent for type 1, ServerEvent otherwise) and closes the
     * screen.
     */
    private void onSalesGoods(String id){
        showLoading();
        Http.http.createApi(DownGgodsApi.class)
                .onFram(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String s) {
                        dismissLoading();
                        showMessage(s);
                        if (type == 1){
                            EventBus.getDefault().post(new GoodsEvent(3));
                        }else {
                            EventBus.getDefault().post(new ServerEvent(3));
                        }
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }

    /**
     * Takes the item off the shelf through downFram and posts the same code 3 event on success as
     * putting it on the shelf does.
     */
    private void offShelfGoods(String id){
        showLoading();
        Http.http.createApi(DownGgodsApi.class)
                .downFram(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String s) {
                        dismissLoading();
                        showMessage(s);
                        if (type == 1){
                            EventBus.getDefault().post(new GoodsEvent(3));
                        }else {
                            EventBus.getDefault().post(new ServerEvent(3));
                        }
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }

    /**
     * Deletes the item and posts event code 1 on success, unlike the shelf actions, which post 3,
     * so listeners can tell a removal from a shelf change.
     */
    private void deleteGoods(String id){
        showLoading();
        Http.http.createApi(DownGgodsApi.class)
                .deleteGoods(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String s) {
                        dismissLoading();
                        showMessage(s);

                        // The event type follows the item type, as it does in the shelf actions.
                        if (type == 1){
                            EventBus.getDefault().post(new GoodsEvent(1));
                        }else {
                            EventBus.getDefault().post(new ServerEvent(1));
                        }
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }
}
