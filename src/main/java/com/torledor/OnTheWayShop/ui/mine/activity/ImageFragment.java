package com.torledor.OnTheWayShop.ui.mine.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseLazyFragment;

/**
 * Shows one image from the URL given to the constructor, kept across a state restore. Nothing
 * further is loaded lazily and no listeners are set.
 */
public class ImageFragment extends BaseLazyFragment {
    @Bind(R.id.goods_images)
    ImageView imageView;

    private String imageUrl;

    public ImageFragment(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ImageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && imageUrl == null) {
            imageUrl = savedInstanceState.getString("imageUrl");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageUrl", imageUrl);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // The load is tied to the host activity through Glide.with(getActivity()).
        Glide.with(getActivity()).load(imageUrl).into(imageView);
    }

    /**
     * 初始化布局
     */
    @Override
    protected int getViewId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 初始化监听事件
     */
    @Override
    protected void initListener() {

    }
}
