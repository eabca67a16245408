/*
 * Shows one image from a list of URLs as a banner page and opens a full-screen preview of the
 * whole list when tapped. newInstance stores the page index and the URL list in the arguments.
 * init reads them back and loads the URL at that index with Glide. The click handler passes the
 * same index and list to ImagePreview, so the viewer opens on the image that was tapped.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseLazyFragment;
import com.torledor.OnTheWayShop.widget.RoundAngleImageView;

import java.io.Serializable;
import java.util.List;

/**
 * 图文详情图片页码面信息
 */
public class GoodsBannerImageFragment extends BaseLazyFragment {

    @Bind(R.id.img_iv)
    RoundAngleImageView imgIv;

    private String url;

    private static final String FLAG_POSITION = "position";
    private static final String FLAG_DATE = "data";
    private int position;
    private List<String> picList;

    /**
     * The list is stored as Serializable, so the caller must pass a serializable list
     * implementation such as ArrayList. For example, position 2 with three URLs makes this page
     * show the third URL.
     */
    public static GoodsBannerImageFragment newInstance(int position,List<String> datas) {
        Bundle args = new Bundle();
        args.putInt(FLAG_POSITION,position);
        args.putSerializable(FLAG_DATE, (Serializable) datas);
        GoodsBannerImageFragment fragment = new GoodsBannerImageFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments!=null){
            // Falls back to index 0 when no position was stored.
            position = arguments.getInt(FLAG_POSITION, 0);
            picList = (List<String>) arguments.getSerializable(FLAG_DATE);

        }
        // position must be within picList's bounds. The image loads here in init, while lazyLoad
        // only marks the page as loaded.
        Glide.with(context)
            .load(picList.get(position))
            .into(imgIv);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_goods_banner_image;
    }

    @Override
    protected void lazyLoad() {
        mHasLoadedOnce = true;
    }

    @OnClick({ R.id.img_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_iv:
                // Passing position as the start index makes the preview open on the image this
                // page shows, with the rest of picList reachable by paging.
                ImagePreview.getInstance()
                    // 上下文
                    .setContext(context)

                    // 设置从第几张开始看（索引从0开始）
                    .setIndex(position)

                    // 图片地址列表
                    .setImageList(picList)

                    // 不显示下载按钮
                    .setShowDownButton(false)

                    // 开启预览
                    .start();
                break;
        }

    }

}
