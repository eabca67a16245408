/*
 * Collects product search criteria and passes them to a result screen. onCreate binds the views
 * and registers on EventBus, so a SelectClassifyEvent is delivered on the main thread, stored and
 * shown in tvClassify. onDestroy unregisters. type and status start at 1 and are replaced in
 * onGetBundle, then forwarded to the category picker and to the result screen. onViewClicked
 * handles the three clickable views: confirm packs the trimmed inputs with the category ids, reset
 * clears the inputs, and the category row opens the picker.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.event.SelectClassifyEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索商品
 */

public class SearchCommodityActivity extends BaseActivity {

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_id_number)
    EditText etIdNumber;
    @Bind(R.id.tv_classify)
    TextView tvClassify;
    @Bind(R.id.ll_classify)
    LinearLayout llClassify;
    @Bind(R.id.et_price_min)
    EditText etPriceMin;
    @Bind(R.id.et_price_max)
    EditText etPriceMax;
    @Bind(R.id.et_sales_volume_min)
    EditText etSalesVolumeMin;
    @Bind(R.id.et_sales_volume_max)
    EditText etSalesVolumeMax;
    @Bind(R.id.btn_reset)
    Button btnReset;
    @Bind(R.id.btn_comfirm)
    Button btnComfirm;

    /**
     * These hold snapshots of the text fields, refreshed only when confirm is pressed.
     */
    private String name;
    private String code;
    private String minPrices;
    private String minPricee;
    private String salesNums;
    private String salesNume;

    private int type = 1;
    private int status = 1;
    /**
     * The ids and names are filled from SelectClassifyEvent. They stay null until an event
     * arrives; reset sets only the three ids to empty strings.
     */
    private String categoryId;
    private String categoryName;
    private String secondCategoryId;
    private String secondCategoryName;
    private String threeCategoryId;
    private String threeCategoryName;

    @Override
    protected int getViewId() {
        return R.layout.activity_search_commdity;
    }

    @Override
    protected void init(Bundle savedInstance) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound before registering, so tvClassify exists by the time the event
        // handler can touch it.
        ButterKnife.bind(this);
        // The guard is needed because EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * MAIN mode delivers on the UI thread, which the setText calls require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCommodityEvent(SelectClassifyEvent event) {
        categoryId = event.getCategoryId();
        categoryName = event.getCategoryName();
        secondCategoryId = event.getSecondCategoryId();
        secondCategoryName = event.getSecondCategoryName();
        threeCategoryId = event.getThreeCategoryId();
        threeCategoryName = event.getThreeCategorName();

        // The label shows the levels in order and stops at the first empty name. For example,
        // names "A", "B" and "" give "A,B". An empty first name shows the placeholder even when
        // deeper names are set.
        if (TextUtils.isEmpty(categoryName)) {
            tvClassify.setText("暂无分类");
        } else if (TextUtils.isEmpty(secondCategoryName)) {
            tvClassify.setText(categoryName);

        } else if (TextUtils.isEmpty(threeCategoryName)) {
            tvClassify.setText(categoryName + "," + secondCategoryName);

        } else {
            tvClassify.setText(categoryName + "," + secondCategoryName + "," + threeCategoryName);
        }


    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // getInt returns 0 for a missing key, so a bundle without "type" or "status" sets it to 0,
        // not to the default 1.
        type = bundle.getInt("type");
        status = bundle.getInt("status");
    }

    @Override
    protected void initListener() {


    }


    @OnClick({R.id.btn_comfirm, R.id.btn_reset, R.id.ll_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_comfirm:
                // Each value is trimmed, so input made only of whitespace is sent as an empty
                // string.
                name = etName.getText().toString().trim();
                code = etIdNumber.getText().toString().trim();
                minPrices = etPriceMin.getText().toString().trim();
                minPricee = etPriceMax.getText().toString().trim();
                salesNums = etSalesVolumeMin.getText().toString().trim();
                salesNume = etSalesVolumeMax.getText().toString().trim();

                // The category ids go in as stored: null if no event has arrived, and empty after
                // a reset. Only the ids are sent, never the names.
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("status", status);
                bundle.putString("name", name);
                bundle.putString("code", code);
                bundle.putString("minPrices", minPrices);
                bundle.putString("minPricee", minPricee);
                bundle.putString("salesNums", salesNums);
                bundle.putString("salesNume", salesNume);
                bundle.putString("categoryId", categoryId);
                bundle.putString("secondCategoryId", secondCategoryId);
                bundle.putString("threeCategoryId", threeCategoryId);
                startActivity(bundle, SearchResultActivity.class);
                break;
            case R.id.btn_reset:
                // The category names are left as they are. Only the ids are blanked, and they are
                // what confirm sends.
                etName.setText("");
                etIdNumber.setText("");
                tvClassify.setText("请选择");
                etPriceMin.setText("");
                etPriceMax.setText("");
                etSalesVolumeMin.setText("");
                etSalesVolumeMax.setText("");
                categoryId = "";
                secondCategoryId = "";
                threeCategoryId = "";
                break;
            case R.id.ll_classify:
                // Only type goes to the picker. The chosen category comes back through
                // onSelectCommodityEvent, not as an activity result.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", type);
                startActivity(bundle1, SelectClassifyActivity.class);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding and calling this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);

    }
}
