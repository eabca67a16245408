/*
 * Feeds a ViewPager one zoomable PhotoView page per image URL in imgList. Each page is inflated
 * fresh, filled by Glide, added to the container and returned as its own key. For that reason
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.torledor.OnTheWayShop.R;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ViewPagerAdapterPlus extends PagerAdapter {

    private Context context;
    private List<String> imgList;

    public ViewPagerAdapterPlus(Context context, List<String> imgList) {
        this.context = context;
        this.imgList=imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager drop and rebuild every page after
        // notifyDataSetChanged, so changes to imgList show up.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View photoView = getItemView(R.layout.view_pager_img);    //每一页加载一份新的布局
        PhotoView imageView = photoView.findViewById(R.id.img_iv);    //找控件
        Glide.with(context).load(imgList.get(position)).into(imageView);     //填充图片
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view ==  o;
    }

    /**
     * 根据布局id加载布局
     */
    private View getItemView(int id) {
        // With no parent given, the layout_ attributes on the layout root are not applied.
        return LayoutInflater.from(context).inflate(id, null, false);
    }
}
