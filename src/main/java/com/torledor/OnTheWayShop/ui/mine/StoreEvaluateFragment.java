/*
 * Shows a store's comments filtered by a hot-word tag, with pull-to-refresh and paging. init
 * starts the hot-word request and builds the tag list and the comment list. When the hot words
 * arrive, the first is selected and the first comment page is requested. Tag taps, refresh and
 * load-more each set pageNumber and loadMode and then call Commen. Commen's callback reads
 * loadMode to replace or append rows and closes the indicators, so these shared fields must be set
 * before each call.
 */
package com.torledor.OnTheWayShop.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.HotAdapter;
import com.torledor.OnTheWayShop.api.ShopCommenApi;
import com.torledor.OnTheWayShop.base.BaseAxLazyFragment;
import com.torledor.OnTheWayShop.dto.GoodeCommenDto;
import com.torledor.OnTheWayShop.dto.HotDto;
import com.torledor.OnTheWayShop.dto.MyHotDto;
import com.torledor.OnTheWayShop.widget.AutoLineFeedLayoutManager;
import com.torledor.OnTheWayShop.widget.GlideUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StoreEvaluateFragment extends BaseAxLazyFragment {

    @Bind(R.id.hot_rc)
    RecyclerView recyclerViewTitle;
    @Bind(R.id.comemn_rc)
    RecyclerView recyclerViewCommen;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    private HotAdapter hotAdapter;
    /**
     * Raw type here, but it is created as a GoodeCommenDto adapter over an empty list, which
     * Commen later fills.
     */
    private BaseQuickAdapter commentAdapter;

    //商品热标签
    private List<MyHotDto> myHotDtoList = new ArrayList();

    //商品评价分页
    private int pageNumber=1;
    //加载模式:1代表加载最新  2代表加载加载更多
    private int loadMode=1;

    //标签名称
    private String CommentName="";

    @Override
    protected void init(Bundle savedInstanceState) {

        getHotWord();

        hotAdapter = new HotAdapter(getActivity(), R.layout.item_hot,myHotDtoList);
        recyclerViewTitle.setLayoutManager(new AutoLineFeedLayoutManager());
        recyclerViewTitle.setAdapter(hotAdapter);
        hotAdapter.setItemOnClick(new HotAdapter.ItemOnClick() {
            @Override
            public void setItemOnClick(String name, int position, boolean click) {
                // Single selection: the tapped tag is checked and every other one unchecked, e.g.
                // tapping index 2 of 4 leaves only index 2 true. The click flag is not read.
                myHotDtoList.get(position).setCheck(true);
                for (int i = 0; i < myHotDtoList.size(); i++) {
                    if(i!=position){
                        myHotDtoList.get(i).setCheck(false);
                    }
                }

                hotAdapter.notifyDataSetChanged();
                // Switching tags restarts at page 1 in replace mode, so the list shows only the
                // new tag's first page.
                CommentName=name;
                pageNumber=1;
                loadMode=1;
                Commen();
            }
        });


        // Each row binds the avatar (icon_avatar on load error), nick name, rating, text and time,
        // then builds a grid of that comment's pictures.
        commentAdapter = new BaseQuickAdapter<GoodeCommenDto, BaseViewHolder>(R.layout.item_shop_commen,new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, final GoodeCommenDto item) {

                Glide.with(mContext)
                        .load(item.getAvatar())
                        .apply(new RequestOptions().error(R.drawable.icon_avatar))
                        .into((ImageView) helper.getView(R.id.iv_user_photo));
                //设置文字
                helper.setText(R.id.tv_user_name, item.getNickName());
                //设置RatingBar评分
                helper.setRating(R.id.rating_bar, item.getRate());
                helper.setText(R.id.tv_user_evaliate, item.getContent());
                helper.setText(R.id.tv_time, item.getCreateTime());

                // A new inner adapter is made on every bind, so a recycled row shows the pictures
                // of the item it now holds.
                BaseQuickAdapter<GoodeCommenDto.GoodsCommentPicListBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<GoodeCommenDto.GoodsCommentPicListBean, BaseViewHolder>(R.layout.item_shop_home_comment_img,item.getGoodsCommentPicList()){

                    @Override
                    protected void convert(BaseViewHolder helper, GoodeCommenDto.GoodsCommentPicListBean item) {

                        Glide.with(context)
                                .load(item.getImage())
                                .apply(GlideUtils.myRequestOptions())
                                .into((ImageView) helper.getView(R.id.item_img));

                        // img_video is hidden for type 1 and shown for any other type.
                        helper.setVisible(R.id.img_video,item.getType()==1?false:true);

                    }
                };

                baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GoodeCommenDto.GoodsCommentPicListBean item= (GoodeCommenDto.GoodsCommentPicListBean) adapter.getItem(position);
                        // Type 1 opens ImagePreview with the download button off; any other type
                        // goes to PictureSelector's external video player with the same address.
                        if(item.getType()==1){
                            ImagePreview
                                    .getInstance()
                                    .setContext(context)
                                    .setImage(item.getImage())
                                    .setShowDownButton(false)
                                    .start();
                        }else{
                            PictureSelector.create(context).externalPictureVideo(item.getImage());
                        }
                    }
                });

                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                helper.<RecyclerView>getView(R.id.rv_img).setLayoutManager(gridLayoutManager);
                GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3, 5, true);
                // Rows are recycled and decorations add up on a RecyclerView, so spacing is added
                // only when none exists; otherwise each rebind would widen the gaps.
                if (helper.<RecyclerView>getView(R.id.rv_img).getItemDecorationCount() == 0)
                {
                    helper.<RecyclerView>getView(R.id.rv_img).addItemDecoration(gridSpacingItemDecoration);
                }
                helper.<RecyclerView>getView(R.id.rv_img).setAdapter(baseQuickAdapter);

            }
        };

        recyclerViewCommen.setLayoutManager(new LinearLayoutManager(context));
        // Turned off so the comment list does not take part in nested scrolling with its parent.
        recyclerViewCommen.setNestedScrollingEnabled(false);
        recyclerViewCommen.setAdapter(commentAdapter);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 in replace mode and keeps the current tag.
                pageNumber=1;
                loadMode=1;
                Commen();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page before the request and switches to append mode; fail
                // undoes the increment.
                pageNumber=pageNumber+1;
                loadMode=2;
                Commen();
            }
        });
    }

    @Override
    protected int getViewId() {
        // This layout supplies the hot_rc, comemn_rc and refresh ids bound to the fields.
        return R.layout.frament_shop_commen;
    }

    /**
     *  @描述:热标签
     */
    private void getHotWord() {
        Http.http.createApi(ShopCommenApi.class)
                .getHot()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<HotDto>() {
                    @Override
                    public void success(HotDto hotDto) throws IOException {
                        // Each hot word becomes a MyHotDto. The first is checked and becomes
                        // CommentName, and Commen runs at once, so page 1 loads without a tap. An
                        // empty list adds nothing and makes no comment request.
                        for (int i = 0; i < hotDto.getHotWord().size(); i++) {
                            MyHotDto myHotDto=new MyHotDto();
                            if(i==0){
                                myHotDto.setCheck(true);
                                pageNumber=1;
                                CommentName=hotDto.getHotWord().get(0);
                                Commen();
                            }else{
                                myHotDto.setCheck(false);
                            }
                            myHotDto.setHot(hotDto.getHotWord().get(i));
                            hotAdapter.add(myHotDto);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     *  @描述:商品评论
     */
    public void Commen() {
        // Asks for page pageNumber, 20 items, filtered by CommentName; an empty name is sent as it
        // is.
        Http.http.createApi(ShopCommenApi.class)
                .getData(pageNumber,20,CommentName)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<GoodeCommenDto>>() {
                    @Override
                    public void success(List<GoodeCommenDto> goodeCommenDtos) throws IOException {
                        // Mode 1 replaces all rows with this page; mode 2 appends the page below
                        // the existing rows.
                        if(loadMode==1){
                            commentAdapter.setNewData(goodeCommenDtos);
                        }else{
                            commentAdapter.addData(goodeCommenDtos);
                        }
                        // Both finish calls run whichever gesture started the request, so the
                        // active indicator always stops.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    @Override
                    public void fail(int code, String msg) {
                        context.showMessage(msg);
                        // Rolls back the page added by load-more. For example, a failure on page 3
                        // sets pageNumber to 2, so the next load-more asks for 3 again. The check
                        // keeps it from dropping below 1.
                        if(loadMode==2&&pageNumber>1){
                            pageNumber=pageNumber-1;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });

    }


}
