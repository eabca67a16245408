/*
 * Shows three tab labels, a list and a sign-up button. init first highlights tab 0, fills mList
 * with five entries, then attaches a linear layout and a CommonAdapter whose rows open
 * CommodityPreviewActivity when tapped. Tab clicks go through onViewClicked to checkMainTab, which
 * restyles all three labels so that only the chosen one is bold and highlighted; the button opens
 * SignUpSeckillActivity. The view fields are set by SeckillFragment$$ViewBinder and must be bound
 * before init runs, because checkMainTab dereferences them.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.CommonAdapter;
import com.torledor.OnTheWayShop.adapter.CommonViewHolder;
import com.torledor.OnTheWayShop.base.BaseLazyFragment;
import com.torledor.OnTheWayShop.ui.mine.commodity.CommodityPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class SeckillFragment extends BaseLazyFragment {

    @Bind(R.id.tv_activity)
    TextView tvActivity;
    @Bind(R.id.tv_examine)
    TextView tvExamine;
    @Bind(R.id.tv_previous)
    TextView tvPrevious;
    @Bind(R.id.mSeckillView)
    RecyclerView mSeckillView;
    @Bind(R.id.btn_sign_up)
    Button btnSignUp;
    /**
     * Backing list for the adapter. Only its size matters, because onBindViewHolder never reads
     * the model.
     */
    private List<String>            mList = new ArrayList<>();
    private CommonAdapter<String> mAdapter;

    /**
     * Nothing is registered here; the view clicks reach onViewClicked through the binder.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_seckill;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Tab 0 is styled before any data is set up, so the first screen shows the first label
        // selected.
        checkMainTab(0);
        // mList is filled before the adapter is created and attached, so the first layout already
        // has five rows.
        initData();
        mSeckillView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new CommonAdapter<String>(mList, new CommonAdapter.OnBindDataListener<String>() {
            @Override
            public void onBindViewHolder(String model, CommonViewHolder viewHolder, final int type, int position) {
                // Every row gets the same listener whatever its position or type, and null is
                // passed as startActivity's first argument.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(null, CommodityPreviewActivity.class);
                    }
                });
            }

            @Override
            public int getLayoutId(int type) {
                // A single layout serves every view type.
                return R.layout.item_seckill_commodity;
            }
        });
        mSeckillView.setAdapter(mAdapter);
    }

    private void initData() {
        for (int i=0; i<5; i++) mList.add("1");
    }

    @OnClick({R.id.tv_previous,R.id.tv_activity, R.id.tv_examine,R.id.btn_sign_up})
    public void onViewClicked(View view) {
        // Ids not listed here fall through with no effect.
        switch (view.getId()) {
            case R.id.tv_activity:
                checkMainTab(0);
                break;
            case R.id.tv_examine:
                checkMainTab(1);
                break;
            case R.id.tv_previous:
                checkMainTab(2);
                break;
            case R.id.btn_sign_up:
                startActivity(null, SignUpSeckillActivity.class);
                break;
        }
    }

    /**
     * Index 0, 1 and 2 select tvActivity, tvExamine and tvPrevious. The chosen label gets
     * color_FEC925 and bold, and the other two get text_999999 and the normal typeface, so exactly
     * one label stays highlighted after each call. Any other index leaves all three labels
     * unchanged.
     */
    private void checkMainTab(int i) {
        switch (i) {
            case 0:
                tvActivity.setTextColor(getResources().getColor(R.color.color_FEC925));
                tvActivity.setTypeface(Typeface.DEFAULT_BOLD);
                tvExamine.setTextColor(getResources().getColor(R.color.text_999999));
                tvExamine.setTypeface(Typeface.DEFAULT);
                tvPrevious.setTextColor(getResources().getColor(R.color.text_999999));
                tvPrevious.setTypeface(Typeface.DEFAULT);
                break;
            case 1:
                tvActivity.setTextColor(getResources().getColor(R.color.text_999999));
                tvActivity.setTypeface(Typeface.DEFAULT);
                tvExamine.setTextColor(getResources().getColor(R.color.color_FEC925));
                tvExamine.setTypeface(Typeface.DEFAULT_BOLD);
                tvPrevious.setTextColor(getResources().getColor(R.color.text_999999));
                tvPrevious.setTypeface(Typeface.DEFAULT);
                break;
            case 2:
                tvActivity.setTextColor(getResources().getColor(R.color.text_999999));
                tvActivity.setTypeface(Typeface.DEFAULT);
                tvExamine.setTextColor(getResources().getColor(R.color.text_999999));
                tvExamine.setTypeface(Typeface.DEFAULT);
                tvPrevious.setTextColor(getResources().getColor(R.color.color_FEC925));
                tvPrevious.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
    }
}
