/*
 * Hosts a three-tab order screen: three child fragments are stacked in one container, only one is
 * shown at a time, and the matching header tab is highlighted. init adds any child not yet known
 * and then selects tab 0. Taps on the tab containers go through onViewClicked to checkMainTab,
 * which shows the chosen child in a single hide-all-then-show transaction and recolors the labels
 * and underline views. The three child fields are shared by initFragment, hideAllFragment,
 * showFragment and onAttachFragment. The search container opens GoodsSerchActivity instead of
 * switching tabs.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseAxLazyFragment;
import com.torledor.OnTheWayShop.ui.home.GoodsSerchActivity;

import timber.log.Timber;

public class CategoryFragment extends BaseAxLazyFragment {
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.tv_continue)
    TextView tvContinue;
    @Bind(R.id.v_continu)
    View vContinu;
    @Bind(R.id.ll_continue)
    LinearLayout llContinue;
    @Bind(R.id.tv_complete)
    TextView tvComplete;
    @Bind(R.id.v_complete)
    View vComplete;
    @Bind(R.id.ll_complete)
    LinearLayout llComplete;
    @Bind(R.id.tv_closed)
    TextView tvClosed;
    @Bind(R.id.v_closed)
    View vClosed;
    @Bind(R.id.ll_closed)
    LinearLayout llClosed;
    @Bind(R.id.mFragmentContainer)
    FrameLayout mFragmentContainer;


    /**
     * Each child field is null until initFragment creates it or onAttachFragment assigns a
     * restored instance; a non-null field means that child is already in the container.
     */
    private ContinueFragment mContinueFragment=null;
    private FragmentTransaction mContinueTransaction=null;
    private CompleteFragment mCompleteFragment=null;
    private FragmentTransaction mCompleteTransaction=null;
    private ClosedFragment mClosedFragment=null;
    private FragmentTransaction mClosedTransaction=null;
    @Override
    protected void init(Bundle savedInstanceState) {
        // The children must be added first, so that the show transaction queued behind them finds
        // all three in the container and can hide the other two.
        initFragment();
        checkMainTab(0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the annotated fields on the view returned by the base class, through
        // CategoryFragment$$ViewBinder.
        View view =super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        return view ;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {
        // Only sets the inherited flag and logs; this fragment fetches no data itself, because the
        // children load their own.
        mHasLoadedOnce=true;
        Timber.e(getClass().getSimpleName()+":lazyLoad");
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_category;
    }

    /**
     * Each child gets its own add transaction into mFragmentContainer, so all three sit stacked in
     * it. A child is added only while its field is null, so running init again does not stack
     * duplicates.
     */
    private void initFragment(){
        if(mContinueFragment==null){
            mContinueFragment=new ContinueFragment();
            mContinueTransaction=getChildFragmentManager().beginTransaction() ;
            mContinueTransaction.add(R.id.mFragmentContainer,mContinueFragment);
            mContinueTransaction.commit();
        }
        if(mCompleteFragment==null){
            mCompleteFragment=new CompleteFragment();
            mCompleteTransaction=getChildFragmentManager().beginTransaction() ;
            mCompleteTransaction.add(R.id.mFragmentContainer,mCompleteFragment);
            mCompleteTransaction.commit();
        }
        if(mClosedFragment==null){
            mClosedFragment=new ClosedFragment();
            mClosedTransaction=getChildFragmentManager().beginTransaction() ;
            mClosedTransaction.add(R.id.mFragmentContainer,mClosedFragment);
            mClosedTransaction.commit();
        }

    }
    /**
     * A null fragment is ignored. Hiding all three and showing the target in one transaction means
     * no frame shows two tabs at once. commitAllowingStateLoss lets a tab switch go through even
     * after the state has been saved, at the cost of that visibility change being dropped on
     * restore.
     */
    private void showFragment(final Fragment fragment) {
        if (fragment != null) {
            final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            hideAllFragment(fragmentTransaction);
            fragmentTransaction.show(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    /**
     * Only queues hide operations on the caller's transaction; the caller commits it. Null
     * children are skipped.
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (mContinueFragment != null)
            fragmentTransaction.hide(mContinueFragment);
        if (mCompleteFragment != null)
            fragmentTransaction.hide(mCompleteFragment);
        if (mClosedFragment != null)
            fragmentTransaction.hide(mClosedFragment);
    }

    /**
     * Points a field at the instance the child manager attaches. Restored children fill their
     * still-null fields here, so initFragment does not add them again.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        if (fragment instanceof ContinueFragment)
            mContinueFragment = (ContinueFragment) fragment;
        if (fragment instanceof CompleteFragment)
            mCompleteFragment = (CompleteFragment) fragment;
        if (fragment instanceof ClosedFragment)
            mClosedFragment = (ClosedFragment) fragment;

    }

    @OnClick({R.id.ll_closed, R.id.ll_complete, R.id.ll_continue,R.id.ll_search})
    public void onViewClicked(View view) {
        // Maps each container id to a tab index: ll_continue gives 0, ll_complete gives 1,
        // ll_closed gives 2. ll_search does not change the tab.
        switch (view.getId()) {
            case R.id.ll_closed:
                checkMainTab(2);
                break;
            case R.id.ll_complete:
                checkMainTab(1);
                break;
            case R.id.ll_continue:
                checkMainTab(0);
                break;
            case R.id.ll_search:
                // Passes null as the bundle, so the search screen opens with no extras.
                startActivity(null,GoodsSerchActivity.class);
                break;
        }
    }

    /**
     * Index 0, 1 and 2 select the continue, complete and closed tabs. The selected label gets
     * text_333333 and a VISIBLE underline; the others get text_999999 and INVISIBLE, which keeps
     * their layout space. For example, tapping ll_complete calls this with 1, shows
     * mCompleteFragment and darkens only tvComplete. Any other index does nothing.
     */
    private void checkMainTab( int index) {
        switch (index) {
            case 0:
                showFragment(mContinueFragment);
                tvContinue.setTextColor(getResources().getColor(R.color.text_333333));
                vContinu.setVisibility(View.VISIBLE);
                tvComplete.setTextColor(getResources().getColor(R.color.text_999999));
                vComplete.setVisibility(View.INVISIBLE);
                tvClosed.setTextColor(getResources().getColor(R.color.text_999999));
                vClosed.setVisibility(View.INVISIBLE);
                break;
            case 1:
                showFragment(mCompleteFragment);
                tvContinue.setTextColor(getResources().getColor(R.color.text_999999));
                vContinu.setVisibility(View.INVISIBLE);
                tvComplete.setTextColor(getResources().getColor(R.color.text_333333));
                vComplete.setVisibility(View.VISIBLE);
                tvClosed.setTextColor(getResources().getColor(R.color.text_999999));
                vClosed.setVisibility(View.INVISIBLE);
                break;
            case 2:
                showFragment(mClosedFragment);
                tvContinue.setTextColor(getResources().getColor(R.color.text_999999));
                vContinu.setVisibility(View.INVISIBLE);
                tvComplete.setTextColor(getResources().getColor(R.color.text_999999));
                vComplete.setVisibility(View.INVISIBLE);
                tvClosed.setTextColor(getResources().getColor(R.color.text_333333));
                vClosed.setVisibility(View.VISIBLE);
                break;

        }
    }

}
