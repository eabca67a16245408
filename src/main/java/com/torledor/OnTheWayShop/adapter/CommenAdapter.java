/*
 * Shows one purchased goods entry per row, with its first buyer comment and, when a reply exists,
 * the store's reply. Binding happens in the overload that receives the row position; the
 * two-argument overload is empty. Delete and reply taps go to listener interfaces that the host
 * sets through the two setters. Each callback gets the comment id, its reply state, the row
 * position and the affected views, which lets the host update the row in place.
 */
package com.torledor.OnTheWayShop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.hawk.Hawk;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.CommenDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.torledor.OnTheWayShop.widget.CircleImageView;

import java.util.List;

public class CommenAdapter extends BaseRecycleViewAdapter<CommenDto> {

    /**
     * Receives taps on tv_delete. It may stay null, and then a tap does nothing.
     */
    public DeltetCommenItemOnClick deltetCommenItemOnClick;

    public void setDeltetCommenItemOnClick(DeltetCommenItemOnClick deltetCommenItemOnClick) {
        this.deltetCommenItemOnClick = deltetCommenItemOnClick;
    }

    /**
     * Receives taps on tv_reply. While it is null, taps are ignored.
     */
    public EvaLiateCommenItemOnClick evaLiateCommenItemOnClick;

    public void setEvaLiateCommenItemOnClick(EvaLiateCommenItemOnClick evaLiateCommenItemOnClick) {
        this.evaLiateCommenItemOnClick = evaLiateCommenItemOnClick;
    }

    public CommenAdapter(Context context, int layoutResId, List<CommenDto> data) {
        super(context, R.layout.item_commen, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(ViewHolderHelper helper, CommenDto commenDto, int postion) {

        TextView tvReply = helper.getView(R.id.tv_reply);
        Glide.with(mContext).load(commenDto.getThumbnailPic()).into((ImageView) helper.getView(R.id.iv_commodity_img));
        helper.setText(R.id.tv_commodity_name, commenDto.getGoodsName());
        helper.setText(R.id.guige, commenDto.getSpecificationValue());
        helper.setText(R.id.tv_commodity_price, "¥" + ToolUtils.formatDecimal(commenDto.getPrice()));
        helper.setText(R.id.tv_commodity_number, "x" + commenDto.getGoodsNum());
        // Only the first entry of the comment list is shown. A null or empty list hides both the
        // comment block and the reply block.
        if (commenDto.getGoodCommentList() != null && commenDto.getGoodCommentList().size() > 0) {
            Glide.with(mContext).load(commenDto.getGoodCommentList().get(0).getAvatar()).apply(new RequestOptions().error(R.drawable.icon_avatar)).into((CircleImageView) helper.getView(R.id.iv_user_photo));
            helper.setVisible(R.id.ll_commen, true);
            helper.setText(R.id.tv_user_name, commenDto.getGoodCommentList().get(0).getNickName());
            helper.setText(R.id.tv_user_evaliate, commenDto.getGoodCommentList().get(0).getContent());
            // isReply 1 means a reply exists. The reply block is shown and tv_reply is disabled,
            // so it gets no further taps.
            if (commenDto.getGoodCommentList().get(0).getIsReply() == 1) {
                helper.setVisible(R.id.ll_store_reply, true);
                // The reply's avatar and name are the logged-in account's values kept in Hawk, not
                // data from the comment. A missing key gives an empty string.
                String header = Hawk.get("login_avatar", "");
                String name = Hawk.get("login_user_name", "");
                Glide.with(mContext).load(header).into((CircleImageView) helper.getView(R.id.iv_business_photo));
                helper.setText(R.id.tv_business_name, name);
                helper.setText(R.id.tv_business_evaliate, commenDto.getGoodCommentList().get(0).getReplyContent());
                tvReply.setTextColor(mContext.getResources().getColor(R.color.black));
                tvReply.setText("已回复");
                tvReply.setEnabled(false);
            }
            // isReply 2 hides the reply block and re-enables tv_reply. The business views are
            // filled with the buyer's own avatar, name and text while they stay hidden. An isReply
            // other than 1 or 2 changes neither the block nor tv_reply.
            if (commenDto.getGoodCommentList().get(0).getIsReply() == 2) {
                helper.setVisible(R.id.ll_store_reply, false);
                Glide.with(mContext).load(commenDto.getGoodCommentList().get(0).getAvatar()).into((CircleImageView) helper.getView(R.id.iv_business_photo));
                helper.setText(R.id.tv_business_name, commenDto.getGoodCommentList().get(0).getNickName());
                helper.setText(R.id.tv_business_evaliate, commenDto.getGoodCommentList().get(0).getContent());
                tvReply.setTextColor(mContext.getResources().getColor(R.color.black));
                tvReply.setEnabled(true);
            }
        } else {
            helper.setVisible(R.id.ll_commen, false);
            helper.setVisible(R.id.ll_store_reply, false);
        }


        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list check repeats here because this listener is also attached to rows whose
                // list is empty, and get(0) would throw there. Passing the reply block and
                // tv_reply lets the host change them after deleting.
                if (deltetCommenItemOnClick != null && commenDto.getGoodCommentList() != null && !commenDto.getGoodCommentList().isEmpty()) {
                    deltetCommenItemOnClick.setDeltedItemOnclick(commenDto.getGoodCommentList().get(0).getId(), (LinearLayout) helper.getView(R.id.ll_store_reply), commenDto.getGoodCommentList().get(0).getIsReply(), postion, (TextView) helper.getView(R.id.tv_reply));
                }
            }
        });

        helper.setOnClickListener(R.id.tv_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same guard as delete. The host gets the current isReply and the
                // reply block, but not tv_reply.
                if (evaLiateCommenItemOnClick != null && commenDto.getGoodCommentList() != null && !commenDto.getGoodCommentList().isEmpty()) {
                    evaLiateCommenItemOnClick.setEvaLiateCommenItemOnClick(commenDto.getGoodCommentList().get(0).getId(), (LinearLayout) helper.getView(R.id.ll_store_reply), commenDto.getGoodCommentList().get(0).getIsReply(), postion);
                }
            }
        });


    }

    @Override
    public void convert(ViewHolderHelper helper, CommenDto item) {
    }


    /**
     * Callback for the reply action. Id is the first comment's id and postion is the position the
     * row was bound at.
     */
    public interface EvaLiateCommenItemOnClick {
        void setEvaLiateCommenItemOnClick(String Id,  LinearLayout linearLayout, int IsReply, int postion);
    }

    /**
     * Callback for the delete action. It gets the same values as the reply callback, plus the
     * row's tv_reply view.
     */
    public interface DeltetCommenItemOnClick {
        void setDeltedItemOnclick(String Id, LinearLayout linearLayout, int IsReply, int postion, TextView tvReply);
    }
}
