/*
 * Lets the user pick a category from a three-level tree and posts the choice through EventBus.
 * init loads the first level from the coupon endpoint when type is 0 and from the shop endpoint
 * otherwise. The left list shows the first level, and the right list shows the second level of the
 * checked first-level item, each row nesting its own third-level list. Click handlers keep the
 * isCheck flags on the data objects, the indices oneIndex and twoIndex, and the six id and name
 * strings in step. The confirm button sends those strings and closes the screen.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.ClassCatogeryApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.CategoryDto;
import com.torledor.OnTheWayShop.event.SelectClassifyEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectClassifyActivity extends BaseActivity {
    @Bind(R.id.mLeftView)
    RecyclerView mLeftView;
    @Bind(R.id.mRightView)
    RecyclerView mRightView;
    @Bind(R.id.btn_determine)
    TextView btnDetermine;
    /**
     * Picks the endpoint from the "type" bundle extra: 0 loads coupon categories, while any other
     * value loads shop categories and is sent to the server as a string.
     */
    private int type;
    /**
     * First-level data backing mAdapter; it is replaced by the server list on success, and the
     * click handlers index it with oneIndex.
     */
    private List<CategoryDto> mList = new ArrayList<>();
    /**
     * Initial list for the right adapter; after loading, that adapter holds the second-level list
     * of the checked first-level item instead.
     */
    private List<CategoryDto.ShopCategoryResultListBean> mTwoList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter mTwoAdapter;
    @Bind(R.id.item_empty_view)
    View item_empty_view;
    /**
     * Positions of the checked first- and second-level items; the third-level click handler uses
     * them to reach the list it must uncheck, so every higher-level click updates them.
     */
    private int oneIndex = 0;
    private int twoIndex = 0;
    /**
     * Current selection sent by setFinish, where an empty string means nothing was chosen at that
     * level; for example, a first-level item with no children leaves the second and third pairs
     * empty.
     */
    private String categoryId = "";
    private String categoryName = "";
    private String secondCategoryId = "";
    private String secondCategoryName = "";
    private String threeCategoryId = "";
    private String threeCategorName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void init(Bundle bundle) {
        // Loads the first level; the success callback writes into mAdapter and mTwoAdapter, which
        // are created below.
        if (type == 0) {
            couponCategory();
        } else {
            shopCategory();
        }

        // Left row: a checked item gets the highlight text and background colours, the others get
        // the defaults. Rows render only from isCheck, so handlers reset flags before notifying.
        mAdapter = new BaseQuickAdapter<CategoryDto, BaseViewHolder>(R.layout.item_classify, mList) {
            @Override
            protected void convert(BaseViewHolder helper, CategoryDto item) {
                helper.setText(R.id.tv_name, item.getName());
                if (item.isCheck()) {
                    helper.setTextColor(R.id.tv_name, SelectClassifyActivity.this.getResources().getColor(R.color.FFBA05));
                    helper.setBackgroundColor(R.id.rl_title, SelectClassifyActivity.this.getResources().getColor(R.color.F8F8F8));
                } else {
                    helper.setTextColor(R.id.tv_name, SelectClassifyActivity.this.getResources().getColor(R.color.color_333333));
                    helper.setBackgroundColor(R.id.rl_title, SelectClassifyActivity.this.getResources().getColor(R.color.white));
                }
            }
        };
        mLeftView.setLayoutManager(new LinearLayoutManager(this));
        mLeftView.setAdapter(mAdapter);

        // Right row: same highlight as the left list, and the nested third-level list is visible
        // only for the checked row.
        mTwoAdapter = new BaseQuickAdapter<CategoryDto.ShopCategoryResultListBean, BaseViewHolder>(R.layout.item_classify_two, mTwoList) {
            @Override
            protected void convert(BaseViewHolder helper, CategoryDto.ShopCategoryResultListBean item) {
                helper.setText(R.id.tv_name, item.getName());
                if (item.isCheck()) {
                    helper.setTextColor(R.id.tv_name, SelectClassifyActivity.this.getResources().getColor(R.color.FFBA05));
                    helper.setBackgroundColor(R.id.rl_title, SelectClassifyActivity.this.getResources().getColor(R.color.F8F8F8));
                    helper.setVisible(R.id.three_category, true);
                } else {
                    helper.setTextColor(R.id.tv_name, SelectClassifyActivity.this.getResources().getColor(R.color.color_333333));
                    helper.setBackgroundColor(R.id.rl_title, SelectClassifyActivity.this.getResources().getColor(R.color.white));
                    helper.setVisible(R.id.three_category, false);
                }
                // A new adapter is built for the nested list on each bind, so a recycled row shows
                // the third-level items of the item now bound to it.
                RecyclerView three_category = helper.getView(R.id.three_category);
                initThreeCategory(three_category, item.getShopCategoryResultList());
            }
        };
        mRightView.setLayoutManager(new LinearLayoutManager(this));
        mRightView.setAdapter(mTwoAdapter);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_select_classify;
    }

    @Override
    protected void initListener() {
        // First-level click: checks only the tapped item, makes its first child (if any) the
        // checked one, shows its children on the right and clears every third-level choice.
        // Example: tapping position 2 with children [A, B] sets oneIndex to 2, twoIndex to 0, the
        // second pair to A and the third pair to empty.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryDto categoryDto = (CategoryDto) adapter.getItem(position);
                categoryId = categoryDto.getId();
                categoryName = categoryDto.getName();
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                mList.get(position).setCheck(true);

                for (int i = 0; i < mList.get(position).getShopCategoryResultList().size(); i++) {
                    mList.get(position).getShopCategoryResultList().get(i).setCheck(false);
                }
                // An empty child list leaves no second-level item checked and the second pair
                // empty, so confirming sends only the first level.
                boolean hasTwo = !mList.get(position).getShopCategoryResultList().isEmpty();
                if (hasTwo) {
                    mList.get(position).getShopCategoryResultList().get(0).setCheck(true);
                }
                mTwoAdapter.setNewData(mList.get(position).getShopCategoryResultList());
                mAdapter.notifyDataSetChanged();
                secondCategoryId = hasTwo ? categoryDto.getShopCategoryResultList().get(0).getId() : "";
                secondCategoryName = hasTwo ? categoryDto.getShopCategoryResultList().get(0).getName() : "";
                oneIndex = position;
                // the first second-level item is now the checked one
                twoIndex = 0;
                // Third-level flags are cleared across the whole tree, not just the tapped branch,
                // so no earlier third-level highlight remains when that branch is shown again.
                clearThreeChecks();
                threeCategoryId = threeCategorName = "";
            }
        });
        // Second-level click: checks only the tapped child of mList at oneIndex, records its
        // position for the third-level handler and drops any third-level choice. Rebinding then
        // shows the nested list under the newly checked row and hides it under the old one.
        mTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryDto.ShopCategoryResultListBean shopCategoryResultListBean = (CategoryDto.ShopCategoryResultListBean) adapter.getItem(position);
                secondCategoryId = shopCategoryResultListBean.getId();
                secondCategoryName = shopCategoryResultListBean.getName();
                for (int i = 0; i < mList.get(oneIndex).getShopCategoryResultList().size(); i++) {
                    mList.get(oneIndex).getShopCategoryResultList().get(i).setCheck(false);
                }
                mList.get(oneIndex).getShopCategoryResultList().get(position).setCheck(true);
                mTwoAdapter.notifyDataSetChanged();
                twoIndex = position;
                clearThreeChecks();
                threeCategoryId = threeCategorName = "";
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        type = bundle.getInt("type");
    }

    /**
     * Sends the six current strings as one SelectClassifyEvent and closes the screen; levels never
     * chosen go out as empty strings.
     */
    @OnClick(R.id.btn_determine)
    public void setFinish() {
        EventBus.getDefault().post(new SelectClassifyEvent(categoryId, categoryName, secondCategoryId, secondCategoryName,
                threeCategoryId, threeCategorName));
        finish();
    }

    /**
     * Fetches categories for the current type. On success it installs them as the first level with
     * the first item checked and, if that item has children, its first child checked, matching a
     * click on position 0. An empty reply only shows the empty view and leaves the adapters and
     * selection as they were, and a failure shows the server message.
     */
    private void shopCategory() {
        Http.http.createApi(ClassCatogeryApi.class)
                .shopCategory(String.valueOf(type))
                .compose(context.<List<CategoryDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<CategoryDto>>() {
                    @Override
                    public void success(List<CategoryDto> list) {
                        if (list.size() <= 0) {
                            item_empty_view.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            item_empty_view.setVisibility(View.GONE);
                        }
                        // mList is replaced by the received list so the click handlers index the
                        // same objects the adapter displays.
                        mList = list;
                        mList.get(0).setCheck(true);
                        mAdapter.setNewData(mList);
                        categoryId = mList.get(0).getId();
                        categoryName = mList.get(0).getName();
                        if (!mList.get(0).getShopCategoryResultList().isEmpty()) {
                            mList.get(0).getShopCategoryResultList().get(0).setCheck(true);
                            secondCategoryId = mList.get(0).getShopCategoryResultList().get(0).getId();
                            secondCategoryName = mList.get(0).getShopCategoryResultList().get(0).getName();
                        }
                        mTwoAdapter.setNewData(mList.get(0).getShopCategoryResultList());
                    }

                    @Override
                    public void fail(int error, String msg) {
                        showMessage(msg);
                    }
                });

    }

    /**
     * Same flow as shopCategory but against the coupon category endpoint, which takes no type
     * argument.
     */
    private void couponCategory() {
        Http.http.createApi(ClassCatogeryApi.class)
                .couponCategory()
                .compose(context.<List<CategoryDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<CategoryDto>>() {
                    @Override
                    public void success(List<CategoryDto> list) {
                        if (list.size() <= 0) {
                            item_empty_view.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            item_empty_view.setVisibility(View.GONE);
                        }
                        mList = list;
                        mList.get(0).setCheck(true);
                        mAdapter.setNewData(mList);
                        categoryId = mList.get(0).getId();
                        categoryName = mList.get(0).getName();
                        if (!mList.get(0).getShopCategoryResultList().isEmpty()) {
                            mList.get(0).getShopCategoryResultList().get(0).setCheck(true);
                            secondCategoryId = mList.get(0).getShopCategoryResultList().get(0).getId();
                            secondCategoryName = mList.get(0).getShopCategoryResultList().get(0).getName();
                        }
                        mTwoAdapter.setNewData(mList.get(0).getShopCategoryResultList());
                    }

                    @Override
                    public void fail(int error, String msg) {
                        showMessage(msg);
                    }
                });

    }

    /**
     * Binds one nested third-level list. Its click handler checks only the tapped item and
     * refreshes just this nested adapter, leaving the first- and second-level selection unchanged.
     */
    private void initThreeCategory(RecyclerView threeCategory, List<CategoryDto.ShopCategoryResultListBean.ThreeCategory> shopCategoryResultList) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<CategoryDto.ShopCategoryResultListBean.ThreeCategory, BaseViewHolder>(R.layout.item_classify, shopCategoryResultList) {
            @Override
            protected void convert(BaseViewHolder helper, CategoryDto.ShopCategoryResultListBean.ThreeCategory item) {
                helper.setText(R.id.tv_name, item.getName());
                if (item.isCheck()) {
                    helper.setTextColor(R.id.tv_name, SelectClassifyActivity.this.getResources().getColor(R.color.FFBA05));
                    helper.setBackgroundColor(R.id.rl_title, SelectClassifyActivity.this.getResources().getColor(R.color.F8F8F8));
                } else {
                    helper.setTextColor(R.id.tv_name, SelectClassifyActivity.this.getResources().getColor(R.color.color_333333));
                    helper.setBackgroundColor(R.id.rl_title, SelectClassifyActivity.this.getResources().getColor(R.color.white));
                }
            }
        };

        threeCategory.setLayoutManager(new LinearLayoutManager(this));
        threeCategory.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryDto.ShopCategoryResultListBean.ThreeCategory threeCategory = (CategoryDto.ShopCategoryResultListBean.ThreeCategory) adapter.getItem(position);
                threeCategoryId = threeCategory.getId();
                threeCategorName = threeCategory.getName();
                // Reaches the flags through oneIndex and twoIndex rather than the adapter's own
                // data, relying on the nested list being visible only under the checked
                // second-level row.
                for (int i = 0; i < mList.get(oneIndex).getShopCategoryResultList().get(twoIndex).getShopCategoryResultList().size(); i++) {
                    mList.get(oneIndex).getShopCategoryResultList().get(twoIndex).getShopCategoryResultList().get(i).setCheck(false);
                }
                mList.get(oneIndex).getShopCategoryResultList().get(twoIndex).getShopCategoryResultList().get(position).setCheck(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Walks all three levels and unchecks every third-level item, skipping branches whose child
     * list is null.
     */
    private void clearThreeChecks() {
        for (CategoryDto one : mList) {
            if (one.getShopCategoryResultList() == null) {
                continue;
            }
            for (CategoryDto.ShopCategoryResultListBean two : one.getShopCategoryResultList()) {
                if (two.getShopCategoryResultList() == null) {
                    continue;
                }
                for (CategoryDto.ShopCategoryResultListBean.ThreeCategory three : two.getShopCategoryResultList()) {
                    three.setCheck(false);
                }
            }
        }
    }
}
