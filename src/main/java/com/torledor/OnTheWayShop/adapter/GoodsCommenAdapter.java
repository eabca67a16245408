/*
 * Binds product reviews, showing avatar, nickname, rating, text and time, plus a three-column grid
 * of review pictures when the review has any. Each bind builds a fresh BaseQuickAdapter over that
 * review's picture list and installs it on the row's nested RecyclerView.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.GoodeCommenDto;
import com.torledor.OnTheWayShop.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class GoodsCommenAdapter extends BaseRecycleViewAdapter<GoodeCommenDto> {
    public GoodsCommenAdapter(Context context, int layoutId, List<GoodeCommenDto> datas) {
        super(context, R.layout.item_shop_commen, datas);
    }

    List<GoodeCommenDto.GoodsCommentPicListBean> mList = new ArrayList<>();

    @Override
    public void convert(ViewHolderHelper helper, GoodeCommenDto bean) {
        // When the avatar fails to load, icon_avatar is shown instead.
        Glide.with(mContext).load(bean.getAvatar()).apply(new RequestOptions().error(R.drawable.icon_avatar)).into((ImageView) helper.getView(R.id.iv_user_photo));
        helper.setText(R.id.tv_user_name, bean.getNickName());
        helper.setRating(R.id.rating_bar, bean.getRate());
        helper.setText(R.id.tv_user_evaliate, bean.getContent());
        helper.setText(R.id.tv_time, bean.getCreateTime());
        // Reviews without pictures hide the nested grid; the picture list is read for its size
        // here, so it must not be null.
        if (bean.getGoodsCommentPicList().size() <= 0) {
            helper.setVisible(R.id.rv_img, false);
        } else {
            helper.setVisible(R.id.rv_img, true);
            BaseQuickAdapter mAdapter = new BaseQuickAdapter<GoodeCommenDto.GoodsCommentPicListBean, BaseViewHolder>(R.layout.item_image, bean.getGoodsCommentPicList()) {
                @Override
                protected void convert(BaseViewHolder helper, GoodeCommenDto.GoodsCommentPicListBean item) {
                    // Each review picture falls back to icon_error when it can't be loaded.
                    Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().error(R.drawable.icon_error)).into((ImageView) helper.getView(R.id.image));
                }
            };
            GridLayoutManager layout = new GridLayoutManager(mContext, 3);
            ((RecyclerView) helper.getView(R.id.rv_img)).setLayoutManager(layout);
            GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 5, true);
            // Rows are recycled, so the spacing decoration is added only on the first bind of a
            // given RecyclerView; adding it on every bind would stack the spacing.
            if (((RecyclerView) helper.getView(R.id.rv_img)).getItemDecorationCount() == 0) {
                ((RecyclerView) helper.getView(R.id.rv_img)).addItemDecoration(decoration);
            }
            ((RecyclerView) helper.getView(R.id.rv_img)).setAdapter(mAdapter);
        }
    }
}
