/*
 * Shows a shop's goods list under a banner carousel, lets the user sort by monthly sales, price or
 * review count, and pages through results with pull-to-refresh and load-more. init starts the
 * first goods request and the banner request, then attaches the list adapter. initListener wires
 * refresh, load-more and item taps, and onViewClicked changes the sort key and direction. Every
 * goods fetch goes through getShopGoods, whose callback reads the shared pageNumber and loadMode
 * fields to decide whether the response replaces or extends the list.
 */
package com.torledor.OnTheWayShop.ui.mine;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.MyShopGoodsAdapter;
import com.torledor.OnTheWayShop.api.MyShopApi;
import com.torledor.OnTheWayShop.api.ShopImageApi;
import com.torledor.OnTheWayShop.base.BaseAxLazyFragment;
import com.torledor.OnTheWayShop.dto.MyShopGoodsDto;
import com.torledor.OnTheWayShop.dto.ShopImageDto;
import com.torledor.OnTheWayShop.ui.mine.activity.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题商城页面
 */
public class ThemeBusinessFragment extends BaseAxLazyFragment {


    @Bind(R.id.iv_sales_volume)
    ImageView ivSalesVolume;
    @Bind(R.id.ll_sales_volume)
    LinearLayout llSalesVolume;
    @Bind(R.id.iv_price)
    ImageView ivPrice;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.ll_high_opinion)
    LinearLayout llHighOpinion;
    @Bind(R.id.mCommodityView)
    RecyclerView mCommodityView;
    @Bind(R.id.rollpageview)
    RollPagerView rollPagerView;
    /**
     * Filled only by the banner callback, which appends without clearing; bannerStringList holds
     * the matching image URLs in the same order.
     */
    private List<ShopImageDto> bannerList = new ArrayList<>();
    private List<String> bannerStringList = new ArrayList<>();
    /**
     * Stays null until the banner request succeeds; the carousel adapter that reads it is attached
     * only after that point.
     */
    private String[] photoBanner;
    @Bind(R.id.tv_month_sell)
    TextView tvMonthSell;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_commen)
    TextView tvCommen;
    @Bind(R.id.iv_high_opinion)
    ImageView ivHighOpinion;
    @Bind(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    /*店铺商品列表*/
    private MyShopGoodsAdapter myShopGoodsAdapter;
    /*商品列表元素*/
    private List<MyShopGoodsDto> shopGoodsDtos = new ArrayList<>();

    /*排序规则(1升序，2降序)*/
    private int sorts = 1;
    /*标志哪个按钮被选中   1代表月销售量   2代表价格    3代表累计评论  */
    private int type = 1;
    /*上一次选中的按钮*/
    private int startType = 1;
    /*当前页码*/
    private int pageNumber = 1;
    /*排序例键*/
    private String sellType = "month_sales";
    /*加载模式1为刷新 2为加载*/
    private int loadMode = 1;

    @Override
    protected int getViewId() {
        return R.layout.fragment_theme_business;
    }


    /**
     * The up arrow on sales volume matches the starting state: type 1 with sellType "month_sales"
     * and sorts 1 (ascending).
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        ivSalesVolume.setImageResource(R.drawable.icon_up);
        getShopGoods(sellType,sorts);
        getBannerImage();
        // The adapter wraps shopGoodsDtos, and later responses go through setNewData or addData.
        myShopGoodsAdapter = new MyShopGoodsAdapter(R.layout.item_store_commodity, shopGoodsDtos);
        mCommodityView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommodityView.setAdapter(myShopGoodsAdapter);
    }

    /**
     * Left empty, so all loading starts in init instead of being deferred.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * The item-click line uses myShopGoodsAdapter, which init creates, so this method must run
     * after init.
     */
    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh keeps the current sort key and direction but goes back to page 1 in
                // replace mode.
                pageNumber = 1;
                loadMode = 1;
                getShopGoods(sellType,sorts);

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request is sent; the fail handler in getShopGoods
                // steps it back if the load fails.
                pageNumber++;
                loadMode = 2;
                getShopGoods(sellType,sorts);
            }
        });
        myShopGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, and the goods id is passed to the
                // detail screen under the key "id".
                MyShopGoodsDto myShopGoodsDto = (MyShopGoodsDto) adapter.getItem(position);
                Bundle bundle=new Bundle();
                bundle.putString("id",myShopGoodsDto.getId());
                startActivity(bundle, GoodsDetailActivity.class);

            }
        });
    }

    /**
     * Each branch highlights its own label, resets the other two arrows to the default icon, sets
     * the sort key, then toggles the direction. For example, tapping price after sales sets sorts
     * 1 with an up arrow. A second tap on price sees startType equal to 2 and switches to 2 with a
     * down arrow, and a third tap switches back to 1.
     */
    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.ll_high_opinion, R.id.ll_price, R.id.ll_sales_volume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_high_opinion:
                tvCommen.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                tvMonthSell.setTextColor(getActivity().getResources().getColor(R.color.text_666666));
                tvPrice.setTextColor(getActivity().getResources().getColor(R.color.text_666666));
                ivSalesVolume.setImageResource(R.drawable.icon_default);
                ivPrice.setImageResource(R.drawable.icon_default);
                type = 3;
                sellType = "evaluate_number";
                // Only a repeat tap on the row that is already active flips the direction; moving
                // to another row always starts ascending.
                if (startType == type) {
                    if (sorts == 2) {
                        sorts = 1;
                        ivHighOpinion.setImageResource(R.drawable.icon_up);
                    } else {
                        sorts = 2;
                        ivHighOpinion.setImageResource(R.drawable.icon_down);

                    }

                } else {
                    sorts = 1;
                    ivHighOpinion.setImageResource(R.drawable.icon_up);

                }
                // startType must be recorded before the next tap so the toggle check can work. The
                // field sellType is also updated here so that later refresh and load-more calls
                // reuse this key.
                startType = type;
                pageNumber = 1;
                // Sorting restarts at page 1 in replace mode, so the new order is not appended
                // after the old list.
                loadMode = 1;
                getShopGoods("evaluate_number",sorts);
                break;
            case R.id.ll_price:
                tvPrice.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                tvMonthSell.setTextColor(getActivity().getResources().getColor(R.color.text_666666));
                tvCommen.setTextColor(getActivity().getResources().getColor(R.color.text_666666));
                ivSalesVolume.setImageResource(R.drawable.icon_default);
                ivHighOpinion.setImageResource(R.drawable.icon_default);
                type = 2;
                sellType = "min_price";
                if (startType == type) {
                    if (sorts == 2) {
                        sorts = 1;
                        ivPrice.setImageResource(R.drawable.icon_up);
                    } else {
                        sorts = 2;
                        ivPrice.setImageResource(R.drawable.icon_down);
                    }

                } else {
                    sorts = 1;
                    ivPrice.setImageResource(R.drawable.icon_up);
                }
                startType = type;
                pageNumber = 1;
                loadMode = 1;
                getShopGoods("min_price",sorts);
                break;
            case R.id.ll_sales_volume:
                tvMonthSell.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                tvPrice.setTextColor(getActivity().getResources().getColor(R.color.text_666666));
                tvCommen.setTextColor(getActivity().getResources().getColor(R.color.text_666666));
                ivPrice.setImageResource(R.drawable.icon_default);
                ivHighOpinion.setImageResource(R.drawable.icon_default);
                type = 1;
                sellType = "month_sales";
                if (startType == type) {
                    if (sorts == 2) {
                        sorts = 1;
                        ivSalesVolume.setImageResource(R.drawable.icon_up);
                    } else {
                        sorts = 2;
                        ivSalesVolume.setImageResource(R.drawable.icon_down);
                    }

                } else {
                    sorts = 1;
                    ivSalesVolume.setImageResource(R.drawable.icon_up);
                }
                startType = type;
                pageNumber = 1;
                loadMode = 1;
                getShopGoods("month_sales",sorts);
                break;
        }
    }


    /**
     * 获取店铺图片
     */
    private void getBannerImage() {
        // Called once from init; the result is turned into the URL array that the carousel pages
        // read.
        Http.http.createApi(ShopImageApi.class).getData().compose(context.applySchedulers()).subscribe(new RequestCallBack<List<ShopImageDto>>() {
            @Override
            public void success(List<ShopImageDto> result) {
                bannerList.addAll(result);
                for (int i = 0; i < bannerList.size(); i++) {
                    bannerStringList.add(bannerList.get(i).getImage());
                }
                // Giving toArray an array of the exact size fills that same array with the URLs in
                // list order.
                photoBanner = new String[bannerStringList.size()];
                photoBanner = bannerStringList.toArray(photoBanner);
                // The carousel is configured only here, after photoBanner has been filled, so
                // getCount never sees a null array.
                rollPagerViewSet();
            }

            @Override
            public void fail(int code, String msg) {
                context.showMessage(msg);
            }

        });
    }

    /**
     * Sets a 500 ms page animation, an adapter backed by photoBanner, and a white and gray point
     * indicator.
     */
    private void rollPagerViewSet() {    //轮播图
//        限制动画的播放速度
        rollPagerView.setAnimationDurtion(500);
//        adapter
        rollPagerView.setAdapter(new rollViewpagerAdapter());
//        指示器
        rollPagerView.setHintView(new ColorPointHintView(getActivity(), Color.WHITE, Color.GRAY));
    }

    /**
     * Builds a new ImageView for each page that fills the page with a center crop and loads the
     * URL at that position with Glide. The page count is the length of the URL array.
     */
    private class rollViewpagerAdapter extends StaticPagerAdapter {
        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(getActivity()).load(photoBanner[position]).into(view);
            return view;
        }

        @Override
        public int getCount() {
            return photoBanner.length;
        }
    }

    /**
     * Requests page pageNumber with a page size of 15 for the given sort key and direction. The
     * same size is used as the end-of-data test in the callback.
     */
    private void getShopGoods(String sellType,int sorts) {
        Http.http.createApi(MyShopApi.class).getGoodsData(pageNumber,15,sellType,sorts,"",
                "","","").compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<MyShopGoodsDto>>() {
                    @Override
                    public void success(List<MyShopGoodsDto> result) {
                        // Mode 1 (refresh or new sort) replaces the list; mode 2 (load-more)
                        // appends to it.
                        if (loadMode == 1)
                            myShopGoodsAdapter.setNewData(result);
                        else
                            myShopGoodsAdapter.addData(result);
                        // A short page marks the end. For example, 7 items disables further
                        // load-more, while a full 15 re-enables it after an earlier end. If the
                        // last page holds exactly 15 items, one more request comes back short and
                        // sets the flag.
                        if (result.size() < 15) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            smartRefreshLayout.resetNoMoreData();
                        }
                        // Both finish calls run whichever action started the request, so the
                        // active spinner always stops.
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Shows the server's message for both refresh and load-more failures.
                        context.showMessage(msg);
                        // A failed load-more gives its page back so the next attempt requests it
                        // again.
                        if (loadMode == 2 && pageNumber > 1)
                            pageNumber--;
                        // The spinners are stopped on failure too, so a failed request does not
                        // leave the indicator running.
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }
}
