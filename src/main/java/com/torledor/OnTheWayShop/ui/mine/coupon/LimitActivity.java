/*
 * Lets the user choose between no limit and a typed limit, then on confirm hands both back to the
 * caller as an activity result and closes.
 */
package com.torledor.OnTheWayShop.ui.mine.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Bind;
import butterknife.OnClick;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;

public class LimitActivity extends BaseActivity {
    private String type = "";
    /**
     * Stays empty unless the input has text, so a blank field returns an empty "limit" extra.
     */
    private String limtit = "";
    @Bind(R.id.tv_count)
    EditText etCount;
    @Bind(R.id.sw_not_limit)
    Switch aSwitch;

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_limit;
    }


    @OnClick(R.id.btn_determine)
    public void setLimit() {

        // A checked switch yields "all" and an unchecked one "limit"; the caller receives this
        // under the "data_return" key.
        if (aSwitch.isChecked()) {
            type = "all";
        } else {
            type = "limit";
        }
        if (!etCount.getText().toString().isEmpty()) {
            limtit = etCount.getText().toString();
        }
        Intent intent = new Intent();
        intent.putExtra("data_return", type);
        intent.putExtra("limit", limtit);
        setResult(RESULT_OK, intent);
        finish();
    }


}
