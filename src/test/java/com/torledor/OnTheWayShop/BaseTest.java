/*
 * Robolectric tests that check the lazy-loading base fragment and two list adapters inside a bare
 * host activity opened by Screens.open. The first test adds Probe fragments through fragment
 * transactions and through a ViewPager, then counts how often lazyLoad runs. The second test binds
 * adapters to a RecyclerView that the rows helper lays out, then reads the bound rows, clicks one
 * row and removes an item.
 */
package com.torledor.OnTheWayShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torledor.OnTheWayShop.adapter.GuigeAdapter;
import com.torledor.OnTheWayShop.adapter.HotAdapter;
import com.torledor.OnTheWayShop.adapter.MyFragmentPagerAdapter;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.base.BaseAxLazyFragment;
import com.torledor.OnTheWayShop.dto.GoodsDetailDto;
import com.torledor.OnTheWayShop.dto.MyHotDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules of the base fragment (lazy loading) and of the base list adapter (rows, convert forms, clicks). */
@RunWith(RobolectricTestRunner.class)
public class BaseTest {

    /** A bare screen to hold the fragments and lists. */
    public static class Host extends BaseActivity {
        @Override
        protected int getViewId() {
            // The host only needs a layout id; its empty hooks leave nothing on screen but what
            // each test adds itself.
            return R.layout.item_hot;
        }

        @Override
        protected void onGetBundle(Bundle bundle) {
        }

        @Override
        protected void init(Bundle savedInstanceState) {
        }

        @Override
        protected void initListener() {
        }
    }

    /**
     * Probe counts lazyLoad calls so the tests can assert exactly when the base fragment triggers
     * a load.
     */
    public static class Probe extends BaseAxLazyFragment {
        int loads;
        boolean viewReady;

        @Override
        protected int getViewId() {
            return R.layout.item_hot;
        }

        @Override
        protected void init(Bundle savedInstanceState) {
        }

        @Override
        protected void initListener() {
        }

        @Override
        protected void lazyLoad() {
            loads++;
            // Records whether the view and the inherited context were already set when the load
            // ran, so a load that comes before the view exists shows up as false.
            viewReady = getView() != null && context != null;
            // Setting the inherited flag marks the load as done, and the tests expect one load per
            // fragment even after it is shown again.
            mHasLoadedOnce = true;
        }
    }

    @Test
    public void lazyLoadRunsOnceWhenAFragmentIsFirstShown() {
        Host main = Screens.open(Host.class, new Intent());
        // shown and hidden, as MainActivity switches its tabs
        Probe shown = new Probe(), hidden = new Probe();
        // Both fragments are added and the second is hidden in one transaction, so the hidden one
        // is never visible; commitNow runs the transaction at once, so the counts can be checked
        // straight after.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shown)
                .add(android.R.id.content, hidden).hide(hidden).commitNow();
        assertEquals(1, shown.loads);
        assertTrue(shown.viewReady);
        assertEquals(0, hidden.loads);
        // These three toggles show the hidden fragment twice and show the first fragment once
        // more, yet each count must end at 1.
        main.getSupportFragmentManager().beginTransaction().hide(shown).show(hidden).commitNow();
        main.getSupportFragmentManager().beginTransaction().hide(hidden).show(shown).commitNow();
        main.getSupportFragmentManager().beginTransaction().hide(shown).show(hidden).commitNow();
        assertEquals(1, shown.loads);
        assertEquals(1, hidden.loads);

        // pages of a ViewPager: the page next to the current one is built but not loaded until selected
        ViewPager pager = new ViewPager(main);
        // Fragments in the pager are attached by the pager's view id, so it needs one.
        pager.setId(View.generateViewId());
        ((FrameLayout) main.findViewById(android.R.id.content)).addView(pager);
        Probe first = new Probe(), second = new Probe();
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(main.getSupportFragmentManager());
        adapter.setmFragments(Arrays.<Fragment>asList(first, second));
        adapter.setmTitles(new String[]{"a", "b"});
        pager.setAdapter(adapter);
        // Let the pending layout pass run, then flush the fragment transactions the adapter
        // started, before asserting.
        Screens.idle();
        main.getSupportFragmentManager().executePendingTransactions();
        // The page next to the current one is built, because its view exists, but it is not
        // loaded.
        assertTrue(second.getView() != null);
        assertEquals(1, first.loads);
        assertEquals(0, second.loads);
        // Selecting page 1 must trigger its load at once, since the assertion follows with no
        // idling.
        pager.setCurrentItem(1);
        assertEquals(1, second.loads);
    }

    @Test
    public void listAdapterBindsRowsThroughEitherConvertFormAndReportsRowClicks() {
        Host main = Screens.open(Host.class, new Intent());
        GoodsDetailDto.GoodsSpecificationListBean spec = new GoodsDetailDto.GoodsSpecificationListBean();
        spec.setName("红色 XL");
        RecyclerView specs = rows(main, new GuigeAdapter(main, 0, new ArrayList<>(Arrays.asList(spec))));
        assertEquals("红色 XL", ((TextView) specs.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        List<MyHotDto> tags = new ArrayList<>();
        for (String name : new String[]{"洗车", "救援"}) {
            MyHotDto tag = new MyHotDto();
            tag.setHot(name);
            tags.add(tag);
        }
        // The second tag is marked checked; the test expects it drawn in white and its click to
        // report true.
        tags.get(1).setCheck(true);
        HotAdapter hot = new HotAdapter(main, 0, tags);
        List<String> clicked = new ArrayList<>();
        // Each click is recorded as name, position and checked joined together, for example "救援" +
        // 1 + true gives "救援1true".
        hot.setItemOnClick((name, position, checked) -> clicked.add(name + position + checked));
        RecyclerView list = rows(main, hot);
        TextView second = list.getChildAt(1).findViewById(R.id.text);
        assertEquals("救援", second.getText().toString());
        assertEquals(main.getResources().getColor(R.color.white), second.getCurrentTextColor());
        second.performClick();
        assertEquals(Arrays.asList("救援1true"), clicked);

        // Removing by item takes the count from 2 to 1.
        hot.remove(tags.get(0));
        assertEquals(1, hot.getItemCount());
    }

    /**
     * The list is never attached to a window, so measuring and laying it out here makes it create
     * and bind its child views, which getChildAt relies on.
     */
    private static RecyclerView rows(Host main, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        list.setAdapter(adapter);
        // Exact 480 by 800 sizes give enough room for both tag rows to be laid out as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }
}
