/*
 * Shows the image references from the "img_list" extra in a ViewPager, starting at the "position"
 * extra, and keeps a 1-based "current/total" label in step with the page. Leaving through the back
 * icon or the back key returns the list under the same key with result code 11.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.ViewPagerAdapterPlus;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.DeltedeCommenDiaLog;

import java.util.ArrayList;

public class PlusImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Zero-based index of the page shown; it is updated on every page selection.
     */
    private int mPosition;
    private TextView positionTv;
    private ViewPager viewPager;
    private ArrayList<String> imgList;
    private ViewPagerAdapterPlus mAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_plus_image;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

        imgList = getIntent().getStringArrayListExtra("img_list");

        mPosition = getIntent().getIntExtra("position", 0);

        initView();
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_iv) {
            back();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        // The page index is zero-based, so the label adds one; for example, the first of three
        // images shows "1/3".
        positionTv.setText((position + 1) + "/" + imgList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);// viewPager
        positionTv = (TextView) findViewById(R.id.position_tv);// 显示位置
        findViewById(R.id.back_iv).setOnClickListener(this);// 返回按钮

        viewPager.addOnPageChangeListener(this);
        mAdapter = new ViewPagerAdapterPlus(this, imgList);
        viewPager.setAdapter(mAdapter);
        // The label is set directly here as well as in onPageSelected, so it is correct even if no
        // page-selection event fires for the starting page.
        positionTv.setText((mPosition + 1) + "/" + imgList.size());
        viewPager.setCurrentItem(mPosition);

    }

    /**
     * 删除图片
     */
    private void deletePic() {

        new DeltedeCommenDiaLog(PlusImageActivity.this, "要删除这张图片吗?") {
            @Override
            public void ok() {
                super.ok();
                imgList.remove(mPosition);
                setPosition();
                dismiss();
            }
        }.show();

    }

    /**
     * 图片操作后，重新设置position等参数
     */
    private void setPosition() {
        positionTv.setText((mPosition + 1) + "/" + imgList.size());
        viewPager.setCurrentItem(mPosition);
        mAdapter.notifyDataSetChanged();
    }

    private void back() {
        // Reusing the launching intent means the result also carries its original extras, with
        // img_list replaced by the current list.
        Intent intent = getIntent();
        intent.putStringArrayListExtra("img_list", imgList);
        setResult(11, intent);
        finish();
    }

    /**
     * Activity里的返回键监听事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            // Returning true consumes the back key, so the default finish does not run in addition
            // to back().
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
