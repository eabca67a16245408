/*
 * Hosts a three-page ViewPager of promotion lists and keeps a header background, three tab labels
 * and an add button in step with the visible page. init builds the pages and the adapter.
 * initListener turns page changes into itemIndex and swaps the header background and the button
 * text. onViewClicked either moves the pager to a tab or starts creating a new item for the
 * current page. itemIndex is the shared state: swipes and tab clicks both write it, and the add
 * button reads it to choose between the sign-up screen and the type picker.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.MyFragmentPagerAdapter;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 满减活动
 */
public class FullReductionActivity extends BaseActivity {

    private int itemIndex = 0;//当前页数
    private List<Fragment> mFragments;
    /**
     * The titles serve both as pager page titles and as the picker's options, so their order must
     * match the fragment order and the which index handled in onViewClicked.
     */
    private String[] titles = {"满金额减","满件减","满件打折"};
    /**
     * Holds the picked option as a 1-based number; for example, picking the second option (which
     * 1) gives 2, which is sent as settingType "2".
     */
    private int titlePosition = 0;//点击新建的类型位置
    @Bind(R.id.tv_full_amount_minus)
    TextView tvFullAmountMinus;
    @Bind(R.id.tv_full_pieces_discount)
    TextView tvFullPiecesDiscount;
    @Bind(R.id.tv_spike)
    TextView tvSpike;
    @Bind(R.id.ll_full_reduction)
    LinearLayout llFullReduction;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tv_add)
    TextView tvAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches onViewClicked to the four listed views; any code
        // that touches viewPager, tvAdd or llFullReduction relies on this having run.
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_full_reduction;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fragment order fixes the page indexes: 0 and 1 use the picker-based add flow, and 2 is
        // the page whose add button opens the sign-up screen.
        mFragments = new ArrayList<>();
        mFragments.add(new AmountFragment());
        mFragments.add(new DiscountFragment());
        mFragments.add(new KillDataFragment());

        MyFragmentPagerAdapter fragmentPagerAdapter=new MyFragmentPagerAdapter(getSupportFragmentManager());
        fragmentPagerAdapter.setmFragments(mFragments);
        fragmentPagerAdapter.setmTitles(titles);
        viewPager.setAdapter(fragmentPagerAdapter);
        // With three pages the limit is 2, so from any page the other two stay created, and moving
        // between them does not rebuild fragments.
        viewPager.setOffscreenPageLimit(mFragments.size()-1);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Recording the index here as well as in onViewClicked keeps the add button
                // correct when the user swipes instead of tapping a tab.
                itemIndex = i;
                // Only indexes 0 to 2 occur, matching the three fragments; any other index would
                // leave the header and the button unchanged.
                switch (i) {
                    case 0:
                        llFullReduction.setBackgroundResource(R.drawable.icon_one);
                        tvAdd.setText("+新建满减活动");
                        break;
                    case 1:
                        llFullReduction.setBackgroundResource(R.drawable.icon_two);
                        tvAdd.setText("+新建满减活动");
                        break;
                    case 2:
                        llFullReduction.setBackgroundResource(R.drawable.icon_three);
                        tvAdd.setText("报名活动");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @OnClick({R.id.tv_full_amount_minus, R.id.tv_full_pieces_discount, R.id.tv_spike,R.id.tv_add})
    public void onViewClicked(View view) {
        // Tab clicks only move the pager; the header and button updates follow from
        // onPageSelected.
        switch (view.getId()) {
            case R.id.tv_full_amount_minus:
                itemIndex = 0;
                viewPager.setCurrentItem(itemIndex);
                break;
            case R.id.tv_full_pieces_discount:
                itemIndex = 1;
                viewPager.setCurrentItem(itemIndex);
                break;
            case R.id.tv_spike:
                itemIndex = 2;
                viewPager.setCurrentItem(itemIndex);
                break;
            case R.id.tv_add:
                // On the third page the add button opens the sign-up screen directly with no
                // bundle and skips the picker.
                if(itemIndex == 2){
                    startActivity(null,SignUpSeckillActivity.class);
                    return;
                }
                new ActionSheetDialog.Builder(this).setTitle("请选择")
                        .addSheetItem(titles)
                        .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                            @Override
                            public void onItemClick(int which, String title) {
                                titlePosition = which + 1;
                                Bundle bundle = new Bundle();
                                bundle.putString("intentType","add");
                                // The first option goes to the amount editor with only intentType
                                // set. The other two share the count editor and are told apart by
                                // settingType, "2" or "3".
                                if(which == 0){
                                    startActivity(bundle,FullAmountActivity.class);
                                }else {
                                    bundle.putString("settingType",titlePosition+"");
                                    startActivity(bundle, FullCountActivity.class);
                                }
                            }
                        }).show();
                break;
        }
    }

}
