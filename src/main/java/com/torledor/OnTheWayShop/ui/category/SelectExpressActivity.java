/*
 * Shows a list of couriers fetched from ExpressApi and returns the one the user taps to the caller
 * as an activity result. init starts the request, builds the adapter over mList and attaches it to
 * the RecyclerView. The request's success callback later either swaps in the server list or shows
 * the empty view. initListener wires the tap that puts the courier's name and id into the result
 * Intent and closes the screen.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.ExpressApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.ExpressDto;

import java.util.ArrayList;
import java.util.List;

public class SelectExpressActivity extends BaseActivity {
    @Bind(R.id.mExpressView)
    RecyclerView mExpressView;
    /**
     * Backing list handed to the adapter when it is created; it stays empty until setNewData
     * replaces the adapter's data with the server response.
     */
    List<ExpressDto> mList = new ArrayList<>();
    private BaseQuickAdapter expressAdapter;
    @Bind(R.id.item_empty_view)
    View item_empty_view;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_select_express;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle bundle) {
        geData();
        expressAdapter = new BaseQuickAdapter<ExpressDto, BaseViewHolder>(R.layout.item_express, mList) {

            @Override
            protected void convert(BaseViewHolder helper, ExpressDto item) {

                // Each row of item_express shows only the courier name, in tvName.
                helper.setText(R.id.tvName, item.getName());

            }
        };
        mExpressView.setLayoutManager(new LinearLayoutManager(this));
        mExpressView.setAdapter(expressAdapter);
    }

    @Override
    protected void initListener() {
        expressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which after a successful load is
                // the response list.
                ExpressDto expressbean = (ExpressDto) adapter.getItem(position);

                Intent data = new Intent();
                // The caller reads these two extras back; SendActivity takes "id" as the courier
                // code and "name" as the text it displays.
                data.putExtra("name", expressbean.getName());
                data.putExtra("id", expressbean.getId());
                setResult(RESULT_OK, data);
                finish();
            }
        });

    }

    private void geData() {
        Http.http.createApi(ExpressApi.class)
                .getData()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<ExpressDto>>() {
                    @Override
                    public void fail(int code, String reason) {
                        showMessage(reason);
                    }

                    @Override
                    public void success(List<ExpressDto> response) {
                        // An empty response only shows the empty view and leaves the adapter data
                        // as it was. A non-empty one hides the empty view and replaces all rows.
                        if (response.size() <= 0) {
                            item_empty_view.setVisibility(View.VISIBLE);
                        } else {
                            item_empty_view.setVisibility(View.GONE);
                            expressAdapter.setNewData(response);
                        }
                    }
                });
    }
}
