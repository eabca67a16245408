/*
 * Reads an activity id from the launch bundle and requests the description list for that id. On
 * success it builds one tab title and one KillDetailFragment per entry and gives both to a pager
 * adapter, which is then linked to the sliding tab strip. init creates the two lists and only the
 * request callback fills them. A failed request shows its message and closes the screen.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.MyFragmentPagerAdapter;
import com.torledor.OnTheWayShop.api.KillApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.SignKillDescDto;
import com.torledor.OnTheWayShop.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class killActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @Bind(R.id.vp_goods)
    ViewPager vpGoods;
    private List<String> titleArrayList;
    private ArrayList<Fragment> mFragments;

    /**
     * The default is empty, so a bundle without the key still gives the request a non-null id.
     */
    private String activityId="";
    @Override
    protected void onGetBundle(Bundle bundle) {
        activityId=bundle.getString("activityId","");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mFragments = new ArrayList<>();
        titleArrayList = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        // The single network load starts here. Each call adds another set of entries to the same
        // two lists.
        getDescData(activityId);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_kill;
    }

    private void getDescData(String activityId) {
        Http.http.createApi(KillApi.class)
                .getDescData(activityId)
                .compose(context.<List<SignKillDescDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<SignKillDescDto>>() {
                    @Override
                    public void success(List<SignKillDescDto> data) throws Exception {
                        for (int i = 0; i < data.size(); i++) {
                            titleArrayList.add(data.get(i).getName());

                        }
                        // A second pass over the same data keeps titles and fragments in the same
                        // index order, so title i and fragment i come from the same entry.
                        for (int i = 0; i < data.size(); i++) {
                            mFragments.add(KillDetailFragment.newInstance(
                                    data.get(i).getActivityId(),data.get(i).getId()

                            ));
                        }
                        MyFragmentPagerAdapter myPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
                        myPagerAdapter.setmFragments(mFragments);
                        myPagerAdapter.setmTitles(titleArrayList.toArray(new String[titleArrayList.size()]));
                        vpGoods.setAdapter(myPagerAdapter);
                        // Keeps every other page in memory. For example, 4 entries give a limit of
                        // 3, so all four fragments stay created. With one entry or none the value
                        // drops below 1, and ViewPager raises it to 1.
                        vpGoods.setOffscreenPageLimit(mFragments.size() - 1);
                        slidingTabLayout.setViewPager(vpGoods);
                    }

                    @Override
                    public void fail(int code, String msg) throws Exception {
                        showMessage(msg);
                        finish();
                    }
                });
    }


}
