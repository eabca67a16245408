/*
 * Runs a shop preview screen with a header, a strip of promotion labels and three tabs that swap
 * fragments in one container. init shows the first tab, starts two HTTP requests and wires a
 * flow-laid-out RecyclerView to an adapter over mList. The request callbacks later fill the header
 * views and replace mList. A tab click restyles the three labels so only the chosen one is dark
 * and bold, then calls replaceFragment, which reuses fragments tagged with their class name and
 * hides all the others.
 */
package com.torledor.OnTheWayShop.ui.mine;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.CommenDtos;
import com.torledor.OnTheWayShop.api.MineApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.MineDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.torledor.OnTheWayShop.widget.FlowLayoutManager;
import com.torledor.OnTheWayShop.widget.FlowSpacesItemDecoration;
import com.torledor.OnTheWayShop.widget.GlideUtils;
import com.torledor.OnTheWayShop.widget.RoundAngleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StorePreviewActivity extends BaseActivity {
	@Bind(R.id.iv_back)
	ImageView ivBack;
	@Bind(R.id.ll_search)
	LinearLayout llSearch;
	@Bind(R.id.tv_name)
	TextView tvName;
	@Bind(R.id.tv_collection)
	TextView tvCollection;
	@Bind(R.id.btn_navigation)
	Button btnNavigation;
	@Bind(R.id.tv_theme_business)
	TextView tvThemeBusiness;
	@Bind(R.id.tv_store_evaluation)
	TextView tvStoreEvaluation;
	@Bind(R.id.tv_business_profile)
	TextView tvBusinessProfile;
	@Bind(R.id.mFragmentContainer)
	FrameLayout mFragmentContainer;
	@Bind(R.id.shop_logo)
	RoundAngleImageView shopLogo;
    @Bind(R.id.rating_bar)
    RatingBar ratingBar;
    @Bind(R.id.tv_rating_bar)
    TextView tvRatingBar;
    @Bind(R.id.rv_activity)
    RecyclerView rvActivity;

	@Override
    protected int getViewId() {
        return R.layout.activity_store_preview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    	// Shows the first tab's fragment before any tab is clicked.
    	replaceFragment(ThemeBusinessFragment.class.getName());
		getShopData();
		getCommenNum();
		// The adapter holds the list it was given at construction. Later updates go through
		// setNewData because the callback assigns a new list to mList.
		mAdapter = new BaseQuickAdapter<CommenDtos.MeetActivityNameBean, BaseViewHolder>(R.layout.item_activity,mList) {
			@Override
			protected void convert(BaseViewHolder holder, CommenDtos.MeetActivityNameBean item) {
				// the last entry is the "more offers" placeholder
				if (holder.getAdapterPosition()==mList.size()-1){
					// That row gets grey text on its own background. The callback appends it only
					// to non-empty lists, so an empty list has no such row.
					holder.setBackgroundRes(R.id.tv_activity,R.drawable.bg_round_white_10_e5e5e5);
					holder.setTextColor(R.id.tv_activity, Color.parseColor("#666666"));
					holder.setText(R.id.tv_activity,"更多优惠...");
				}else {
					// Each type builds its label from different fields. For example, type "2" with
					// conditionNum 3 and discountPrice 10 puts 3 and 10 into its template. Any
					// other type sets no text.
					switch (item.getType()){
						case "1":
							holder.setText(R.id.tv_activity,"满"+item.getConditionPrice()+"元减"+item.getDiscountPrice()+"元");
							break;
						case "2":
							holder.setText(R.id.tv_activity,"满"+item.getConditionNum()+"件减"+item.getDiscountPrice()+"元");
							break;
						case "3":
							holder.setText(R.id.tv_activity,"满"+item.getConditionNum()+"件打"+item.getDiscount()+"折");
							break;

					}
				}

			}
		};
		FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
		FlowSpacesItemDecoration decoration = new FlowSpacesItemDecoration(0,20,15,0);
		rvActivity.setLayoutManager(flowLayoutManager);
		rvActivity.setAdapter(mAdapter);
		// The decoration is added only when none is present, so calling init again does not stack
		// extra spacing.
		if (rvActivity.getItemDecorationCount() == 0) {
			rvActivity.addItemDecoration(decoration);
		}
    }
	private BaseQuickAdapter mAdapter;
	/**
	 * Shared by the adapter's convert, which compares positions against its size, and by the
	 * comment-count callback, which replaces it.
	 */
	private List<CommenDtos.MeetActivityNameBean> mList=new ArrayList<>();

    @Override
    protected void initListener() {
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so any code reached from that call still sees the
        // view fields as null.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.iv_back, R.id.ll_search, R.id.tv_collection, R.id.btn_navigation, R.id.tv_theme_business, R.id.tv_store_evaluation, R.id.tv_business_profile})
	public void onViewClicked(View view) {
		// The search, collection and navigation ids are registered here but fall to the default
		// branch, so their clicks do nothing.
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			// Each tab case sets the chosen label to the dark bold style and the other two to grey
			// regular before swapping the fragment. This keeps exactly one label highlighted.
			case R.id.tv_theme_business:
				tvThemeBusiness.setTextColor(getResources().getColor(R.color.text_333333));
				tvThemeBusiness.setTypeface(Typeface.DEFAULT_BOLD);
				tvStoreEvaluation.setTextColor(getResources().getColor(R.color.color_666666));
				tvStoreEvaluation.setTypeface(Typeface.DEFAULT);
				tvBusinessProfile.setTextColor(getResources().getColor(R.color.color_666666));
				tvBusinessProfile.setTypeface(Typeface.DEFAULT);
				replaceFragment(ThemeBusinessFragment.class.getName());
				break;
			case R.id.tv_store_evaluation:
				tvThemeBusiness.setTextColor(getResources().getColor(R.color.color_666666));
				tvThemeBusiness.setTypeface(Typeface.DEFAULT);
				tvStoreEvaluation.setTextColor(getResources().getColor(R.color.text_333333));
				tvStoreEvaluation.setTypeface(Typeface.DEFAULT_BOLD);
				tvBusinessProfile.setTextColor(getResources().getColor(R.color.color_666666));
				tvBusinessProfile.setTypeface(Typeface.DEFAULT);
				replaceFragment(StoreEvaluateFragment.class.getName());
				break;
			case R.id.tv_business_profile:
				tvThemeBusiness.setTextColor(getResources().getColor(R.color.color_666666));
				tvThemeBusiness.setTypeface(Typeface.DEFAULT);
				tvStoreEvaluation.setTextColor(getResources().getColor(R.color.color_666666));
				tvStoreEvaluation.setTypeface(Typeface.DEFAULT);
				tvBusinessProfile.setTextColor(getResources().getColor(R.color.text_333333));
				tvBusinessProfile.setTypeface(Typeface.DEFAULT_BOLD);
				replaceFragment(StoreIntroduceFragment.class.getName());
				break;
			default:
				break;
		}
	}

	/**
	 * 获取评论数量
	 */
	private void getCommenNum() {
		Http.http.createApi(MineApi.class).getTitle()
				.compose(context.<CommenDtos>applySchedulers())
				.subscribe(new RequestCallBack<CommenDtos>() {
					@Override
					public void success(CommenDtos result) throws IOException {
						// The count and rating views are filled first, since they do not depend on
						// the promotion list.
						tvStoreEvaluation.setText("评价(" + result.getEvaluateNumber() + ")");
						ratingBar.setRating(result.getCommentScore());
						tvRatingBar.setText(ToolUtils.formatDecimalOne(result.getCommentScore()));
						mList.clear();
						// Keeps at most three promotions and appends an empty bean after them. For
						// example, 5 entries give 3 plus the extra row (4 rows), 2 entries give 3
						// rows, and none gives an empty list.
						if (result.getMeetActivityName().size()>3){
							mList=result.getMeetActivityName().subList(0,3);
							mList.add(new CommenDtos.MeetActivityNameBean());
							mAdapter.setNewData(mList);
						}
						else  if (result.getMeetActivityName().size()>0){
							mList=result.getMeetActivityName();
							mList.add(new CommenDtos.MeetActivityNameBean());
							mAdapter.setNewData(mList);
						}else {
							mList=result.getMeetActivityName();
							mAdapter.setNewData(mList);
						}
					}
					// Failures are ignored, leaving the rating, count and promotion views
					// unchanged.
					@Override
					public void fail(int code, String msg) {
					}
				});
	}

    public void getShopData() {
        Http.http.createApi(MineApi.class)
				.getData().compose(context.<MineDto>applySchedulers()).subscribe(new RequestCallBack<MineDto>() {
			@Override
			public void success(MineDto result) {
				tvName.setText(result.getName());
				Glide.with(context)
						.load(result.getLogo())
						.apply(GlideUtils.myRequestOptions())
						.into(shopLogo);
			}

			@Override
			public void fail(int code, String msg) {
				// Unlike the comment-count request, failures here are shown to the user.
				showMessage(msg);
			}
		});
	}

	/**
	 * fragment 切换
	 */
	protected void replaceFragment(String classz) {
		Fragment tab = getSupportFragmentManager().findFragmentByTag(classz);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// A missing fragment is created through its no-arg constructor and tagged with its class
		// name so later calls find it. If creation fails, the error is printed and nothing is
		// added.
		if (tab == null) {
			try {
				fragmentTransaction.add(R.id.mFragmentContainer, (Fragment) Class.forName(classz).newInstance(),
						classz);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// getFragments does not yet include a fragment added in this uncommitted transaction.
		// Added fragments are visible by default, so only the existing ones need showing or
		// hiding.
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		if (fragments != null) {
			for (int i = 0; i < fragments.size(); i++) {
				Fragment fragment = fragments.get(i);
				if (fragment.getTag().equals(classz)) {
					fragmentTransaction.show(fragment);
				} else {
					fragmentTransaction.hide(fragment);
				}
			}
		}
		// commitAllowingStateLoss lets the swap run even after the activity state is saved, at the
		// cost of the change being lost if that state is restored.
		fragmentTransaction.commitAllowingStateLoss();
	}
}
