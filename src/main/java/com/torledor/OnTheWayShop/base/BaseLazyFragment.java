package com.torledor.OnTheWayShop.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.library.http.JsonResult;

import rx.Observable;

/**
 * Base for the screens' fragments. It inflates and binds getViewId(), runs init and initListener once
 * the view exists, and calls lazyLoad() when the fragment is visible: shown as the current ViewPager
 * page (setUserVisibleHint) or shown again after a hide (onHiddenChanged). lazyLoad runs on each such
 * showing until a subclass sets mHasLoadedOnce.
 */
public abstract class BaseLazyFragment extends Fragment {
    /** The host activity. */
    protected BaseActivity context;
    protected boolean mHasLoadedOnce;
    private boolean isPrepared;

    protected abstract int getViewId();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void lazyLoad();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getViewId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState);
        initListener();
        isPrepared = true;
        onVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisible();
    }

    private void onVisible() {
        if (isPrepared && getUserVisibleHint() && !isHidden() && !mHasLoadedOnce) lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        ButterKnife.unbind(this);
    }

    public void showMessage(String text) {
        context.showMessage(text);
    }

    public <T> Observable.Transformer<JsonResult<T>, JsonResult<T>> applySchedulers() {
        return context.applySchedulers();
    }

    public void startActivity(Bundle bundle, Class<?> cla) {
        context.startActivity(bundle, cla);
    }
}
