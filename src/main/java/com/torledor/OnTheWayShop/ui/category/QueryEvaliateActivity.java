/*
 * Shows comment entries for an id and type taken from the launching intent, and lets the user
 * delete or reply to the first comment of an entry. Pulling to refresh loads the list from
 * CommenApi when the type is "server" and from GoodsCommenApi when it is "goods". Each row shows
 * the item, its first comment, any stored reply or a reply button, and a three-column grid of
 * comment pictures or videos. Delete and reply open dialogs whose ok callbacks call the matching
 * endpoint, then reload the list on success. The network callbacks dismiss the dialogs held in
 * fields.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.CommenApi;
import com.torledor.OnTheWayShop.api.GoodsCommenApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.CommenReplayDiaLog;
import com.torledor.OnTheWayShop.dialog.DeltedeCommenDiaLog;
import com.torledor.OnTheWayShop.dto.CommenDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.torledor.OnTheWayShop.widget.CircleImageView;
import com.torledor.OnTheWayShop.widget.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class QueryEvaliateActivity extends BaseActivity {
    @Bind(R.id.rc_commen)
    RecyclerView recyclerViewCommen;
    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;
    private BaseQuickAdapter commenAdapter;
    /**
     * Intent extra "id", passed unchanged to both list endpoints.
     */
    private String ids;
    /**
     * Intent extra "type"; "server" and "goods" pick the API for loading, deleting and replying,
     * and any other value matches neither branch.
     */
    private String types;
    /**
     * Kept in a field so the delete callbacks in deltedCommen and deltedGoodsCommen can dismiss
     * it; a new dialog replaces it on each delete tap.
     */
    private DeltedeCommenDiaLog closeOrderDialog;
    /**
     * Kept in a field so rePlay and rePlayShop can dismiss it when their request ends.
     */
    private CommenReplayDiaLog commenReplayDiaLog;
    @Override
    protected void onGetBundle(Bundle bundle) {

    }
    @Override
    protected int getViewId() {
        return R.layout.activity_query_evaliate;
    }

    @Override
    protected void init(Bundle bundle) {
        ids = getIntent().getStringExtra("id");
        types = getIntent().getStringExtra("type");
        // autoRefresh starts the refresh that triggers the OnRefreshListener set in initListener,
        // which performs the actual load.
        refresh.autoRefresh();
        // Starts empty and is replaced by setNewData; it is created here, so init must run before
        // initListener, which registers the child click listener on it.
        commenAdapter = new BaseQuickAdapter<CommenDto, BaseViewHolder>(R.layout.item_commen, new ArrayList<CommenDto>()) {
            @Override
            protected void convert(BaseViewHolder helper, CommenDto item) {
                // The reply button, whose colour and visibility follow the first comment's reply
                // state.
                TextView textView = helper.getView(R.id.tv_reply);
                Glide.with(mContext).load(item.getThumbnailPic()).into((ImageView) helper.getView(R.id.iv_commodity_img));
                helper.setText(R.id.tv_commodity_name, item.getGoodsName());
                helper.setText(R.id.guige, item.getSpecificationValue());
                // Price goes through ToolUtils.formatDecimal with a yuan prefix, and the count
                // gets an "x" prefix, so a goodsNum of 2 shows "x2".
                helper.setText(R.id.tv_commodity_price, "¥" + ToolUtils.formatDecimal(item.getPrice()));
                helper.setText(R.id.tv_commodity_number, "x" + item.getGoodsNum());
                // Only the first comment is shown. A row with a null or empty comment list hides
                // both the comment block and the store reply block.
                if (item.getGoodCommentList() != null && item.getGoodCommentList().size() > 0) {
                    helper.setVisible(R.id.ll_commen, true);
                    Glide.with(mContext).load(item.getGoodCommentList().get(0).getAvatar()).apply(new RequestOptions()
                            .error(R.drawable.icon_avatar)).into((CircleImageView) helper.getView(R.id.iv_user_photo));
                    helper.setText(R.id.tv_user_name, item.getGoodCommentList().get(0).getNickName());
                    helper.setText(R.id.tv_user_evaliate, item.getGoodCommentList().get(0).getContent());
                    // isReply 1 shows the reply block filled with the reply text and the logged-in
                    // user's avatar and name, and hides the reply button.
                    if (item.getGoodCommentList().get(0).getIsReply() == 1) {
                        helper.setVisible(R.id.ll_store_reply, true);
                        // Hawk returns the given empty-string default when nothing is stored under
                        // these keys.
                        String userPhoto = Hawk.get("login_avatar","");
                        String userName = Hawk.get("login_user_name","");
                        Glide.with(mContext).load(userPhoto).into((CircleImageView) helper.getView(R.id.iv_business_photo));
                        helper.setText(R.id.tv_business_name, userName);
                        helper.setText(R.id.tv_business_evaliate, item.getGoodCommentList().get(0).getReplyContent());
                        textView.setTextColor(getResources().getColor(R.color.black));
                        textView.setVisibility(View.GONE);
                    }
                     // isReply 2 hides the reply block and shows the reply button in color_6FA0FA.
                     // The hidden block is still filled with the commenter's avatar, name and
                     // content.
                     if (item.getGoodCommentList().get(0).getIsReply() == 2) {
                        helper.setVisible(R.id.ll_store_reply, false);
                         Glide.with(mContext).load(item.getGoodCommentList().get(0).getAvatar()).into((CircleImageView) helper.getView(R.id.iv_business_photo));
                        helper.setText(R.id.tv_business_name, item.getGoodCommentList().get(0).getNickName());
                        helper.setText(R.id.tv_business_evaliate, item.getGoodCommentList().get(0).getContent());
                        textView.setTextColor(getResources().getColor(R.color.color_6FA0FA));
                        textView.setVisibility(View.VISIBLE);
                    }
                    // Each row bind builds a fresh adapter for the nested grid. When the first
                    // comment has no pictures, the grid is only hidden.
                    if(item.getGoodCommentList().get(0).getGoodsCommentPic().size()>0){
                        helper.setVisible(R.id.rv_commen_img,true);
                        RecyclerView recyclerView=helper.getView(R.id.rv_commen_img);
                        initImageAdapter(recyclerView,item.getGoodCommentList().get(0).getGoodsCommentPic());
                    }else {
                        helper.setVisible(R.id.rv_commen_img,false);
                    }
                } else {
                    helper.setVisible(R.id.ll_commen, false);
                    helper.setVisible(R.id.ll_store_reply, false);
                }
                // Taps on these two views reach the child click listener registered in
                // initListener.
                helper.addOnClickListener(R.id.tv_reply);
                helper.addOnClickListener(R.id.tv_delete);
            }
        };
        recyclerViewCommen.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewCommen.setAdapter(commenAdapter);
    }

    /**
     * Fills a row's nested RecyclerView with the comment's media. Type 1 items are images opened
     * in ImagePreview with the download button hidden. Any other type shows the img_video overlay
     * and plays through PictureSelector's external video player.
     */
    private void initImageAdapter(RecyclerView recyclerView, List<CommenDto.GoodCommentListBean.GoodsCommentPicBean> goodsCommentPic) {
        BaseQuickAdapter imageAdpater = new BaseQuickAdapter<CommenDto.GoodCommentListBean.GoodsCommentPicBean, BaseViewHolder>(R.layout.item_shop_home_comment_img, goodsCommentPic) {
            @Override
            protected void convert(BaseViewHolder helper, CommenDto.GoodCommentListBean.GoodsCommentPicBean item) {
                Glide.with(context).load(item.getImage()).apply(GlideUtils.myRequestOptions()).into((ImageView) helper.getView(R.id.item_img));
                // The overlay shows for every type except 1.
                helper.setVisible(R.id.img_video, item.getType() == 1 ? false : true);
            }
        };
        imageAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              CommenDto.GoodCommentListBean.GoodsCommentPicBean item=  (CommenDto.GoodCommentListBean.GoodsCommentPicBean)adapter.getItem(position);
                if(item.getType()==1){
                    ImagePreview.getInstance()
                            .setContext(context)
                            .setImage(item.getImage())
                            .setShowDownButton(false)
                            .start();
                }else{
                    PictureSelector.create(QueryEvaliateActivity.this.context).externalPictureVideo(item.getImage());
                }
            }
        });
        // Three columns, matching the span count given to the spacing decoration below (3 columns,
        // spacing 5, edges included).
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        GridSpacingItemDecoration itemDecoration =
                new GridSpacingItemDecoration(3, 5, true);
        // Rows are recycled and rebound, so the decoration is added only when none exists; adding
        // it on every bind would stack the spacing.
        int count = recyclerView.getItemDecorationCount();
        if (count == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(imageAdpater);
    }

    @Override
    protected void initListener() {
        // Each refresh reloads the list through the endpoint chosen by types.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (types.equals("server"))
                    initCommen(ids);
                if (types.equals("goods"))
                    initShopCommen(ids);
            }
        });
        commenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommenDto dto = (CommenDto) adapter.getItem(position);
                // A row without comments has nothing to delete or reply to.
                if (dto.getGoodCommentList() == null || dto.getGoodCommentList().isEmpty()) {
                    return;
                }
                // Id of the first comment, the same one the row displays. The dialog callbacks
                // below capture it for the delete or reply request.
                String commenId = dto.getGoodCommentList().get(0).getId();
                switch (view.getId()) {
                    case R.id.tv_delete:
                        closeOrderDialog = new DeltedeCommenDiaLog(QueryEvaliateActivity.this, "确认删除评价") {
                            @Override
                            public void cancel() {
                                super.cancel();
                            }

                            // ok only starts the request; the dialog stays open until the
                            // request's callback dismisses it.
                            @Override
                            public void ok() {
                                if (types.equals("server"))
                                    deltedCommen(commenId);
                                if (types.equals("goods"))
                                    deltedGoodsCommen(commenId);
                            }
                        };
                        closeOrderDialog.show();
                        break;
                    case R.id.tv_reply:
                        commenReplayDiaLog = new CommenReplayDiaLog(QueryEvaliateActivity.this) {
                            @Override
                            public void cancel() {
                                super.cancel();
                            }

                            @Override
                            public void ok(String str) {
                                // super.ok runs before validation. An exactly empty reply is
                                // rejected with a message and the dialog stays open, but
                                // whitespace-only text passes.
                                super.ok(str);
                                if (str.equals("")) {
                                    showMessage("回复内容不能为空");
                                    return;
                                }
                                if (types.equals("server"))
                                    rePlay(commenId, str);
                                if (types.equals("goods"))
                                    rePlayShop(commenId, str);
                            }
                        };
                        commenReplayDiaLog.show();
                        break;
                }
            }
        });
    }

    /**
     * Requests page 1 with a page size of 100, so at most that many entries load, and no later
     * pages are fetched. Success replaces the adapter data, and both outcomes call finishRefresh
     * to end the refresh indicator.
     */
    public void initCommen(String id) {
        Http.http.createApi(CommenApi.class).getData(id, 1, 100).compose(context.applySchedulers()).subscribe(new RequestCallBack<List<CommenDto>>() {
            @Override
            public void success(List<CommenDto> data) {
                commenAdapter.setNewData(data);
                refresh.finishRefresh();
            }

            @Override
            public void fail(int code, String str) {
                showMessage(str);
                refresh.finishRefresh();
            }
        });
    }

    /**
     * On success it dismisses the dialog, reports the deletion and triggers autoRefresh to reload.
     * On failure it shows the server message and leaves the list as it is.
     */
    public void deltedCommen(String commenId) {
        Http.http.createApi(CommenApi.class).deltedCommen(commenId).compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String data) {
                closeOrderDialog.dismiss();
                showMessage("删除成功");
                refresh.autoRefresh();
            }

            @Override
            public void fail(int code, String str) {
                showMessage(str);
                closeOrderDialog.dismiss();
            }
        });
    }

    /**
     * Success dismisses the dialog and reloads the list with no message. Failure shows the server
     * text and leaves the list unchanged.
     */
    public void rePlay(String commenId, String replyContent) {
        Http.http.createApi(CommenApi.class).replayCommen(commenId, replyContent).compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String data) {
                commenReplayDiaLog.dismiss();
                refresh.autoRefresh();
            }

            @Override
            public void fail(int code, String str) {
                showMessage(str);
                commenReplayDiaLog.dismiss();
            }
        });
    }

    /**
     * Same flow as initCommen, but through GoodsCommenApi for the "goods" type.
     */
    public void initShopCommen(String id) {
        Http.http.createApi(GoodsCommenApi.class).getData(id, 1, 100).compose(context.applySchedulers()).subscribe(new RequestCallBack<List<CommenDto>>() {
            @Override
            public void success(List<CommenDto> data) {
                commenAdapter.setNewData(data);
                refresh.finishRefresh();
            }

            @Override
            public void fail(int code, String str) {
                showMessage(str);
                refresh.finishRefresh();
            }
        });
    }

    /**
     * Goods counterpart of deltedCommen, with the same dismiss, message and reload handling.
     */
    public void deltedGoodsCommen(String commenId) {
        Http.http.createApi(GoodsCommenApi.class).deltedCommen(commenId).compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String data) {
                closeOrderDialog.dismiss();
                showMessage("删除成功");
                refresh.autoRefresh();
            }

            @Override
            public void fail(int code, String str) {
                showMessage(str);
                closeOrderDialog.dismiss();

            }
        });
    }

    /**
     * Goods counterpart of rePlay. The failure path dismisses the dialog before showing the
     * message.
     */
    public void rePlayShop(String commenId, String replyContent) {
        Http.http.createApi(GoodsCommenApi.class).replayCommen(commenId, replyContent).compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String data) {
                commenReplayDiaLog.dismiss();
                refresh.autoRefresh();
            }

            @Override
            public void fail(int code, String str) {
                commenReplayDiaLog.dismiss();
                showMessage(str);

            }
        });
    }
}
