/*
 * Binds one order per row of a RecyclerView: order number, goods count, actual amount and a status
 * label. It then fills a nested vertical list with the order's goods through a new GoodsAdapter.
 * Each bind builds its own nested adapter, so the inner list reflects the current item's goods.
 */
package com.torledor.OnTheWayShop.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.baseAdapter.BaseRecycleViewAdapter;
import com.torledor.OnTheWayShop.base.baseAdapter.ViewHolderHelper;
import com.torledor.OnTheWayShop.dto.GoodsOrderDto;
import com.torledor.OnTheWayShop.dto.OrderDto;

import java.util.ArrayList;
import java.util.List;

public class ClosedAdapter extends BaseRecycleViewAdapter<GoodsOrderDto> {


    /**
     * Points at the nested list of whichever row was bound last, because every call to convert
     * overwrites it.
     */
    public RecyclerView mCommodityView;
    List<OrderDto.OrderGoodsListResultBean> mList = new ArrayList<>();
    private GoodsAdapter goodsAdapter;

    public ClosedAdapter(Context context, int layoutResId, List<GoodsOrderDto> data) {
        super(context, R.layout.item_close_order, data);
    }

    @Override
    public void convert(ViewHolderHelper helper, GoodsOrderDto item) {

        helper.setText(R.id.tv_order_number, "订单编号：" + item.getOrderSn());

        // The count is the size of the order's goods list, so an order with three goods shows 共3件.
        helper.setText(R.id.tv_count, "共" + item.getGoods().size() + "件");

        helper.setText(R.id.tv_price, "¥" + item.getActualAmount());

        // Status codes 1 to 5 and 7 each write a fixed label. Any other code, such as 6, writes
        // nothing to tv_state.
        switch (item.getOrderStatus()) {
            case 1:
                helper.setText(R.id.tv_state, "待支付");
                break;
            case 2:
                helper.setText(R.id.tv_state, "待发货");
                break;
            case 3:
                helper.setText(R.id.tv_state, "已发货");
                break;
            case 4:
                helper.setText(R.id.tv_state, "未评价");
                break;

            case 5:
                helper.setText(R.id.tv_state, "已评价");
                break;
            case 7:
                helper.setText(R.id.tv_state, "已关闭");
                break;
        }


        mCommodityView = helper.getView(R.id.mCommodityView);
        goodsAdapter = new GoodsAdapter(mContext, R.layout.item_store_commodity, item.getGoods());
        mCommodityView.setAdapter(goodsAdapter);
        // A new LinearLayoutManager is set on every bind, so the inner list lays out vertically
        // whatever an earlier row set.
        mCommodityView.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
