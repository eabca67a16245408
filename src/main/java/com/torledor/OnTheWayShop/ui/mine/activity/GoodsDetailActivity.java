/*
 * Shows one product. init sizes the banner, sets up the coupon list and requests the detail for
 * goodsId, so goodsId must already hold the id that onGetBundle reads. When the response arrives,
 * success fills the price, sales and name texts, builds the three-tab pager of details, reviews
 * and parameters, and builds the banner, with a video page first when a video path is present. The
 * response is kept in goodsDetailDto, which the public getters read; before it arrives they return
 * empty values. initListener keeps the selected tab title bold and larger than the others.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.MyFragmentPagerAdapter;
import com.torledor.OnTheWayShop.api.GoodsApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.GoodsCommentLabelDto;
import com.torledor.OnTheWayShop.dto.GoodsDetailDto;
import com.torledor.OnTheWayShop.ui.mine.commodity.GoodsCommentFragment;
import com.torledor.OnTheWayShop.ui.mine.commodity.GoodsDetailInfoFragment;
import com.torledor.OnTheWayShop.ui.mine.commodity.GoodsParamsFragment;
import com.torledor.OnTheWayShop.widget.FlowLayoutManager;
import com.torledor.OnTheWayShop.widget.FlowSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity {


    @Bind(R.id.rcy_coupon)
    RecyclerView rcyCoupon;
    @Bind(R.id.btn_coupon)
    Button btnCoupon;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.stl_goods)
    SlidingTabLayout stlGoods;
    @Bind(R.id.vp_goods)
    ViewPager vpGoods;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.pb_num)
    ProgressBar pbNum;
    @Bind(R.id.txt_sales)
    TextView txtSales;
    @Bind(R.id.rl_spike)
    RelativeLayout rlSpike;
    @Bind(R.id.txt_sales_1)
    TextView txtSales1;
    @Bind(R.id.btn_add_cart)
    Button btnAddCart;
    @Bind(R.id.btn_buy)
    Button btnBuy;
    @Bind(R.id.txt_salesPrice)
    TextView txtSalesPrice;
    @Bind(R.id.txt_linePrice)
    TextView txtLinePrice;
    @Bind(R.id.img_collected)
    ImageView imgCollected;
    @Bind(R.id.txt_goodsName)
    TextView txtGoodsName;
    @Bind(R.id.ll_cart)
    LinearLayout llCart;
    @Bind(R.id.vp_banner)
    ViewPager vpBanner;
    @Bind(R.id.txt_num)
    TextView txtNum;
    @Bind(R.id.rl_banner)
    RelativeLayout rlBanner;
    @Bind(R.id.rl_norm)
    RelativeLayout linearLayout;

    /**
     * Holds picture paths only, never the video, so the banner counter's denominator counts
     * pictures.
     */
    private List<String> bannerImgList;
    private BaseQuickAdapter couponAdapter;
    private String goodsId;
    private ArrayList<Fragment> mFragments;
    private List<String> titleArrayList;
    private List<GoodsDetailDto.GoodsSpecificationListBean> goodsSpecificationListBeans;
    /**
     * Banner pages in display order. When there is a video, its page is at index 0, ahead of the
     * pictures.
     */
    private List<Fragment> mBannerFragments = new ArrayList<>();
    private String web;

    @Override
    protected void init(Bundle bundle) {
        // Draws txtLinePrice with a strike-through; success later puts the max price there.
        txtLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
        // Setting the height to the screen width makes the banner square, for example 1080 by 1080
        // pixels on a screen 1080 pixels wide. The cast assumes rlBanner's parent is a
        // LinearLayout.
        params.height = width;
        rlBanner.setLayoutParams(params);
        bannerImgList = new ArrayList<>();
        // The adapter starts with an empty list. Each activity item shows only its name in
        // txt_name.
        couponAdapter = new BaseQuickAdapter<GoodsDetailDto.MeetActivityListBean, BaseViewHolder>(R.layout.item_home_store_coupon, new ArrayList<GoodsDetailDto.MeetActivityListBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsDetailDto.MeetActivityListBean item) {
                helper.setText(R.id.txt_name, item.getName());
            }
        };
        // The flow manager wraps coupon chips onto new lines. Disabling nested scrolling lets the
        // enclosing page handle scrolling.
        rcyCoupon.setLayoutManager(new FlowLayoutManager());
        rcyCoupon.setNestedScrollingEnabled(false);
        FlowSpacesItemDecoration flowSpacesItemDecoration = new FlowSpacesItemDecoration(0, 20, 15, 0);
        rcyCoupon.setAdapter(couponAdapter);
        // This guard keeps a repeated init from stacking the spacing decoration twice.
        if (rcyCoupon.getItemDecorationCount() == 0) {
            rcyCoupon.addItemDecoration(flowSpacesItemDecoration);
        }
        // The request is asynchronous; every product view is filled later in success.
        goodsDetail(goodsId);


        vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The banner has no adapter yet; success sets one after its pages are built.
        vpBanner.setCurrentItem(0);


    }

    @Override
    protected void initListener() {

        vpGoods.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every title is reset to normal 15 before the selected one gets bold 16.
                // Selecting page 2, parameters, leaves details and reviews at normal 15.
                for (int i = 0; i < titleArrayList.size(); i++) {
                    TextView tv = stlGoods.getTitleView(i);
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv.setTextSize(15);
                }
                TextView tv = stlGoods.getTitleView(position);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextSize(16);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        goodsId = bundle.getString("id");
        String type = bundle.getString("type");
        // Without a type extra, the spec row (rl_norm, held in linearLayout) is hidden.
        if (null == type) {
            linearLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through GoodsDetailActivity$$ViewBinder; those fields are null
        // before this call.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all six clickable views and switches on the clicked view's id. Ids
     * without a case do nothing.
     */
    @OnClick({R.id.img_collected, R.id.rl_nearstore, R.id.btn_buy, R.id.ll_cart, R.id.btn_coupon, R.id.rl_norm})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.img_collected:
                // goodsDetailDto stays null until the detail response arrives, so the null check
                // must come first.
                if (goodsDetailDto != null && goodsDetailDto.isCollected()) {

                }
                break;
        }
    }

    /**
     * Replaced by the response's parameter list and passed to the parameters tab.
     */
    private List<GoodsDetailDto.GoodsParamListBean> paramList = new ArrayList<>();

    private void goodsDetail(String goodsId) {
        Http.http.createApi(GoodsApi.class)
                .goodsDetail(goodsId, "")
                .compose(context.<GoodsDetailDto>applySchedulers())
                .subscribe(new RequestCallBack<GoodsDetailDto>() {
                    @Override
                    public void success(GoodsDetailDto data) {
                        goodsDetailDto = data;
                        web = data.getDetail();
                        // The minimum price shows as the sale price and the maximum as the struck
                        // line price. For example, min 9.9 and max 19.9 give "￥9.9" and a struck
                        // "￥19.9".
                        txtSalesPrice.setText("￥" + data.getMinPrice());
                        txtLinePrice.setText("￥" + data.getMaxPrice());
                        txtSales1.setText("月销" + data.getMonthSales());
                        txtGoodsName.setText(data.getName());
                        paramList = data.getGoodsParamList();
                        // Fragment order must match the title order below: details, reviews,
                        // parameters.
                        mFragments = new ArrayList<>();
                        mFragments.add(new GoodsDetailInfoFragment(goodsId));
                        mFragments.add(new GoodsCommentFragment(goodsId));
                        mFragments.add(new GoodsParamsFragment(paramList));
                        titleArrayList = new ArrayList<>();
                        titleArrayList.add("详情");
                        titleArrayList.add("评价");
                        titleArrayList.add("参数");

                        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
                        myFragmentPagerAdapter.setmFragments(mFragments);
                        myFragmentPagerAdapter.setmTitles(titleArrayList.toArray(new String[titleArrayList.size()]));
                        vpGoods.setAdapter(myFragmentPagerAdapter);
                        // With three pages the limit is 2, so all tabs stay alive and switching
                        // tabs does not recreate them.
                        vpGoods.setOffscreenPageLimit(mFragments.size() - 1);
                        // This must follow setAdapter, because the tab layout builds its titles
                        // from the pager's adapter.
                        stlGoods.setViewPager(vpGoods);
                        // ViewPager does not report the initial page through onPageSelected, so
                        // tab 0 is styled here by hand.
                        TextView tv = stlGoods.getTitleView(0);
                        tv.setTextSize(16);
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                        goodsSpecificationListBeans = data.getGoodsSpecificationList();

                        Log.i("s", String.valueOf(data.getVideoPath()));
                        if (!TextUtils.isEmpty(data.getVideoPath())) {
                            // The video page uses the first picture as its cover, so a product
                            // with a video needs at least one picture.
                            mBannerFragments.add(new VideoFragment(data.getVideoPath(), data.getGoodsPicList().get(0).getImgPath()));
                        }
                        //预览图
                        for (int i = 0; i < data.getGoodsPicList().size(); i++) {
                            // Each picture adds both a banner page and its path for the counter.
                            mBannerFragments.add(new ImageFragment(data.getGoodsPicList().get(i).getImgPath()));
                            bannerImgList.add(data.getGoodsPicList().get(i).getImgPath());
                        }
                        // The adapter is set only after the page list is complete, so its count
                        // already includes the video and picture pages.
                        vpBanner.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
                        if (!TextUtils.isEmpty(data.getVideoPath())) {
                            // With a video and 3 pictures there are 4 pages and the counter is
                            // hidden. Without a video and 3 pictures, it shows "1/3".
                            txtNum.setVisibility(View.GONE);
                        } else {
                            txtNum.setVisibility(View.VISIBLE);
                            txtNum.setText(1 + "/" + bannerImgList.size());
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure only the server message is shown; the views keep their layout
                        // defaults.
                        showMessage(msg);
                    }
                });
    }


    public String getGoodsDetailUrl() {
        // Returns an empty string until the response arrives.
        return goodsDetailDto == null ? "" : goodsDetailDto.getDetail();
    }

    public List<GoodsDetailDto.GoodsParamListBean> getGoodsParamList() {
        // Returns a fresh empty list before the response arrives, so callers can iterate without a
        // null check.
        return goodsDetailDto == null ? new ArrayList<GoodsDetailDto.GoodsParamListBean>() : goodsDetailDto.getGoodsParamList();
    }

    /**
     * Builds four review filters with ids "1" to "4": all, positive, neutral and negative. "All"
     * is preselected and carries no count; the others take their counts from the response. Returns
     * an empty list before the response arrives.
     */
    public List<GoodsCommentLabelDto> getGoodsCommentLabel() {

        List<GoodsCommentLabelDto> goodsCommentLabelDtoList = new ArrayList<>();
        if (null == goodsDetailDto) {
            return goodsCommentLabelDtoList;
        }
        GoodsCommentLabelDto a = new GoodsCommentLabelDto();
        a.setId("1");
        a.setName("全部");
        a.setChoose(true);


        GoodsCommentLabelDto b = new GoodsCommentLabelDto();
        b.setId("2");
        b.setName("好评");
        b.setNums(goodsDetailDto.getPraiseNum());

        GoodsCommentLabelDto c = new GoodsCommentLabelDto();
        c.setId("3");
        c.setName("中评");
        c.setNums(goodsDetailDto.getAverageNum());

        GoodsCommentLabelDto d = new GoodsCommentLabelDto();
        d.setId("4");
        d.setName("差评");
        d.setNums(goodsDetailDto.getBadNum());


        goodsCommentLabelDtoList.add(a);
        goodsCommentLabelDtoList.add(b);
        goodsCommentLabelDtoList.add(c);
        goodsCommentLabelDtoList.add(d);


        return goodsCommentLabelDtoList;
    }

    /**
     * Banner adapter that reads mBannerFragments directly, so its count and pages follow whatever
     * that list holds.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mBannerFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mBannerFragments.get(position);
        }
    }

    /**
     * Set in success and read by the click handler and the public getters; null means the detail
     * has not loaded.
     */
    private GoodsDetailDto goodsDetailDto = null;

}
