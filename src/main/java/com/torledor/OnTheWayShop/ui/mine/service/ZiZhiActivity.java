/*
 * Shows a vertical list of images fetched from ZizhiApi, one per row, loaded with Glide. init
 * starts the request, then builds the adapter and attaches it. The success callback swaps the
 * adapter's rows for the reply. A failure only shows the message, leaving the list empty.
 */
package com.torledor.OnTheWayShop.ui.mine.service;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.ZizhiApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.ZizhiDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ZiZhiActivity extends BaseActivity {

    @Bind(R.id.rc_image)
    RecyclerView recyclerView;
    /**
     * Raw adapter type; it is built in init and filled by getData's success callback, which relies
     * on it being assigned by then.
     */
    private BaseQuickAdapter zizhiAdapter;
    private List<ZizhiDto> zizhiDtoList = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_zi_zhi;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) throws IOException {
        getData();
        // The adapter starts with an empty list, so nothing shows until the reply arrives.
        zizhiAdapter = new BaseQuickAdapter<ZizhiDto, BaseViewHolder>(R.layout.item_images, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, ZizhiDto item) {
                // mContext is the adapter's context; each row loads its item's image into the
                // image view of item_images.
                Glide
                        .with(mContext)
                        .load(item.getImage())
                        .into((ImageView) helper.getView(R.id.image));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(zizhiAdapter);
    }

    @Override
    protected void initListener() {
    }

    private void getData() {
        Http.http.createApi(ZizhiApi.class)
                .getData()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<ZizhiDto>>() {
                    @Override
                    public void success(List<ZizhiDto> data) throws IOException {
                        // Replaces the rows rather than appending, since the whole list comes from
                        // a single request.
                        zizhiAdapter.setNewData(data);
                    }

                    @Override
                    public void fail(int code, String message) {
                        showMessage(message);
                    }
                });
    }
}
