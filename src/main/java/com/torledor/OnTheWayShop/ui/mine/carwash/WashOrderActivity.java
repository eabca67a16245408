/*
 * Lists car-wash orders from WashCarApi, lets the user filter them by address text, and opens
 * either an order's details or its review. init requests the list and builds the adapter, and the
 * request's callback then replaces the adapter data. initListener reruns the request with the
 * search text on the keyboard's search action, opens CarWashInfoActivity on a row tap and
 * WashCarCommenActivity on the contact button, both passing the order id under "id". onCreate
 * binds the @Bind fields and the back-button handler after the base class setup.
 */
package com.torledor.OnTheWayShop.ui.mine.carwash;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.torledor.OnTheWayShop.api.WashCarApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.WashCarDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class WashOrderActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.mCarWashOrderView)
    RecyclerView mCarWashOrderView;
    /**
     * Raw adapter over WashCarDto rows, so the listeners cast each item back to WashCarDto.
     */
    private BaseQuickAdapter  mAdapter;

    /**
     * Address filter sent with every request; it starts empty and becomes the trimmed search text
     * on each search action.
     */
    private String addressLike = "";
    // 列表
    private List<WashCarDto> mList=new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The request starts before mAdapter is assigned, while its callback calls
        // mAdapter.setNewData, so the adapter must exist by the time the response is delivered.
        initData();
        mAdapter = new BaseQuickAdapter<WashCarDto, BaseViewHolder>(R.layout.item_car_wash,mList) {

            @Override
            protected void convert(BaseViewHolder helper, WashCarDto item) {
                helper.setText(R.id.tv_price,"¥"+item.getRealAmount());
                helper.setText(R.id.tv_address,item.getAddressDetail());
                helper.setText(R.id.tv_date,item.getServiceTime());
                // The distance string is parsed as a number and divided by 1000, so "2500" becomes
                // 2.5 before ToolUtils.formatDecimal formats it and "km" is appended.
                helper.setText(R.id.tv_distance,"距离"+ ToolUtils.formatDecimal(Double.parseDouble(item.getDistance())/1000.0)+"km");
                // The evaluate section shows only when the order status string is exactly "6".
                if (item.getOrderStatus().equals("6")){
                    helper.setVisible(R.id.ll_evaluate,true);
                }else {
                    helper.setVisible(R.id.ll_evaluate,false);
                }
                // Registering btn_contact_user sends taps on that button to the child-click
                // listener set in initListener instead of the row click listener.
                helper.addOnClickListener(R.id.btn_contact_user);
            }
        };
        mCarWashOrderView.setLayoutManager(new LinearLayoutManager(this));
        mCarWashOrderView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action refilters; returning false leaves the editor's default
                // handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    addressLike = etSearch.getText().toString().trim();
                    initData();
                }
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WashCarDto item = (WashCarDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id",item.getId());
                // Row taps open the order details, passing the order id under the "id" key.
                startActivity(bundle,CarWashInfoActivity.class);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WashCarDto item = (WashCarDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id",item.getId());
                // The contact button opens the review screen, which reads the id from the same
                // "id" extra in its init.
                startActivity(bundle,WashCarCommenActivity.class);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_wash_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @Bind fields and the @OnClick handler to this activity once the base onCreate
        // has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initData() {
        // Always asks for page 1 with 20 items, the current addressLike and an empty last
        // argument, and success replaces the whole list instead of appending to it.
        Http.http.createApi(WashCarApi.class).getData(1,20,addressLike,"").compose(context.applySchedulers()).subscribe(new RequestCallBack<List<WashCarDto>>() {
            @Override
            public void success(List<WashCarDto> response) {
                mAdapter.setNewData(response);
            }

            @Override
            public void fail(int code, String msg) {
                showMessage(msg);
            }
        });
    }


    /**
     * Closes this screen when the back icon is tapped.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
