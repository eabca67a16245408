/*
 * Lists the parameters of a goods item in a vertical RecyclerView. The list given at construction
 * is handed in init to the adapter with the parameter row layout. Nothing is written to the saved
 * bundle. A fragment built by the no-argument constructor, as during recreation, therefore shows
 * an empty list rather than failing on null.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.expressWaveSideBar.GoodSparamasAdapter;
import com.torledor.OnTheWayShop.base.BaseLazyFragment;
import com.torledor.OnTheWayShop.dto.GoodsDetailDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品参数
 */
public class GoodsParamsFragment extends BaseLazyFragment {


    @Bind(R.id.rcy_params)
    RecyclerView rcyParams;

    private List<GoodsDetailDto.GoodsParamListBean> paramsList;
    private GoodSparamasAdapter goodSparamasAdapter;

    /**
     * The list is stored as given and not copied here, so the caller's changes made before init
     * still reach the adapter.
     */
    public GoodsParamsFragment(List<GoodsDetailDto.GoodsParamListBean> paramsList) {
        this.paramsList = paramsList;
    }

    public GoodsParamsFragment() {
        // An empty list rather than null lets init build the adapter even when no parameters were
        // supplied.
        this.paramsList = new ArrayList<>();
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_goods_params;
    }

    @Override
    protected void initListener() {
    }


    @Override
    protected void init(Bundle savedInstanceState) {

        // The layout manager and adapter are set once here, after binding, so rcyParams is already
        // present.
        goodSparamasAdapter = new GoodSparamasAdapter(getActivity(), R.layout.item_goods_detail_params, paramsList);
        rcyParams.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyParams.setAdapter(goodSparamasAdapter);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    protected void lazyLoad() {

    }
}
